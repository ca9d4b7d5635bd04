/*
 * A continuation that stores the value it is resumed with and re-enters its SuspendAction's
 * execute, passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public SuspendAction cachedAction;
    public String tag;
    public Object result;
    public int label;
    public final SuspendAction action;

    public SuspendContinuation5(SuspendAction suspendAction, Continuation continuation) {
        super(continuation);
        this.action = suspendAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.action.execute(null, null, this);
    }
}
