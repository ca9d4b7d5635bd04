package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Model.local.MenuItemWithIcon;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.local.FileManagerAdapter;
import com.valrarel.zfont2.dialog.ZPopupMenu;
import com.valrarel.zfont2.utils.local.LocalUtils;

import java.io.File;

/**
 * Long press on a row of the file manager: a menu of what can be done with that file or folder
 * (open with another app, queue a copy, move or extract, properties, delete).
 */
public class LongClickHandler implements View.OnLongClickListener {
    public final FileManagerAdapter adapter;
    public final FileManagerAdapter.MyViewHolder holder;

    public LongClickHandler(FileManagerAdapter adapter, FileManagerAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return false;
        final File file = adapter.files.get(position);
        final ZPopupMenu menu = new ZPopupMenu(adapter.activity);
        menu.dialogBuilder.setTitle(file.getName());
        final String openWith = adapter.activity.getString(R.string.open_file_with);
        final String copy = adapter.activity.getString(R.string.copy);
        final String move = adapter.activity.getString(R.string.move);
        final String extract = adapter.activity.getString(R.string.extract);
        final String properties = adapter.activity.getString(R.string.properties);
        final String delete = adapter.activity.getString(R.string.delete);
        if (file.isFile()) menu.items.add(new MenuItemWithIcon(openWith, R.drawable.ic_open_with));
        menu.items.add(new MenuItemWithIcon(copy, R.drawable.ic_task_copy));
        menu.items.add(new MenuItemWithIcon(move, R.drawable.ic_task_move));
        // Only a ZIP archive can be extracted by a task.
        if (file.isFile() && file.getName().toLowerCase().endsWith(".zip")) {
            menu.items.add(new MenuItemWithIcon(extract, R.drawable.ic_task_extract));
        }
        menu.items.add(new MenuItemWithIcon(properties, R.drawable.ic_properties_24dp));
        menu.items.add(new MenuItemWithIcon(delete, R.drawable.ic_delete));
        menu.itemClickListener = (dialog, which) -> {
            String label = menu.items.get(which).toString();
            FileManagerAdapter.CopyMoveExtract tasks = adapter.copyMoveExtract;
            if (label.equals(openWith)) {
                LocalUtils.openFileWith(adapter.activity, file);
            } else if (label.equals(copy)) {
                if (tasks != null) tasks.onCopy(file);
            } else if (label.equals(move)) {
                if (tasks != null) tasks.onMove(file);
            } else if (label.equals(extract)) {
                if (tasks != null) tasks.onExtract(file);
            } else if (label.equals(properties)) {
                LocalUtils.showFileProperties(adapter.activity, file);
            } else if (label.equals(delete)) {
                int current = adapter.files.indexOf(file);
                if (current != -1) adapter.deleteItem(current);
            }
        };
        menu.show();
        return true;
    }
}
