/*
 * Holds one of nine small tasks, chosen by type, together with three untyped arguments, and runs
 * it on whatever thread executes it. run casts first, second and third to the types the chosen
 * case expects, so callers must pass matching objects, or a ClassCastException follows. The cases
 * forward values to services, log upload status, release an audio track, merge string pairs into a
 * map and send a prewarm request over a binder.
 */
package unnamed;

import android.app.job.JobParameters;
import android.media.AudioTrack;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzeao;
import com.google.android.gms.internal.ads.zzeas;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzjf;
import com.google.android.gms.internal.ads.zznq;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zzpv;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.internal.ads.zztd;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznp;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the case in run; any value other than 0 to 7 runs the prewarm request.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable2(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.third;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (i) {
            case 0:
                // second holds an Integer and a zzxo, which go with third to the service held by
                // first's owner.
                Pair pair = (Pair) obj3;
                int iIntValue = ((Integer) pair.first).intValue();
                zzxo zzxoVar = (zzxo) pair.second;
                ServiceHolder serviceHolder = (ServiceHolder) obj2;
                zznq zznqVar = (zznq) serviceHolder.owner.service;
                zznqVar.a(iIntValue, zzxoVar, (zzxk) obj);
                return;
            case 1:
                zznl zznlVar = (zznl) obj2;
                zzic zzicVar = (zzic) zznlVar.a;
                zzr zzrVar = (zzr) obj3;
                zzgb zzgbVar = zznlVar.d;
                zzaf zzafVar = (zzaf) obj;
                // Without a zzgb the update is dropped and only logged.
                if (zzgbVar == null) {
                    zzgu zzguVar = zzicVar.f;
                    zzic.l(zzguVar);
                    zzguVar.f.a("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    // Z runs only after I4 succeeds; on a RemoteException the row value zzafVar.a
                    // is logged instead.
                    zzgbVar.I4(zzrVar, zzafVar);
                    zznlVar.Z();
                    return;
                } catch (RemoteException e) {
                    zzgu zzguVar2 = zzicVar.f;
                    zzic.l(zzguVar2);
                    zzguVar2.f.c(zzafVar.a, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    return;
                }
            case 2:
                zznt zzntVar = (zznt) obj2;
                zzgu zzguVar3 = (zzgu) obj3;
                JobParameters jobParameters = (JobParameters) obj;
                // Logs first, then hands the job parameters to c.
                zzguVar3.n.a("AppMeasurementJobService processed last upload request.");
                ((zznp) zzntVar.a).c(jobParameters);
                return;
            case 3:
                zzry zzryVar = (zzry) obj2;
                zzv zzvVar = (zzv) obj3;
                zzjf zzjfVar = (zzjf) obj;
                String str0 = zzfm.a;
                zzpv zzpvVar = zzryVar.b.a.q;
                zznr zznrVar = zzpvVar.B();
                // Passes code 1009 with an AnalyticsEvent built from the current zznr and the two
                // arguments.
                zzpvVar.x(zznrVar, 1009, new AnalyticsEvent(zznrVar, zzvVar, zzjfVar));
                return;
            case 4:
                AudioTrack audioTrack = (AudioTrack) obj2;
                Handler handler = (Handler) obj3;
                zzeg zzegVar = (zzeg) obj;
                // Both outcomes post a ReleaseCallback and decrement the shared counter. The
                // failure path passes 1 instead of 0 and rethrows afterwards.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } catch (Throwable th) {
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ReleaseCallback(zzegVar, 1));
                    }
                    synchronized (zztd.o) {
                        int i3 = zztd.q - 1;
                        zztd.q = i3;
                        if (i3 == 0) {
                            ExecutorService executorService2 = zztd.p;
                            executorService2.shutdown();
                            zztd.p = null;
                        }
                    }
                    throw th;
                }
                // Posts only while the handler's thread is still alive.
                if (handler.getLooper().getThread().isAlive()) {
                    handler.post(new ReleaseCallback(zzegVar, 0));
                }
                // zztd.q is a shared counter guarded by zztd.o; when it reaches 0, the executor
                // zztd.p is shut down and set to null.
                synchronized (zztd.o) {
                    int i2 = zztd.q - 1;
                    zztd.q = i2;
                    if (i2 == 0) {
                        ExecutorService executorService = zztd.p;
                        executorService.shutdown();
                        zztd.p = null;
                    }
                }
                return;
            case 5:
                Pair[] pairArr = (Pair[]) obj;
                zzeas zzeasVar = (zzeao) obj2;
                // ConcurrentHashMap rejects null keys and values, so a null in zzeas.a throws
                // here.
                Map map = new ConcurrentHashMap(zzeasVar.a);
                String str = (String) obj3;
                // The literal "action" is never empty, so only str decides; an empty str leaves
                // any existing action entry as it is.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(str)) {
                    map.put("action", str);
                }
                int length = pairArr.length;
                // Skips pairs with an empty key or value; later pairs overwrite earlier ones and
                // can replace the action entry.
                for (int i4 = 0; i4 < length; i4++) {
                    Pair pair2 = pairArr[i4];
                    String str2 = (String) pair2.first;
                    String str3 = (String) pair2.second;
                    if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                        map.put(str2, str3);
                    }
                }
                zzeasVar.b(map);
                return;
            case 6:
                zzvm zzvmVar = (zzvm) obj2;
                PendingValue pendingValue = (PendingValue) obj3;
                SettableValue resultCompleter = (ResultCompleter) obj;
                Object value;
                try {
                    // If reading the done value fails, the pending value itself goes to the
                    // completer and zzvm.f is left untouched.
                    value = PendingValues.getDone(pendingValue);
                } catch (Throwable th2) {
                    resultCompleter.complete(pendingValue);
                    return;
                }
                SettableValue settableValue = zzvmVar.f;
                // On success the value is stored in zzvm.f, and that settable is passed on.
                settableValue.set(value);
                resultCompleter.complete(settableValue);
                return;
            case 7:
                zzz zzzVar = (zzz) obj2;
                String str4 = (String) obj3;
                HashMap map2 = (HashMap) obj;
                zzbte zzbteVar = zzzVar.c;
                // With no zzbte attached, the call is dropped.
                if (zzbteVar != null) {
                    zzbteVar.e(str4, map2);
                    return;
                }
                return;
            default:
                HsdpClient hsdpClient = (HsdpClient) obj2;
                ArrayList arrayList = (ArrayList) obj3;
                TaggedDispatcher taggedDispatcher = (TaggedDispatcher) obj;
                try {
                    HsdpService hsdpService = (HsdpService) hsdpClient.holder.service;
                    // A null service means nothing is sent and the callback never runs.
                    if (hsdpService != null) {
                        String packageName = hsdpClient.context.getPackageName();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            PrewarmItem prewarmItem = (PrewarmItem) it.next();
                            // Each item becomes an entry with its key, a label built from key,
                            // prefix and suffix, and its extras.
                            arrayList2.add(new PrewarmEntry(prewarmItem.key, ClipDataHelper.buildLabel(prewarmItem.key, prewarmItem.prefix, prewarmItem.suffix).toString(), prewarmItem.extras));
                        }
                        PrewarmCallback prewarmCallback = new PrewarmCallback(hsdpClient, taggedDispatcher);
                        zza zzaVar = (HsdpServiceProxy) hsdpService;
                        // The order of these writes defines the parcel layout that p0 sends.
                        Parcel parcelW = zzaVar.W();
                        parcelW.writeString(packageName);
                        parcelW.writeTypedList(arrayList2);
                        int i5 = zzc.a;
                        parcelW.writeStrongBinder(prewarmCallback);
                        zzaVar.p0(parcelW, 1);
                    }
                    return;
                } catch (DeadObjectException e2) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e2);
                    return;
                } catch (RemoteException e3) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e3);
                    return;
                }
        }
    }
}
