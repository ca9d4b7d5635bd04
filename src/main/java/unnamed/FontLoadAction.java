/*
 * Sends one of a few fixed font requests to a FontRegistrar, chosen by index, and returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class FontLoadAction implements ComposableAction {
    public final int index;
    public final FontRegistrar registrar;

    public FontLoadAction(FontRegistrar registrar, int index) {
        this.index = index;
        this.registrar = registrar;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        FontRegistrar registrar = this.registrar;
        // Only index 0 passes true and the default extension set; 1 asks for ttf and otf; 2 and
        // any other value ask for ttf alone.
        switch (index) {
            case 0:
                registrar.request(true, FlowUtils.DEFAULT_EXTENSIONS);
                return unit;
            case 1:
                registrar.request(false, new String[]{"ttf", "otf"});
                return unit;
            case 2:
                registrar.request(false, new String[]{"ttf"});
                return unit;
            default:
                registrar.request(false, new String[]{"ttf"});
                return unit;
        }
    }
}
