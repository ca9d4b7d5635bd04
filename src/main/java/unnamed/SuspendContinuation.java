/*
 * Holds the saved state of one suspended call to SuspendOwner.execute, which receives this object
 * back on each resume.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public Object firstArg;
    public Object secondArg;
    public SpilledValue state;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    // Marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with the sign bit keeps the lower label bits intact while making label negative.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
