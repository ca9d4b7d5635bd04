/*
 * Loads and renders rewarded ads through the InMobi SDK for a Google Mobile Ads mediation
 * configuration. Loading reads an account id from the server parameters, validates it, and either
 * reports a failure to the callback or initializes the SDK with a listener for this configuration.
 * Rendering sets the mediation extras and keywords on the InMobi ad held by the renderer.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

public final class InMobiRewardedRenderer extends AdLoader2 {

    public final void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration) {
        Context context = mediationRewardedAdConfiguration.d;
        Bundle serverParameters = mediationRewardedAdConfiguration.b;
        String accountId = serverParameters.getString("accountid");
        // A non-null error from validation stops the load, and initialization is never started.
        AdError error = AdErrors.validate(AdErrors.extract(serverParameters), accountId);
        if (error != null) {
            this.callback.onFailure(error);
        } else {
            // The listener receives this renderer, the context and the configuration, so it can
            // carry on with loading once initialization completes.
            this.initializer.initialize(context, accountId, new InitializationListener(this, context, mediationRewardedAdConfiguration, 1));
        }
    }

    @Override
    public final void renderAd(AdRenderer loadAdListener, MediationRewardedAdConfiguration mediationAdConfiguration) {
        // The extras map is built from the configuration's context and its c field, together with
        // the "c_admob" tag.
        HashMap mapOf = ExtrasFactory.create(mediationAdConfiguration.d, mediationAdConfiguration.c, "c_admob").extras;
        ((InMobiInterstitial) loadAdListener.ad).setExtras(mapOf);
        ((InMobiInterstitial) loadAdListener.ad).setKeywords("");
    }

    protected InMobiRewardedRenderer() {
        super(null, null, null);
    }
}
