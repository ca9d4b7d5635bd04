/*
 * Takes an Ad at argument 0 and a String at argument 1, and returns that ad's beacons for the
 * string.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class BeaconsFunction implements ArgFunction {
    @Override
    public final Object invoke(ArrayList arrayList, CallContext context) {
        return ((Ad) arrayList.get(0)).getBeacons((String) arrayList.get(1));
    }
}
