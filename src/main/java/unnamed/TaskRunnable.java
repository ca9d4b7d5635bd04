/*
 * Runnable that applies a boolean flag to a target chosen by kind. Kind 0 reaches a Player through
 * the target's ResourceHolder and its secondary PlaybackListener, updates the player's
 * settingEnabled field and sends event 23 to its listeners. Any other kind passes the target as a
 * Context, together with the flag, to a static call.
 */
package unnamed;

import android.content.Context;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public TaskRunnable(Object obj, boolean enabled, int kind) {
        this.kind = kind;
        this.target = obj;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The target must be a ResourceHolder whose secondary field holds a
                // PlaybackListener; otherwise these casts throw ClassCastException.
                PlaybackListener playbackListener = (PlaybackListener) ((ResourceHolder) target).secondary;
                int sdkInt = PlatformInfo.sdkInt;
                Player player = playbackListener.player;
                // listeners are only notified when the flag actually changes
                if (player.settingEnabled != enabled) {
                    player.settingEnabled = enabled;
                    // The event carries the new value in a SettingChangedEvent, and the field is
                    // assigned before sendEvent is called.
                    player.listeners.sendEvent(23, new SettingChangedEvent(enabled));
                    return;
                }
                return;
            default:
                // Every kind other than 0 lands here, and the target must then be a Context.
                com.inmobi.media.ni.a((Context) target, enabled);
                return;
        }
    }
}
