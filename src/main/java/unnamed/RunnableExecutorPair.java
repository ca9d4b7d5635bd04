/*
 * One node of a singly linked list that pairs a runnable with the executor meant to run it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableExecutorPair {
    /**
     * Shared node whose runnable and executor are both null.
     */
    public static final RunnableExecutorPair EMPTY = new RunnableExecutorPair(null, null);
    public final Executor executor;
    /**
     * Links to the following pair; it is the only field that can change after construction.
     */
    public RunnableExecutorPair next;
    public final Runnable runnable;

    public RunnableExecutorPair(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
