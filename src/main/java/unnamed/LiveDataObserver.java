package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.MainActivity;

/**
 * MainActivity's observers: the categories list (0), which the screens that show it observe
 * themselves, and the connection state (1), which shows the connectivity notice.
 */
public class LiveDataObserver implements Observer<Object> {
    public final MainActivity activity;
    public final int which;
    public boolean wasOffline = false;

    public LiveDataObserver(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object value) {
        if (which != 1) return;
        boolean connected = Boolean.TRUE.equals(value);
        // "Back online" only follows an offline notice.
        if (connected && !wasOffline) return;
        wasOffline = !connected;
        Snackbar.make(activity.binding.getRoot(), connected ? R.string.back_online : R.string.offline_mode,
                connected ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_INDEFINITE)
                .setAnchorView(activity.bottomNav)
                .show();
    }
}
