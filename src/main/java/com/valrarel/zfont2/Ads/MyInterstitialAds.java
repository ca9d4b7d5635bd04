package com.valrarel.zfont2.Ads;

import android.app.Activity;

/**
 * Stand-in: no ads SDK can be had here, so no interstitial ever loads; show() goes straight on to
 * the callback, as the real one does when it has no ad.
 */
public class MyInterstitialAds {
    public interface OnShowed {
        void onFinished();
    }

    public final Activity activity;

    public MyInterstitialAds(Activity activity) {
        this.activity = activity;
    }

    public final void show(Activity activity, OnShowed callback) {
        if (callback != null) callback.onFinished();
    }
}
