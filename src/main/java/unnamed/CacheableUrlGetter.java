/*
 * Returns the URL of the cacheable replacement passed as the first element of the argument list;
 * the coroutine context is not used.
 */
package unnamed;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class CacheableUrlGetter implements ArgFunction {
    @Override
    public final Object apply(ArrayList arrayList, CoroutineContext coroutineContext) {
        return ((AdPayload.CacheableReplacement) arrayList.get(0)).getUrl();
    }
}
