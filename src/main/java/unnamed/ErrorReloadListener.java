package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrarel.zfont2.ui.freesites.google.GoogleFontFragment;
import com.valrarel.zfont2.utils.Utils;

/**
 * GoogleFontFragment's list request: a failed request stops the spinner, shows the error and the
 * empty state; a pull to refresh requests the list again.
 */
public class ErrorReloadListener implements Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    public final GoogleFontFragment fragment;

    public ErrorReloadListener(GoogleFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The view may already be gone when a late answer arrives.
        if (fragment.getView() == null) return;
        fragment.binding.refreshLayout.setRefreshing(false);
        Utils.postOnMainThread(fragment.binding.refreshLayout, FreeFontResponseHandler.errorMessage(error));
        fragment.updateEmptyState();
    }

    @Override
    public void onRefresh() {
        fragment.fetchFonts();
    }
}
