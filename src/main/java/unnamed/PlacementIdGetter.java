package unnamed;

import com.facebook.ads.AdView;

import java.util.ArrayList;

public final class PlacementIdGetter implements ArgFunction {
    @Override
    public final Object apply(ArrayList arrayList, CoroutineContext coroutineContext) {
        return ((AdView) arrayList.get(0)).getPlacementId();
    }
}
