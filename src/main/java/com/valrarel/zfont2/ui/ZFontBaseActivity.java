/*
 * Base activity for screens that show ads: onCreate starts MobileAds with an AdsInitListener and
 * creates the AppUpdater, and every resume checks for updates. Its two ad helpers fall back to
 * plain behaviour whenever interstitialAds is null.
 */
package com.valrarel.zfont2.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.valrarel.zfont2.Ads.MyInterstitialAds;
import com.valrarel.zfont2.AppUpdater.AppUpdater;

import unnamed.AdsInitListener;
import unnamed.ResponseListener;

//Use for ads and AppUpdater
public class ZFontBaseActivity extends AppCompatActivity {

    public static final int initialCount = 0;
    public AppUpdater appUpdater;

    public MyInterstitialAds interstitialAds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AdsInitListener initListener = new AdsInitListener(this);

        MobileAds.initialize(this, initListener);

        appUpdater = new AppUpdater(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        appUpdater.checkUpdate(false);
    }

    public final void startActivityWithAd(@Nullable Intent intent) {
        if (intent == null) return;

        // When an ad is present, starting the intent is left to ResponseListener; without one the
        // intent starts immediately.
        if (interstitialAds != null) {
            interstitialAds.show(this, new ResponseListener(this, 4, intent));
        } else {
            startActivity(intent);
        }

    }

    public final void showInterstitial(@Nullable MyInterstitialAds.OnShowed callback) {

        if (interstitialAds != null) {
            interstitialAds.show(this, callback);
        } else if (callback != null) {
            callback.onFinished();
        }

    }
}
