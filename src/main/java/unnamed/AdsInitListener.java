package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valrarel.zfont2.Ads.AdsUtils;
import com.valrarel.zfont2.Ads.MyInterstitialAds;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

/**
 * Once the ads SDK is ready, prepares the activity's interstitial, unless ads are off.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public final ZFontBaseActivity activity;

    public AdsInitListener(ZFontBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        if (AdsUtils.isAdsEnabled) {
            activity.interstitialAds = new MyInterstitialAds(activity);
        }
    }
}
