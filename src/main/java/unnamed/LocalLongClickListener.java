package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.local.LocalFragment;

import java.util.List;

/**
 * Long press on the task button tells how many tasks are queued.
 */
public class LocalLongClickListener implements View.OnLongClickListener {
    public final LocalFragment fragment;

    public LocalLongClickListener(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        List<TaskItem> tasks = fragment.viewModel.tasks.getValue();
        int count = tasks == null ? 0 : tasks.size();
        Toast.makeText(fragment.requireContext(),
                fragment.getString(R.string.queued_tasks, count),
                Toast.LENGTH_SHORT).show();
        return true;
    }
}
