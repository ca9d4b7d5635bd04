/*
 * Resume record for the service's method k: it stores the resumed value and re-enters k with
 * itself.
 */
package unnamed;

public final class ApplicationContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final com.onesignal.core.internal.application.impl.a service;

    public ApplicationContinuation(com.onesignal.core.internal.application.impl.a applicationService, Continuation continuation) {
        super(continuation);
        this.service = applicationService;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.service.k(this);
    }
}
