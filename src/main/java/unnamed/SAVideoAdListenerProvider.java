/*
 * Argument function that ignores its arguments and context and returns the current SAVideoAd
 * listener.
 */
package unnamed;

import java.util.ArrayList;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class SAVideoAdListenerProvider implements ArgFunction {
    @Override
    public final Object a(ArrayList args, CallContext context) {
        return SAVideoAd.getListener();
    }
}
