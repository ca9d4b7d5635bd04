package unnamed;

import com.valrarel.zfont2.ui.local.LocalFragment;

/**
 * Scrolls the local file list back to the first visible row that onPause saved.
 */
public class ScrollToSavedPositionRunnable implements Runnable {
    public final LocalFragment fragment;

    public ScrollToSavedPositionRunnable(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding == null) return;
        fragment.layoutManager.scrollToPositionWithOffset(fragment.viewModel.fontItemCount, 0);
    }
}
