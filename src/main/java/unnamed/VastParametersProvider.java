/*
 * Returns the parameters of the PreloadedVastData found at index 0 of the argument list.
 */
package unnamed;

import com.hyprmx.android.sdk.model.PreloadedVastData;

import java.util.ArrayList;

public final class VastParametersProvider implements ArgFunction {
    @Override
    public final Object apply(ArrayList list, CallContinuation continuation) {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        return ((PreloadedVastData) list.get(0)).getParameters();
    }
}
