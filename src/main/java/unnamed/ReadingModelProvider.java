/*
 * Builds a ReadingModel on each get() call. The config is read from the module, and the book
 * source, context and store come from the three injected providers.
 */
package unnamed;

public final class ReadingModelProvider implements xe2 {
    public final ReadingModule holder;
    public final vr6 bookProvider;
    public final vr6 contextProvider;
    public final vr6 storeProvider;

    public ReadingModelProvider(ReadingModule holder, vr6 bookProvider, vr6 contextProvider, vr6 storeProvider) {
        this.holder = holder;
        this.bookProvider = bookProvider;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Each call asks the three providers again and constructs a new ReadingModel, so no model
        // instance is cached here.
        ReadingConfig config = (ReadingConfig) this.holder.config;
        return new ReadingModel(config, (BookSource) this.bookProvider.get(), (w61) this.contextProvider.get(), (ReadingStore) this.storeProvider.get());
    }
}
