/*
 * Serves as one implementation for many callback interfaces. Each instance carries an integer tag,
 * fixed by its constructor, and an untyped target object that each interface method casts to the
 * type it needs. The methods a_4, k, s and toString switch on the tag. The other methods assume
 * the instance came from the constructor that matches them: the fling-decay math uses the
 * FlingPhysics target (tag 4), the gauge builder methods use a GaugeConfig (tag 2), and track uses
 * the controller list (tag 10). After construction, the class itself reassigns target only in
 * runAndWatch, where a single-channel manager is promoted to a multi-channel one.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zak;
import com.google.android.gms.common.internal.service.zau;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzadd;
import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzaek;
import com.google.android.gms.internal.ads.zzafq;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbil;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcun;
import com.google.android.gms.internal.ads.zzdce;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzdjg;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdjn;
import com.google.android.gms.internal.ads.zzdml;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.ads.zzfvx;
import com.google.android.gms.internal.ads.zzfyi;
import com.google.android.gms.internal.ads.zzfzg;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.nativead.NativeVideoListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// One implementation shared by many callback interfaces; the tag selects which behaviour applies.
public class TaggedDispatcher
implements GaugeBuilder, IndexedLookup, OnCompleteListener, FloatDecaySpec, NativeVideoListener, RemoteCall, zzaat, zzadd, zzafq, zzhcv, zzfzg, zzcgs, zzcgq, CustomEventNativeListener, zzfvx, zzdjm {
    /**
     * Decides the branch in the switching methods; it never changes after construction.
     */
    public final int tag;
    /**
     * Its runtime type depends on which constructor ran, and a mismatched pairing fails with
     * ClassCastException at the first cast.
     */
    public Object target;

    /**
     * Builds the controller list that track later filters and subscribes to; tag 10 marks this
     * shape.
     */
    public TaggedDispatcher(TrackerSet trackers) {
        this.tag = 10;
        StateTracker stateTracker = trackers.stateTracker;
        NetworkStateTracker networkTracker = trackers.networkTracker;
        TrackerWatcher first = new TrackerWatcher(stateTracker, 0);
        ValueTracker valueTracker = trackers.valueTracker;
        TrackerWatcher second = new TrackerWatcher(valueTracker);
        StateTracker secondaryStateTracker = trackers.secondaryStateTracker;
        // Always starts with three watchers: the state tracker with code 0, the value tracker, and
        // the secondary state tracker with code 4. A mutable list is needed because more watchers
        // are added below.
        Collection collection = ListBuilders.mutableListOf(new ConditionController[]{first, second, new TrackerWatcher(secondaryStateTracker, 4)});
        // On API 28 and later a single ConnectivityWatcher over the system ConnectivityManager is
        // added; requireNonNull throws if the service is unavailable.
        if (Build.VERSION.SDK_INT >= 28) {
            Context context = trackers.context;
            Object systemService = context.getSystemService("connectivity");
            ConnectivityManager manager = (ConnectivityManager) Objects.requireNonNull(systemService);
            collection.add(new ConnectivityWatcher(manager));
        } else {
            // Before API 28, four watchers share the network tracker instead, so seven controllers
            // result rather than four; the tracker is checked for null before any of them is
            // built.
            collection.addAll(ListBuilders.listOf(new ConditionSource[]{new TrackerWatcher(Objects.requireNonNull(networkTracker), 2), new TrackerWatcher(networkTracker, 3), new NetworkWatcher(networkTracker),
                    new NetworkStateWatcher(networkTracker)}));
        }
        // track casts this to ArrayList, so the list built above must be one.
        this.target = collection;
    }

    private final void ignoreCancel(Throwable throwable) {
    }

    private final void ignoreError(Throwable throwable) {
    }

    @Override
    public com.google.android.gms.internal.ads.s K(int rendererIndex, zzbg group, int[] supports) {
        // Collects one TrackInfo per track in the group, pairing track i with supports[i];
        // supports must hold at least group.a entries.
        zzgxj builder = new zzgxj(4);
        for (int i = 0; i < group.a; i++) {
            zzaaq parameters = (zzaaq) this.target;
            builder.c(new TrackInfo(rendererIndex, group, i, parameters, supports[i]));
        }
        return builder.f();
    }

    @Override
    public void a_4(Object object) {
        switch (this.tag) {
            case 20: {
                zze.k("Releasing engine reference.");
                ((zzbug) this.target).d.e();
                return;
            }
            case 26:
                ((zzddt) object).z((zzdol) this.target);
                return;
            case 27:
                ((zzdgv) object).B((zzflo) this.target);
                return;
            case 28:
                ((zzdjg) object).s((zzbil.zzb) this.target);
                return;
            default:
                ((zzbra) object).v((zzcct) this.target);
                return;
        }
    }

    @Override
    public long b(long timeUs) {
        zzagu seekMap = (zzagu) this.target;
        // Multiplying before dividing keeps fractions of a second in the result.
        long position = timeUs * seekMap.e;
        long count = seekMap.j;
        return Math.max(0L, Math.min(position / 1000000L, count + -1L));
    }

    @Override
    public GaugeBuilder setDescription() {
        ((GaugeConfig) this.target).description = "The number of items queued";
        return this;
    }

    /**
     * Runs block while recording the state reads it makes under key. If the single-channel manager
     * is already bound to a different channel, it is first promoted to a multi-channel manager.
     */
    public Object runAndWatch(WatchKey key, Thunk block) {
        // The target becomes null once the manager has been disposed of, and calling after that is
        // a precondition failure.
        if ((SubscriptionManager) this.target == null) {
            Preconditions.fail("Called runAndWatch on a manager that has been disposed of");
        }
        SubscriptionManager manager = (SubscriptionManager) this.target;
        if (manager instanceof SingleChannelSubscriptionManager) {
            SingleChannelSubscriptionManager single = (SingleChannelSubscriptionManager) manager;
            SubscriptionChannel channel = single.channel;
            if (channel != null && !channel.equals(key)) {
                MultiChannelSubscriptionManager multi = new MultiChannelSubscriptionManager();
                SubscriptionChannel currentChannel = single.channel;
                // Already guaranteed by the non-null check above, so this failure cannot fire on
                // this path.
                if (currentChannel == null) {
                    Preconditions.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                HashSetStore subscriptions = single.subscriptions;
                Collection promoted = multi.subscriptions;
                // A null subscription set means the single manager holds just one subscription,
                // kept in its subscription field.
                if (subscriptions == null) {
                    Object subscription = Objects.requireNonNull(single.subscription);
                    promoted.add(new ChannelSubscription(currentChannel, subscription));
                } else {
                    // The set stores control bytes packed eight to a long in metadata, and the
                    // entries at the same positions in elements.
                    Object[] elements = subscriptions.elements;
                    long[] metadata = subscriptions.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // skip groups in which no slot is occupied
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group scans 8 slots except the one at lastGroup, which
                                // scans 7. For group below lastGroup, ~(negative) is non-negative,
                                // so >>> 31 gives 0. At group == lastGroup, ~0 is -1, so >>> 31
                                // gives 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte with its high bit clear marks an occupied
                                    // slot, whose element is copied over tagged with the old
                                    // channel.
                                    if ((word & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        promoted.add(new ChannelSubscription(currentChannel, element));
                                    }
                                    // Shifts the next slot's control byte into the low byte.
                                    word >>= 8;
                                }
                                // A group that scanned fewer than 8 slots was the final one, so
                                // the scan stops.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // The new manager's watch is closed and the old one released before the swap, so
                // the code below and later calls see only the multi-channel manager.
                multi.endWatch();
                single.release();
                this.target = multi;
            }
        }
        SubscriptionManager current = (SubscriptionManager) this.target;
        // The observer is chosen for key, so reads inside the nested snapshot are attributed to
        // that channel.
        ReadObserver observer = current.readObserverFor(key);
        StateSnapshot snapshot = StateSnapshots.current().takeNested(observer);
        current.beginWatch(key);
        Object result;
        try {
            // The snapshot is current only while block runs. The previous one is restored even if
            // block throws, and the nested snapshot is always disposed.
            StateSnapshot previous = snapshot.makeCurrent();
            try {
                result = block.invoke();
            } finally {
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
        current.endWatch();
        return result;
    }

    @Override
    public GaugeBuilder setUnit() {
        ((GaugeConfig) this.target).unit = "1";
        return this;
    }

    @Override
    public ObservableHandle buildWithCallback(MeasurementCallback callback) {
        GaugeConfig config = (GaugeConfig) this.target;
        config.kind = InstrumentKind.OBSERVABLE_GAUGE;
        InstrumentSpec spec = config.buildSpec();
        MeterState meterState = config.meterState;
        ScopeInfo scopeInfo = meterState.scopeInfo;
        ArrayList list = new ArrayList<>();
        // Looks up the views that every reader registers for this instrument's spec and scope.
        for (Map.Entry entry : (Set<Map.Entry>) meterState.readerStorages.entrySet()) {
            ReaderEntry reader = (ReaderEntry) entry.getKey();
            for (ViewEntry viewEntry : (List<ViewEntry>) reader.viewRegistry.findViews(spec, scopeInfo)) {
                MetricView view = viewEntry.view;
                if (NoAggregation.INSTANCE != view.aggregation) {
                    AggregationChecks.validate(view, NoAttributes.INSTANCE, spec);
                    AggregatorSource source = (AggregatorSource) view.aggregation;
                    throw null;
                }
            }
        }
        GaugeMeasurement measurement = new GaugeMeasurement(spec, list);
        // Wraps the user callback with tag 28 and the measurement it will write into.
        TaggedCallback taggedCallback = new TaggedCallback(28, callback, measurement);
        List measurements = Collections.singletonList(measurement);
        CallbackEntry registration = new CallbackEntry(measurements, taggedCallback);
        MeterState sharedState = config.meterState;
        // The callbacks list belongs to the shared meter state, so it is only appended to while
        // holding its lock.
        synchronized (sharedState.callbackLock) {
            sharedState.callbacks.add(registration);
        }
        // The returned handle keeps the meter state and this exact registration together.
        return new GaugeInstrument(config.meterState, registration);
    }

    /**
     * Works in two passes. It first keeps the controllers whose hasCondition accepts spec, then
     * asks each of them to track spec.constraints. The resulting streams are merged into one
     * combined flow.
     */
    public ValueStream track(JobSpec spec) {
        ArrayList controllers = (ArrayList) this.target;
        ArrayList list = new ArrayList<>();
        int size = controllers.size();
        int i = 0;
        while (i < size) {
            Object controller = controllers.get(i);
            i++;
            if (((ConditionController) controller).hasCondition(spec)) {
                list.add(controller);
            }
        }
        Collection collection = new ArrayList<>(IterableUtils.sizeOrDefault(list, 10));
        int matchedSize = list.size();
        int j = 0;
        while (j < matchedSize) {
            Object controller = list.get(j);
            j++;
            collection.add(((ConditionController) controller).track(spec.constraints));
        }
        ValueStream[] streams = (ValueStream[]) CollectionUtils.toList(collection).toArray(new ValueStream[0]);
        return FlowUtils.wrap(new CombinedFlow(streams, 6));
    }

    @Override
    public LookupEntry get(int index) {
        return (LookupEntry) this.target;
    }

    @Override
    public void h(int event, long startMillis, String detail) {
        long elapsed = System.currentTimeMillis() - startMillis;
        ((zzfyi) this.target).e(event, elapsed, null, null, detail);
    }

    @Override
    public float velocityAtNanos(float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingEstimate estimate = ((FlingPhysics) this.target).flingEstimate(initialVelocity);
        long duration = estimate.duration;
        float velocityCoefficient = FlingSpline.position(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocityCoefficient;
        return Math.signum(estimate.initialVelocity) * velocityCoefficient * estimate.distance / duration * 1000.0F;
    }

    @Override
    public float valueAtNanos(float initialValue, float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingEstimate estimate = ((FlingPhysics) this.target).flingEstimate(initialVelocity);
        long duration = estimate.duration;
        float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
        float distance = estimate.distance;
        return Math.signum(estimate.initialVelocity) * distance * FlingSpline.position(progress).distanceCoefficient + initialValue;
    }

    @Override
    public void k(Object object) {
        switch (this.tag) {
            case 17: {
                zzdjn listener = (zzdml) this.target;
                zzbc signal = (zzbc) object;
                synchronized (listener) {
                    listener.M0(new ListenerAction(signal, 10));
                }
                return;
            }
            case 19: {
                String url = (String) object;
                zzclm webView = (zzclm) this.target;
                // J() may return null, and then null is passed in its place.
                zzv zzv1 = webView.J() != null ? webView.J().x0 : null;
                new zzbt(webView.getContext(), webView.r().a, url, zzv1).b();
                return;
            }
            case 24: {
                zzcun reporter = (zzcun) this.target;
                zzfta zzfta2 = reporter.g;
                zzflo zzflo2 = reporter.e;
                zzfld zzfld2 = reporter.f;
                ArrayList list = zzfta2.b(zzflo2, zzfld2, false, "", (String) object, zzfld2.c, null, null);
                int mode = zzt.C.h.i(reporter.a) ? 2 : 1;
                reporter.h.b(mode, list);
                return;
            }
            default: {
                ((zzdce) this.target).a.A();
                return;
            }
        }
    }

    @Override
    public void l(int event, long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        ((zzfyi) this.target).b(event, elapsed);
    }

    @Override
    public void m(Api.AnyClient client, TaskCompletionSource source) {
        try {
            com.google.android.gms.internal.base.zaa service = (zak) ((zau) client).B();
            TelemetryData telemetryData = (TelemetryData) this.target;
            Parcel parcel = service.W();
            com.google.android.gms.internal.base.zac.b(parcel, telemetryData);
            try {
                service.a.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled whether or not the transaction throws.
                parcel.recycle();
            }
            source.b(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public float absVelocityThreshold() {
        // A zero threshold means no velocity is treated as too small to animate.
        return 0.0F;
    }

    @Override
    public long durationNanos(float initialVelocity) {
        return (long) (Math.exp(((FlingPhysics) this.target).splineDeceleration(initialVelocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0) * 1000000L;
    }

    @Override
    public void onComplete(Task task) {
        SuspendedContinuation continuation = (SuspendedContinuation) this.target;
        Exception error = task.getException();
        if (error == null) {
            if (task.l()) {
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(task.getResult());
            return;
        }
        continuation.resumeWith(new FailureResult(error));
    }

    @Override
    public void onVideoEnd() {
        ((NativeAdAdapter) this.target).adCallback.c();
    }

    @Override
    public void onVideoMute() {
        ((NativeAdAdapter) this.target).adCallback.getClass();
    }

    @Override
    public void onVideoPause() {
        ((NativeAdAdapter) this.target).adCallback.onVideoPause();
    }

    @Override
    public void onVideoPlay() {
        ((NativeAdAdapter) this.target).adCallback.onVideoPlay();
    }

    @Override
    public void onVideoUnmute() {
        ((NativeAdAdapter) this.target).adCallback.getClass();
    }

    @Override
    public void p(float volume) {
        zzadn renderer = (zzadn) this.target;
        zzaek sink = renderer.I0.b;
        if (sink.e != volume) {
            sink.e = volume;
            sink.b(false);
        }
        renderer.I0(renderer.N);
    }

    @Override
    public float targetValue(float initialValue, float initialVelocity) {
        FlingPhysics physics = (FlingPhysics) this.target;
        double deceleration = physics.splineDeceleration(initialVelocity);
        double rate = FlingConstants.decelerationRate;
        double coefficient = physics.friction * physics.physicalCoefficient;
        float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient);
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    @Override
    public void s(Throwable throwable) {
        switch (this.tag) {
            case 17: {
                zzdjn listener = (zzdml) this.target;
                String message = throwable.getMessage();
                synchronized (listener) {
                    listener.M0(new MessageAction(message, 6));
                }
                return;
            }
            case 19:
                zzt.C.h.d("DefaultGmsgHandlers.attributionReportingManager", throwable);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Only a gauge builder (tag 2) describes its config; every other tag uses the default
        // Object text.
        switch (this.tag) {
            case 2:
                return ((GaugeConfig) this.target).describe(this.getClass().getSimpleName());
            default:
                return super.toString();
        }
    }

    @Override
    public void zza_3() {
        zzbup failure = new zzbup("Cannot get Javascript Engine");
        ((zzcgo) this.target).b(failure);
    }

    /**
     * A general-purpose constructor for tags whose target needs no setup; the caller must pair the
     * tag with a target of the type the matching methods cast to.
     */
    public TaggedDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * The wrapper is not kept; only the callback becomes the target, under tag 12.
     */
    public TaggedDispatcher(HsdpDeepLinkServiceWrapper wrapper, IHsdpPrewarmServiceCallback callback) {
        this.tag = 12;
        this.target = callback;
    }

    /**
     * The engine must be non-null because a_4 dereferences it under tag 20.
     */
    public TaggedDispatcher(zzbug engine) {
        this.tag = 20;
        Objects.requireNonNull(engine);
        this.target = engine;
    }

    /**
     * Tag 1 starts with a mutable state holding false; any other tag gets an empty HashMap with
     * capacity 3.
     */
    public TaggedDispatcher(int tag) {
        this.tag = tag;
        switch (tag) {
            case 1:
                this.target = MutableStates.of(Boolean.FALSE);
                return;
            default:
                this.target = new HashMap<>(3);
                return;
        }
    }

    /**
     * Builds the physics used by the fling methods: the default friction plus a coefficient
     * proportional to screen density.
     */
    public TaggedDispatcher(ScreenDensity density) {
        this.tag = 4;
        float friction = FlingDefaults.friction;
        FlingPhysics physics = new FlingPhysics();
        physics.friction = friction;
        float value = density.density();
        // gravity in inches per second squared, scaled to pixels for this density
        physics.physicalCoefficient = value * 386.0878F * 160.0F * 0.84F;
        this.target = physics;
    }

    /**
     * Seeds a gauge config whose description and unit can later be overwritten by setDescription
     * and setUnit.
     */
    public TaggedDispatcher(MeterState meterState, String name, String description, String unit, InstrumentAdvice advice) {
        this.tag = 2;
        GaugeConfig config = new GaugeConfig(name, InstrumentKind.GAUGE, 1, meterState);
        config.description = description;
        config.unit = unit;
        config.advice = advice;
        this.target = config;
    }

    /**
     * The target stays null, so only behaviour that never reads it can be used.
     */
    public TaggedDispatcher(int tag, boolean unused) {
        this.tag = tag;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the caller's type inference pick RuntimeException for T, and the
        // declared return type lets callers write throw, so Java's flow analysis sees the path
        // end. The method itself never returns.
        throw (T) thrown;
    }
}
