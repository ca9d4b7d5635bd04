/*
 * Returns the rendering bundle of the first list entry, cast to DTBAdResponse; an empty list
 * throws IndexOutOfBoundsException.
 */
package unnamed;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class RenderingBundleExtractor implements ArgFunction {
    public RenderingBundleExtractor() {
    }

    @Override
    public final Object apply(ArrayList arrayList, csb context) {
        return ((DTBAdResponse) arrayList.get(0)).getRenderingBundle();
    }
}
