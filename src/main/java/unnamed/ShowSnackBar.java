/*
 * UI event asking for a snackbar with a message; two events are equal when their messages are
 * equal, and the hash is the message's hash.
 */
package unnamed;

public final class ShowSnackBar implements UiEvent {
    public final String message;

    public ShowSnackBar(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowSnackBar) {
                ShowSnackBar showSnackBar = (ShowSnackBar) o;
                // message must be non-null for equals and hashCode, which call methods on it.
                if (this.message.equals(showSnackBar.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return LongHash.concat("ShowSnackBar(message=", this.message, ")");
    }
}
