/*
 * Suspension frame handed to StateStream.collect. On resumption, invokeSuspend records the resumed
 * value and calls collect again on the same source, with a null first argument and this frame.
 * Apart from the source, the fields here are the only state that call carries.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationBase {
    public int stateBits;
    public ValueCollector collector;
    public CollectState state;
    public ValueMapper mapper;
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public final StateStream source;

    public CollectContinuation2(StateStream stream, SuspendContinuation continuation) {
        super(continuation);
        this.source = stream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateBits, then re-enters collect and returns whatever collect
        // returns.
        this.stateBits |= 0x80000000;
        return this.source.collect(null, this);
    }
}
