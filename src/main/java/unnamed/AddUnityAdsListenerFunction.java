/*
 * Function adapter that registers its first argument as a Unity Ads listener and returns null.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class AddUnityAdsListenerFunction implements ArgFunction {
    @Override
    public final Object invoke(ArrayList arrayList, CoroutineContext coroutineContext) {
        // An empty list throws IndexOutOfBoundsException, and an element that is not an
        // IUnityAdsListener fails the cast.
        UnityAds.addListener((IUnityAdsListener) arrayList.get(0));
        return null;
    }
}
