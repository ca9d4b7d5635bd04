/*
 * Logs and relays an ad load failure to one of two receivers chosen by the constructor. The kk0
 * constructor stores kind 0, whose handler logs the error's message and resumes the continuation
 * with an x37 holding a Failure2. The zzeem constructor stores kind 1, which hands zzeem.m6 of the
 * error to j6.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzeem;

import java.util.Objects;

public final class AdLoadFailureListener extends AdListener {
    // 0: fails a waiting continuation; otherwise forwards the error to zzeem
    public final int kind;
    public final Object target;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                String message = error.b;
                Log.e("AdManager", "Native ad failed to load: " + message);
                kk0 continuation = (kk0) target;
                // The continuation is resumed only while t() yields a SuspendedMarker; otherwise
                // the failure is just logged.
                if (continuation.t() instanceof SuspendedMarker) {
                    Exception ex = new Exception(message);
                    Failure2 fail = new Failure2(ex);
                    continuation.resumeWith(new x37(fail));
                }
                break;
            default:
                ((zzeem) target).j6(zzeem.m6(error));
        }
    }

    public AdLoadFailureListener(kk0 cont) {
        super();
        this.kind = 0;
        this.target = cont;
    }

    public AdLoadFailureListener(zzeem listener) {
        super();
        this.kind = 1;
        // Only this constructor rejects a null receiver; the kk0 constructor stores its argument
        // as given.
        Objects.requireNonNull(listener);
        this.target = listener;
    }
}
