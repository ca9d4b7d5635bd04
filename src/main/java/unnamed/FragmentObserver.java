package unnamed;

import androidx.lifecycle.Observer;

import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;
import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;
import com.valrarel.zfont2.ui.freesites.FreeFontSiteFragment;
import com.valrarel.zfont2.ui.freesites.google.GoogleFontFragment;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

import java.util.List;

/**
 * LiveData observers of the screens that hold their owner: 1, FreeFontSiteFragment's content (a
 * page or a search result, appended after the progress row is dropped); 2, GoogleFontFragment's
 * content (the whole shown list); 4, PreviewActivity's connection state (the web preview is
 * loaded again when the connection comes back and the font is not on disk).
 */
public class FragmentObserver implements Observer<Object> {
    public final int which;
    public final Object owner;

    public FragmentObserver(int which, Object owner) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (which) {
            case 1: {
                FreeFontSiteFragment f = (FreeFontSiteFragment) owner;
                List<FreeFontContentModel> items = f.visibleItems;
                int last = items.size() - 1;
                if (last >= 0 && items.get(last) == null) {
                    items.remove(last);
                    f.adapter.notifyItemRemoved(last);
                }
                int start = items.size();
                // A list delivered again to a new view adds nothing already shown.
                for (FreeFontContentModel item : (List<FreeFontContentModel>) value) {
                    if (!items.contains(item)) items.add(item);
                }
                f.adapter.notifyItemRangeInserted(start, items.size() - start);
                // A page that brings nothing is the site's end: no further page is asked for.
                if (items.size() > start) f.adapter.isLoading = false;
                f.updateEmptyState();
                break;
            }
            case 2: {
                GoogleFontFragment f = (GoogleFontFragment) owner;
                f.visibleItems.clear();
                f.visibleItems.addAll((List<GoogleFontsModel>) value);
                f.adapter.notifyDataSetChanged();
                f.updateEmptyState();
                break;
            }
            case 4: {
                PreviewActivity activity = (PreviewActivity) owner;
                if (Boolean.TRUE.equals(value) && activity.fontFile != null && !activity.fontFile.exists()) {
                    activity.updateFontPreview();
                }
                break;
            }
        }
    }
}
