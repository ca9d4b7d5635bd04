/*
 * Registers a receiver on a broadcast manager taken from a positional argument list, then returns
 * null.
 */
package unnamed;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class BroadcastReceiverRegistrar implements ArgFunction {
    @Override
    public final Object execute(ArrayList args, CoroutineContext coroutineContext) {
        // Expects index 0 to be the manager, index 1 the receiver and index 2 the filter.
        Object o = args.get(0);
        ((AppLovinBroadcastManager) o).registerReceiver((AppLovinBroadcastManager.Receiver) args.get(1), (IntentFilter) args.get(2));
        return null;
    }
}
