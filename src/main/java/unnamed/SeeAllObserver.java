package unnamed;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.downloader.MessageEvent;
import com.valrarel.zfont2.ui.see_all.SeeAllFragment;

import java.util.List;

/**
 * SeeAllFragment's observers: 0 a batch of fonts to show (appended after those shown, without
 * repeats, and only those that match the search typed), 1 a download's status change (redraws
 * that font's row).
 */
public class SeeAllObserver implements Observer<Object> {
    public final SeeAllFragment fragment;
    public final int which;

    public SeeAllObserver(SeeAllFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (which == 0) {
            fragment.adapter.removeProgressItem();
            int start = fragment.displayedFonts.size();
            // A batch that comes while a search is typed is shown through that search.
            String query = fragment.searchItem == null ? "" : ((SearchView) fragment.searchItem.getActionView()).getQuery().toString().toLowerCase();
            for (OnlineFontItem font : (List<OnlineFontItem>) value) {
                if (!fragment.displayedFonts.contains(font) && font.name.toLowerCase().contains(query)) fragment.displayedFonts.add(font);
            }
            fragment.adapter.notifyItemRangeInserted(start, fragment.displayedFonts.size() - start);
            fragment.updateEmptyState();
            fragment.adapter.setLoaded();
        } else {
            OnlineFontItem item = ((MessageEvent) value).item;
            int position = fragment.displayedFonts.indexOf(item);
            if (position == -1) return;
            OnlineFontItem shown = fragment.displayedFonts.get(position);
            shown.downloadId = item.downloadId;
            shown.progress = item.progress;
            shown.showed = item.showed;
            fragment.binding.itemList.post(new NotifyItemChangedRunnable(fragment.adapter, position, shown));
        }
    }
}
