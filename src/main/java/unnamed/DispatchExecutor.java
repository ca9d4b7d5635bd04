/*
 * Routes tasks by kind: 0 goes to the delegate's ioExecutor, 1 drops the task, 2 runs it on the
 * calling thread, and any other kind is handed to MainThread.post.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int kind;

    public DispatchExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                TaskExecutors.getInstance().delegate.ioExecutor.execute(runnable);
                return;
            case 1:
                return;
            case 2:
                runnable.run();
                return;
            default:
                MainThread.post(runnable);
                return;
        }
    }
}
