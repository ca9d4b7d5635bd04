/*
 * Returns the GDTAdSdk manager for any call, ignoring the argument list and context.
 */
package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;

public final class GdtAdManagerProvider implements ArgFunction {
    @Override
    public final Object create(ArrayList arrayList, CallContext callContext) {
        return GDTAdSdk.getGDTAdManger();
    }

}
