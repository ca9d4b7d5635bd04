/*
 * Reads the first argument as a UnifiedNativeAdView through CollectionUtils2.getTyped and returns
 * its store view; the context argument is not used.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class StoreViewExtractor implements ArgFunction {
    @Override // unnamed.ArgFunction
    public final Object extract(ArrayList args, ArgContext ctx) {
        return ((UnifiedNativeAdView) CollectionUtils2.getTyped(args, 0, UnifiedNativeAdView.class)).getStoreView();
    }
}
