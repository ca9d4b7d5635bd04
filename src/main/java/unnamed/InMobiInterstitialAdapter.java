/*
 * Interstitial variant of the InMobi mediation adapter. configure applies extras built from the
 * mediation configuration to the InMobiInterstitial held by the renderer, then sets its keywords.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

public final class InMobiInterstitialAdapter extends BaseInMobiInterstitialAd {
    public InMobiInterstitialAdapter(MediationAdLoadCallback mediationAdLoadCallback, InMobiSdkInitializer inMobiSdkInitializer, InMobiAdObjectFactory inMobiAdObjectFactory) {
        super(mediationAdLoadCallback, inMobiSdkInitializer, inMobiAdObjectFactory);
    }

    @Override
    public final void configure(AdRenderer adRenderer, MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration) {
        // The extras come from fields d and c of the configuration plus the tag c_google. Only the
        // extras map of the holder returned by build is used.
        HashMap extras = InMobiExtrasBuilder.build(mediationInterstitialAdConfiguration.d, mediationInterstitialAdConfiguration.c, "c_google").extras;
        ((InMobiInterstitial) adRenderer.ad).setExtras(extras);
        ((InMobiInterstitial) adRenderer.ad).setKeywords("");
        mediationInterstitialAdConfiguration.a.getBytes();
    }
}
