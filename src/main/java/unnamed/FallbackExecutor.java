/*
 * Executor that forwards each task to a delegate and passes rejections to a handler instead of
 * throwing them.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final RejectionHandler handler;

    public FallbackExecutor(Executor executor, RejectionHandler handler) {
        this.delegate = executor;
        this.handler = handler;
    }

    /**
     * Only RejectedExecutionException is caught, and the task then does not run; any other
     * exception from the delegate still propagates.
     */
    @Override
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            this.handler.onRejected(e);
        }
    }
}
