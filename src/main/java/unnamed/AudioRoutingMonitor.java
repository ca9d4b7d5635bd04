/*
 * Watches an AudioTrack's routing and passes each new, non-null routed device to the receiver. The
 * constructor registers a RoutingChangedListener with a Handler on the calling thread's Looper, so
 * callbacks arrive on that thread and the calling thread needs a Looper. Callbacks come back
 * through the static onRoutingChanged, and release unregisters the listener and clears the field.
 */
package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioRoutingMonitor {
    public RoutingChangedListener routingListener;
    public final RoutedDeviceReceiver routeSink;
    public final AudioTrack track;

    public AudioRoutingMonitor(AudioTrack track, RoutedDeviceReceiver sink) {
        this.track = track;
        this.routeSink = sink;
        this.routingListener = new RoutingChangedListener(this);
        Handler handler = new Handler(Looper.myLooper());
        track.addOnRoutingChangedListener(this.routingListener, handler);
    }

    public static void onRoutingChanged(AudioRoutingMonitor instance, AudioRouting routing) {
        instance.updateRoute(routing);
    }

    private void updateRoute(AudioRouting routing) {
        // A null listener means release already ran, so callbacks still queued on the handler are
        // dropped here.
        if (this.routingListener == null) {
            return;
        }
        if (routing.getRoutedDevice() == null) {
            return;
        }
        this.routeSink.onRoutedDevice(routing.getRoutedDevice());
    }

    public final void release() {
        RoutingChangedListener listener = this.routingListener;
        // A second call to release fails here with a NullPointerException, because the first call
        // cleared the field.
        listener.getClass();
        this.track.removeOnRoutingChangedListener(listener);
        this.routingListener = null;
    }
}
