/*
 * Suspension frame for EventHandler.handle. invokeSuspend records the resumed value, sets the top
 * bit of stateBits, and calls handle again for the same owner with this frame and null for the
 * other four arguments.
 */
package unnamed;

public final class HandleContinuation extends ContinuationBase {
    public int stateBits;
    public Object buffer;
    public Emitter emitter;
    public ValueRef first;
    public ValueRef second;
    public Object result;
    public ValueRef third;
    public ValueRef fourth;
    public ValueSink collector;
    public final EventHandler owner;

    public HandleContinuation(EventHandler handler, ContinuationBase completion) {
        super(completion);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= 0x80000000;
        return EventHandler.handle(this.owner, null, null, null, null, this);
    }
}
