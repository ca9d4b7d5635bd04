package com.valrarel.zfont2.ui.local;

import com.valrarel.zfont2.Interface.OnNewFileAdd;
import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.adapter.local.TaskAdapter;

import java.io.File;

/**
 * A queued task has run: its row and its entry in the view model are removed (which reloads the
 * folder shown), and the task window closes once no task is left.
 */
public class TaskFileListener implements OnNewFileAdd {
    public final TaskClickListener clickListener;
    public final TaskAdapter adapter;
    public final int position;
    public final TaskItem taskItem;

    public TaskFileListener(TaskClickListener clickListener, TaskAdapter adapter, int position, TaskItem taskItem) {
        this.clickListener = clickListener;
        this.adapter = adapter;
        this.position = position;
        this.taskItem = taskItem;
    }

    @Override
    public void onNewFileAdded(File file) {
        // Other rows may have gone while the task ran, so the row is found again by its item.
        int row = adapter.items.indexOf(taskItem);
        if (row >= 0 && row < adapter.items.size()) {
            adapter.items.remove(row);
            adapter.notifyItemRemoved(row);
        }
        LocalFragment fragment = clickListener.fragment;
        fragment.viewModel.removeTask(taskItem);
        if (adapter.items.isEmpty() && fragment.tasksWindow != null) {
            fragment.tasksWindow.dismiss();
        }
    }
}
