/*
 * Sends ResetIntent to the view model, then sets the holder to IdleState and returns the unit
 * value. The event is always sent before the holder changes.
 */
package unnamed;

public final class ResetAction implements ComposableAction {
    public final int index;
    public final BillingViewModel viewModel;
    public final MutableValueHolder holder;

    public ResetAction(BillingViewModel billingViewModel, MutableValueHolder mutableValueHolder, int i) {
        this.index = i;
        this.viewModel = billingViewModel;
        this.holder = mutableValueHolder;
    }

    @Override
    public final Object invoke() {
        // Every index takes the same path, so the index value does not change what happens.
        switch (this.index) {
            case 0:
                this.viewModel.onEvent(ResetIntent.INSTANCE);
                this.holder.setValue(IdleState.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                this.viewModel.onEvent(ResetIntent.INSTANCE);
                this.holder.setValue(IdleState.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }
}
