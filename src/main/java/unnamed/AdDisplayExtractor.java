/*
 * Returns the display of the Ad passed as the first list argument; the call context is not used.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdDisplayExtractor implements ArgFunction {
    @Override
    public final Object extractDisplay(final ArrayList arrayList, final CallContext callContext) {
        return ((Ad) arrayList.get(0)).getDisplay();
    }
}
