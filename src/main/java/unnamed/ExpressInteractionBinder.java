/*
 * Adapts a list-based call: argument 0 must be a BannerExpressView and argument 1 its interaction
 * listener, or the casts throw, and the result is always null.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.util.ArrayList;

public final class ExpressInteractionBinder implements ArgFunction {
    @Override
    public final Object bindListener(ArrayList arguments, csb callContext) {
        ((BannerExpressView) arguments.get(0)).setExpressInteractionListener((PAGBannerAdWrapperListener) arguments.get(1));
        return null;
    }
}
