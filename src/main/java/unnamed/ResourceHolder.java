/*
 * Collects many unrelated helpers on one holder whose two untyped slots, primary and secondary,
 * hold whatever the chosen constructor stored. Most methods cast those slots to the types they
 * expect, so a method only works on an instance built with matching objects: handleIntent needs a
 * Context and a TaskExecutor, the layout queries need a LayoutInfo in primary, and buildRenderers
 * needs a Context and a CodecAdapterFactory. Several methods fill secondary lazily on first use
 * and reuse it afterwards, such as the backend map, the clipboard manager, the locked file channel
 * and the cached serializer wrapper. The only state shared between instances is the static binder,
 * which is created once under the static lock and reused by every bindToService call. The layout
 * and scroll queries all read through getLayoutInfo, which throws while primary is unset.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Implements many callback and provider interfaces at once; each interface method makes sense only
 * on an instance whose slots were filled by the constructor that matches it.
 */
public final class ResourceHolder implements Source, Callback, RequestMapper, ScopeListener, SuccessContinuation, Cancellable, Provider, Releasable, Disposable {
    /**
     * Shared by all instances; bindToService creates it on first use and reads it only while
     * holding lock.
     */
    public static IntentBinder binder;
    public static final Object lock = new Object();
    /**
     * Type depends on the constructor used; methods cast it without checking, so a mismatched
     * instance fails with ClassCastException.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 13 stores two MutableInt counters at zero, 19 an ArrayList with a HashMap, and 24
     * leaves primary null with a float AnimationState at zero in secondary. Any other kind
     * captures the calling thread's Choreographer and Looper, and Choreographer.getInstance throws
     * on a thread without a Looper.
     */
    public ResourceHolder(int kind) {
        switch (kind) {
            case 13:
                this.primary = new MutableInt(0);
                this.secondary = new MutableInt(0);
                return;
            case 19:
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                new HashMap<>();
                return;
            case 24:
                {
                    Property property = CommonUtils.floatConverter;
                    Float f = Float.valueOf(0.0f);
                    // The velocity is derived by passing the zero value through the same
                    // property's converter, so value and velocity come from one conversion.
                    this.secondary = new AnimationState(property, f, (Speed) property.converter.invoke(f), Long.MIN_VALUE, Long.MIN_VALUE, false);
                    return;
                }
            default:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
        }
    }

