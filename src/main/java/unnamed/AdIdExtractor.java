/*
 * Returns the adId of the first list element cast to VastScenarioCreativeData; the context is not
 * read, and an empty list makes get(0) throw.
 */
package unnamed;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

public final class AdIdExtractor implements ListValueExtractor {
    @Override // unnamed.ListValueExtractor
    public final Object extractAdId(ArrayList baseAdIds, ExtractionContext context) {
        return ((VastScenarioCreativeData) baseAdIds.get(0)).adId;
    }
}
