/*
 * Bundles many unrelated callback and helper roles into one class: each constructor fixes an
 * integer type and stores the object its role works on in target, and every method casts target to
 * the class that role needs. A method called on an instance built for another role therefore fails
 * with ClassCastException rather than doing nothing. Only onSuccess, toString, handleResult and
 * the int constructor branch on type; the other methods assume their role. Some roles pair up: a
 * latch target is released by d, onFailure or onSuccess, and buildMetrics wraps each subtrace in a
 * type 7 instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzfb;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.internal.ads.zzakm;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbmz;
import com.google.android.gms.internal.ads.zzbth;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcea;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzcsj;
import com.google.android.gms.internal.ads.zzcsl;
import com.google.android.gms.internal.ads.zzcsm;
import com.google.android.gms.internal.ads.zzczp;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdgg;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzeih;
import com.google.android.gms.internal.ads.zzejh;
import com.google.android.gms.internal.ads.zzejp;
import com.google.android.gms.internal.ads.zzflm;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzhcf;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.android.gms.internal.measurement.zzacb;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.metrics.Trace;
import com.vungle.ads.BidTokenCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class MultiRoleAdapter implements ConnectionFinder, SqlQuery, FloatSpecs, BidTokenCallback, DigestSource, RemoteCall, OnSuccessListener, OnFailureListener, OnCanceledListener, zzhcf, zzakm, ValueMapper, zzbmh, zzcgs, zzcgq, SignalCallbacks, zzhcv, zzeih, zzfpi, zzdjm
{
    /**
     * Role code fixed by the constructor; only 14, 19, 22 and 28 change behavior (in onSuccess,
     * toString and handleResult), and other values only label the instance.
     */
    public final int type;
    /**
     * Role object that each method casts to its own expected class; constructors set it and no
     * shown method reassigns it.
     */
    public Object target;

    /**
     * Type 4 opens the com.google.android.gms.appid preferences and uses a marker file in
     * getNoBackupFilesDir, which Android leaves out of backups, to tell a normal start from a
     * restore.
     */
    public MultiRoleAdapter(final Context context) {
        this.type = 4;
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        final File noBackupFilesDir = context.getNoBackupFilesDir();
        final File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // If the marker is present, this is not the first run since install or restore, so stored
        // state is kept.
        if (file.exists()) {
            return;
        }
        try {
            // A newly created marker file with existing prefs means the prefs came from a restore.
            if (file.createNewFile()) {
                final boolean empty;
                synchronized (this) {
                    empty = sharedPreferences.getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns; if createNewFile returns false the prefs are left
                        // as they are.
                        sharedPreferences.edit().clear().commit();
                    }
                }
            }
        }
        catch (IOException ex) {
            // Level 3 is Log.DEBUG. Otherwise the failure is dropped silently with prefs
            // untouched, and since no marker was created the check runs again on the next
            // construction.
            if (!Log.isLoggable("FirebaseMessaging", 3)) {
                return;
            }
            final String message = ex.getMessage();
            final StringBuilder sb = new StringBuilder();
            sb.append("Error creating file in no backup dir: ");
            sb.append(message);
            Log.d("FirebaseMessaging", sb.toString());
        }
    }

    /**
     * Generic role constructor; buildMetrics uses it with type 7 to wrap each subtrace Trace.
     */
    public MultiRoleAdapter(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    public MultiRoleAdapter(final int type, final boolean flag) {
        this.type = type;
    }

    /**
     * Type 3 picks a view helper by API level. On API 30 and above the PlatformViewHelper also
     * gets its view field assigned here; the older path only receives the constructor argument.
     */
    public MultiRoleAdapter(final View view) {
        this.type = 3;
        if (Build.VERSION.SDK_INT >= 30) {
            final PlatformViewHelper target = new PlatformViewHelper(view, 13);
            target.view = view;
            this.target = target;
        }
        else {
            this.target = new CompatViewHelper(view, 13);
        }
    }

    public MultiRoleAdapter(final int type, final Object target, final Object o) {
        this.type = type;
        this.target = o;
    }

    /**
     * Type 14: onSuccess completes this PendingTask's completion source; owner is only
     * null-checked, not stored.
     */
    public MultiRoleAdapter(final TaskOwner owner, final PendingTask target) {
        this.type = 14;
        this.target = target;
        Objects.requireNonNull(owner);
    }

    /**
     * Type 26 builds a zzejh from the component's sources and providers, wrapping cpiSource in a
     * zzejp first.
     */
    public MultiRoleAdapter(final AdsComponent component) {
        this.type = 26;
        this.target = new zzejh(component.cokSource, component.cowSource, new zzejp(component.cpiSource), component.firstProvider, component.secondProvider, component.thirdProvider);
    }

    public MultiRoleAdapter(final Registry registry, final RegistryListener target, final RegistryOptions options) {
        this.type = 12;
        this.target = target;
    }

    /**
     * Type 6: zero core threads, no thread cap and a SynchronousQueue mean each task goes straight
     * to an idle thread or a new one, and threads idle for 60 seconds exit, so an unused pool
     * holds no threads.
     */
    public MultiRoleAdapter(final WorkerThreadFactory threadFactory) {
        this.type = 6;
        final SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<Runnable>();
        final TimeUnit seconds = TimeUnit.SECONDS;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, seconds, synchronousQueue, threadFactory);
    }

    /**
     * Type 16: writeMessage and writeField cast target to this writer, and the writer's field a is
     * pointed back at this adapter.
     */
    public MultiRoleAdapter(final zzada writer) {
        this.type = 16;
        this.target = writer;
        writer.a = this;
    }

    /**
     * Type 23: zzbul is only null-checked, not kept.
     */
    public MultiRoleAdapter(final zzbul zzbul, final zzbug target) {
        this.type = 23;
        this.target = target;
        Objects.requireNonNull(zzbul);
    }

    /**
     * Type 20: slice makes offset 0 the buffer's current position and gives this adapter its own
     * position and limit, so updateDigests offsets and capacity2 are relative to that point.
     * Example: a buffer at position 10 with limit 100 yields a 90-byte view.
     */
    public MultiRoleAdapter(final ByteBuffer byteBuffer) {
        this.type = 20;
        this.target = byteBuffer.slice();
    }

    public MultiRoleAdapter(final float n, final float n2) {
        this.type = 8;
        this.target = new SpringFloatSpec(n, n2);
    }

    /**
     * Type 19 starts with an empty consent map; every other type gets a one-count latch that a
     * single release call opens.
     */
    public MultiRoleAdapter(final int type) {
        this.type = type;
        switch (type) {
            default: {
                this.target = new CountDownLatch(1);
                return;
            }
            case 19: {
                this.target = new EnumMap<zzjk, ConsentSource>(zzjk.class);
                return;
            }
        }
    }

    /**
     * Type 19 from an existing map: entries are copied into a new EnumMap, so later puts here
     * don't touch the caller's map and vice versa.
     */
    public MultiRoleAdapter(final EnumMap enumMap) {
        this.type = 19;
        final EnumMap<zzjk, ConsentSource> target = new EnumMap<zzjk, ConsentSource>(zzjk.class);
        this.target = target;
        target.putAll(enumMap);
    }

    /**
     * Routes each zzflm in the zzflo's list to the handler registered under its adapter id. A JSON
     * handler gets the object as is; otherwise a map handler gets its top-level values as strings.
     * Entries with null JSON or no handler are skipped, and the input is returned for chaining.
     */
    @Override
    public final Object applyAdSignals(final Object o) {
        final zzflo zzflo = (zzflo)o;
        final zzcsj signalHandlers = ((zzczp)this.target).d;
        for (final Object item : zzflo.b.c) {
            final zzflm next = (zzflm)item;
            final Map<String, zzcsm> jsonHandlers = signalHandlers.a;
            final String adapterId = next.a;
            final JSONObject json = next.b;
            // A JSON handler takes precedence over a map handler when both are registered for the
            // same id.
            if (jsonHandlers.containsKey(adapterId) && json != null) {
                jsonHandlers.get(adapterId).b(json);
            }
            else {
                final Map<String, zzcsl> mapHandlers = signalHandlers.b;
                if (!mapHandlers.containsKey(adapterId) || json == null) {
                    continue;
                }
                final zzcsl zzcsl = mapHandlers.get(adapterId);
                final HashMap<Object, String> hashMap = new HashMap<Object, String>();
                final Iterator<String> keys = json.keys();
                // optString turns non-string values into text. Example: {"a":1,"b":"x"} becomes
                // {a=1, b=x}, with 1 turned into "1".
                while (keys.hasNext()) {
                    final String s = keys.next();
                    final String optString = json.optString(s);
                    if (optString == null) {
                        continue;
                    }
                    hashMap.put(s, optString);
                }
                zzcsl.a(hashMap);
            }
        }
        return zzflo;
    }

    /**
     * Tries connection plans until one succeeds, the call is canceled or routes run out, and
     * returns the connected PooledConnection.
     */
    @Override
    public final PooledConnection readNext() {
        try {
            IOException firstException = null;
            while (!((ConnectionPlanner)this.target).call.canceled) {
                try {
                    final ConnectPlan plan = ((ConnectionPlanner)this.target).plan();
                    // A ready plan skips connecting; otherwise TLS runs only when the TCP step
                    // produced neither a follow-up plan nor a failure.
                    if (!plan.isReady()) {
                        PlanOutcome outcome = plan.connectTcp();
                        if (outcome.nextPlan == null && outcome.failure == null) {
                            outcome = plan.connectTls();
                        }
                        final ConnectPlan nextPlan = outcome.nextPlan;
                        final Throwable failure = outcome.failure;
                        if (failure != null) {
                            // An IOException failure lands in the catch below and counts as one
                            // attempt; any other Throwable leaves through the outer catch
                            // unchanged.
                            throw failure;
                        }
                        if (nextPlan != null) {
                            ((ConnectionPlanner)this.target).deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                }
                catch (IOException ex) {
                    // The first error is the one finally thrown, with later ones attached as
                    // suppressed, so the earliest cause stays on top.
                    if (firstException == null) {
                        firstException = ex;
                    }
                    else {
                        ExceptionUtils.addSuppressed(firstException, ex);
                    }
                    // NonRetryableException or no remaining route ends the loop; otherwise the
                    // next iteration asks for a new plan.
                    if (ex instanceof NonRetryableException) {
                        throw firstException;
                    }
                    if (!((ConnectionPlanner)this.target).hasNext(null)) {
                        throw firstException;
                    }
                }
            }
            // Reached only when the call is seen as canceled before an attempt.
            IoErrors.raise("Canceled");
            return null;
        }
        catch (Throwable t) {
            // rethrow lets checked exceptions such as IOException leave this undeclaring method
            // unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public final void updateDigests(final MessageDigest[] array, final long n, final int i) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.target;
        final ByteBuffer slice;
        // Locked because limit and position mutate the shared buffer; the slice has its own
        // cursor, so hashing runs outside the lock. Limit is set before position because position
        // may not exceed the limit left by an earlier call.
        synchronized (byteBuffer) {
            final int start = (int)n;
            byteBuffer.limit(start + i);
            byteBuffer.position(start);
            slice = byteBuffer.slice();
        }
        for (final MessageDigest messageDigest : array) {
            // update(ByteBuffer) consumes the slice up to its limit, so it is rewound for each
            // digest.
            slice.position(0);
            messageDigest.update(slice);
        }
    }

    @Override
    public final void d() {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final void e(final AdError adError) {
        try {
            ((zzbxw)this.target).w(adError.b());
        }
        catch (RemoteException ex) {
            zzo.d("", ex);
        }
    }

    @Override
    public final void f(final String s) {
        try {
            ((zzbxw)this.target).G(s);
        }
        catch (RemoteException ex) {
            zzo.d("", (Throwable)ex);
        }
    }

    @Override
    public final String getBody() {
        return ((BoundSqlQuery)this.target).sql;
    }

    @Override
    public final FloatSpec get(final int n) {
        return (SpringFloatSpec)this.target;
    }

    @Override
    public final ConnectionPlanner getDelegate() {
        return (ConnectionPlanner)this.target;
    }

    /**
     * Converts a Trace target into a TraceRecord: name, start time, duration computed from its k
     * and l fields, counters, attributes, sessions, and subtraces built recursively through type 7
     * wrappers, so nesting follows the trace tree.
     */
    public final TraceRecord buildMetrics() {
        final TraceRecordBuilder builder = TraceRecord.newBuilder();
        builder.setName(((Trace)this.target).d);
        builder.setClientStartTimeUs(((Trace)this.target).k.a);
        final Trace trace = (Trace)this.target;
        builder.setDurationUs(trace.k.c(trace.l));
        for (final TraceCounter counter : (Collection<TraceCounter>)((Trace)this.target).e.values()) {
            // Each counter's current value is read once, at build time.
            final String name = counter.name;
            builder.putCounter(counter.count.get(), name);
        }
        final ArrayList subtraces = ((Trace)this.target).h;
        if (!subtraces.isEmpty()) {
            for (final Object item : subtraces) {
                final Trace subtrace = (Trace)item;
                builder.addSubtrace(new MultiRoleAdapter(subtrace, 7).buildMetrics());
            }
        }
        builder.putAllAttributes(((Trace)this.target).getAttributes());
        final Trace sessionTrace = (Trace)this.target;
        final List sessions;
        // The session list is copied under its own monitor with nulls dropped, so the proto
        // conversion below works on a fixed snapshot.
        synchronized (sessionTrace.g) {
            final ArrayList<SessionInfo> copy = new ArrayList<SessionInfo>();
            for (final SessionInfo session : (List<SessionInfo>)sessionTrace.g) {
                if (session != null) {
                    copy.add(session);
                }
            }
            sessions = Collections.unmodifiableList(copy);
        }
        final SessionProto[] array = SessionInfo.toProtos(sessions);
        // A null result from toProtos adds no sessions.
        if (array != null) {
            builder.addAllSessions(Arrays.asList(array));
        }
        return (TraceRecord)builder.build();
    }

    /**
     * Renders a JAR-style signature file: a main section with version, creator and the Base64
     * SHA-1 of the whole rendered manifest, then one section per manifest entry holding its Name
     * and the Base64 SHA-1 of that entry's text.
     */
    public final String buildManifest() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final StringBuilder sb = new StringBuilder();
        // LinkedHashMap keeps insertion order, which fixes the header order in the output.
        final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("Signature-Version", "1.0");
        linkedHashMap.put("Created-By", "zFontApkSigner 1.0");
        final JarManifest manifest = (JarManifest)this.target;
        // The digest covers the UTF-8 bytes of render(), so it only matches a manifest whose bytes
        // equal this rendering.
        final byte[] bytes = manifest.render().getBytes("UTF-8");
        final MessageDigest instance = MessageDigest.getInstance("SHA1");
        instance.update(bytes);
        linkedHashMap.put("SHA1-Digest-Manifest", Base64Encoder.encode(instance.digest()));
        final StringBuilder sb2 = new StringBuilder();
        for (final String s : linkedHashMap.keySet()) {
            // Each header line ends in CRLF and each section gets one more CRLF, giving the blank
            // line that separates sections.
            sb2.append(String.format("%s: %s\r\n", s, (String)linkedHashMap.get(s)));
        }
        sb2.append("\r\n");
        sb.append(sb2.toString());
        for (final Object item : (ArrayList)manifest.entries) {
            final ManifestEntry entry = (ManifestEntry)item;
            final LinkedHashMap<String, String> linkedHashMap2 = new LinkedHashMap<String, String>();
            linkedHashMap2.put("Name", (String)entry.attributes.get("Name"));
            // Each entry is digested over its own toString text, so that text must match how the
            // entry appears in the manifest.
            final byte[] bytes2 = entry.toString().getBytes("UTF-8");
            final MessageDigest instance2 = MessageDigest.getInstance("SHA1");
            instance2.update(bytes2);
            linkedHashMap2.put("SHA1-Digest", Base64Encoder.encode(instance2.digest()));
            final StringBuilder sb3 = new StringBuilder();
            for (final String s2 : linkedHashMap2.keySet()) {
                sb3.append(String.format("%s: %s\r\n", s2, (String)linkedHashMap2.get(s2)));
            }
            sb3.append("\r\n");
            sb.append(sb3.toString());
        }
        return sb.toString();
    }

    @Override
    public final void onResult(final Object o) {
        zzcea.l.remove((ListenableFuture)this.target);
    }

    @Override
    public final void writeFields(final SqlProgram program) {
        final BoundSqlQuery query = (BoundSqlQuery)this.target;
        // Starts at 1 because SQLite bind indexes are 1-based, so slot 0 of each binding array is
        // unused.
        for (int length = query.bindingTypes.length, i = 1; i < length; ++i) {
            final int n = query.bindingTypes[i];
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n == 5) {
                                program.bindNull(i);
                            }
                        }
                        else {
                            final byte[] array = query.blobBindings[i];
                            // getClass acts as a null check, throwing NullPointerException before
                            // a missing blob reaches the program; the string branch below does the
                            // same.
                            array.getClass();
                            program.bindBlob(i, array);
                        }
                    }
                    else {
                        final String s = query.stringBindings[i];
                        s.getClass();
                        program.bindString(i, s);
                    }
                }
                else {
                    program.bindDouble(i, query.doubleBindings[i]);
                }
            }
            else {
                program.bindLong(i, query.longBindings[i]);
            }
        }
    }

    @Override
    public final void m(final Api.AnyClient anyClient, final TaskCompletionSource taskCompletionSource) {
        try {
            final com.google.android.gms.internal.base.zaa service = (zaj)((com.google.android.gms.common.internal.service.zab)anyClient).B();
            final com.google.android.gms.common.internal.zab request = (com.google.android.gms.common.internal.zab)this.target;
            final Parcel parcel = service.W();
            com.google.android.gms.internal.base.zac.b(parcel, request);
            try {
                // Transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, so transact does not wait
                // for the remote side; the task result means only that the call was sent.
                service.a.transact(1, parcel, null, 1);
            }
            finally {
                // Recycled in finally so the parcel is released even when transact throws.
                parcel.recycle();
            }
            taskCompletionSource.b((Object)null);
        }
        catch (Throwable t) {
            // RemoteException and other checked errors propagate unwrapped via rethrow.
            throw rethrow(t);
        }
    }

    public final void invokeWithFlag(final int n) {
        // Removes every listener matched by ListenerPredicate(this, 1) under the registry lock,
        // then calls the target after the lock is released, passing true only when n is zero.
        boolean b;
        synchronized (BinderListenerRegistry.lock) {
            final ArrayList listeners = BinderListenerRegistry.listeners;
            b = true;
            listeners.removeIf(new ListenerPredicate(this, 1));
        }
        ((UnaryFunction)this.target).invoke(n != 0 ? false : b);
    }

    public final void setMediaContent(final MediaContent mediaContent) {
        // Zzfb content passes its wrapped value to the delegate, null clears it, and any other
        // implementation only produces a log message. Without a delegate nothing happens.
        final zzbmz b = ((NativeAdView)this.target).b;
        if (b == null) {
            return;
        }
        try {
            if (mediaContent instanceof zzfb) {
                b.D2(((zzfb)mediaContent).a);
            }
            else if (mediaContent == null) {
                b.D2(null);
            }
            else {
                zzo.a("Use MediaContent provided by NativeAd.getMediaContent");
            }
        }
        catch (RemoteException ex) {
            zzo.d("Unable to call setMediaContent on delegate", ex);
        }
    }

    @Override
    public final void onBidTokenCollected(final String s) {
        Log.d(VungleMediationAdapter.TAG, "Liftoff Monetize bidding token=".concat(String.valueOf(s)));
        ((SignalCallbacks)this.target).f(s);
    }

    @Override
    public final void onBidTokenError(final String s) {
        final AdError adError = new AdError(108, "Liftoff Monetize returned an empty bid token.", "com.google.ads.mediation.vungle", null);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        ((SignalCallbacks)this.target).e(adError);
    }

    @Override
    public final void onFailure(final Exception ex) {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.type) {
            default: {
                ((CountDownLatch)this.target).countDown();
                return;
            }
            case 14: {
                ((TaskCompletionSource)((PendingTask)this.target).completionSource).a.s();
                return;
            }
        }
    }

    /**
     * Maps a numeric level to a consent source and stores it for the key, replacing any earlier
     * value: -30 TCF, -20 API, -10 MANIFEST, 0 API, 30 INITIALIZATION, anything else UNSET.
     * Example: 15 stores UNSET.
     */
    public final void setConsentLevel(final zzjk zzjk, final int n) {
        final ConsentSource source;
        if (n == -30) {
            source = ConsentSource.TCF;
        }
        else if (n == -20) {
            source = ConsentSource.API;
        }
        else if (n == -10) {
            source = ConsentSource.MANIFEST;
        }
        else if (n == 0) {
            source = ConsentSource.API;
        }
        else if (n == 30) {
            source = ConsentSource.INITIALIZATION;
        }
        else {
            source = ConsentSource.UNSET;
        }
        ((EnumMap<zzjk, ConsentSource>)(this.target)).put(zzjk, source);
    }

    public final void putConsent(final zzjk zzjk, final ConsentSource source) {
        ((EnumMap<zzjk, ConsentSource>)(this.target)).put(zzjk, source);
    }

    public final void writeMessage(final int n, final Object o, final MessageSchema schema) throws IOException {
        // Writes a nested message: the writer gets n with 2 (the protobuf length-delimited wire
        // type), then j(schema)'s result, then schema.writeTo emits the body back through this
        // adapter, so nested fields come back into writeMessage and writeField.
        final zzada zzada = (zzada)this.target;
        final zzacb zzacb = (zzacb)o;
        zzada.f(n, 2);
        zzada.v(zzacb.j(schema));
        schema.writeTo(zzacb, this);
    }

    @Override
    public final void onError(final Throwable t) {
        zzcea.l.remove((ListenableFuture)this.target);
    }

    public final void writeField(final int n, final Object o) throws IOException {
        // Chooses by runtime class: zzacr values go to r and everything else is cast to zzafc, so
        // any other type throws ClassCastException.
        final boolean b = o instanceof zzacr;
        final zzada zzada = (zzada)this.target;
        if (b) {
            zzada.r(n, (zzacr)o);
        }
        else {
            zzada.q(n, (zzafc)o);
        }
    }

    @Override
    public final String toString() {
        // Type 19 encodes the consent map as "1" followed by one code per zzjk constant in
        // declaration order, with absent keys written as UNSET. Example: with constants X and Y, X
        // mapped to TCF and Y absent, the result is "1" + TCF.code + UNSET.code.
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 19: {
                final StringBuilder sb = new StringBuilder("1");
                final zzjk[] values = zzjk.values();
                for (int length = values.length, i = 0; i < length; ++i) {
                    ConsentSource unset;
                    if ((unset = ((EnumMap<zzjk, ConsentSource>)this.target).get(values[i])) == null) {
                        unset = ConsentSource.UNSET;
                    }
                    sb.append(unset.code);
                }
                return sb.toString();
            }
        }
    }

    @Override
    public final void rejectReference() {
        // With the zzbjg.L8 flag on, the callback gets an IllegalStateException under the
        // failure-callback name; otherwise only its b() is called.
        zze.k("Rejecting reference for JS Engine.");
        final ConfigFlag flag = zzbjg.L8;
        final boolean enabled = (Boolean)zzba.e.c.a(flag);
        final zzcgv callback = (zzbug)this.target;
        if (enabled) {
            callback.c("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
        }
        else {
            callback.b();
        }
    }

    @Override
    public final ListenableFuture getBannerSignal() {
        // Requests a BANNER signal with an empty Bundle; a NullPointerException during generation
        // is passed to zzhcy.b, and that future is returned instead of the exception propagating.
        final zzap signalGenerator = (zzap)this.target;
        try {
            return signalGenerator.n6(signalGenerator.c, null, "BANNER", null, null, new Bundle()).a();
        }
        catch (NullPointerException cause) {
            return zzhcy.b(cause);
        }
    }

    @Override
    public final long capacity2() {
        return ((ByteBuffer)this.target).capacity();
    }

    @Override
    public final void handleResult(final Object o) {
        switch (this.type) {
            case 28: {
                ((zzdef)o).i((com.google.android.gms.ads.internal.client.zze)this.target);
                return;
            }
            case 22: {
                final zzbum zzbum = (zzbum)this.target;
                if (((zzbth)o).m()) {
                    zzbum.h = 1;
                }
                return;
            }
            default: {
                ((zzdgg)o).b((zzt)this.target);
                return;
            }
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so a checked exception leaves unwrapped. The
        // RuntimeException return type only lets callers write throw rethrow(t), which tells the
        // compiler that the path ends there.
        throw (T) thrown;
    }
}
