/*
 * Adapts a processor to a function over byte arrays: each applied item is cast to byte[] and
 * handed to the target's process method with a new zzavp and a flag chosen by mode.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzavp;
import com.google.android.gms.internal.ads.zzgub;

public final class ByteArrayApplier implements zzgub {
    public final int mode;
    public final PayloadProcessor target;

    public ByteArrayApplier(PayloadProcessor target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object item) {
        int mode2 = this.mode;
        PayloadProcessor target2 = this.target;
        byte[] encoded = (byte[]) item;
        // Mode 0 passes false; any other mode passes true.
        switch (mode2) {
            case 0:
                target2.process(new zzavp(), encoded, false);
                break;
            default:
                target2.process(new zzavp(), encoded, true);
                break;
        }
        return null;
    }
}
