/*
 * Continuation for CollectingSink.emit: it stores the resumed value in result, sets the top bit of
 * state, and calls emit again with null and itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public final CollectingSink owner;
    public int state;

    public EmitContinuation(CollectingSink sink, SuspendCallback continuation) {
        super(continuation);
        this.owner = sink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
