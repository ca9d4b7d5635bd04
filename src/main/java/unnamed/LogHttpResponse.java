/*
 * Value type for a logging HTTP result, holding a success flag, a status code and an optional
 * message, with equals, hashCode and toString based on those values.
 */
package unnamed;

public final class LogHttpResponse {
    public final boolean success;
    public final int statusCode;
    public final String message;

    public LogHttpResponse(boolean success, int statusCode, String message) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
    }

    /**
     * Defaults constructor: when bit value 4 is set in defaults, the message argument is ignored
     * and null is used, so defaults = 4 gives a null message. The marker is never read.
     */
    public LogHttpResponse(boolean success, int statusCode, String message, int defaults, ConstructorMarker marker) {
        this(success, statusCode, (defaults & 4) != 0 ? null : message);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogHttpResponse)) {
            return false;
        }
        LogHttpResponse response = (LogHttpResponse) other;
        if (this.success != response.success) {
            return false;
        }
        if (this.statusCode != response.statusCode) {
            return false;
        }
        if (!Objects2.R(this.message, response.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds success, then statusCode, with multiplier 31, and adds the message hash, where a
        // null message adds 0.
        int successHash = Boolean.hashCode(this.success) * 31;
        int hash = BundleUtils.c(this.statusCode, successHash, 31);
        String message = this.message;
        return hash + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString() {
        return HashUtils.o(new StringBuilder("LogHttpResponse(success=").append(this.success).append(", statusCode=")
                .append(this.statusCode).append(", message="), this.message, ')');
    }
}
