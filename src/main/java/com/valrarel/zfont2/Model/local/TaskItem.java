/*
 * Immutable value pairing a file with a task mode and a timestamp; equality and hashing ignore the
 * timestamp.
 */
package com.valrarel.zfont2.Model.local;

import java.io.File;
import java.util.Objects;

public class TaskItem {
    public final File file;
    public final TaskMode mode;
    public final long timestamp;

    public TaskItem(File file, TaskMode mode, long timestamp) {
        this.file = file;
        this.mode = mode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskItem taskItem = (TaskItem) o;
        // Two items for the same file and mode are equal even when their timestamps differ, so a
        // hash set keeps only one of them.
        return Objects.equals(file, taskItem.file)
                && mode == taskItem.mode;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(file, mode);
    }
}
