/*
 * Future tied to an input future and a scheduled timer, giving a pending description and tearing
 * both down once finished. pendingToString copies both fields into locals first, since afterDone
 * clears them, then reports the input and, while the timer still has time left, the remaining
 * delay. afterDone propagates cancellation to the input, cancels the timer and drops both
 * references.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFuture extends TrustedFuture {
    public ListenableFuture inputFuture;
    public ScheduledFuture timer;

    @Override
    public final String pendingToString() {
        String str = null;
        ListenableFuture localInputFuture = this.inputFuture;
        ScheduledFuture localTimer = this.timer;
        if (localInputFuture != null) {
            String valueOf = String.valueOf(localInputFuture);
            // Capacity 14 is the combined length of the literals "inputFuture=[" and "]".
            StringBuilder sb = new StringBuilder(valueOf.length() + 14);
            sb.append("inputFuture=[");
            sb.append(valueOf);
            sb.append("]");
            str = sb.toString();
            if (localTimer != null) {
                long remainingDelay = localTimer.getDelay(TimeUnit.MILLISECONDS);
                // Only a positive delay is shown, giving for example "inputFuture=[F], remaining
                // delay=[250 ms]"; an expired timer leaves just the input part.
                if (remainingDelay > 0) {
                    String valueOf2 = String.valueOf(str);
                    StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
                    sb2.append(valueOf2);
                    sb2.append(", remaining delay=[");
                    sb2.append(remainingDelay);
                    sb2.append(" ms]");
                    return sb2.toString();
                }
            }
        }
        // Null when there is no input future, even if a timer is set.
        return str;
    }

    @Override
    public final void afterDone() {
        propagateCancellation(this.inputFuture);
        Future localTimer = this.timer;
        if (localTimer != null) {
            // false cancels without interrupting a timer task that is already running.
            localTimer.cancel(false);
        }
        this.inputFuture = null;
        this.timer = null;
    }
}