    /**
     * Sends the intent through the shared IntentBinder instead of starting a service. On the
     * wakeful path with wake locks allowed, the intent is tagged with the wakeful extra, a wake
     * lock is acquired unless the extra was already set, and a CompletionCallback is attached to
     * the send task on the MainExecutor. The wakeful path returns an already completed task
     * holding -1 without waiting for delivery; the non-wakeful path returns the send task
     * continued on a TaskExecutor.
     */
    public static Task bindToService(Context context, Intent intent, boolean wakeful) {
        // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        IntentBinder intentBinder;
        // The null check and the creation share one lock, so concurrent first callers end up with
        // a single binder; the context kept is the one from the first call.
        synchronized (ResourceHolder.lock) {
            if (ResourceHolder.binder == null) {
                ResourceHolder.binder = new IntentBinder(context);
            }
            intentBinder = ResourceHolder.binder;
        }
        if (wakeful) {
            if (ServiceStarter.getInstance().canHoldWakeLock(context)) {
                Object wakeLockSync = WakeLocks.syncLock;
                // Holding the wake-lock sync lock across the extra check, the acquire and the send
                // keeps the test and the acquire together with respect to other users of that
                // lock. An intent sent a second time already carries the extra, so it does not
                // acquire a second time.
                synchronized (wakeLockSync) {
                    WakeLocks.init(context);
                    boolean alreadyWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!alreadyWakeful) {
                        WakeLocks.wakeLock.acquire();
                    }
                    TaskImpl task = intentBinder.send(intent);
                    CompletionCallback completion = new CompletionCallback(intent, 9);
                    // Calling getClass forces a NullPointerException here if send returned null,
                    // before any listener is added.
                    task.getClass();
                    MainExecutor executor = TaskExecutors.a;
                    CompleteListenerEntry entry = new CompleteListenerEntry((Executor) executor, (OnCompleteListener) completion);
                    task.listeners.add(entry);
                    task.notifyIfComplete();
                }
            } else {
                // Without wake-lock permission the intent is still sent, but no extra is added and
                // no lock is taken.
                intentBinder.send(intent);
            }
            // The caller receives -1 right away whichever way the send later completes.
            return Tasks.e(-1);
        }
        return intentBinder.send(intent).g(new TaskExecutor(2), new TaskSupport(11));
    }

    /**
     * Leaves secondary null; buildRenderers uses this form to wrap a Context as the audio
     * capabilities source.
     */
    public ResourceHolder(Object obj) {
        this.primary = obj;
    }

    // Note the swapped order: the first argument becomes the secondary value.
    public ResourceHolder(Object second, Object first) {
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Stores the arguments in the order given; the boolean is not stored and only tells this
     * overload apart from the swapped two-argument one.
     */
    public ResourceHolder(Object obj, Object obj2, boolean flag) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 18 keeps the path unchanged next to a lazily created value. Any other kind stores the
     * path with a .lck suffix, which lockFile then opens; for example "cache/db" becomes
     * "cache/db.lck".
     */
    public ResourceHolder(String path, int kind) {
        switch (kind) {
            case 18:
                {
                    // Calling getClass rejects a null path with a NullPointerException before
                    // anything is stored.
                    path.getClass();
                    this.primary = path;
                    this.secondary = Lazies.lazy(new Initializer(23));
                    return;
                }
            default:
                this.primary = path.concat(".lck");
                return;
        }
    }

    /**
     * Pairs a serializer factory with a per-class cache; mapRequest reads the cache and calls the
     * factory only on a miss.
     */
    public ResourceHolder(SingleArgFunction factory) {
        this.primary = factory;
        this.secondary = new ClassValueCache();
    }

    /**
     * Kind 12 prepares for buildRenderers, and kind 26 leaves secondary null so lazy getters such
     * as getClipboardManager or getBackendFactory fill it on first use. Any other kind pairs the
     * context with the TaskExecutor that handleIntent runs its work on.
     */
    public ResourceHolder(Context context, int kind) {
        switch (kind) {
            case 12:
                this.primary = context;
                this.secondary = new CodecAdapterFactory(context, (byte) 0);
                return;
            case 26:
                this.secondary = null;
                this.primary = context;
                return;
            default:
                this.primary = context;
                this.secondary = new TaskExecutor(2);
                return;
        }
    }

    /**
     * Both slots start null; getLayoutInfo and prefetchItems throw until the fields they read are
     * assigned from outside.
     */
    public ResourceHolder() {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns a copy taken under the list's own monitor, so callers can iterate while other code
     * adds items. An empty list is detected before locking and answered with the shared immutable
     * empty list instead of a new copy.
     */
    public List getItems() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized ((ArrayList) this.primary) {
            return new ArrayList<>((ArrayList) this.primary);
        }
    }

    /**
     * Throws through throwUninitialized when primary is null; the throw null after it is reached
     * only if that call returns.
     */
    public LayoutInfo getLayoutInfo() {
        LayoutInfo layoutInfo = (LayoutInfo) this.primary;
        if (layoutInfo == null) {
            CommonUtils.throwUninitialized("layoutInfo");
            throw null;
        }
        return layoutInfo;
    }

    /**
     * Moves a base64 raw payload into a byte-array rawData extra and then picks a delivery route.
     * When PlatformVersion.a() is true, the app targets API 26 or higher and the intent lacks the
     * foreground flag, the intent goes to bindToService. Otherwise an IntentCallable runs on the
     * stored executor and StartServiceContinuation follows on the same executor.
     */
    public Task handleIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        boolean foreground = false;
        if (stringExtra != null) {
            // Flag 0 is Base64.DEFAULT; the encoded extra is removed so the payload is not carried
            // twice.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) this.primary;
        TaskExecutor executor = (TaskExecutor) this.secondary;
        int bindRequired = PlatformVersion.a() && context.getApplicationInfo().targetSdkVersion >= 26 ? 1 : 0;
        // FLAG_RECEIVER_FOREGROUND
        if ((intent.getFlags() & 0x10000000) != 0) {
            foreground = true;
        }
        if (bindRequired != 0 && !foreground) {
            // foreground is always false on this branch, so bindToService takes its non-wakeful
            // path and returns the continued send task.
            return bindToService(context, intent, foreground);
        }
        return Tasks.c(new IntentCallable(2, context, intent), executor).h(executor, new StartServiceContinuation(context, intent, foreground));
    }

    @Override
    public ValueSerializer mapRequest(Request type) {
        Object entry = ((ClassValueCache) this.secondary).get(ClassMapping.javaClass(type));
        // Calling getClass turns a missing cache entry into an immediate NullPointerException
        // rather than a failed cast later.
        entry.getClass();
        Holder holder = (Holder) entry;
        Object wrapper = holder.ref.get();
        if (wrapper == null) {
            synchronized (holder) {
                wrapper = holder.ref.get();
                if (wrapper == null) {
                    wrapper = new Wrapper((ValueSerializer) ((SingleArgFunction) this.primary).invoke(type));
                    holder.ref = new SoftReference<>(wrapper);
                }
            }
        }
        return ((Wrapper) wrapper).serializer;
    }

    public void postUpdate(UpdateTask task) {
        synchronized (task) {
        }
        // With no handler in primary the update is not posted anywhere.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new Poster(5, this, task));
        }
    }

    /**
     * Cancels any running animation job before installing a fresh state at 0f, so the old
     * coroutine cannot keep writing to the replaced state.
     */
    public void reset() {
        Job job = (LaunchedJob) this.primary;
        if (job != null) {
            job.cancel(null);
        }
        this.secondary = new AnimationState(CommonUtils.floatConverter, Float.valueOf(0.0f), null, 60);
    }

    @Override
    public void cancel() {
        // The action runs only on the call that moves the flag from 0 to 1; any later call finds 1
        // and does nothing.
        if (((Flag) this.secondary).compareAndSet(0, 1)) {
            ((Action) this.primary).invoke();
        }
    }

    /**
     * Ignores deltas of one dp or less, measured in pixels; at density 2 that means deltas up to
     * 2px. Otherwise it reads the current value, cancels the running job and restarts the
     * animation from -delta. A running state is copied with value current - delta, while an idle
     * one restarts at -delta; a delta of 10 on an idle state therefore starts at -10. A new
     * SuspendBlock coroutine is launched on the scope, and its job is kept in primary so the next
     * call or reset can cancel it.
     */
    public void animateOffset(float delta, ScreenDensity density, LaunchScope scope) {
        if (delta <= density.toPx(1.0F)) {
            return;
        }
        Span snapshot = SnapshotThreads.currentSnapshot();
        SingleArgFunction readObserver;
        if (snapshot != null) {
            readObserver = snapshot.readObserver();
        } else {
            readObserver = null;
        }
        // makeCurrent and the restore in finally bracket the read and the launch, so the previous
        // snapshot and read observer come back even if launching throws.
        Span previous = SnapshotThreads.makeCurrent(snapshot);
        try {
            float current = ((Number) ((AnimationState) this.secondary).valueState.getValue()).floatValue();
            Job job = (LaunchedJob) this.primary;
            if (job != null) {
                job.cancel(null);
            }
            AnimationState state = (AnimationState) this.secondary;
            if (state.isRunning) {
                this.secondary = StateUtils.copyState(state, current - delta, 0.0F, 30);
            } else {
                this.secondary = new AnimationState(CommonUtils.floatConverter, Float.valueOf(-delta), null, 60);
            }
            this.primary = Coroutines.launch(scope, null, null, new SuspendBlock(this, null, 10), 3);
        } finally {
            SnapshotThreads.restore(snapshot, previous, readObserver);
        }
    }

    @Override
    public void dispose() {
    }

    /**
     * Decodes the JSON text in primary with the format in secondary into a FontIndex. For each
     * font, its category ids become FontFile entries found by a linear search of index.categories;
     * ids with no matching category are dropped. Fonts are grouped per FontFile in first-seen
     * order, the groups are sorted by key with TaggedComparator, and a second copy is sorted with
     * an OrderComparator built from the fixed name list. The catalog holds the featured fonts, the
     * key-sorted groups and the name-ordered groups.
     */
    public FontCatalog buildEmojiCategories() {
        JsonFormat json = (JsonFormatImpl) this.secondary;
        String text = (String) this.primary;
        // Calling getClass rejects a null format with a NullPointerException before decoding
        // starts.
        json.getClass();
        FontIndex index = (FontIndex) json.decodeFromString((ValueSerializer) FontIndex.Companion.serializer(), text);
        List order = ArrayUtils.asList(new String[]{"Emoji", "Color", "Stylish", "Myanmar"});
        Collection featured = new ArrayList<>();
        Map byCategory = new LinkedHashMap<>();
        for (TempFont tempFont : (List<TempFont>) index.fonts) {
            String title = tempFont.title;
            String family = tempFont.family;
            String version = tempFont.version;
            String style = tempFont.style;
            int weight = tempFont.weight;
            long size = tempFont.size;
            String checksum = tempFont.checksum;
            String previewPath = tempFont.previewPath;
            String posterPath = tempFont.posterPath;
            String downloadPath = tempFont.downloadPath;
            AuthorInfo designer = tempFont.designer;
            AuthorInfo attribution = tempFont.attribution;
            Iterable categoryIds = tempFont.categories;
            Collection fontFiles = new ArrayList<>();
            Iterator idIterator = categoryIds.iterator();
            String resolvedUrl;
            // resolvedUrl is reset to null on every pass, so after the loop it is still null and
            // is set only from the poster path below.
            while (true) {
                boolean hasNext = idIterator.hasNext();
                resolvedUrl = null;
                if (!hasNext) {
                    break;
                }
                int categoryId = ((Number) idIterator.next()).intValue();
                Iterator categoryIterator = index.categories.iterator();
                Object match;
                // The loop stops at the first category whose id equals categoryId and leaves match
                // null when none does, so a font that lists id 7 with no category 7 gets no
                // FontFile for it.
                do {
                    if (!categoryIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = categoryIterator.next();
                } while (((CategoryInfo) match).id != categoryId);
                CategoryInfo categoryInfo = (CategoryInfo) match;
                FontFile fontFile;
                if (categoryInfo != null) {
                    fontFile = new FontFile(categoryInfo.name, categoryInfo.url);
                } else {
                    fontFile = null;
                }
                if (fontFile != null) {
                    fontFiles.add(fontFile);
                }
            }
            FrozenList categoryList = FrozenLists.toFrozenList(fontFiles);
            Font font = new Font(categoryList, title, family, version, style, weight, size, checksum, previewPath, posterPath, downloadPath, designer, attribution);
            // A null or empty poster path leaves resolvedUrl null, which keeps the font out of the
            // featured list.
            if (posterPath != null && posterPath.length() != 0) {
                resolvedUrl = Font.resolveUrl(posterPath);
            }
            // Fonts with a poster and the "Featured" category are collected separately.
            if (resolvedUrl != null && !categoryList.isEmpty()) {
                Iterator fileIterator = categoryList.listIterator(0);
                while (fileIterator.hasNext()) {
                    if (CommonUtils.areEqual(((FontFile) fileIterator.next()).name, "Featured")) {
                        featured.add(font);
                        // The break adds each font at most once, even if "Featured" appears among
                        // its categories more than once.
                        break;
                    }
                }
            }
            Iterator categoryIterator = font.categories.listIterator(0);
            while (categoryIterator.hasNext()) {
                FontFile fontFile = (FontFile) categoryIterator.next();
                // FontFile is the grouping key, so grouping depends on its equals and hashCode;
                // the LinkedHashMap keeps first-seen order until the sort.
                Object group = byCategory.get(fontFile);
                if (group == null) {
                    group = new ArrayList<>();
                    byCategory.put(fontFile, group);
                }
                ((List) group).add(font);
            }
        }
        Iterable sortedKeys = CollectionUtils.sortedWith((Iterable) byCategory.keySet(), new TaggedComparator(11));
        Collection groups = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedKeys, 10));
        for (FontFile fontFile : (Iterable<FontFile>) sortedKeys) {
            // Every key came from byCategory.keySet, so each lookup finds its list.
            groups.add(new FontGroup(fontFile, FrozenLists.toFrozenList((Iterable) MapUtils.getValue(fontFile, byCategory))));
        }
        FrozenList orderedGroups = FrozenLists.toFrozenList(CollectionUtils.sortedWith(groups, new OrderComparator(order, 1)));
        FrozenList allGroups = FrozenLists.toFrozenList(groups);
        FrozenList featuredFonts = FrozenLists.toFrozenList(featured);
        return new FontCatalog(featuredFonts, allGroups, orderedGroups);
    }

    @Override
    public void calculateScrollRange(int[] iArr) {
        LayoutItem layoutItem = (LayoutItem) CollectionUtils.last(getLayoutInfo().items);
        int offset = ItemGeometry.mainAxisOffset(layoutItem, getLayoutInfo().orientation);
        iArr[0] = Math.abs(ItemGeometry.mainAxisSize(layoutItem, getLayoutInfo().orientation) + offset + getLayoutInfo().mainAxisSpacing - getLayoutInfo().viewportEndOffset);
    }

    @Override
    public void getSnapOffset(int[] iArr) {
        int offset = ItemGeometry.mainAxisOffset((LayoutItem) CollectionUtils.first(getLayoutInfo().items), getLayoutInfo().orientation) + (-getLayoutInfo().viewportStartOffset);
        iArr[0] = Math.abs(offset > 0 ? 0 : offset);
    }

    @Override
    public int getItemCount() {
        return getLayoutInfo().itemCount;
    }

    @Override
    public int getItemOffset(int index) {
        int startPosition = getStartPosition() + index;
        List<LayoutItem> list = getLayoutInfo().items;
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LayoutItem layoutItem = list.get(i);
            if ((getLayoutInfo().orientation == Orientation.Vertical ? layoutItem.x : layoutItem.y) == startPosition) {
                arrayList.add(layoutItem);
            }
        }
        int matchCount = arrayList.size();
        int maxSize = 0;
        for (int i = 0; i < matchCount; i++) {
            maxSize = Math.max(ItemGeometry.mainAxisSize((LayoutItem) arrayList.get(i), getLayoutInfo().orientation), maxSize);
        }
        return maxSize;
    }

    @Override
    public Object getItemAt(int index) {
        int startPosition = getStartPosition() + index;
        List<LayoutItem> list = getLayoutInfo().items;
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LayoutItem layoutItem = list.get(i);
            if ((getLayoutInfo().orientation == Orientation.Vertical ? layoutItem.x : layoutItem.y) == startPosition) {
                arrayList.add(layoutItem);
            }
        }
        LayoutItem firstItem = (LayoutItem) CollectionUtils.firstOrNull(arrayList);
        return firstItem != null ? firstItem.key : EmptyKey.INSTANCE;
    }

    @Override
    public int getLastPosition() {
        LayoutItem layoutItem = (LayoutItem) CollectionUtils.last(getLayoutInfo().items);
        return getLayoutInfo().orientation == Orientation.Vertical ? layoutItem.x : layoutItem.y;
    }

    @Override
    public int getMaxIndex() {
        LayoutInfo layoutInfo = getLayoutInfo();
        if (getLayoutInfo().itemCount == 0) {
            return -1;
        }
        return ((Number) layoutInfo.lineIndexOf.invoke(getLayoutInfo().itemCount - 1)).intValue();
    }

    @Override
    public ScreenDensity getDensity() {
        return getLayoutInfo().density;
    }

    @Override
    public int getSizeInMainAxis() {
        LayoutInfo layoutInfo = getLayoutInfo();
        return (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.viewportSize() & 4294967295L : layoutInfo.viewportSize() >> 32);
    }

    @Override
    public int indexToPosition(int index) {
        return getStartPosition() + index;
    }

    @Override
    public int getSpanEnd(int line) {
        List list = (List) getLayoutInfo().prefetchInfo.invoke(line);
        if (list.isEmpty()) {
            return -1;
        }
        int firstIndex = ((Number) ((ValuePair) CollectionUtils.first(list)).first).intValue();
        return list.size() + firstIndex - 1;
    }

    @Override
    public int getStartPosition() {
        // Reads the first laid-out item; the range and count methods below build on this and
        // getLastPosition.
        LayoutItem layoutItem = (LayoutItem) CollectionUtils.first(getLayoutInfo().items);
        return getLayoutInfo().orientation == Orientation.Vertical ? layoutItem.x : layoutItem.y;
    }

    @Override
    public void getRangeEnd(int[] iArr) {
        iArr[0] = getLastPosition();
    }

    @Override
    public void getStartOffset(int[] iArr) {
        iArr[0] = getStartPosition();
    }

    @Override
    public int getVisibleCount() {
        return getLastPosition() - getStartPosition() + 1;
    }

    @Override
    public boolean hasItems() {
        return !getLayoutInfo().items.isEmpty();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((ValueConsumer) this.primary).accept(e);
    }

    /**
     * Code 0 delivers the typeface and any other code is passed to FailureRunnable. Both run
     * through the executor in secondary, so the listener is called on whatever thread that
     * executor uses.
     */
    public void notifyFontLoaded(FontResult fontResult) {
        CallbackExecutor executor = (CallbackExecutor) this.secondary;
        FontListener fontListener = (FontListener) this.primary;
        int code = fontResult.code;
        if (code == 0) {
            Typeface typeface = fontResult.typeface;
            executor.execute(new TaggedRunnable(1, fontListener, typeface));
            return;
        }
        executor.execute(new FailureRunnable(fontListener, code));
    }

    /**
     * Backs off exponentially. It clears i, puts the trigger from primary back on the l0() list
     * and compares j, the delay in seconds, with the limit from zzfy.v0. At most the limit, it
     * passes j*1000 to k.b and doubles j; above it, j resets to 1 and only a log entry is written.
     * With j = 1 and a limit of 8, failures use delays of 1, 2, 4 and 8, and the next one sees 16
     * and resets.
     */
    public void onRegisterTriggerFailure(Throwable e) {
        zzlj service = (zzlj) this.secondary;
        service.L();
        zzic scion = (zzic) service.a;
        service.i = false;
        service.l0().add((zzoh) this.primary);
        int limit = (Integer) zzfy.v0.a(null);
        if (service.j > limit) {
            service.j = 1;
            zzgu logger = scion.f;
            zzic.l(logger);
            logger.i.c(zzgu.U(scion.q().S()), zzgu.U(e.toString()),
                    "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        zzgu logger = scion.f;
        zzic.l(logger);
        logger.i.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", zzgu.U(scion.q().S()),
                zzgu.U(String.valueOf(service.j)), zzgu.U(e.toString()));
        int delaySeconds = service.j;
        // k is created on the first retry and reused for later ones.
        if (service.k == null) {
            service.k = new RetryRunnable(service, scion, 1);
        }
        service.k.b(delaySeconds * 1000L);
        // Double the delay for the next attempt.
        int current = service.j;
        service.j = current + current;
    }

    /**
     * Opens the file named by primary, creating parent directories first, and blocks on
     * FileChannel.lock until it holds an exclusive lock. The channel stays in secondary because
     * the lock lasts only while the channel is open. A non-null secondary makes the call do
     * nothing. On any failure the channel is closed, secondary goes back to null and a warning is
     * logged instead of throwing, so a later call tries again.
     */
    public void lockFile() throws IOException {
        String path = (String) this.primary;
        if ((FileChannel) this.secondary == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.secondary = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                AbstractInterruptibleChannel channel = (FileChannel) this.secondary;
                if (channel != null) {
                    channel.close();
                }
                this.secondary = null;
                TaskSupport.warn(Strings.concat("Unable to lock file: '", path, "'."), e);
                return;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
    }

    @Override
    public void onError(ImageRequest request) {
    }

    @Override
    public void onStart(ImageRequest request) {
        Store store = (Store) this.primary;
        Dispatcher dispatcher = (Dispatcher) this.secondary;
        Snapshot snapshot;
        if (request != null) {
            snapshot = Snapshots.resolve(request, store.config, dispatcher.registry);
        } else {
            snapshot = null;
        }
        if (snapshot == null && (Boolean) Coroutines.readSetting(store, BooleanConstants.offState)) {
            Snapshot lastSnapshot = dispatcher.lastSnapshot();
            if (lastSnapshot != null) {
                snapshot = lastSnapshot;
            }
        }
        Dispatcher.dispatch(dispatcher, new Event(snapshot));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the body as soon as accept returns, so the consumer in
        // secondary must finish reading it inside accept.
        try (ResponseBody body = response.body) {
            ((ValueConsumer) this.secondary).accept(new ResponsePayload(response, body));
        }
    }

    @Override
    public void onSuccess(ImageRequest request) {
    }

    @Override
    public Task g(Object o) {
        Boolean enabled = (Boolean) o;
        CrashController controller = (CrashController) this.secondary;
        if (!enabled) {
            // Level 2 is Log.VERBOSE, so this message is written only at the most detailed logging
            // setting.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            FileStore fileStore = controller.fileStore;
            ReportFilter filter = CrashController.REPORT_FILTER;
            Iterator iterator = FileStore.asList(((File) fileStore.rootDir).listFiles(filter)).iterator();
            while (iterator.hasNext()) {
                ((File) iterator.next()).delete();
            }
            FileStore reportStore = ((ReportPersistence) controller.reportingCoordinator.persistence).fileStore;
            ReportPersistence.deleteFiles(FileStore.asList(((File) reportStore.reportsDir).listFiles()));
            ReportPersistence.deleteFiles(FileStore.asList(((File) reportStore.priorityReportsDir).listFiles()));
            ReportPersistence.deleteFiles(FileStore.asList(((File) reportStore.nativeReportsDir).listFiles()));
            controller.unsentReportsHandled.d(null);
            return Tasks.e(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean booleanValue = enabled;
        DataCollection dataCollection = controller.dataCollection;
        if (booleanValue) {
            ((TaskCompletionSource) dataCollection.dataCollectionTask).d(null);
            return ((Task) this.primary).o((WorkerExecutor) controller.executors.worker, new CallbackBridge(this));
        }
        dataCollection.getClass();
        Errors.invalidArgument("An invalid data collection token was used.");
        return null;
    }

    /**
     * Builds the renderers in a fixed order: video, audio, text, metadata, camera motion and
     * image. If the audio sink builder has no processor chain, it gets one with a silence
     * processor followed by a speed processor at speed and pitch 1. If it has no capabilities
     * source, a ResourceHolder wrapping the context is used. checkState rejects a builder that was
     * already built.
     */
    public Renderer[] buildRenderers(Handler handler, RendererListener videoListener, RendererListener audioListener, RendererListener textListener, RendererListener metadataListener) {
        AbstractCollection renderers = new ArrayList<>();
        Context context = (Context) this.primary;
        CodecAdapterFactory codecFactory = (CodecAdapterFactory) this.secondary;
        renderers.add(new VideoRenderer(context, codecFactory, handler, videoListener));
        AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
        StateUtils.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        if ((ProcessorChain) sinkBuilder.processorChain == null) {
            AudioProcessor[] extraProcessors = new AudioProcessor[0];
            SilenceProcessor silenceProcessor = new SilenceProcessor();
            SpeedProcessor speedProcessor = new SpeedProcessor();
            speedProcessor.speed = 1.0F;
            speedProcessor.pitch = 1.0F;
            PcmFormat notSet = PcmFormat.NOT_SET;
            speedProcessor.pendingInputFormat = notSet;
            speedProcessor.pendingOutputFormat = notSet;
            speedProcessor.inputFormat = notSet;
            speedProcessor.outputFormat = notSet;
            ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
            speedProcessor.buffer = emptyBuffer;
            speedProcessor.shortBuffer = emptyBuffer.asShortBuffer();
            speedProcessor.outputBuffer = emptyBuffer;
            speedProcessor.pendingOutputSampleRate = -1;
            ProcessorChain chain = new ProcessorChain();
            // extraProcessors is empty, so the array has length 2, with the silence processor at 0
            // and the speed processor at 1.
            AudioProcessor[] processors = new AudioProcessor[extraProcessors.length + 2];
            chain.processors = processors;
            System.arraycopy(extraProcessors, 0, processors, 0, extraProcessors.length);
            chain.silenceProcessor = silenceProcessor;
            chain.speedProcessor = speedProcessor;
            processors[extraProcessors.length] = silenceProcessor;
            processors[extraProcessors.length + 1] = speedProcessor;
            sinkBuilder.processorChain = chain;
        }
        if ((ResourceHolder) sinkBuilder.capabilitiesSource == null) {
            sinkBuilder.capabilitiesSource = new ResourceHolder(context);
        }
        AudioSink audioSink = new AudioSink(sinkBuilder);
        renderers.add(new AudioRenderer(context, codecFactory, handler, audioListener, audioSink));
        Looper looper = handler.getLooper();
        // The text and metadata renderers use the handler's Looper, so their output arrives on the
        // handler's thread.
        renderers.add(new TextRenderer(textListener, looper));
        Looper metadataLooper = handler.getLooper();
        renderers.add(new MetadataRenderer(metadataListener, metadataLooper));
        renderers.add(new CameraMotionRenderer());
        CallbackBridge imageCallback = Defaults.DEFAULT_CALLBACK;
        renderers.add(new ImageRenderer(imageCallback));
        return (Renderer[]) renderers.toArray(new Renderer[0]);
    }

    public Preferences getPreferences() {
        return (Preferences) ((ValueHolder) this.secondary).getValue();
    }

    @Override
    public Result dispatch(ScopeUpdate update, Object value) {
        DelegateListener delegate = (DelegateListener) this.primary;
        if (delegate == null) {
            delegate = null;
        }
        Result ignored = Result.IGNORED;
        Result result;
        if (delegate == null || (result = delegate.dispatch(update, value)) == null) {
            result = ignored;
        }
        if (result == ignored) {
            Queue queue = (Queue) this.secondary;
            queue.pending = CollectionUtils.plus(queue.pending, new ValuePair(update, value));
            return Result.SCHEDULED;
        }
        return result;
    }

    public FontFactory getFactory(String name) {
        Factory factory = (Factory) ((HashMap) this.secondary).get(name);
        return null;
    }

    @Override
    public List prefetchItems(int line, SingleArgFunction onPrefetched) {
        try {
            ScopeHolder scopeHolder = (ScopeHolder) this.secondary;
            if (scopeHolder == null) {
                // Throws through throwUninitialized when no scope holder is set; the throw null is
                // reached only if that call returns.
                CommonUtils.throwUninitialized("prefetchScope");
                throw null;
            }
            IndexedCallback callback = new IndexedCallback(1, onPrefetched);
            ArrayList handles = new ArrayList<>();
            ArrayList requests = new ArrayList<>();
            ScopeState scopeState = scopeHolder.state;
            Span snapshot = SnapshotThreads.currentSnapshot();
            SingleArgFunction readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            Span previous = SnapshotThreads.makeCurrent(snapshot);
            boolean useCached;
            Throwable error;
            try {
                useCached = scopeState.useCachedLayout;
            } catch (Throwable e) {
                error = e;
                // The snapshot is restored before rethrowing so a failure does not leave it
                // current on this thread.
                SnapshotThreads.restore(snapshot, previous, readObserver);
                throw error;
            }
            ValueHolder layoutState = scopeState.layoutState;
            try {
                LayoutInfo layoutInfo = useCached ? scopeState.cachedLayout : (LayoutInfo) layoutState.getValue();
                if (layoutInfo != null) {
                    IntRef counter = new IntRef();
                    counter.element = 1;
                    List lineItems = (List) layoutInfo.prefetchInfo.invoke(line);
                    int size = lineItems.size();
                    for (int i = 0; i < size; i++) {
                        ValuePair item = (ValuePair) lineItems.get(i);
                        Span itemSnapshot = SnapshotThreads.currentSnapshot();
                        SingleArgFunction itemObserver;
                        if (itemSnapshot != null) {
                            itemObserver = itemSnapshot.readObserver();
                        } else {
                            itemObserver = null;
                        }
                        Span itemPrevious = SnapshotThreads.makeCurrent(itemSnapshot);
                        PrefetchState prefetchState;
                        try {
                            // prefetchState always comes from the live layout state, even when the
                            // cached layout supplied the items.
                            prefetchState = ((LayoutInfo) layoutState.getValue()).prefetchState;
                        } finally {
                            SnapshotThreads.restore(itemSnapshot, itemPrevious, itemObserver);
                        }
                        if (prefetchState == null) {
                            prefetchState = null;
                        }
                        PrefetchHandle handle;
                        if (prefetchState != null) {
                            int itemIndex = ((Number) item.first).intValue();
                            long constraints = ((Offset) item.second).packedValue;
                            ScopeToken token = ScopeState.token;
                            handle = prefetchState.schedulePrefetch(itemIndex, constraints, false, new Prefetch(requests, counter, lineItems, callback, line, layoutInfo));
                        } else {
                            handle = null;
                        }
                        if (handle != null) {
                            handles.add(handle);
                        }
                    }
                }
            } catch (Throwable e) {
                error = e;
                SnapshotThreads.restore(snapshot, previous, readObserver);
                throw error;
            }
            SnapshotThreads.restore(snapshot, previous, readObserver);
            return handles;
        } catch (Throwable undeclared) {
            // Checked throwables pass out unchanged through sneakyThrow, because the interface
            // method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * On first use, builds a map from backend name to class name out of the meta-data of the
     * TransportBackendDiscovery service, then instantiates the named class through its no-argument
     * constructor. If the meta-data can't be read, an empty map is cached so the lookup is not
     * repeated. Reflection failures are logged and give null, as does an unknown name.
     */
    public CctBackendFactory getBackendFactory(String name) {
        if ((Map) this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData
                    // would not be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                map = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // Each String value under a "backend:" key lists names separated by
                        // commas, and each name maps to the key minus its 8-character prefix.
                        // "backend:a.B" with value "x, y" maps x and y to a.B. The -1 limit keeps
                        // trailing empty pieces, which are then dropped after trimming.
                        for (String backendName : ((String) value).split(",", -1)) {
                            String trimmed = backendName.trim();
                            if (!trimmed.isEmpty()) {
                                // When two keys list the same name, whichever key is iterated
                                // later wins.
                                map.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
            }
            this.secondary = map;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * Fetches the clipboard service once and caches it in secondary; getClass throws a
     * NullPointerException if the service is missing.
     */
    public ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = (ClipboardManager) this.secondary;
        if (clipboardManager == null) {
            Object systemService = ((Context) this.primary).getSystemService("clipboard");
            systemService.getClass();
            clipboardManager = (ClipboardManager) systemService;
            this.secondary = clipboardManager;
        }
        return clipboardManager;
    }

    @Override
    public Registry getRegistry() {
        return (RegistryImpl) this.primary;
    }

    /**
     * Returns null below API 29. Otherwise it builds a virtual child autofill id under the view's
     * own autofill id within the capture session in primary, and requireNonNull throws if the view
     * has no id holder.
     */
    public AutofillId getAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.primary;
            AutofillIdHolder holder = ViewAutofill.autofillIdOf((View) this.secondary);
            Objects.requireNonNull(holder);
            return ContentCaptureHelper.newAutofillId(session, (AutofillId) holder.id, virtualId);
        }
        return null;
    }

    @Override
    public ModelStore getModelStore() {
        return (ModelStoreImpl) this.secondary;
    }
}
