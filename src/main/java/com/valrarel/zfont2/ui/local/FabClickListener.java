package com.valrarel.zfont2.ui.local;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.local.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The two buttons of the local screen: 0, the add button, opens the add menu (the button turns
 * while it is open); 1, the task button, opens the window of queued copy, move and extract tasks.
 */
public class FabClickListener implements View.OnClickListener {
    public final LocalFragment fragment;
    public final int which;

    public FabClickListener(LocalFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 0) {
            fragment.binding.addButton.animate().rotation(45f).start();
            fragment.popupMenu.show();
            return;
        }
        List<TaskItem> tasks = fragment.viewModel.tasks.getValue();
        if (tasks == null || tasks.isEmpty()) {
            Toast.makeText(fragment.requireContext(), R.string.no_tasks, Toast.LENGTH_SHORT).show();
            return;
        }
        RecyclerView list = (RecyclerView) LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.task_dialog, null, false);
        list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        TaskAdapter adapter = new TaskAdapter(fragment.requireContext(), new ArrayList<>(tasks));
        adapter.onClickListener = new TaskClickListener(fragment, adapter);
        list.setAdapter(adapter);

        View root = fragment.binding.getRoot();
        PopupWindow window = new PopupWindow(list, (int) (root.getWidth() * 0.9f),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.task_window_background));
        window.setElevation(8 * root.getResources().getDisplayMetrics().density);
        fragment.tasksWindow = window;
        int margin = (int) (16 * root.getResources().getDisplayMetrics().density);
        window.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                fragment.binding.menuButton.getHeight() + 2 * margin);
    }
}
