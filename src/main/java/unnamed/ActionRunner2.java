/*
 * Wraps a callback and an event, and when invoked passes the callback either a success or a
 * failure argument object built from that event, picking by kind and returning Unit.INSTANCE in
 * both cases.
 */
package unnamed;

public final class ActionRunner2 implements ComposableAction {
    public final int kind;
    public final EventCallback callback;
    public final ActionEvent event;

    public ActionRunner2(EventCallback callback, ActionEvent event, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionEvent event = this.event;
        EventCallback callback = this.callback;
        // Kind 0 needs an MtzReadyState event and any other kind needs a FailureEvent; a
        // mismatched event makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                {
                    ((UnaryFunction) callback).invoke(new SuccessEventArgs(((MtzReadyState) event).mtzPath));
                    return unit;
                }
            default:
                {
                    ((UnaryFunction) callback).invoke(new FailureEventArgs(((FailureEvent) event).exception));
                    return unit;
                }
        }
    }
}
