/*
 * Holds a kind tag and three untyped slots, first, second and third, whose meaning is fixed by the
 * constructor that ran or by the kind passed to the general constructors. Each method casts the
 * slots to the types its own use needs, so a method works only on a holder built for it. Several
 * interface methods switch on kind to choose among ad mediation listeners. Other methods each
 * serve one role: theme metadata read from a document tree, upload results, closed-caption tracks,
 * ten-limb long arrays, an adapter map with readiness checks, and a counted map of handed-out
 * items.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzw;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzabn;
import com.google.android.gms.internal.ads.zzabo;
import com.google.android.gms.internal.ads.zzabp;
import com.google.android.gms.internal.ads.zzabv;
import com.google.android.gms.internal.ads.zzagk;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzarv;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzbwl;
import com.google.android.gms.internal.ads.zzbwv;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbxq;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzcce;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzeod;
import com.google.android.gms.internal.ads.zzeoq;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfkw;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzfmu;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzhc;
import com.google.android.gms.internal.ads.zzhmp;
import com.google.android.gms.internal.ads.zzioe;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzqj;
import com.google.android.gms.internal.ads.zztd;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlr;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpj;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calling an interface method on a holder set up for another role fails with ClassCastException at
 * its first cast, because nothing checks kind before casting outside the switch statements.
 */
public final class AdCallbackHolder implements zzaat, OnCompleteListener, MediationAdLoadCallback, zzfkw, zzw, zzdjm, zzfpi, zzdom, zzabp, RemoteCall, UploadCallback, LogCallback {
    /**
     * Values set directly here include 1, 6, 7, 19, 21, 24, 27 and 28; the general constructors
     * accept any value, and e, f, d, onSuccess and report branch on 8, 9, 10, 16 and 25.
     */
    public int kind;
    /**
     * The slots are public and reassignable, so their types are a contract between the constructor
     * used and the methods later called, not something the class enforces.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Keeps the context only through a weak reference, so this holder does not keep it alive, and
     * registers a device-id change listener built on this holder with the context.
     */
    public AdCallbackHolder(PlaybackSession session, Context context) {
        this.kind = 24;
        this.third = session;
        this.first = new WeakReference<>(context);
        DeviceIdListener listener = new DeviceIdListener(this);
        this.second = listener;
        // Callbacks from the listener are delivered through an executor wrapping the handler
        // obtained from the session clock for the session looper, so they run on that looper
        // rather than the caller's thread.
        LooperHandler handler = session.clock.createHandler(session.looper, null);
        context.registerDeviceIdChangeListener(new LooperHandlerExecutor(handler, 1), listener);
    }

    /**
     * Caption role: second gets one empty output slot per format in the list, and injectCaptions
     * fills them in the same order, so the array length always equals the list size at
     * construction.
     */
    public AdCallbackHolder(List list) {
        this.kind = 6;
        this.first = list;
        this.second = new zzaht[list.size()];
        zzhc g = new zzhc(new SeiConsumer(this, 29));
        this.third = g;
        g.a(3);
    }

    /**
     * third starts null, so hideLoading does nothing until a view is stored there; second caches
     * the window manager looked up from the activity.
     */
    public AdCallbackHolder(Activity activity) {
        this.kind = 7;
        this.third = null;
        this.first = activity;
        this.second = (WindowManager) activity.getSystemService("window");
    }

    /**
     * Counted-map role: first maps each item handed out by zza to the zzqj that was in second at
     * that moment, so releaseAdEntry can find the right counter later.
     */
    public AdCallbackHolder(zzjj zzjj, zzqj zzqj) {
        this.kind = 21;
        this.third = zzjj;
        this.first = new HashMap<>();
        this.second = zzqj;
    }

    /**
     * Starts from three zeroed ten-long arrays through the kind 19 constructor and then overwrites
     * all three from the point.
     */
    public AdCallbackHolder(PartialPoint point) {
        this(19);
        addFieldElements(this, point);
    }

    /**
     * Registers a stream event callback on the wrapped object's field a, with events delivered
     * through an executor over the handler stored in first.
     */
    public AdCallbackHolder(zztd zztd) {
        this.kind = 27;
        this.third = zztd;
        Handler p = zzfm.p();
        this.first = p;
        StreamCallback callback = new StreamCallback(this, 1);
        this.second = callback;
        HandlerExecutor executor = new HandlerExecutor(p, 4);
        zztd.a.registerStreamEventCallback(executor, callback);
    }

    /**
     * The slot order differs from the four-argument form: obj goes to third, obj2 to first and
     * obj3 to second; the boolean is never read and only tells the two overloads apart.
     */
    public AdCallbackHolder(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.first = obj2;
        this.second = obj3;
        this.third = obj;
    }

    /**
     * Stores the objects in order; the caller picks kind and must pass exactly the types the
     * matching methods cast each slot to.
     */
    public AdCallbackHolder(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Adapter registry role: first is the key-to-AdapterEntry map read by getEntry, toJson and
     * checkAdsReady; second stays null until a ReadinessMonitor is stored there for
     * onEntryUpdated.
     */
    public AdCallbackHolder(AdapterCoordinator coordinator) {
        this.kind = 28;
        this.third = coordinator;
        this.first = new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    /**
     * Used with createComponent, which also needs second set through withContext; third stays null
     * here and is passed on as a null string.
     */
    public AdCallbackHolder(ComponentRoot root, int kind) {
        this.kind = kind;
        this.first = root;
    }

    /**
     * Theme store role: first is the document root, second the JSON decoder and third the meta
     * directory, which must exist for the holder to be built.
     */
    public AdCallbackHolder(LegacyDocumentFile root) {
        this.kind = 1;
        this.first = root;
        this.second = JsonFactory.create(new JsonConfigurer(4));
        DocumentFile metaDirectory = root.findChild("meta", true);
        if (metaDirectory == null) {
            // If the helper returns instead of throwing, throw null raises NullPointerException,
            // so the constructor never completes with third unset.
            CoroutineUtils.throwIllegalState("Cannot navigate meta directory");
            throw null;
        }
        this.third = metaDirectory;
    }

    /**
     * Kind 19 gets three zeroed ten-long arrays; any other kind gets the shared immutable empty
     * list in both first and second, so adding to either throws UnsupportedOperationException.
     */
    public AdCallbackHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.first = new long[10];
                this.second = new long[10];
                this.third = new long[10];
                return;
            default:
                this.second = this.first = Collections.EMPTY_LIST;
                return;
        }
    }

