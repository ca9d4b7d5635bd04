/*
 * Bundles an activity with its callback and a dialog handle; dialogHandle is the only field that
 * can change after construction.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;
    public ItemsHolder dialogHandle;
    public final HolderCallback callback;

    public ActivityHolder(Activity activity, DispatchExecutor executor, HolderCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
