package unnamed;

import com.valrarel.zfont2.ui.home.HomeFragment;

/**
 * Puts HomeFragment back where onPause left it: 0 the scroll offset, 1 the slider's page.
 */
public class RestoreStateRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int which;

    public RestoreStateRunnable(HomeFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 0) {
            fragment.binding.scrollView.scrollTo(0, fragment.viewModel.pendingCount);
        } else {
            fragment.binding.viewPager.setCurrentItem(fragment.viewModel.doneCount, false);
        }
    }
}
