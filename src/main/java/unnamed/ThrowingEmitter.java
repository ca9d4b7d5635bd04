/*
 * Every emit call throws the stored throwable unchanged, checked or not, and ignores the value and
 * continuation passed in, so repeated calls throw the same instance.
 */
package unnamed;

public final class ThrowingEmitter implements EmitCollector {
    @Override
    public final Object emit(Object obj, SuspendCallback continuation) {
        throw rethrow(this.error);
    }

    public final Throwable error;

    public ThrowingEmitter(Throwable th) {
        this.error = th;
    }

    // Throws any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
