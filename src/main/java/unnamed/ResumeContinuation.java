/*
 * Continuation for ResumeHost.resume: it stores the resumed value in result, sets the top bit of
 * label, and calls resume again with null, false and itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public final ResumeHost owner;
    public int label;

    public ResumeContinuation(ResumeHost host, SuspendCallback continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, false, this);
    }
}
