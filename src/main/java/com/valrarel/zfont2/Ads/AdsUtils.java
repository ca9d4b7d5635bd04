package com.valrarel.zfont2.Ads;

import android.content.Context;

import com.valrarel.zfont2.constants.ApkConstants;

/**
 * Ads are on unless the separate no-ads app (which the menu's no-ads item opens in the store) is
 * installed. Re-read on every construction, so coming back from the store updates it.
 */
public class AdsUtils {
    public static final String NO_ADS_PACKAGE = "com.example.zfont_noads";
    public static boolean isAdsEnabled = true;

    public AdsUtils(Context context) {
        isAdsEnabled = !ApkConstants.isPackageInstalled(context, NO_ADS_PACKAGE);
    }
}
