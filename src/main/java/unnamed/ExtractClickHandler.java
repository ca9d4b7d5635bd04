package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.adapter.local.FontInArchivedAdapter;

import java.util.Collections;
import java.util.zip.ZipEntry;

/**
 * The extract button of an archive entry's row (2): hands the row and its entry to the adapter's
 * onClickExtract.
 */
public class ExtractClickHandler implements View.OnClickListener {
    public final FontInArchivedAdapter adapter;
    public final FontInArchivedAdapter.MyViewHolder holder;
    public final ZipEntry entry;
    public final int which;

    public ExtractClickHandler(FontInArchivedAdapter adapter, FontInArchivedAdapter.MyViewHolder holder, ZipEntry entry, int which) {
        this.adapter = adapter;
        this.holder = holder;
        this.entry = entry;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.onClickExtract == null) return;
        adapter.onClickExtract.onExtract(position, Collections.singletonList(entry));
    }
}
