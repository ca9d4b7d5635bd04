/*
 * Function that returns HyBid's app token, ignoring the argument list and coroutine context.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.HyBid;

public final class AppTokenProvider implements ArgFunction {
    @Override
    public final Object invoke(ArrayList arrayList, CoroutineContext coroutineContext) {
        return HyBid.getAppToken();
    }
}
