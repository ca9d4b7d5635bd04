/*
 * Bridges the ad SDK's initialization result to a pending ad load. Once initialization succeeds it
 * starts loading through the stored listener; on failure it logs a warning and passes the error to
 * that listener's load callback when one is set. The kind field selects whether the listener and
 * configuration are treated as the interstitial or the rewarded variant.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

public final class InMobiAdCallback implements InitCallback {
    // 0 serves interstitial ads, any other value rewarded ads.
    public final int kind;
    public final Context context;
    public final InterstitialAdEventListener listener;
    public final MediationAdConfiguration configuration;

    /**
     * When kind is 0 the listener must be an InterstitialLoader and the configuration an
     * interstitial one; otherwise they must be a RewardedLoader and a rewarded configuration, or
     * the casts in both callbacks throw ClassCastException.
     */
    public InMobiAdCallback(final InterstitialAdEventListener listener, final Context context, final MediationAdConfiguration configuration, final int kind) {
        super();
        this.kind = kind;
        this.listener = listener;
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public final void onError(final AdError adError) {
        switch (this.kind) {
            case 0: {
                Log.w(InMobiMediationAdapter.TAG, adError.toString());
                final MediationAdLoadCallback mediationAdLoadCallback = ((InterstitialLoader)this.listener).loadCallback;
                // With no load callback set, the error is only logged.
                if (mediationAdLoadCallback != null) {
                    mediationAdLoadCallback.e(adError);
                }
                return;
            }
            default: {
                Log.w(InMobiMediationAdapter.TAG, adError.toString());
                final MediationAdLoadCallback mediationAdLoadCallback = ((RewardedLoader)this.listener).loadCallback;
                if (mediationAdLoadCallback != null) {
                    mediationAdLoadCallback.e(adError);
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        // Loading is started from here after initialization succeeds, using the context and
        // configuration captured at construction.
        switch (this.kind) {
            case 0:
                ((InterstitialLoader)this.listener).load(this.context, (MediationInterstitialAdConfiguration)this.configuration);
                return;
            default:
                ((RewardedLoader)this.listener).load(this.context, (MediationRewardedAdConfiguration)this.configuration);
                return;
        }
    }
}
