package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;
import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;
import com.valrarel.zfont2.adapter.freesites.FreeFontSiteContentAdapter;
import com.valrarel.zfont2.adapter.freesites.GoogleFontAdapter;
import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;

/**
 * Clicks that carry an index: 0, a free font site row (shows or hides its downloaded fonts); 1, a
 * Google Fonts row (the same); 6, HuaweiFontChanger's "setup" button (asks for the Huawei folder
 * through the storage access picker, opened at that folder).
 */
public class IndexedClickListener implements View.OnClickListener, SingleClickListener {
    public final int which;
    public final Object target;
    public final Object value;

    public IndexedClickListener(int which, RecyclerView.ViewHolder holder) {
        this(holder, which, null);
    }

    public IndexedClickListener(Object target, int which, Object value) {
        this.target = target;
        this.which = which;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.Adapter adapter = ((RecyclerView) holder.itemView.getParent()).getAdapter();
        if (which == 0) {
            FreeFontContentModel item = ((FreeFontSiteContentAdapter) adapter).items.get(position);
            item.expanded = !item.expanded;
        } else if (which == 1) {
            GoogleFontsModel item = ((GoogleFontAdapter) adapter).items.get(position);
            item.expanded = !item.expanded;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick() {
        if (which == 6) {
            HuaweiFontChanger changer = (HuaweiFontChanger) target;
            StorageManager sm = (StorageManager) value;
            Intent intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri initialUri = SAFConstants.getTreeUriForPath(sm, "Huawei");
            if (initialUri != null) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
            changer.safLauncher.launch(intent);
        }
    }
}
