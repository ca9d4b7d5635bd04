/*
 * Returns the click URL of the CampaignEx passed as the first argument, ignoring the context.
 */
package unnamed;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class ClickUrlExtractor implements ArgFunction {
    @Override
    public final Object call(ArrayList args, CoroutineContext context) {
        return ((CampaignEx) args.get(0)).getClickURL();
    }
}
