/*
 * Failure result: holds the cause and passes kind to the parent.
 */
package unnamed;

public final class FailureResult extends ResultWrapper {
    public final Throwable cause;

    public FailureResult(Throwable cause, int kind) {
        super(kind);
        this.cause = cause;
    }
}
