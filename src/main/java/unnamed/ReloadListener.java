package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrarel.zfont2.Interface.OnLoadMoreListener;
import com.valrarel.zfont2.ui.freesites.FreeFontSiteFragment;

/**
 * FreeFontSiteFragment's reload callbacks: a pull to refresh starts again from the first page, and
 * a load-more request shows a progress row (a null entry) and fetches the next page.
 */
public class ReloadListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public final FreeFontSiteFragment fragment;

    public ReloadListener(FreeFontSiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FreeFontSiteFragment f = fragment;
        int sz = f.visibleItems.size();
        f.visibleItems.clear();
        f.allItems.clear();
        f.adapter.notifyItemRangeRemoved(0, sz);
        // The first page is on its way; the emptied list must not ask for the next one meanwhile.
        f.adapter.isLoading = true;
        f.page = FreeFontSiteFragment.INITIAL_PAGE;
        f.getter.loadPage(f.page);
    }

    @Override
    public void onLoadMore() {
        FreeFontSiteFragment f = fragment;
        // Posted: the list may not change while it is scrolling.
        f.binding.sitesList.post(() -> {
            f.visibleItems.add(null);
            f.adapter.notifyItemInserted(f.visibleItems.size() - 1);
            f.page++;
            f.getter.loadPage(f.page);
        });
    }
}
