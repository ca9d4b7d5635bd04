/*
 * Suspending two-argument block that, when run, throws a stored error value as a Throwable. create
 * builds a fresh instance that shares the source and holds the given value as its error. invoke
 * accepts only null, builds such an instance and runs its invokeSuspend. invokeSuspend first
 * checks the incoming result, then throws authority.toThrowable(error).
 */
package unnamed;

public final class SuspendErrorLambda extends SuspendBlock implements BinaryAction {
    public final SourceHandle source;
    public Object error;

    public SuspendErrorLambda(SourceHandle source, SuspendCallback continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        SuspendErrorLambda suspendErrorLambda = new SuspendErrorLambda(this.source, continuation);
        suspendErrorLambda.error = obj;
        return suspendErrorLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // only a null argument is accepted; anything else is a type mismatch
        if (obj == null) {
            ((SuspendErrorLambda) create(null, (SuspendCallback) continuation)).invokeSuspend(UnitValue.INSTANCE);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        throw authority.toThrowable(this.error);
    }
}
