/*
 * Continuation for Invoker.invoke: it stores the resumed value in input, sets the top bit of
 * state, and calls invoke again with itself.
 */
package unnamed;

public final class InvokeContinuation extends ContinuationBase {
    public DataBuffer buffer;
    public Object input;
    public final Invoker owner;
    public int state;

    public InvokeContinuation(Invoker invoker, SuspendCallback continuation) {
        super(continuation);
        this.owner = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
