/*
 * Implements ArgFunction for a call whose first two arguments are a BannerAdView and a
 * BannerAdEventListener; it casts both and returns null.
 */
package unnamed;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;

public final class BannerAdArgsHandler implements ArgFunction {
    @Override
    public final Object call(ArrayList args, CoroutineContext context) {
        BannerAdView bannerAdView = (BannerAdView) args.get(0);
        BannerAdEventListener bannerAdEventListener = (BannerAdEventListener) args.get(1);
        return null;
    }
}
