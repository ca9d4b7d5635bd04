/*
 * Continuation that resumes FlingBehavior.performFling.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public final FlingBehavior owner;
    public int label;
    public Object result;

    public SuspendContinuation4(FlingBehavior flingBehavior, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = flingBehavior;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        // Records the resumed value and sets the sign bit of label, keeping its lower bits, before
        // calling performFling again with this continuation as last argument and null, 0.0f, null
        // for the others.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.performFling(null, 0.0f, null, this);
    }
}
