/*
 * Message handler whose a(Object, Map) does one of three things, chosen by which constructor set
 * mode. The four untyped fields hold different types per mode, so each branch casts them back to
 * what its constructor stored. Mode 0 passes the message's "u" URL to the zzfte handler while the
 * weakly held zzdpl is still reachable. Mode 1 forwards the message to a delegate while a weakly
 * held target lives, and once it is gone passes its string and itself to the listener's c method.
 * Mode 2 resolves the URL into a future and handles the result on an executor.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcub;
import com.google.android.gms.internal.ads.zzdlw;
import com.google.android.gms.internal.ads.zzdpl;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzfrg;
import com.google.android.gms.internal.ads.zzfte;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class GmsClickHandler implements  zzbqh {
    public final Object listener;
    public final Object holder;

    public final Object delegate;
    public final Object handler;
    public final int mode;

    /**
     * Mode 1 layout: holder is a WeakReference to the real target, handler is the string passed to
     * listener.c, and delegate receives messages while the target lives.
     */
    public  GmsClickHandler(zzdvv listener, WeakReference holder, String handler,
                            zzbqh delegate) {
        this.mode = 1;
        this.listener = listener;
        this.holder = holder;
        this.handler = handler;
        this.delegate = delegate;
    }
    /**
     * Mode 2 keeps holder as a strong zzdlw reference, unlike the other two modes.
     */
    public  GmsClickHandler(zzdlw holder, zzcub clickObject, zzfte clickHandler,
                            zzele clickListener) {
        this.mode = 2;
        this.holder = holder;
        this.delegate = clickObject; // zzcub (delegate)
        this.handler = clickHandler; // zzfte (handler)
        this.listener = clickListener; // zzele (listener)

    }

    /**
     * Mode 0 wraps zzdpl in a WeakReference itself, so this handler does not keep it reachable.
     */
    public GmsClickHandler(zzdpl zzdpl, zzfte zzfte, zzv zzv, zzfrg zzfrg) {
        this.mode = 0;
        this.holder = new WeakReference(zzdpl);
        this.handler = zzfte;
        this.delegate = zzv;
        this.listener = zzfrg;
    }


    @Override
    public void a(Object object, Map map) {
        switch (mode) {
            case 0:
                zzdpl o = (zzdpl) ((WeakReference) this.holder).get();
                // The URL is read from key "u"; a null or empty value, or a collected zzdpl, skips
                // the call.
                String str = (String) map.get("u");

                if ((o != null) && !TextUtils.isEmpty(str)) {
                    ((zzfte) this.handler).b(str, (zzv) this.delegate, (zzfrg) this.listener, o.D);
                }
                break;
            case 1:
                Object objectTarget = ((WeakReference) this.holder).get();
                // A cleared reference means the target was garbage-collected, so messages go to
                // listener.c with the handler string and this object instead of the delegate.
                if (objectTarget == null) {
                    ((zzdvv) this.listener).c((String) this.handler, this);
                } else {
                    ((zzbqh) this.delegate).a(objectTarget, map);
                }
                break;
            default:

                // In mode 2 the message source must be a zzclm, or this cast throws
                // ClassCastException.
                zzclm object2 = (zzclm) object;
                // zzbqg.b receives the map and holder before the URL check, so it runs even when
                // "u" is missing.
                zzbqg.b(map, (zzdlw) holder);
                String url = (String) map.get("u");
                // Without a URL the branch only logs the message and starts no future.
                if (url == null) {
                    int traceLevel = zze.b;
                    zzo.f("URL missing from click GMSG.");
                } else {
                    zzele clickListener = (zzele) listener;
                    zzfte clickHandler = (zzfte) handler;
                    zzcub clickObject = (zzcub) delegate;

                    // The future from zzbqg.a completes later; FutureCallbackRunner then hands its
                    // outcome to an AdsCallback holding the source and the three collaborators,
                    // running on the zzcgj.a executor.
                    ListenableFuture future = zzbqg.a(object2, url);
                    AdsCallback callback = new AdsCallback(object2, clickObject, clickHandler, clickListener, 14);
                    AdsExecutor executor = zzcgj.a;
                    future.g(new FutureCallbackRunner(0, future, callback), executor);
                }
                break;
        }

    }
}
