/*
 * Launches one of several LaunchBlock coroutines on a scope for a view model, choosing the block's
 * variant from mode, and always returns u79.a.
 */
package unnamed;

public final class LaunchAction implements ComposableAction {
    public final int mode;
    public final h71 scope;
    public final ji7 viewModel;

    /**
     * This constructor fixes mode 2, which launches only while ViewModelState.isLoaded reports
     * false.
     */
    public LaunchAction(ji7 viewModel, h71 scope) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        u79 unit = u79.a;
        ji7 viewModel = this.viewModel;
        h71 coroutineScope = this.scope;
        switch (i) {
            case 0:
                g4a.Q(coroutineScope, null, null, new LaunchBlock(viewModel, null, 0), 3);
                return unit;
            case 1:
                g4a.Q(coroutineScope, null, null, new LaunchBlock(viewModel, null, 1), 3);
                return unit;
            case 2:
                if (!ViewModelState.isLoaded(viewModel)) {
                    g4a.Q(coroutineScope, null, null, new LaunchBlock(viewModel, null, 4), 3);
                }
                return unit;
            // Every mode other than 0, 1 and 2 launches variant 6.
            default:
                g4a.Q(coroutineScope, null, null, new LaunchBlock(viewModel, null, 6), 3);
                return unit;
        }
    }

    public LaunchAction(h71 scope, ji7 viewModel, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.viewModel = viewModel;
    }
}
