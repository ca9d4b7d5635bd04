/*
 * Screen event carrying an exception; its equality, hash and string form are all delegated to that
 * exception.
 */
package unnamed;

public final class ShowError implements ScreenEvent {
    /**
     * A null error makes equals and hashCode throw NullPointerException.
     */
    public final Exception error;

    public ShowError(Exception error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowError) {
                ShowError other = (ShowError) obj;
                // Two events match only if their exceptions are equal by the exception's own
                // equals.
                if (error.equals(other.error)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "ShowError(error=" + error + ")";
    }
}
