package com.valrarel.zfont2.Ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in: no ads SDK can be had here, so no native ad loads and its frame stays hidden.
 */
public class MyNativeAds {
    public MyNativeAds(Activity activity, View adFrame) {
        if (adFrame != null) adFrame.setVisibility(View.GONE);
    }
}
