/*
 * Watches an activity through attach, detach and abandon events. When detached or abandoned during
 * a configuration change, it stores a pending callback in a shared holder. That callback carries
 * the request code, 0 and the stored action.
 */
package unnamed;

import android.app.Activity;

public final class ConfigChangeObserver implements ConfigChangeListener {
    public final Activity activity;
    public final PendingHolder holder;
    public final int requestCode;
    public final ComposableAction name;

    public ConfigChangeObserver(Activity activity, PendingHolder pendingHolder, int i, ComposableAction composableAction) {
        this.activity = activity;
        this.holder = pendingHolder;
        this.requestCode = i;
        this.name = composableAction;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onDetached() {
        // Only a configuration change records the callback; a normal detach leaves the holder
        // untouched. A later record replaces any earlier one in the holder.
        if (this.activity.isChangingConfigurations()) {
            this.holder.pending = new PendingCallback(this.requestCode, 0, this.name);
        }
    }

    @Override
    public final void onAbandoned() {
        // Same rule as on detach, applied when the observer is abandoned.
        if (this.activity.isChangingConfigurations()) {
            this.holder.pending = new PendingCallback(this.requestCode, 0, this.name);
        }
    }
}
