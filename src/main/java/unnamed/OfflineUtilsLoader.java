/*
 * Creates an offline-utilities object, either through a creator binder loaded by class name or
 * through a supplied client, and passes a wrapped context to the remote side. b returns null on
 * any lookup failure, remote failure or null pointer. a always returns null.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzbzn;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzp;

public final class OfflineUtilsLoader extends LoaderBase {
    public final Context context;
    public final zzbvq offlineUtilsCreator;

    public OfflineUtilsLoader(zzaw zzawVar, Context context, zzbvq zzbvqVar) {
        this.context = context;
        this.offlineUtilsCreator = zzbvqVar;
    }

    @Override // unnamed.LoaderBase
    public final Object a() {
        return null;
    }

    @Override // unnamed.LoaderBase
    public final Object b() {
        Context context = this.context;
        ObjectWrapper objectWrapper = new ObjectWrapper(context);
        zzbzp zzbzpVar = null;
        try {
            // A null binder leaves the interface null, so the call below throws a
            // NullPointerException and returns null.
            IBinder iBinderB = (IBinder) zzs.a(context).b("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            int i = zzbzo.a;
            if (iBinderB != null) {
                IInterface iInterfaceQueryLocalInterface = iBinderB.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // Uses the in-process implementation when the binder offers one, and otherwise a
                // proxy over the binder.
                if (iInterfaceQueryLocalInterface instanceof zzbzp) {
                    zzbzpVar = (zzbzp) iInterfaceQueryLocalInterface;
                } else {
                    zzbzpVar = new zzbzn(iBinderB, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                }
            }
        } catch (Exception e) {
            // Any lookup failure is wrapped and then caught at once, so it ends in null.
            try {
                throw new zzr(e);
            } catch (zzr | NullPointerException unused) {
                return null;
            }
        }
        try {
            return zzbzpVar.j0(objectWrapper, this.offlineUtilsCreator);
        } catch (RemoteException | NullPointerException unused2) {
            return null;
        }
    }

    @Override // unnamed.LoaderBase
    public final Object c(zzco zzcoVar) {
        // Does the same creation through the given client, passing the number through unchanged.
        return zzcoVar.J3(new ObjectWrapper(this.context), this.offlineUtilsCreator, 262180000);
    }
}
