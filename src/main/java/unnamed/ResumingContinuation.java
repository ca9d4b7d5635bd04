/*
 * Continuation frame for a suspending execute call on its owner. It holds the fields that call
 * saves across suspension, and it re-enters execute with itself when resumed.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationBase {
    public PendingResult firstArg;
    public WorkScope secondArg;
    public ValueHolder thirdArg;
    public OutputRef fourthArg;
    public int intArg;
    public Object result;
    public int resultFlags;
    public final ResumeOwner this$0;

    public ResumingContinuation(ResumeOwner resumeOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = resumeOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of resultFlags marks the frame as resumed before execute is
        // re-entered with null and 0.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.execute(null, 0, this);
    }
}
