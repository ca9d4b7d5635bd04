/*
 * Returns the creative ID of the MaxAd passed as the first argument; any other first argument
 * fails the cast.
 */
package unnamed;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;

public final class CreativeIdFetcher implements ArgFunction {
    @Override
    public final Object apply(ArrayList arrayList, CallContext context) {
        Object obj = arrayList.get(0);
        MaxAd maxAd = (MaxAd) obj;
        return maxAd.getCreativeId();
    }
}
