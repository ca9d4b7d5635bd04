/*
 * Broadcast receiver that, on a broadcast, refreshes every tracker in ForegroundTracker.instances
 * while holding ForegroundTracker.LOCK, then unregisters itself through the context it was built
 * with, so one registration handles one broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ApplicationStateReceiver extends BroadcastReceiver {
    public static final  AtomicReference pending= new AtomicReference();
    public final Context context;

    /**
     * Create a new ApplicationStateReceiver.
     */
    public ApplicationStateReceiver(Context context) {
        this.context = context;
    }

    @Override public void onReceive(Context context, Intent intent) {
        // Holding the shared lock keeps the instances collection from changing during iteration,
        // for code that also locks ForegroundTracker.LOCK.
        synchronized (ForegroundTracker.LOCK) {
            TrackerCollection tr = (TrackerCollection)ForegroundTracker.instances.values();
            for (Object tracker : (Iterable) tr) {
                ((ForegroundTracker) tracker).refresh();
            }
        }
        // The stored context must be the one that registered this receiver; Android throws
        // IllegalArgumentException when unregistering a receiver it does not hold.
        this.context.unregisterReceiver(this);
    }


}
