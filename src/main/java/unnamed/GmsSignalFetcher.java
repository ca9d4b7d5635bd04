/*
 * Callable that waits, up to a configured timeout, for the future stored under key "gs". If that
 * future yields signals, it copies two values from them into a shared zzaya builder. A tracker
 * created with code 112 brackets the work: a() at the start, b(exception) on a cast, interrupt,
 * execution or timeout failure, and c() in every case through finally. call returns null on every
 * path, so results reach callers only through the builder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzazp;
import com.google.android.gms.internal.ads.zzgei;
import com.google.android.gms.internal.ads.zzgjz;
import com.google.android.gms.internal.ads.zzgrf;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzifg;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GmsSignalFetcher implements zzgjz {
    public final Map futures;
    public final zzaya builder;
    public final zzgrf tracker;
    public final long timeoutMillis;

    public GmsSignalFetcher(zzaya builder, Map futures, zzgei config, zzgrh trackerFactory) {
        this.futures = futures;
        this.builder = builder;
        this.tracker = trackerFactory.a(112);
        this.timeoutMillis = config.d0();
    }

    @Override
    public final Object call() {
        try {
            Exception exception;
            try {
                this.tracker.a();
                Future future = (ListenableFuture) this.futures.get("gs");
                if (future != null) {
                    // Blocks for at most timeoutMillis. A missing future or a null result leaves
                    // the builder untouched.
                    zzaza signals = (zzaza) future.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
                    if (signals != null) {
                        zzifg target = this.builder;
                        // Synchronizes on the builder, so other code locking the same builder sees
                        // both writes together. k() runs before each write to the builder's inner
                        // zzaza.
                        synchronized (target) {
                            zzazp signalValue = signals.F0();
                            target.k();
                            ((zzaza) target.b).t0(signalValue);
                            long timestamp = signals.C0();
                            target.k();
                            ((zzaza) target.b).c0(timestamp);
                        }
                    }
                }
                return null;
            } catch (ClassCastException e) {
                exception = e;
            } catch (InterruptedException e) {
                exception = e;
            } catch (ExecutionException e) {
                exception = e;
            } catch (TimeoutException e) {
                exception = e;
            }
            // The four caught failures are reported rather than rethrown; any other exception
            // propagates after c() has run.
            this.tracker.b(exception);
        } finally {
            this.tracker.c();
        }
        return null;
    }
}
