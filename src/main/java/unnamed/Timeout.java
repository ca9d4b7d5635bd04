/*
 * Tracks an optional absolute deadline and a separate timeout length, both in nanoseconds. The
 * setters return this so calls can be chained, and throwIfReached checks interruption before the
 * deadline.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final NoOpTimeout NONE = new NoOpTimeout();
    public boolean hasDeadline;
    public long deadlineNanos;
    public long timeoutNanos;

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    /**
     * Fails through StateChecks.illegalState when no deadline is set; the return of 0 runs only if
     * that call returns.
     */
    public long deadlineNanos() {
        if (!this.hasDeadline) {
            StateChecks.illegalState("No deadline");
            return 0L;
        } else {
            return this.deadlineNanos;
        }
    }

    /**
     * Takes an absolute System.nanoTime value, not a duration; a later call replaces it.
     */
    public Timeout deadline(long deadlineNanos) {
        this.hasDeadline = true;
        this.deadlineNanos = deadlineNanos;
        return this;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        } else if (this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0L) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout timeout(long timeout) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        unit.getClass();
        // For example, timeout(1500) stores 1,500,000,000 ns. Zero is allowed, and a negative
        // value goes to Checks.illegalArgument.
        if (timeout >= 0L) {
            this.timeoutNanos = unit.toNanos(timeout);
            return this;
        } else {
            Checks.illegalArgument(LongText.withPrefix(timeout, "timeout < 0: "));
            return null;
        }
    }
}
