package com.valrarel.zfont2.Ads;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in: no ads SDK can be had here, so no banner loads and its container stays hidden.
 */
public class MyBannerAds {
    public final FrameLayout container;

    public MyBannerAds(FrameLayout container) {
        this.container = container;
        container.setVisibility(View.GONE);
    }
}
