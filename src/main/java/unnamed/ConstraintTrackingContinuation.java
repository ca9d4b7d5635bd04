/*
 * A resumable step for ConstraintTrackingWorker: invokeSuspend records the value it is resumed
 * with, sets the sign bit of continuationState while keeping its other bits, and re-enters
 * ConstraintTrackingWorker.a with itself as the last argument.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingContinuation extends ContinuationBase {
    public Object result;
    public int continuationState;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingContinuation(ConstraintTrackingWorker worker, ContinuationBase completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.a(this.worker, null, null, null, this);
    }
}
