/*
 * Mutable task state that adds an active flag, an input-change handle and a start time to
 * TaskStateBase.
 */
package unnamed;

public final class DelayedTaskState extends TaskStateBase {
    public boolean active;
    public InputChange handle;
    public long startTime;
}
