/*
 * Tracks an audio focus state and turns it into a volume multiplier: state 4 gives 0.2, every
 * other state 1.0. Whenever the multiplier changes, the player's volume scaled by it is sent to
 * the player through the listener's host. requestFocus abandons any held focus and resets the
 * state to 0.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController {
    public final AudioManager audioManager;
    public PlaybackListener listener;
    public final AudioFocusListener focusListener;
    public int focusState;
    public float duckVolume = 1.0f;

    public AudioFocusController(Context context, Handler eventHandler, PlaybackListener listener) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        // Fails fast with a NullPointerException if the system returns no AudioManager.
        audioManager.getClass();
        this.audioManager = audioManager;
        this.listener = listener;
        this.focusListener = new AudioFocusListener(this, eventHandler);
        this.focusState = 0;
    }

    public final void abandonFocus() {
        // States 0 and 1 hold nothing to abandon, and the listener-based abandon call is made only
        // on API levels below 26.
        if (focusState != 1 && focusState != 0) {
            AudioFocusListener audioFocusListener = focusListener;
            if (DeviceInfo.sdkInt < 26) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
    }

    public final void applyFocusState(int focusState) {
        // Repeating the current state sends nothing.
        if (this.focusState == focusState) return;
        this.focusState = focusState;

        // state 4 plays at reduced volume
        float newDuckVolume;
        if (focusState == 4) {
            newDuckVolume = 0.2f;
        } else {
            newDuckVolume = 1.0f;
        }
        if (duckVolume != newDuckVolume) {
            duckVolume = newDuckVolume;
            PlaybackListener playbackListener = listener;
            if (playbackListener != null) {
                PlayerHost playerHost = playbackListener.player;
                // Example: player volume 0.5 in state 4 sends 0.5 × 0.2 = 0.1, and leaving state 4
                // sends 0.5 again.
                playerHost.sendRendererMessage(1, 2, Float.valueOf(playerHost.volume * playerHost.audioFocusController.duckVolume));
            }
        }
    }

    // Always drops focus and reports success.
    public final int requestFocus(int i, boolean flag) {
        abandonFocus();
        applyFocusState(0);
        return 1;
    }
}
