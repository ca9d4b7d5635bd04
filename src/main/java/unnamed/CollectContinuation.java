/*
 * Resume record for FlowSource.collect: on resumption it stores the value, sets the sign bit of
 * label and calls collect again with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object collectValue;
    public final FlowSource flow;

    public CollectContinuation(FlowSource flowSource, Continuation continuation) {
        super(continuation);
        this.flow = flowSource;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
