/*
 * Runs the task under its lock, then clears it and wakes waiters.
 */
package unnamed;

public final class RunOnceRunnable implements Runnable
{
    public QueuedTask task;

    @Override
    public final synchronized void run() {
        this.task.run();
        this.task = null;
        this.notifyAll();
    }
}
