package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrarel.zfont2.Model.CategoryItem;
import com.valrarel.zfont2.fetcher.BlogpostGetter;
import com.valrarel.zfont2.image_slider.ImageSliderAdapter;
import com.valrarel.zfont2.image_slider.model.ImageSliderItem;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.home.HomeFragment;

import java.util.List;

/**
 * HomeFragment's callbacks: 0 a slide clicked (opens its font), 1 pull to refresh (loads the feed
 * again), 2 the slides loaded, 3 the categories loaded (both kept in the view model).
 */
public class HomeFragmentCallback implements ImageSliderAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BlogpostGetter.OnSlideLoadedListener, BlogpostGetter.OnLabelsLoadedListener {
    public final HomeFragment fragment;
    public final int which;

    public HomeFragmentCallback(HomeFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onItemClick(ImageSliderItem item, int position) {
        MainActivity.openFontItem((ZFontBaseActivity) fragment.requireActivity(), item.fontItem);
    }

    @Override
    public void onRefresh() {
        if (fragment.blogpostGetter != null) fragment.blogpostGetter.cancelAll();
        fragment.loadBlogPosts();
    }

    @Override
    public void onSlidesLoaded(List<ImageSliderItem> sliders) {
        fragment.viewModel.imageSliders.setValue(sliders);
    }

    @Override
    public void onLabelsLoaded(List<CategoryItem> labels) {
        fragment.viewModel.categories.setValue(labels);
    }
}
