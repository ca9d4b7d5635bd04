/*
 * A Timeout that enter places into a shared static heap pool and exit takes back out; one static
 * lock guards both. state is 0 when idle, 1 after a scheduling enter, and 2 is reported by exit as
 * true. A second enter without an exit in between throws.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ReusableTask extends Timeout {
    public static final TimeoutHeap pool;
    public static final ReentrantLock lock;
    public static final Condition condition;
    public static final long idleTimeoutMillis;
    public static final long timeoutNanos2;
    public static ReusableTask cachedTask;

    static {
        TimeoutHeap heap;
        heap = new TimeoutHeap('\0', 6);
        // The pool starts with room for 8 tasks.
        heap.entries = new ReusableTask[8];
        pool = heap;
        lock = new ReentrantLock();
        Condition newCondition = lock.newCondition();
        newCondition.getClass();
        condition = newCondition;
        idleTimeoutMillis = 60000L;
        // The same 60-second span is kept in both milliseconds and nanoseconds.
        timeoutNanos2 = TimeUnit.MILLISECONDS.toNanos(60000);
    }

    public int poolIndex;

    public int state;
    public long lastUsedTime;

    public ReusableTask() {
        this.poolIndex = -1;
    }

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With no timeout and no deadline, enter does nothing and state stays 0, so a later exit
        // returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        ReentrantLock lock2 = lock;
        lock2.lock();
        try {
            // Entering twice without an exit throws.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            TimeoutScheduler.schedule(this);
        } finally {
            lock2.unlock();
        }
    }

    public final boolean exit() {
        ReentrantLock lock2 = lock;
        lock2.lock();
        try {
            int i = this.state;
            // State returns to 0 on every path, so the task can be entered again.
            this.state = 0;
            switch (i) {
                // A still-scheduled task is removed from the pool, and exit returns false.
                case 1:
                    pool.remove(this);
                    lock2.unlock();
                    return false;

                // State 2 is set nowhere in this class and is the only case that returns true.
                case 2:
                    lock2.unlock();
                    return true;

                default:
                    lock2.unlock();
                    return false;
            }
        } catch (Throwable th) {
            // Each case unlocks before returning; this unlock covers only an exception thrown
            // before that point.
            lock2.unlock();
            throw th;
        }
    }

    public void onReset() {
    }

    public IOException handleIOException(IOException iOException) {
        throw null;
    }
}
