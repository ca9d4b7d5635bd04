/*
 * Adapts a zzbv callback to zzeb, so a_4 hands the stored callback to the object it receives. kind
 * is fixed by which constructor was used, and it chooses how that object is cast and which of its
 * methods gets the callback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zznt;

public final class CallbackAdapter implements zzeb {
    public final int kind;
    public final zzbv callback;

    /**
     * The zznr argument is not stored; passing it only selects kind 1.
     */
    public CallbackAdapter(zznr owner, zzbv callbackValue) {
        this.kind = 1;
        this.callback = callbackValue;
    }

    public CallbackAdapter(zzbv callbackValue) {
        this.kind = 0;
        this.callback = callbackValue;
    }

    @Override // com.google.android.gms.internal.ads.zzeb
    public final void a_4(Object obj) {
        switch (this.kind) {
            case 0:
                ((zzaz) obj).N(this.callback);
                return;
            default:
                ((zznt) obj).a(this.callback);
                int i = this.callback.a;
                return;
        }
    }
}
