package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrarel.zfont2.Interface.OnLoadMoreListener;
import com.valrarel.zfont2.ui.see_all.SeeAllFragment;

/**
 * SeeAllFragment's paging: scrolling near the end loads the blog's next (older) page behind a
 * loading row; pulling to refresh loads the label's first page again in place of everything.
 */
public class SeeAllRefreshListener implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final SeeAllFragment fragment;

    public SeeAllRefreshListener(SeeAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // No older page: paging stays off until a refresh.
        if (fragment.blogpostGetter.pageUrl == null) return;
        // Posted: the list may not change while it is scrolling.
        fragment.binding.itemList.post(() -> {
            fragment.displayedFonts.add(null);
            fragment.adapter.notifyItemInserted(fragment.displayedFonts.size() - 1);
            fragment.blogpostGetter.fetchPage(fragment.blogpostGetter.pageUrl);
        });
    }

    @Override
    public void onRefresh() {
        int size = fragment.displayedFonts.size();
        fragment.displayedFonts.clear();
        fragment.allFonts.clear();
        fragment.adapter.notifyItemRangeRemoved(0, size);
        fragment.adapter.setLoaded();
        fragment.blogpostGetter.pageUrl = null;
        fragment.blogpostGetter.fetchPage(fragment.blogpostGetter.serverUrl + "/search/label/" + fragment.labelName);
    }
}
