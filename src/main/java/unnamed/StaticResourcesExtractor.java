/*
 * Returns staticResources of the first list element cast to VastScenarioResourceData; an empty
 * list throws.
 */
package unnamed;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

public final class StaticResourcesExtractor implements ArgFunction {
    @Override // unnamed.ArgFunction
    public final Object apply(ArrayList arrayList, CoroutineContext coroutineContext) {
        return ((VastScenarioResourceData) arrayList.get(0)).staticResources;
    }
}
