/*
 * IllegalStateException whose constructor gives nothing to the superclass, so getMessage is
 * overridden to return the string kept in its own field.
 */
package unnamed;

public final class IllegalStateMessageException extends IllegalStateException {
    public final String message;

    public IllegalStateMessageException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
