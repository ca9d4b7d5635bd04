/*
 * Shows TaskItem entries in a RecyclerView, one TaskItemBinding row per item. onCreateViewHolder
 * inflates a row and wraps it in MyViewHolder. onBindViewHolder then fills it with the file name,
 * a time plus a file-or-folder label, and an icon chosen by mode, and sends taps to the
 * onClickListener set from outside. The items list is kept as the reference the constructor
 * receives, not a copy.
 */
package com.valrarel.zfont2.adapter.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.Model.local.TaskMode;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.databinding.TaskItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskAdapter extends RecyclerView.Adapter {
    /**
     * Twelve-hour clock with seconds and an English AM/PM marker, so 14:05:09 shows as 02:05:09
     * PM; no date part is printed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
    public final List<TaskItem> items;
    public final Context context;

    public TaskAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public OnClick onClickListener;

    public static interface OnClick {
        public void onItemClick(TaskItem item, int position);

        public void onItemOptionsClick(TaskItem item, int position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(TaskItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final TaskItem itemList = items.get(position);
        myHolder.binding.titleView.setText(itemList.file.getName());
        myHolder.binding.statusView
                .setText(dateFormat.format(itemList.timestamp));
        // Appends to the time text instead of replacing it, giving for example "02:05:09 PM | "
        // followed by the file or folder string; isFile() is false for directories and also for
        // paths that do not exist, so both get the folder label.
        myHolder.binding.statusView.append(
                " | " + context.getString(itemList.file.isFile() ? R.string.task_source_file : R.string.task_source_folder));
        // COPY and MOVE have their own icons; every other mode, including null, falls back to the
        // extract icon.
        int iconRes = (itemList.mode == TaskMode.COPY) ? R.drawable.ic_task_copy
                : (itemList.mode == TaskMode.MOVE) ? R.drawable.ic_task_move
                : R.drawable.ic_task_extract;
        myHolder.binding.iconView.setImageResource(iconRes);
        // The item is captured at bind time, but the position is read at click time through
        // getAdapterPosition, so a row that has shifted since binding still reports where it is
        // now.
        myHolder.binding.actionButton.setOnClickListener(v -> onClickListener.onItemOptionsClick(itemList, myHolder.getAdapterPosition()));
        myHolder.itemView.setOnClickListener(v -> onClickListener.onItemClick(itemList, myHolder.getAdapterPosition()));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TaskItemBinding binding;

        public MyViewHolder(@NonNull TaskItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
