/*
 * Handles taps on task rows for LocalFragment. A row tap drops the task from both the adapter and
 * the view model. The options tap runs the task into the fragment's current directory. The run is
 * refused with a toast when the task is a directory that contains the current directory.
 */
package com.valrarel.zfont2.ui.local;

import android.widget.Toast;

import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.local.TaskAdapter;
import com.valrarel.zfont2.utils.local.LocalUtils;

import java.io.File;

class TaskClickListener
implements TaskAdapter.OnClick {

    public final LocalFragment fragment;
    public final TaskAdapter adapter;

    public TaskClickListener(LocalFragment fragment, TaskAdapter taskAdapter) {
        this.fragment = fragment;
        this.adapter = taskAdapter;
    }

    @Override
    public void onItemClick(TaskItem taskItem, int n) {
        // n must be the row's current adapter position. The adapter list is updated and notified
        // before the view model drops the task.
        this.adapter.items.remove(n);
        this.adapter.notifyItemRemoved(n);
        fragment.viewModel.removeTask(taskItem);
    }

    @Override
    public void onItemOptionsClick(TaskItem taskItem, int n) {
        File file = taskItem.file;
        // The appended separator stops "/f/ab" from counting as inside "/f/a". Example: with file
        // "/f/a" and current directory "/f/a/b", foldername is "a" plus "/b", which gives "a/b".
        if (file.isDirectory() && (fragment.viewModel.fontDirectory.getPath().equals(file.getPath())
                || fragment.viewModel.fontDirectory.getPath().startsWith(file.getPath() + File.separator))) {
            String foldername = new StringBuilder(file.getName())
                    .append(fragment.viewModel.fontDirectory.getPath().substring(file.getPath().length())).toString();
            Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.tasks_error, file.getName(), foldername), Toast.LENGTH_SHORT).show();
            return;
        }
        // Position n and the task are passed to the listener along with the adapter.
        LocalUtils.runTaskItem(fragment.requireActivity(), fragment.viewModel.fontDirectory, taskItem, new TaskFileListener(this, this.adapter, n, taskItem));
    }
}