    /**
     * Copies each array so later changes to either holder do not reach the other; copyOf pads a
     * shorter source with zeros and cuts a longer one to ten.
     */
    public AdCallbackHolder(AdCallbackHolder other) {
        this.kind = 19;
        this.first = Arrays.copyOf((long[]) other.first, 10);
        this.second = Arrays.copyOf((long[]) other.second, 10);
        this.third = Arrays.copyOf((long[]) other.third, 10);
    }

    /**
     * Overwrites the holder's arrays from the point: first from base.first and factor, second from
     * base.second and base.third, and third from base.third and factor, each through zzhmp.e with
     * the holder's array as the first argument. Each target array is a separate array of the
     * holder, so the target is never also one of the inputs unless holder and base are the same
     * object.
     */
    public static void addFieldElements(AdCallbackHolder holder, PartialPoint point) {
        AdCallbackHolder base = (AdCallbackHolder) point.base;
        long[] var2 = (long[]) holder.first;
        long[] var3 = (long[]) base.first;
        long[] var4 = (long[]) point.factor;
        zzhmp.e(var2, var3, var4);
        var2 = (long[]) holder.second;
        var3 = (long[]) base.second;
        long[] var5 = (long[]) base.third;
        zzhmp.e(var2, var3, var5);
        long[] var6 = (long[]) holder.third;
        zzhmp.e(var6, var5, var4);
    }

