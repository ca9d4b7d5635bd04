/*
 * Continuation for Processor.process: it stores the resumed value in input, sets the top bit of
 * state, and calls process again with null and itself. Any exception from process propagates.
 */
package unnamed;

public final class ProcessContinuation extends ContinuationBase {
    public WorkBuffer buffer;
    public Processor helper;
    public Object input;
    public final Processor owner;
    public int state;

    public ProcessContinuation(Processor processor, SuspendCallback continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
