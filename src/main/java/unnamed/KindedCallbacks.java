/*
 * Callback object whose behaviour depends on one integer kind. a_4 is the only method that acts on
 * its argument: kind 0 calls f() on a zzaz, kind 12 calls i() on a zzqx, and kinds 1–10 do
 * nothing. Kind 11, 13 and any other value call d() on a zzqx. b turns a binder into a service
 * interface, e answers false for every class, and the JSON and view callbacks have empty bodies.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzak;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzqx;

import org.json.JSONObject;

public final class KindedCallbacks implements zzeb, jbb, rca, ysb {
    /**
     * Shared instances. KIND_13 has no case of its own, so a_4 sends it to the default d() call.
     */
    public static final KindedCallbacks KIND_12 = new KindedCallbacks(12);
    public static final KindedCallbacks KIND_13 = new KindedCallbacks(13);
    public final int kind;

    @Override
    public final void B(JSONObject json, View view, Object obj) {
    }

    @Override
    public final void a_4(Object obj) {
        switch (this.kind) {
            case 0:
                int i = w6b.Z;
                ((zzaz) obj).f();
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
            default:
                ((zzqx) obj).d();
                return;
            case 12:
                ((zzqx) obj).i();
                return;
        }
    }

    @Override
    public final Object b(IBinder iBinder) {
        int i = gsa.a;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (queryLocalInterface instanceof rya) {
            return (rya) queryLocalInterface;
        }
        return new zpa(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
    }

    @Override
    public final pbb c_3(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean e(Class cls) {
        return false;
    }

    @Override
    public final void f(JSONObject json, View view, Object obj) {
    }

    @Override
    public final void l(JSONObject json, View view, Object obj) {
    }

    @Override
    public final void m(JSONObject json, View view, nz9 extra, Object obj) {
    }

    @Override
    public final void n(JSONObject json, WebView webView, Object obj) {
    }

    @Override
    public final void q(JSONObject json, View view, Object obj) {
    }

    @Override
    public final void t(JSONObject json, WebView webView, nz9 extra, Object obj) {
    }

    @Override
    public final void z(JSONObject json, View view, yy9 extra, Object obj) {
    }

    public KindedCallbacks(int i) {
        this.kind = i;
    }

    /**
     * Ignores source and always uses kind 0, which is the zzaz branch of a_4.
     */
    public KindedCallbacks(zzak source, int i) {
        this.kind = 0;
    }
}
