/*
 * Reads an interstitial ad and its event listener from the first two list entries and returns
 * null.
 */
package unnamed;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.ArrayList;

public final class InterstitialAdHandler implements ArgFunction {
    @Override
    public Object bindAdListener(ArrayList interfaceArray, Callback fnArray) {
        // A list with fewer than two entries, or with entries of other types, fails here with an
        // exception.
        InterstitialAd ad = (InterstitialAd) interfaceArray.get(0);
        InterstitialAdEventListener listener = (InterstitialAdEventListener) interfaceArray.get(1);
        return null;
    }
}