    /**
     * Ignores entries still in INITIALIZING, LOADING or PENDING, and does nothing when no monitor
     * is stored or it has finished. Otherwise it records the change time and a snapshot, restarts
     * the timeout when enabled and not yet fired, and in wait-for-all mode finishes with false
     * only once no registered entry is still starting.
     */
    public static void onEntryUpdated(AdCallbackHolder holder, AdapterEntry entry) {
        ReadinessMonitor monitor = (ReadinessMonitor) holder.second;
        if (monitor != null) {
            AdapterState state = entry.state;
            if (state != AdapterState.INITIALIZING && state != AdapterState.LOADING && state != AdapterState.PENDING && !monitor.finished) {
                String tag = Logging.TAG;
                monitor.lastChangeTime = SystemClock.elapsedRealtime();
                monitor.lastSnapshot = SnapshotUtils.capture(monitor.config.context);
                if (monitor.timeoutEnabled && !monitor.timedOut) {
                    Handler handler = monitor.handler;
                    if (handler != null) {
                        // Removing every pending callback first leaves at most the one new timeout
                        // posted below, so the delay counts from the latest settled entry rather
                        // than the first.
                        handler.removeCallbacksAndMessages(null);
                    }
                    Handler handler1 = monitor.handler;
                    if (handler1 != null) {
                        handler1.postDelayed(new TimeoutRunnable(monitor), monitor.timeoutMillis);
                    }
                }
                if (monitor.waitForAll) {
                    // Values are copied into a list so the loop does not walk the live map; a null
                    // or empty map gives an empty list, in which case the monitor finishes at
                    // once.
                    AbstractMap entries = (HashMap) ((AdCallbackHolder) monitor.registry.holder).first;
                    ArrayList list;
                    if (entries != null && !entries.isEmpty()) {
                        list = new ArrayList<>(entries.values());
                    } else {
                        list = new ArrayList<>();
                    }
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        Object o = list.get(i);
                        i++;
                        AdapterState other = ((AdapterEntry) o).state;
                        // Another adapter is still starting up.
                        if (other == AdapterState.INITIALIZING || other == AdapterState.LOADING || other == AdapterState.PENDING) {
                            return;
                        }
                    }
                    // Reached only when every entry in the registry has left the three starting
                    // states.
                    monitor.finish(false);
                }
            }
        }
    }

    /**
     * Builds one TrackCandidate per index from 0 below zzbg.a, each given the group, its index,
     * the support value iArr[i2], first as a zzaaq and second and third as strings; iArr must hold
     * at least zzbg.a values or the loop throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public com.google.android.gms.internal.ads.s K(int i, zzbg zzbg, int[] iArr) {
        ReadOnlyIterator emptyIterator = zzgxm.b;
        zzgxj zzgxj = new zzgxj(4);
        for (int i2 = 0; i2 < zzbg.a; i2++) {
            zzgxj.c(new TrackCandidate(i, zzbg, i2, (zzaaq) this.first, iArr[i2], (String) this.second, (String) this.third));
        }
        return zzgxj.f();
    }

    /**
     * Does not run the statement on the calling thread: it hands a DatabaseTask for the given
     * database, the statement in third and the callback in second to the executor of the zzele in
     * first, and returns null at once.
     */
    @Override
    public Object a(Object obj) {
        zzele executorHolder = (zzele) this.first;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        zzu callback = (zzu) this.second;
        String statement = (String) this.third;
        DatabaseTask task = new DatabaseTask(14, database, statement, callback);
        executorHolder.b.execute(task);
        return null;
    }

    /**
     * Forwards the returned item to the source first, then drops it from the map and decrements
     * the counter it was charged to in zza; the holder lock keeps this paired with concurrent zza
     * calls.
     */
    @Override
    public synchronized void b(zzabn zzabn) {
        ((zzjj) this.third).c.b(zzabn);
        releaseAdEntry(zzabn);
    }

    /**
     * Forwards the whole chain, then walks it through e() and releases the item from i() of each
     * node until null; every item must have come from zza, since releaseAdEntry throws on one not
     * in the map.
     */
    @Override
    public synchronized void c(zzabo zzabo) {
        ((zzjj) this.third).c.c(zzabo);
        while (zzabo != null) {
            releaseAdEntry(zzabo.i());
            zzabo = zzabo.e();
        }
    }

    /**
     * Returns second whatever the kind; the two branches are identical.
     */
    @Override
    public zzfld d() {
        switch (this.kind) {
            case 16:
                return (zzfld) this.second;
            default:
                return (zzfld) this.second;
        }
    }

    /**
     * Reports a failed mediation load to the listener in first, chosen by kind: 8 logs the adapter
     * class and error details and makes three calls on a zzbwa, while 9, 10 and any other kind
     * call w on a zzbxk, zzbxe or zzbxq. A RemoteException is logged and swallowed, so the failure
     * never reaches the adapter.
     */
    @Override
    public void e(AdError adError) {
        switch (this.kind) {
            case 8:
                try {
                    String canonicalName = ((Adapter) this.second).getClass().getCanonicalName();
                    int code = adError.a();
                    String message = adError.b;
                    String domain = adError.c;
                    // Presizes the builder: 41, 17 and 16 are the lengths of the three fixed
                    // labels appended below. Example: a 20-character class name, code 3, a
                    // 10-character message and a 15-character domain give 20+41+1+17+10+16+15 =
                    // 120; a null message or domain counts as the 4 characters of "null".
                    int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                            + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
                    zzo.a(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                            .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                            .toString());
                    // The three calls share one try, so a RemoteException from an earlier call
                    // skips the later ones.
                    zzbwa callback = (zzbwa) this.first;
                    callback.N0(adError.b());
                    callback.d6(adError.a(), message);
                    callback.t(adError.a());
                } catch (RemoteException e) {
                    zzo.d("", e);
                }
                return;
            case 9:
                try {
                    ((zzbxk) this.first).w(adError.b());
                } catch (RemoteException e2) {
                    zzo.d("", e2);
                }
                return;
            case 10:
                try {
                    ((zzbxe) this.first).w(adError.b());
                } catch (RemoteException e3) {
                    zzo.d("", e3);
                }
                return;
            default:
                try {
                    ((zzbxq) this.first).w(adError.b());
                } catch (RemoteException e4) {
                    zzo.d("", e4);
                }
                return;
        }
    }

    /**
     * Kind 16 opens the overlay parcel held by the zzcgo in first and silently drops any
     * exception. Other kinds pass z to the interstitial, then call h() or j1 with the wrapped
     * context depending on a version check. Any throwable there becomes a zzfmd, which is logged
     * and rethrown as zzdol carrying the original cause.
     */
    @Override
    public void f(boolean z, Context context, zzdec zzdec) throws zzdol {
        switch (this.kind) {
            case 16:
                try {
                    zzn zzn = zzt.C.b;
                    zzn.a(context, (AdOverlayInfoParcel) ((zzcgo) this.first).a.get(), true, ((zzeod) this.third).e);
                } catch (Exception e3) {
                }
                return;
            default:
                try {
                    zzfmu interstitial = (zzfmu) ((zzemt) this.first).b;
                    interstitial.b(z);
                    int version = ((zzeoq) this.third).c.c;
                    int minVersion = (Integer) zzba.e.c.a(zzbjg.x1);
                    zzbvx adapter = interstitial.a;
                    try {
                        // Example: version 2 with a configured minimum of 3 calls h(); version 3
                        // or more calls j1 with the context.
                        if (version < minVersion) {
                            adapter.h();
                        } else {
                            adapter.j1(new ObjectWrapper<>(context));
                        }
                        return;
                    } catch (Throwable e) {
                        throw new zzfmd(e);
                    }
                } catch (zzfmd e5) {
                    int logLevel = zze.b;
                    zzo.e("Cannot show interstitial.");
                    throw new zzdol(e5.getCause());
                }
        }
    }

    /**
     * Status 200, 204 or 304 with no error is SUCCESS; otherwise the code is BACKOFF when its
     * decimal text is in the comma-separated list from zzfy.u and FAILURE when not. The status is
     * then saved for the row and finally published to the AtomicReference in second.
     */
    @Override
    public void onUploadResponse(int statusCode, Throwable error, byte[] body) {
        zzlj zzlj = (zzlj) this.first;
        zzlj.L();
        zzom zzom = (zzom) this.third;
        zzlr status;
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null) {
            zzgu logger = ((zzic) zzlj.a).f;
            zzic.l(logger);
            logger.n.b(zzom.a, "[sgtm] Upload succeeded for row_id");
            status = zzlr.SUCCESS;
        } else {
            zzgu logger = ((zzic) zzlj.a).f;
            zzic.l(logger);
            logger.i.d("[sgtm] Upload failed for row_id. response, exception", zzom.a, statusCode, error);
            // Example: with the list "429,503", status 503 gives BACKOFF and 500 gives FAILURE;
            // matching is on exact strings, so a space after a comma keeps that code from
            // matching, and a 200 with an error also lands here.
            if (Arrays.asList(((String) zzfy.u.a(null)).split(",")).contains(String.valueOf(statusCode))) {
                status = zzlr.BACKOFF;
            } else {
                status = zzlr.FAILURE;
            }
        }
        AtomicReference result = (AtomicReference) this.second;
        zznl zznl = ((zzic) zzlj.a).o();
        long rowId = zzom.a;
        int code = status.a;
        // The record carries the row id, zzom.f and the numeric code of the status, and is handed
        // to a TaskRunnable2 through a0 together with the zzr from c0(true).
        zzaf zzaf = new zzaf(rowId, zzom.f, code);
        zznl.L();
        zznl.N();
        zzr zzr = zznl.c0(true);
        zznl.a0(new TaskRunnable2(1, zznl, zzr, zzaf));
        zzgu logger = ((zzic) zzlj.a).f;
        zzic.l(logger);
        logger.n.c(rowId, status, "[sgtm] Updated status for row_id");
        // Setting and notifying while holding the reference's monitor lets a thread waiting on
        // that same object see the status when it wakes; notifyAll without the lock would throw
        // IllegalMonitorStateException.
        synchronized (result) {
            result.set(status);
            result.notifyAll();
        }
    }

    /**
     * Looks under preview/theme/<id> and, after sorting with NameComparator(20), returns the first
     * file whose name contains lockscreen, or contains preview but not small, all ignoring case;
     * otherwise it returns the first sorted file. A missing directory logs a warning and returns
     * null.
     */
    public DocumentFile pickPreviewFile(ThemeMeta meta) {
        DocumentFile root = (LegacyDocumentFile) this.first;
        String id = meta.id;
        DocumentFile directory = root.findChild("preview/theme/" + id, false);
        if (directory != null) {
            List list = ListUtils.sortedWith(directory.listFiles2(), new NameComparator(20));
            for (DocumentFile documentFile : (List<DocumentFile>) list) {
                // Because && binds tighter than ||, a lockscreen name matches even if it contains
                // small, while a preview name must not contain it.
                if (StringStripper.contains(documentFile.getName(), "lockscreen", true)
                        || StringStripper.contains(documentFile.getName(), "preview", true) && !StringStripper.contains(documentFile.getName(), "small", true)) {
                    return documentFile;
                }
            }
            return (DocumentFile) ListUtils.first(list);
        }
        CoroutineUtils.printWarning(StringConcat.concat("Preview directory not found for theme ", id));
        return null;
    }

    /**
     * Delegates to the source under the same holder lock as b, c and zza.
     */
    @Override
    public synchronized void i() {
        ((zzjj) this.third).c.i();
    }

    /**
     * Reads every .mrm file directly under theme in the meta directory, sorted with
     * NameComparator(21), decodes each as ThemeMeta and builds a ThemeItem with its sub-resources,
     * display labels and preview file. A file that fails to open, read or decode is printed and
     * skipped, so one bad file never stops the rest; only a missing theme directory throws.
     */
    public ArrayList loadThemeMetadata() throws Exception {
        DocumentFile themeDirectory = ((DocumentFile) this.third).findChild("theme", true);
        if (themeDirectory == null) {
            throw new Exception("Cannot navigate theme meta directory");
        }
        Iterable files = themeDirectory.listFiles2();
        Collection metaFiles = new ArrayList<>();
        for (Object obj : files) {
            DocumentFile file = (DocumentFile) obj;
            if (file.isFile() && PathRewriter.endsWith(file.getName(), ".mrm", false)) {
                metaFiles.add(obj);
            }
        }
        Iterable sorted = ListUtils.toList(ListUtils.sortedWith(metaFiles, new NameComparator(21)));
        ArrayList md = new ArrayList<>();
        for (DocumentFile documentFile : (Iterable<DocumentFile>) sorted) {
            ThemeItem item;
            try {
                InputStream stream = documentFile.openInputStream2();
                Charset charset = TextCharsets.DEFAULT;
                // Unlike loadSubResource there is no null check on the stream: a null stream makes
                // the InputStreamReader constructor throw NullPointerException, which the catch
                // below turns into a skipped file. The reader is closed on both paths, through
                // closeFinally on a read failure and close after success.
                BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                String text;
                try {
                    text = StreamText.readText(bufferedReader2);
                } catch (Throwable e) {
                    CloseHelper.closeFinally(bufferedReader2, e);
                    throw e;
                }
                bufferedReader2.close();
                JsonFormat json = (JsonParser) this.second;
                ThemeMeta meta = (ThemeMeta) json.decode((Deserializer) ThemeMeta.Companion.serializer(), text);
                Iterable refs = meta.subResources;
                ArrayList clipShapes = new ArrayList<>();
                for (SubResourceRef clip : (Iterable<SubResourceRef>) refs) {
                    // Sub-resources with no meta file, no content or bad JSON come back null and
                    // are left out, so clipShapes can be shorter than subResources; an IOException
                    // from one instead skips the whole theme through the outer catch.
                    LocalSubResourceItem subResource = loadSubResource(clip);
                    if (subResource != null) {
                        clipShapes.add(subResource);
                    }
                }
                // True only for exactly one sub-resource whose type is fonts; zero or several
                // sub-resources give false.
                boolean containsFont = meta.subResources.size() == 1
                        && ObjectsUtils.areEqual(((SubResourceRef) ListUtils.first(meta.subResources)).type, "fonts");
                String category = meta.category.displayName();
                // Each of the four labels falls back to Unknown when displayName returns null.
                String categoryName = category == null ? "Unknown" : category;
                String style = meta.style.displayName();
                String styleName = style == null ? "Unknown" : style;
                String platform = meta.platform.displayName();
                String platformName = platform == null ? "Unknown" : platform;
                String license = meta.license.displayName();
                String licenseName = license == null ? "Unknown" : license;
                DocumentFile previewFile = pickPreviewFile(meta);
                item = new ThemeItem(meta.id,
                        meta.name,
                        meta.description,
                        meta.author,
                        meta.version,
                        meta.versionCode,
                        meta.size,
                        meta.updatedAt,
                        meta.packageName,
                        categoryName,
                        styleName,
                        platformName,
                        licenseName,
                        previewFile,
                        clipShapes,
                        containsFont,
                        meta.checksum);
            } catch (Exception e) {
                e.printStackTrace();
                item = null;
            }
            if (item != null) {
                md.add(item);
            }
        }
        return md;
    }

    /**
     * Resolves the path built from type, "/", id and ".mrm" under the meta directory, reads it and
     * returns an item with the ref's id, its type and the version decoded from the file. No file,
     * a null stream or bad JSON return null; a read failure is rethrown after the reader is
     * closed.
     */
    public LocalSubResourceItem loadSubResource(SubResourceRef ref) throws IOException {
        DocumentFile root = (DocumentFile) this.third;
        String type = ref.type;
        String id = ref.id;
        DocumentFile metaFile = root.resolvePath(PathBuilder.join(type, "/", id, ".mrm"), false);
        if (metaFile == null) {
            String l = StringConcat.concat("Sub resource meta file not found for ", id);
            System.out.println(l);
            return null;
        }
        String metaFileString = StringConcat.concat("Sub resource meta file found for ", metaFile.getPath());
        System.out.println(metaFileString);
        InputStream stream = metaFile.openInputStream2();
        String content;
        if (stream != null) {
            Charset charset = TextCharsets.DEFAULT;
            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            try {
                content = StreamText.readText(bufferedReader2);
            } catch (Throwable throwable) {
                CloseHelper.closeFinally(bufferedReader2, throwable);
                throw throwable;
            }
            bufferedReader2.close();
        } else {
            content = null;
        }
        if (content == null) {
            String message = StringConcat.concat("Sub resource meta content not found for ", id);
            System.out.println(message);
            return null;
        }
        try {
            String name = ref.type;
            JsonFormat json = (JsonParser) this.second;
            // Only the version is kept from the decoded ThemeMeta, and any decoding exception
            // returns null rather than failing the caller.
            String version = ((ThemeMeta) json.decode((Deserializer) ThemeMeta.Companion.serializer(), content)).version;
            return new LocalSubResourceItem(id, name, version);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * zzioe.b is given second with Context.class before the component is built, so withContext
     * must have stored a context first.
     */
    public ContextComponent createComponent() {
        zzioe.b((Context) this.second, Context.class);
        return new ContextComponent((ComponentRoot) this.first, (Context) this.second, (String) this.third);
    }

    /**
     * Writes the string in second and a ListenerCallback made from first and third into a parcel
     * from the client's service, then passes it with code 28 to z0.
     */
    @Override
    public void m(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        zzbl zzbl = (zzkt) ((zzku) anyClient).B();
        ListenerCallback callback = new ListenerCallback((zzkk) this.first, (ListenerHolder) this.third);
        String str = (String) this.second;
        Parcel zza = zzbl.p0();
        zza.writeString(str);
        zzbn.c(zza, callback);
        zzbl.z0(zza, 28);
    }

    /**
     * For each caption format in first, takes g from zzagk.g with id zzarv.d and 3, checks the
     * MIME type, and gives g a format with container video/mp2t, the caption MIME type, id zzarv.e
     * and fields copied from the caption format; g is then stored in the matching slot of second.
     */
    public void injectCaptions(zzagk zzagk, zzarv zzarv) {
        for (int i = 0; i < ((zzaht[]) this.second).length; i++) {
            zzarv.a();
            zzarv.b();
            zzaht g = zzagk.g(zzarv.d, 3);
            zzv format = (zzv) ((List) this.first).get(i);
            String str = format.o;
            // Calling equals on the constants means a null MIME type gives valid false instead of
            // throwing here.
            boolean equals = "application/cea-608".equals(str);
            boolean valid = true;
            if (!equals && !"application/cea-708".equals(str)) {
                valid = false;
            }
            zzguk.e(valid, "Invalid closed caption MIME type provided: %s", str);
            com.google.android.gms.internal.ads.zzt builder = new com.google.android.gms.internal.ads.zzt();
            zzarv.b();
            builder.a = zzarv.e;
            builder.d("video/mp2t");
            builder.e(str);
            builder.e = format.e;
            builder.d = format.d;
            builder.M = format.N;
            builder.q = format.r;
            g.d(new zzv(builder));
            Object array = this.second;
            ((zzaht[]) array)[i] = g;
        }
    }

    /**
     * Whatever the task outcome, removes the pending entry for key from the rpc's map under its
     * lock and cancels the scheduled future without interrupting it, so a scheduled run that has
     * not started will not run.
     */
    @Override
    public void onComplete(Task task) {
        Rpc rpc = (Rpc) this.first;
        String key = (String) this.second;
        Future scheduledFuture = (ScheduledFuture) this.third;
        RequestMap pending = rpc.a;
        synchronized (pending) {
            pending.remove(key);
        }
        scheduledFuture.cancel(false);
    }

    /**
     * Kind 8 stores the interscroller ad in third, calls l() and returns a zzbwl over the listener
     * even when the ad is null. Kinds 9, 10 and any other store the interstitial, app-open or
     * rewarded ad in a field of the zzbyg in third, call e() and return a MediationCallbackAdapter
     * over second.
     */
    @Override
    public Object onSuccess(Object obj) {
        switch (this.kind) {
            case 8: {
                zzbwa callback = (zzbwa) this.first;
                MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
                try {
                    ((zzbwv) this.third).j = mediationInterscrollerAd;
                    callback.l();
                } catch (RemoteException e) {
                    zzo.d("", e);
                }
                return new zzbwl(callback);
            }
            case 9: {
                zzbxk listener = (zzbxk) this.first;
                MediationInterstitialAd mediationInterstitialAd = (MediationInterstitialAd) obj;
                MediationCallbackAdapter adapter = null;
                // A null ad is treated as a load failure: the listener gets y with a message and
                // null is returned instead of an adapter.
                if (mediationInterstitialAd == null) {
                    zzo.f("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        listener.y("Adapter returned null.");
                    } catch (RemoteException e2) {
                        zzo.d("", e2);
                    }
                } else {
                    try {
                        ((zzbyg) this.third).c = mediationInterstitialAd;
                        listener.e();
                    } catch (RemoteException e3) {
                        zzo.d("", e3);
                    }
                    adapter = new MediationCallbackAdapter((zzbwa) this.second);
                }
                return adapter;
            }
            case 10: {
                zzbxe listener = (zzbxe) this.first;
                MediationAppOpenAd mediationAppOpenAd = (MediationAppOpenAd) obj;
                MediationCallbackAdapter adapter = null;
                if (mediationAppOpenAd == null) {
                    zzo.f("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        listener.y("Adapter returned null.");
                    } catch (RemoteException e4) {
                        zzo.d("", e4);
                    }
                } else {
                    try {
                        ((zzbyg) this.third).e = mediationAppOpenAd;
                        listener.e();
                    } catch (RemoteException e5) {
                        zzo.d("", e5);
                    }
                    adapter = new MediationCallbackAdapter((zzbwa) this.second);
                }
                return adapter;
            }
            default: {
                zzbxq listener = (zzbxq) this.first;
                MediationRewardedAd mediationRewardedAd = (MediationRewardedAd) obj;
                MediationCallbackAdapter adapter = null;
                if (mediationRewardedAd == null) {
                    zzo.f("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        listener.y("Adapter returned null.");
                    } catch (RemoteException e6) {
                        zzo.d("", e6);
                    }
                } else {
                    try {
                        ((zzbyg) this.third).d = mediationRewardedAd;
                        listener.e();
                    } catch (RemoteException e7) {
                        zzo.d("", e7);
                    }
                    adapter = new MediationCallbackAdapter((zzbwa) this.second);
                }
                return adapter;
            }
        }
    }

    /**
     * Kind 25 forwards every argument to z with true, using first as the app id and second as a
     * list. Other kinds handle the result of one upload-queue row: 200 or 204 with no error
     * deletes the row, and any other result marks it for retry. The appId argument is not read;
     * the app id always comes from first.
     */
    @Override
    public void report(String appId, int status, Throwable e, byte[] responseBody, Map headers) {
        Object error = e;
        switch (this.kind) {
            case 25:
                ((zzpg) this.third).z(true, status, e, responseBody, (String) this.first, (ArrayList) this.second, headers);
                return;
            default: {
                long a = ((zzpj) this.second).a;
                zzpg zzpg = (zzpg) this.third;
                String appId2 = (String) this.first;
                zzpg.c().L();
                zzpg.l0();
                try {
                    if (responseBody == null) {
                        // A null body becomes empty so the failure log below can still build a
                        // string from it.
                        responseBody = new byte[0];
                    }
                    if ((status == 200 || status == 204) && e == null) {
                        UploadQueueStore store = zzpg.c;
                        zzpg.T(store);
                        store.deleteRow(a);
                        zzpg.b().n.c(appId2, status, "Successfully uploaded batch from upload queue. appId, status");
                        zzgz zzgz = zzpg.b;
                        zzpg.T(zzgz);
                        // Only when Q() is true and more rows are pending for the same app does it
                        // continue with t(appId2) and skip N().
                        if (zzgz.Q()) {
                            UploadQueueStore store1 = zzpg.c;
                            zzpg.T(store1);
                            if (store1.hasPending(appId2)) {
                                // The return still runs the finally block, so u is set false and
                                // O() is called on every path, including exceptions.
                                zzpg.t(appId2);
                                return;
                            }
                        }
                        zzpg.N();
                        return;
                    }
                    String str4 = new String(responseBody, StandardCharsets.UTF_8);
                    // Logs at most the first 32 characters of the body, so a 100-character body
                    // logs characters 0 to 31 and an empty body logs an empty string; when an
                    // exception is present it is logged instead.
                    String snippet = str4.substring(0, Math.min(32, str4.length()));
                    zzpg.b().k.d("Network upload failed. Will retry later. appId, status, error", appId2, status,
                            e == null ? snippet : error);
                    UploadQueueStore store = zzpg.c;
                    zzpg.T(store);
                    store.markRetry(a);
                    zzpg.N();
                } finally {
                    zzpg.u = false;
                    zzpg.O();
                }
                return;
            }
        }
    }

    /**
     * Returns early when no view is stored; otherwise posts a UiTask for the view to the
     * activity's UI thread, so it may be called from any thread.
     */
    public void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        final View view = (View) this.third;
        if (view == null) {
            return;
        }
        ((Activity) this.first).runOnUiThread(new UiTask(8, this, view));
    }

    // Forwards only "GA94" user data of type 3, which carries the closed captions.
    public void onStreamBox(long startOfBox, zzeu zzeu) {
        // Data for which B() reports fewer than 9 is ignored without reading anything.
        if (zzeu.B() >= 9) {
            int next = zzeu.b();
            int next2 = zzeu.b();
            int next3 = zzeu.K();
            if (next == 434 && next2 == 1195456820 && next3 == 3) {
                ((zzhc) this.third).b(startOfBox, zzeu);
            }
        }
    }

    // Inverts Z by exponentiation, then encodes Y with the sign bit of X in the last byte.
    public byte[] computePublicKey() {
        // Thirteen scratch arrays of ten longs; the chain below writes intermediate values into
        // them, and only jArr, jArr3 and jArr4 feed the result.
        long[] jArr = new long[10];
        long[] jArr2 = new long[10];
        long[] jArr3 = new long[10];
        long[] jArr4 = new long[10];
        long[] jArr5 = new long[10];
        long[] jArr6 = new long[10];
        long[] jArr7 = new long[10];
        long[] jArr8 = new long[10];
        long[] jArr9 = new long[10];
        long[] jArr10 = new long[10];
        long[] jArr11 = new long[10];
        long[] jArr12 = new long[10];
        long[] jArr13 = new long[10];
        long[] jArr14 = (long[]) this.third;
        zzhmp.f(jArr5, jArr14);
        zzhmp.f(jArr13, jArr5);
        zzhmp.f(jArr12, jArr13);
        zzhmp.e(jArr6, jArr12, jArr14);
        zzhmp.e(jArr7, jArr6, jArr5);
        zzhmp.f(jArr12, jArr7);
        zzhmp.e(jArr8, jArr12, jArr6);
        // Five f calls in a row on the running value, alternating between jArr12 and jArr13 as
        // target.
        zzhmp.f(jArr12, jArr8);
        zzhmp.f(jArr13, jArr12);
        zzhmp.f(jArr12, jArr13);
        zzhmp.f(jArr13, jArr12);
        zzhmp.f(jArr12, jArr13);
        zzhmp.e(jArr9, jArr12, jArr8);
        zzhmp.f(jArr12, jArr9);
        zzhmp.f(jArr13, jArr12);
        // Each loop runs (end − 2) / 2 passes with two f calls per pass; here 4 passes plus the
        // two calls before it make 10 f calls in total.
        for (int i = 2; i < 10; i += 2) {
            zzhmp.f(jArr12, jArr13);
            zzhmp.f(jArr13, jArr12);
        }
        zzhmp.e(jArr10, jArr13, jArr9);
        zzhmp.f(jArr12, jArr10);
        zzhmp.f(jArr13, jArr12);
        // 9 passes plus the two calls before give 20 f calls.
        for (int i = 2; i < 20; i += 2) {
            zzhmp.f(jArr12, jArr13);
            zzhmp.f(jArr13, jArr12);
        }
        zzhmp.e(jArr12, jArr13, jArr10);
        zzhmp.f(jArr13, jArr12);
        zzhmp.f(jArr12, jArr13);
        // 4 passes plus the two calls before give 10 f calls.
        for (int i = 2; i < 10; i += 2) {
            zzhmp.f(jArr13, jArr12);
            zzhmp.f(jArr12, jArr13);
        }
        zzhmp.e(jArr11, jArr12, jArr9);
        zzhmp.f(jArr12, jArr11);
        zzhmp.f(jArr13, jArr12);
        // 24 passes plus the two calls before give 50 f calls.
        for (int i = 2; i < 50; i += 2) {
            zzhmp.f(jArr12, jArr13);
            zzhmp.f(jArr13, jArr12);
        }
        zzhmp.e(jArr2, jArr13, jArr11);
        zzhmp.f(jArr13, jArr2);
        zzhmp.f(jArr12, jArr13);
        // 49 passes plus the two calls before give 100 f calls.
        for (int i = 2; i < 100; i += 2) {
            zzhmp.f(jArr13, jArr12);
            zzhmp.f(jArr12, jArr13);
        }
        zzhmp.e(jArr13, jArr12, jArr2);
        zzhmp.f(jArr12, jArr13);
        zzhmp.f(jArr13, jArr12);
        // 24 passes plus the two calls before give 50 f calls, matching the 50-call run above.
        for (int i = 2; i < 50; i += 2) {
            zzhmp.f(jArr12, jArr13);
            zzhmp.f(jArr13, jArr12);
        }
        zzhmp.e(jArr12, jArr13, jArr11);
        // Five more f calls before the final e with jArr7 produces jArr.
        zzhmp.f(jArr13, jArr12);
        zzhmp.f(jArr12, jArr13);
        zzhmp.f(jArr13, jArr12);
        zzhmp.f(jArr12, jArr13);
        zzhmp.f(jArr13, jArr12);
        zzhmp.e(jArr, jArr13, jArr7);
        // The values in first and second are each combined with jArr through zzhmp.e, into jArr4
        // and jArr3.
        long[] x2 = (long[]) this.second;

        long[] x1 = (long[]) this.first;
        zzhmp.e(jArr4, x1, jArr);
        zzhmp.e(jArr3, x2, jArr);

        // Only jArr3, from second, is encoded as the returned bytes; jArr4, from first,
        // contributes just the low bit of its first encoded byte.
        byte[] polyz = zzhmp.h(jArr3);
        int i9 = 31;
        // Index 31 requires h to return at least 32 bytes. Example: when the first byte of the
        // encoded jArr4 is odd, bit 7 of byte 31 is flipped; when it is even, the bytes stay as
        // encoded.
        polyz[i9] ^= (zzhmp.h(jArr4)[0] & 1) << 7;

        return polyz;
    }

    /**
     * getClass throws NullPointerException on a null context before anything is stored, and
     * returning this allows chaining into createComponent.
     */
    public AdCallbackHolder withContext(Context context) {
        context.getClass();
        this.second = context;
        return this;
    }

    /**
     * Undoes zza: removes the item's entry and decrements the counter of the zzqj it was charged
     * to. An item not in the map throws NullPointerException from getClass, and a zzqj without a
     * counter in zzjj.n is skipped.
     */
    public void releaseAdEntry(zzabn zzabn) {
        zzqj zzqj = (zzqj) ((HashMap) this.first).remove(zzabn);
        zzqj.getClass();
        RefCounter counter = (RefCounter) ((zzjj) this.third).n.get(zzqj);
        if (counter != null) {
            // The decrement is taken under the counter's own lock, matching the increment in zza.
            synchronized (counter) {
                counter.count--;
            }
        }
    }

    /**
     * Masks uiMode with 48 and compares with 32, the night-mode mask and yes values of
     * Configuration. Example: uiMode 33 gives 32 and true, uiMode 17 gives 16 and false.
     */
    public boolean isDarkTheme() {
        return (((Activity) this.first).getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * Builds one nested object per adapter entry under its key, with info, state, failure details
     * and timings. A JSONException while filling one entry stops that entry early, but what was
     * already put is still added.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        AbstractMap hashMap = (HashMap) this.first;
        ArrayList arrayList;
        if (hashMap != null && !hashMap.isEmpty()) {
            arrayList = new ArrayList<>(hashMap.values());
        } else {
            arrayList = new ArrayList<>();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AdapterEntry next = (AdapterEntry) it.next();
            String key = next.key;
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.put(JsonKeys.KEY_INFO, next.info);
                if (next.restored) {
                    jSONObject2.put(StringFog.decrypt("", ""), true);
                }
                jSONObject2.put(StringFog.decrypt("", ""), next.state.name());
                if (next.failure != FailureKind.NONE) {
                    // For a failure other than NONE, its name is stored only when the state is
                    // FAILED; otherwise null is passed, which JSONObject.put treats as removing
                    // the key.
                    jSONObject2.put(StringFog.decrypt("", ""),
                            next.state == AdapterState.FAILED ? next.failure.name() : null);
                    FailureKind failure = next.failure;
                    if (failure == FailureKind.ERROR || failure == FailureKind.EXCEPTION) {
                        jSONObject2.put(JsonKeys.KEY_ERROR_CODE, next.errorCode);
                        if (next.failure == FailureKind.EXCEPTION) {
                            jSONObject2.put(StringFog.decrypt("", ""), next.errorMessage);
                        }
                    }
                }
                // Example: startTime 1000 and loadedTime 1450 store 450; restored entries never
                // store this value.
                if (next.loadedTime > 0L && !next.restored) {
                    jSONObject2.put(StringFog.decrypt("", ""), next.loadedTime - next.startTime);
                }
                // Measured from loadedTime even when it is 0, so a finishTime of 5000 with no load
                // time recorded stores 5000.
                if (next.finishTime > 0L) {
                    jSONObject2.put(StringFog.decrypt("", ""), next.finishTime - next.loadedTime);
                }
            } catch (JSONException e) {
            }
            jSONObject.put(key, jSONObject2);
        }
        return jSONObject;
    }

    /**
     * Returns null both for a key that is not present and when the map itself is null.
     */
    public AdapterEntry getEntry(String str) {
        AbstractMap hashMap = (HashMap) this.first;
        if (hashMap != null) {
            return (AdapterEntry) hashMap.get(str);
        }
        return null;
    }

    // True only when the required adapters are ready and at least one other adapter is ready too.
    public synchronized boolean checkAdsReady(boolean all) {
        // Required names are lowercased before lookup, so they only match map keys stored in
        // lowercase. With all true and an empty ALL list, nothing is required and the result
        // depends only on the second pass.
        ArrayList arrayList = new ArrayList<>();
        if (all) {
            Iterator iterator = AdNetworks.ALL.iterator();
            while (iterator.hasNext()) {
                arrayList.add(((String) iterator.next()).toLowerCase());
            }
        } else {
            arrayList.add(AdNetworks.DEFAULT.toLowerCase());
        }
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object name = arrayList.get(i);
            i++;
            AdapterEntry entry = getEntry((String) name);
            if (entry == null || entry.state != AdapterState.READY) {
                return false;
            }
        }
        // The second pass compares raw map keys against the lowercased names and skips the
        // required ones. Example: if the required adapter is ready but is the only key, nothing
        // else is found and the result is false.
        AbstractMap entries = (HashMap) this.first;
        if (entries != null && !entries.isEmpty()) {
            for (String value : (Set<String>) entries.keySet()) {
                if (arrayList.contains(value)) {
                    continue;
                }
                AdapterEntry entry2 = getEntry(value);
                if (entry2 != null && entry2.state == AdapterState.READY) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Hands out the next item from the source and records it with the zzqj currently in second,
     * incrementing that zzqj's counter when zzjj.n has one; b and c undo this through
     * releaseAdEntry.
     */
    @Override
    public synchronized zzabn zza() {
        zzjj zzjj = (zzjj) this.third;
        zzabv source = zzjj.c;
        AbstractMap entries = (HashMap) this.first;
        zzabn zzabn = source.zza();
        zzqj zzqj = (zzqj) this.second;
        // An item already in the map has its zzqj replaced, yet the new zzqj's counter is still
        // incremented.
        entries.put(zzabn, zzqj);
        RefCounter counter = (RefCounter) zzjj.n.get(zzqj);
        if (counter != null) {
            synchronized (counter) {
                counter.count++;
            }
        }
        return zzabn;
    }

    /**
     * Calls f on the given zzddp with first, second and third as its three arguments.
     */
    @Override
    public void invokeCallback(Object obj) {
        ((zzddp) obj).f((zzcce) this.first, (String) this.second, (String) this.third);
    }
}
