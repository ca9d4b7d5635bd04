/*
 * Packs thirteen unrelated helpers into one class, chosen by the kind number (0 to 12) that each
 * constructor stores, with owner, target, data and closed holding different things per kind. Kinds
 * 2, 3 and 4 are disk-cache editors: they flag which dirty files were written and complete the
 * edit through their cache while holding its lock. Kind 7 keeps per-event reference counts. Kind 5
 * resolves messaging auto-init, and kind 12 registers a flag listener. Kinds 10 and 11 build track
 * candidates and forward proxied calls, and kind 0 serialises packages into a little-endian
 * resource table. Most methods cast fields without checking kind, so callers must only call the
 * methods that match the constructor used, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

// Shared holder for several unrelated variants; each constructor sets kind and the meaning of the other fields.
public final class EditorSession implements zzaat {
    /**
     * Only finishEdit and getFile branch on this tag: they treat 2 as the locking cache and every
     * other value as the synchronized cache.
     */
    public final int kind;

    /**
     * Untyped slots whose contents depend on kind; each method casts them to the types its kind's
     * constructor stored.
     */
    public Object owner;
    public Object target;
    public Object data;

    /**
     * For cache editors, true means the edit is finished and further calls throw. For kind 7 it is
     * set when a counter crosses zero, and for kind 5 it marks auto-init as resolved. Elsewhere it
     * carries a constructor option: compact pools, immersive level, refreshability, track flag or
     * argument wrapping.
     */
    public boolean closed;

    /**
     * Kind 0 serialiser: data lists the PackageChunks to write, target collects one PackageBuilder
     * per package, and owner is the global value-string pool that addEntry fills. closed starts
     * true and becomes the pools' compactData in toBytes.
     */
    public EditorSession(ArrayList initialValues) {
        this.kind = 0;
        this.target = new ArrayList(5);
        this.owner = new DexFileWriter();
        this.closed = true;
        this.data = initialValues;
    }

    /**
     * Kind 1 wraps the platform Spatializer; closed is true when the reported immersive audio
     * level is non-zero, and canSpatialize does not read it.
     */
    public EditorSession(Spatializer spatializer) {
        this.kind = 1;
        this.target = spatializer;
        this.closed = spatializer.getImmersiveAudioLevel() != 0;
    }

    /**
     * Kind 2 editor for a LockingDiskCache entry; data holds one written flag per dirty-file slot,
     * two in all, so getFile accepts only index 0 or 1.
     */
    public EditorSession(LockingDiskCache owner, LockingCacheEntry target) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
        this.data = new boolean[2];
    }

    /**
     * Kind 3 editor for a StreamDiskCache entry. When the entry is already readable, no written
     * flags are kept (data is null), and openStream skips marking them.
     */
    public EditorSession(StreamDiskCache owner, CacheEntry target) {
        this.kind = 3;
        this.owner = owner;
        this.target = target;
        this.data = target.readable ? null : new boolean[2];
    }

    /**
     * Kind 4 editor for a SyncDiskCache entry, with the same two written flags as kind 2.
     */
    public EditorSession(SyncDiskCache owner, SyncCacheEntry target) {
        this.kind = 4;
        this.owner = owner;
        this.target = target;
        this.data = new boolean[2];
    }

    /**
     * Kind 5: owner is the FirebaseMessaging instance and target is the subscriber used when no
     * explicit setting exists; data later caches the resolved Boolean.
     */
    public EditorSession(FirebaseMessaging firebaseMessaging, EventSubscriber scheduler) {
        this.kind = 5;
        this.owner = firebaseMessaging;
        this.target = scheduler;
    }

    /**
     * Kind 6 starts owner as a plain Object, target and data as empty lists, and closed as true.
     */
    public EditorSession() {
        this.kind = 6;
        this.owner = new Object();
        this.target = new ArrayList();
        this.data = new ArrayList();
        this.closed = true;
    }

    /**
     * Kind 7: data holds one long counter per event id, from 0 to size-1, and the ReentrantLock in
     * target guards every change to it.
     */
    public EditorSession(int size) {
        this.kind = 7;
        this.target = new ReentrantLock();
        this.data = new long[size];
        this.owner = new boolean[size];
    }

    /**
     * Kind 8 stores the UpdateSource in target, the TargetSet in data and the UpdateBlock in
     * owner, with closed starting true.
     */
    public EditorSession(UpdateSource updates, TargetSet targets, UpdateBlock block) {
        this.kind = 8;
        this.target = updates;
        this.data = targets;
        this.owner = block;
        this.closed = true;
    }

    /**
     * Kind 9: refreshable sources get a SizedBuffer of 8192 and others one of 1024, wrapped in an
     * AtomicMarkableReference that starts unmarked; data starts as an empty AtomicReference.
     */
    public EditorSession(TokenSource jwt, boolean refreshable) {
        this.kind = 9;
        this.owner = jwt;
        this.data = new AtomicReference(null);
        this.closed = refreshable;
        int cacheSize = refreshable ? 8192 : 1024;
        this.target = new AtomicMarkableReference(new SizedBuffer(cacheSize), false);
    }

    /**
     * Kind 10 stores what K needs: target and data become the TrackSupportPolicy arguments, owner
     * is indexed by track number, and closed is passed to every TrackCandidate.
     */
    public EditorSession(zzabc audioTrack, zzaaq status, boolean arrayHandle, int[] samepalPeak) {
        this.kind = 10;
        this.target = audioTrack;
        this.data = status;
        this.closed = arrayHandle;
        this.owner = samepalPeak;
    }

    /**
     * Kind 11 proxy handler: owner builds the arguments and target prefixes recorded call names.
     * closed asks dispatchInvocation to wrap the argument list in a one-element list, and data is
     * the ResponseHolder that records and schedules calls.
     */
    public EditorSession(ArgumentMapper prefs, String key, boolean defValue, ResponseHolder context) {
        this.kind = 11;
        this.owner = prefs;
        this.target = key;
        this.closed = defValue;
        this.data = context;
    }

    /**
     * Kind 12 adds a FlagListener to the FlagRegistry singleton at construction, locking the
     * registry while it adds. The registry keeps that listener until release removes it.
     */
    public EditorSession(CompatSource compat) {
        this.kind = 12;
        this.closed = false;
        this.target = compat;
        this.data = new Handler(Looper.getMainLooper());
        this.owner = new FlagListener(this, 2);
        FlagRegistry flagManager = FlagRegistry.getInstance();
        FlagListener listener = (FlagListener) this.owner;
        synchronized (flagManager) {
            flagManager.listeners.add(listener);
        }
    }

    /**
     * Kind 3 success path, run under the cache's monitor. A second commit or abort throws. The
     * edit is completed only if the entry still names this editor; an editor the entry no longer
     * points to just marks itself closed.
     */
    public void commit() {
        StreamDiskCache cache = (StreamDiskCache) this.owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            if (ObjectsUtils.areEqual(((CacheEntry) this.target).editor, this)) {
                cache.completeEdit(this, true);
            }
            this.closed = true;
        }
    }

    /**
     * Shared commit or abort for kinds 2 and 4, with success choosing which. Each branch locks its
     * own cache (cache.lock for kind 2, the cache object otherwise), so the closed check, the
     * completion and the closing happen as one step.
     */
    public void finishEdit(boolean success) {
        switch (this.kind) {
            case 2:
                LockingDiskCache cache = (LockingDiskCache) this.owner;
                synchronized (cache.lock) {
                    if (this.closed) {
                        throw new IllegalStateException("editor is closed");
                    }
                    if (ObjectsUtils.areEqual(((LockingCacheEntry) this.target).editor, this)) {
                        LockingDiskCache.completeEdit(cache, this, success);
                    }
                    this.closed = true;
                }
                return;
            default:
                SyncDiskCache cache2 = (SyncDiskCache) this.owner;
                synchronized (cache2) {
                    if (this.closed) {
                        throw new IllegalStateException("editor is closed");
                    }
                    if (ObjectsUtils.areEqual(((SyncCacheEntry) this.target).editor, this)) {
                        SyncDiskCache.completeEdit(cache2, this, success);
                    }
                    this.closed = true;
                }
        }
    }

    /**
     * Kind 3 detach, done without taking the cache monitor. If this is still the entry's editor,
     * it aborts at once when the cache's completeOnDetach is set, or else marks the entry as
     * writing. Unlike abort, it neither checks nor sets closed.
     */
    public void discard() {
        CacheEntry entry = (CacheEntry) this.target;
        if (ObjectsUtils.areEqual(entry.editor, this)) {
            StreamDiskCache cache = (StreamDiskCache) this.owner;
            if (cache.completeOnDetach) {
                cache.completeEdit(this, false);
            } else {
                entry.writing = true;
            }
        }
    }

    /**
     * Returns the dirty file at index after flagging that slot as written, so completion sees
     * which slots were touched. Both branches throw once closed, and an index outside 0 to 1 fails
     * on the flag array.
     */
    public FilePath getFile(int index) {
        switch (this.kind) {
            case 2:
                LockingDiskCache cache = (LockingDiskCache) this.owner;
                synchronized (cache.lock) {
                    if (this.closed) {
                        throw new IllegalStateException("editor is closed");
                    }
                    ((boolean[]) this.data)[index] = true;
                    Object dirtyFile = ((LockingCacheEntry) this.target).dirtyFiles.get(index);
                    // Kind 2 creates the file through FileSystems.createFileIfMissing before
                    // handing it out.
                    FileSystems.createFileIfMissing(cache.fileSystem, (FilePath) dirtyFile);
                    return (FilePath) dirtyFile;
                }
            default:
                SyncDiskCache cache2 = (SyncDiskCache) this.owner;
                synchronized (cache2) {
                    if (this.closed) {
                        throw new IllegalStateException("editor is closed");
                    }
                    ((boolean[]) this.data)[index] = true;
                    Object dirtyFile2 = ((SyncCacheEntry) this.target).dirtyFiles.get(index);
                    CheckedFileSystem fileSystem = cache2.fileSystem;
                    FilePath file = (FilePath) dirtyFile2;
                    // Opening and quietly closing a non-appending sink creates an empty file, so
                    // the caller always gets a path that exists.
                    if (!fileSystem.exists(file)) {
                        Closeables.closeQuietly(fileSystem.openSink(file, false));
                    }
                    return (FilePath) dirtyFile2;
                }
        }
    }

    @Override
    public com.google.android.gms.internal.ads.s K(int track, zzbg format, int[] sampleCounts) {
        zzaaq status = (zzaaq) this.data;
        TrackSupportPolicy provider = new TrackSupportPolicy((zzabc) this.target, status);
        int bufferSize = ((int[]) this.owner)[track];
        ListSentinel samples = zzgxm.b;
        zzgxj builder = new zzgxj(4);
        for (int i = 0; i < format.a; i++) {
            builder.c(new TrackCandidate(track, format, i, status, sampleCounts[i], this.closed, provider));
        }
        return builder.f();
    }

    /**
     * Kind 3 failure path: the same guard and order as commit, but it completes the edit with
     * false.
     */
    public void abort() {
        StreamDiskCache cache = (StreamDiskCache) this.owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            if (ObjectsUtils.areEqual(((CacheEntry) this.target).editor, this)) {
                cache.completeEdit(this, false);
            }
            this.closed = true;
        }
    }

    /**
     * Kind 1: maps the channel count to a platform channel mask and returns false when there is
     * none. Otherwise it asks the Spatializer whether PCM with that mask can be spatialized under
     * the given attributes.
     */
    public boolean canSpatialize(AudioAttributesWrapper attributes, TrackFormat format) {
        String mimeType = format.sampleMimeType;
        int channels = format.channelCount;
        // An "audio/eac3-joc" format reporting 16 channels is looked up as 12 channels; any other
        // format uses its own count.
        int channelMask = AudioChannels.channelMaskFor(("audio/eac3-joc".equals(mimeType) && channels == 16) ? 12 : channels);
        if (channelMask == 0) {
            return false;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT.
        AudioFormat.Builder formatBuilder = new AudioFormat.Builder()
                .setEncoding(2)
                .setChannelMask(channelMask);
        int sampleRate = format.sampleRate;
        // A sample rate of -1 is left unset, so the builder uses its own default rate.
        if (sampleRate != -1) {
            formatBuilder.setSampleRate(sampleRate);
        }
        AudioAttributes attrs = (AudioAttributes) attributes.getPlatformAttributes().audioAttributes;
        return ((Spatializer) this.target).canBeSpatialized(attrs, formatBuilder.build());
    }

    /**
     * Kind 3: opens a sink on the dirty file at index and wraps it in a CallbackSink carrying an
     * IndexedAction tied to this cache and editor. If the entry has another editor, writes go to a
     * DiscardingSink instead of failing.
     */
    public DataSink openStream(int index) {
        StreamDiskCache cache = (StreamDiskCache) this.owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            if (ObjectsUtils.areEqual(((CacheEntry) this.target).editor, this)) {
                // Written flags exist only for entries that were not readable at construction,
                // which matches the null data the constructor stores otherwise.
                if (!((CacheEntry) this.target).readable) {
                    boolean[] written = (boolean[]) this.data;
                    // getClass() here only forces a NullPointerException early when the reference
                    // is null.
                    written.getClass();
                    written[index] = true;
                }
                FilePath file = (FilePath) ((CacheEntry) this.target).dirtyFiles.get(index);
                DataSink sink;
                try {
                    SinkFileSystem fileSystem = cache.fileSystem;
                    fileSystem.getClass();
                    file.getClass();
                    sink = fileSystem.openSink(file, false);
                } catch (Exception e) {
                    // openSink may throw FileNotFoundException without declaring it
                    if (e instanceof FileNotFoundException) {
                        return new DiscardingSink();
                    }
                    throw e;
                }
                // Any exception other than FileNotFoundException has already propagated out of the
                // catch above, still inside the cache monitor.
                return new CallbackSink(sink, new IndexedAction(18, cache, this));
            }
            return new DiscardingSink();
        }
    }

    /**
     * Kind 7: under the lock, increments each listed event's counter and returns true if any
     * counter went from 0 to 1, also setting closed. For example, counts {0,2} with events {0,1}
     * become {1,3} and the method returns true. A duplicate id counts twice, and an id outside 0
     * to size-1 throws after earlier ids were already incremented.
     */
    public boolean acquireCounts(int[] events) {
        events.getClass();
        ReentrantLock lock = (ReentrantLock) this.target;
        lock.lock();
        boolean firstAcquire = false;
        try {
            for (int event : events) {
                long[] counts = (long[]) this.data;
                long count = counts[event];
                counts[event] = count + 1;
                if (count == 0) {
                    firstAcquire = true;
                    this.closed = true;
                }
            }
            return firstAcquire;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Mirror of acquireCounts: decrements each listed counter and returns true if any went from 1
     * to 0. For example, counts {1,3} with events {0,1} become {0,2} and the method returns true.
     * Counters are not floored, so releasing a counter at 0 leaves -1.
     */
    public boolean releaseCounts(int[] events) {
        events.getClass();
        ReentrantLock lock = (ReentrantLock) this.target;
        lock.lock();
        boolean lastRelease = false;
        try {
            for (int event : events) {
                long[] counts = (long[]) this.data;
                long count = counts[event];
                counts[event] = count - 1;
                if (count == 1) {
                    lastRelease = true;
                    this.closed = true;
                }
            }
            return lastRelease;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Kind 5: an explicit auto_init value in the "com.google.firebase.messaging" SharedPreferences
     * wins. Otherwise the firebase_messaging_auto_init_enabled manifest meta-data is used. Returns
     * null when neither is set or the package name can't be found.
     */
    public Boolean readAutoInitFlag() {
        AppInstance messaging = ((FirebaseMessaging) this.owner).a;
        messaging.ensureNotDeleted();
        Context context = messaging.applicationContext;
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (prefs.contains("auto_init")) {
            return Boolean.valueOf(prefs.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled
                // in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle baseBundle = applicationInfo.metaData;
                    if (baseBundle != null && baseBundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * Resolves the setting once per instance, with closed as the done flag. When no explicit
     * setting exists, it subscribes a DataCollectionListener on the dispatcher's default executor.
     * Being synchronized with isAutoInitEnabled keeps resolution and reading from interleaving.
     */
    public synchronized void ensureAutoInitResolved() {
        if (this.closed) {
            return;
        }
        Boolean readAutoInitFlag = readAutoInitFlag();
        this.data = readAutoInitFlag;
        if (readAutoInitFlag == null) {
            DataCollectionListener listener = new DataCollectionListener(25);
            EventDispatcher dispatcher = (EventDispatcher) ((EventSubscriber) this.target);
            dispatcher.subscribe(dispatcher.defaultExecutor, listener);
        }
        this.closed = true;
    }

    /**
     * Resolves lazily, then returns the cached explicit value; when none was set, it falls back to
     * isDataCollectionDefaultEnabled on owner's a.
     */
    public synchronized boolean isAutoInitEnabled() {
        ensureAutoInitResolved();
        Boolean data = (Boolean) this.data;
        if (data != null) {
            return data.booleanValue();
        }
        return ((FirebaseMessaging) this.owner).a.isDataCollectionDefaultEnabled();
    }

    /**
     * Kind 12 teardown: drops every pending callback and message on the main-thread Handler, then
     * removes the listener under the registry lock and nulls owner. A second release therefore
     * only clears the handler again.
     */
    public void release() {
        ((Handler) this.data).removeCallbacksAndMessages(null);
        if (((FlagListener) this.owner) != null) {
            FlagRegistry flagManager = FlagRegistry.getInstance();
            FlagListener listener = (FlagListener) this.owner;
            synchronized (flagManager) {
                flagManager.listeners.remove(listener);
            }
            this.owner = null;
        }
    }

    /**
     * Kind 11: builds the call name from target and the method name, turns null args into an empty
     * list, and has ArgumentMapper build the final arguments with the proxy as extra context. The
     * call is recorded and a start task runs immediately. A failure anywhere before that,
     * including a proxy that isn't a ProxyInstance, is only logged, and no finish task is posted.
     */
    public void dispatchInvocation(Object proxy, Method method, Object[] args) {
        ResponseHolder responseHolder = (ResponseHolder) this.data;
        String packageName = (String) this.target;
        InvocationTask finishTask;
        try {
            String name = packageName + StringFog.decrypt("", "") + method.getName();
            ProxyInstance asyncContext = (ProxyInstance) proxy;
            List list = args != null ? Arrays.asList(args) : new ArrayList();
            List arguments = ArgumentMapper.buildArguments((ArgumentMapper) this.owner, list, new Object[]{asyncContext});
            ArrayList wrapped = new ArrayList();
            // With closed set, the whole argument list becomes the single element of an outer
            // list.
            if (this.closed) {
                wrapped.add(arguments);
                arguments = wrapped;
            }
            InvocationScope scope = responseHolder.scope;
            ResponseHolder.recordCall((ResponseHolder) scope.owner, name, true, false, arguments);
            InvocationTask startTask = new InvocationTask(scope, name, false, arguments);
            try {
                // A failing start task is swallowed so that the finish task is still built and
                // posted.
                TaskRunner.runNow(startTask);
            } catch (Throwable ignored) {
            }
            finishTask = new InvocationTask(scope, name, true, arguments);
        } catch (Throwable error) {
            ErrorLogger.log(responseHolder.getLogger(), ComposeHelpers2.appendDecrypted("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(method.getName()).append(StringFog.decrypt("", "")).append(packageName)), error, false);
            return;
        }
        try {
            // The finish task is posted rather than run now, and a failure to post is ignored.
            TaskRunner.post(new TaskWrapper(finishTask));
        } catch (Throwable ignored2) {
        }
    }

    // Lays out all packages first, then writes the resource table in little-endian chunks.
    public byte[] toBytes() throws IOException {
        // Kind 0 only: owner is the global value-string pool, target receives one PackageBuilder
        // per package, and data lists the packages.
        DexFileWriter writer = (DexFileWriter) this.owner;
        ArrayList builders = (ArrayList) this.target;
        boolean compactData = this.closed;
        ArrayList packages = (ArrayList) this.data;
        // First pass: for each package, fills a type-name list indexed by type id minus one and a
        // key pool holding one string per distinct key name (null names are pooled as ?). Every
        // value string goes into the global pool through addEntry.
        for (int i = 0, n = packages.size(); i < n; i++) {
            PackageChunk packageChunk = (PackageChunk) packages.get(i);
            PackageBuilder builder = new PackageBuilder();
            builder.keyIndex = new HashMap();
            builder.keyPool = new DexFileWriter();
            builder.typeNames = new ArrayList();
            builder.typePool = new DexFileWriter();
            builder.packageChunk = packageChunk;
            builders.add(builder);
            for (Object typeItem : packageChunk.types.values()) {
                TypeChunk typeChunk = (TypeChunk) typeItem;
                int id = typeChunk.id - 1;
                String typeName = typeChunk.name;
                ArrayList typeNames = builder.typeNames;
                // Pads with nulls so a type with id 3 lands at index 2 even when ids 1 and 2 were
                // not seen; those gaps are pooled as ? below.
                while (typeNames.size() <= id) {
                    typeNames.add(null);
                }
                typeNames.set(id, typeName);
                PrioritizedItem[] keys = typeChunk.keys;
                for (PrioritizedItem key : keys) {
                    String keyName = key.name;
                    if (keyName == null) {
                        if (!builder.keyIndex.containsKey("?")) {
                            builder.keyIndex.put("?", builder.keyPool.getString("?"));
                        }
                    } else if (!builder.keyIndex.containsKey(keyName)) {
                        builder.keyIndex.put(keyName, builder.keyPool.getString(keyName));
                    }
                }
                for (Object configItem : typeChunk.configs) {
                    EntryChunk entryChunk = (EntryChunk) configItem;
                    for (Object valueItem : entryChunk.values.values()) {
                        ResourceValue resourceValue = (ResourceValue) valueItem;
                        Object value = resourceValue.value;
                        if (value instanceof ComplexValue) {
                            for (Object complexItem : ((ComplexValue) value).entries) {
                                Map.Entry entry = (Map.Entry) complexItem;
                                addEntry((AttributeValue) entry.getValue());
                            }
                        } else {
                            addEntry((AttributeValue) value);
                        }
                    }
                }
            }
            DexFileWriter keyPool = builder.keyPool;
            keyPool.compactData = compactData;
            keyPool.prepare();
            DexFileWriter typePool = builder.typePool;
            ArrayList typeNames = builder.typeNames;
            typePool.getClass();
            // The type pool's string list is replaced outright in id order, so string i names type
            // id i+1.
            ArrayList strings = new ArrayList(typeNames.size());
            typePool.strings = strings;
            for (Object nameItem : typeNames) {
                String typeName = (String) nameItem;
                strings.add(new PooledString(typeName == null ? "?" : typeName));
            }
            typePool = builder.typePool;
            typePool.compactData = compactData;
            typePool.prepare();
        }
        // Second pass computes every offset before anything is written: a 12-byte table header
        // comes first, then the global pool, so the first package starts at the pool size plus 12.
        writer.compactData = compactData;
        writer.prepare();
        int offset = writer.getSize() + 12;
        for (Object item : builders) {
            PackageBuilder packageBuilder = (PackageBuilder) item;
            packageBuilder.offset = offset;
            // The 284-byte package header is an 8-byte chunk header, a 4-byte id, a 256-byte name
            // field and four 4-byte ints, which the check after writing it confirms.
            packageBuilder.headerSize = 284;
            int keyPoolOffset = packageBuilder.typePool.getSize() + 284;
            packageBuilder.keyPoolOffset = keyPoolOffset;
            int size = packageBuilder.keyPool.getSize() + keyPoolOffset;
            // A library chunk adds 12 header bytes plus 260 bytes per entry (a 4-byte id and a
            // 256-byte name); for example, 2 libraries add 532 bytes.
            if (packageBuilder.packageChunk.libraries.size() > 0) {
                size += (packageBuilder.packageChunk.libraries.size() * 260) + 12;
            }
            for (Object typeItem : packageBuilder.packageChunk.types.values()) {
                TypeChunk typeChunk = (TypeChunk) typeItem;
                typeChunk.offset = offset + size;
                PrioritizedItem[] keys = typeChunk.keys;
                int keyCount = keys.length;
                int typeStart = size;
                // The per-type chunk is 16 bytes plus 4 per key; for example, 5 keys take 36
                // bytes.
                size = (keyCount * 4) + 16 + typeStart;
                for (Object configItem : typeChunk.configs) {
                    EntryChunk entryChunk = (EntryChunk) configItem;
                    entryChunk.offset = size + offset;
                    // Each config chunk holds a 20-byte header, then the config block padded to at
                    // least 36 bytes and to a multiple of 4, then one 4-byte offset per key, then
                    // the entries. For example, a 38-byte config becomes 40, so with 5 keys the
                    // entries start 80 bytes into the chunk.
                    int configStart = size + 20;
                    int configLength = entryChunk.configBytes.length;
                    if (configLength < 36) {
                        configLength = 36;
                    }
                    int remainder = configLength % 4;
                    if (remainder != 0) {
                        configLength += 4 - remainder;
                    }
                    int configEnd = configStart + configLength;
                    int entriesStart = (typeChunk.keys.length * 4) + configEnd;
                    // entriesOffset is measured from the start of the config chunk, while each
                    // value's offset is measured from entriesStart.
                    entryChunk.entriesOffset = entriesStart - size;
                    int entryEnd = entriesStart;
                    for (Object valueItem : entryChunk.values.values()) {
                        ResourceValue resourceValue = (ResourceValue) valueItem;
                        resourceValue.offset = entryEnd - entriesStart;
                        Object value = resourceValue.value;
                        // A simple entry takes 16 bytes (an 8-byte header and an 8-byte value). A
                        // complex one takes 16 plus 12 per child, so 3 children take 52 bytes.
                        int valueStart = entryEnd + 8;
                        if (value instanceof ComplexValue) {
                            entryEnd = ((ComplexValue) value).entries.size() * 12 + 8 + valueStart;
                        } else {
                            entryEnd += 16;
                        }
                    }
                    entryChunk.chunkSize = entryEnd - size;
                    size = entryEnd;
                }
            }
            packageBuilder.chunkSize = size;
            offset += size;
        }
        // Third pass: the buffer has exactly the computed size, and since allocate zero-fills it,
        // skipped name and padding bytes stay zero.
        ByteBuffer buffer = ByteBuffer.allocate(offset).order(ByteOrder.LITTLE_ENDIAN);
        ChunkHeaders.write(buffer, 2, 12, offset);
        buffer.putInt(builders.size());
        writer.writeTo(buffer);
        for (Object item : builders) {
            PackageBuilder packageBuilder = (PackageBuilder) item;
            // Each position check throws a RuntimeException as soon as the writes drift from the
            // layout computed above.
            if (buffer.position() != packageBuilder.offset) {
                throw new RuntimeException();
            }
            int packageStart = buffer.position();
            ChunkHeaders.write(buffer, 512, 284, packageBuilder.chunkSize);
            buffer.putInt(packageBuilder.packageChunk.id);
            int nameStart = buffer.position();
            // Names are written as UTF-16LE into a fixed 256-byte field, and the position then
            // jumps to the field's end.
            buffer.put(packageBuilder.packageChunk.name.getBytes("UTF-16LE"));
            buffer.position(nameStart + 256);
            buffer.putInt(packageBuilder.headerSize);
            buffer.putInt(packageBuilder.typePool.typeCount);
            buffer.putInt(packageBuilder.keyPoolOffset);
            buffer.putInt(packageBuilder.keyPool.typeCount);
            if (buffer.position() - packageStart != packageBuilder.headerSize) {
                throw new RuntimeException();
            }
            packageBuilder.typePool.writeTo(buffer);
            if (buffer.position() - packageStart != packageBuilder.keyPoolOffset) {
                throw new RuntimeException();
            }
            packageBuilder.keyPool.writeTo(buffer);
            int libraryCount = packageBuilder.packageChunk.libraries.size();
            if (libraryCount > 0) {
                ChunkHeaders.write(buffer, 515, 12, (libraryCount * 260) + 12);
                buffer.putInt(libraryCount);
                for (Object libraryItem : packageBuilder.packageChunk.libraries.entrySet()) {
                    Map.Entry library = (Map.Entry) libraryItem;
                    buffer.putInt(((Integer) library.getValue()).intValue());
                    int libraryNameStart = buffer.position();
                    buffer.put(((String) library.getKey()).getBytes("UTF-16LE"));
                    buffer.position(libraryNameStart + 256);
                }
            }
            for (Object typeItem : packageBuilder.packageChunk.types.values()) {
                TypeChunk typeChunk = (TypeChunk) typeItem;
                buffer.position();
                String typeName = typeChunk.name;
                if (typeChunk.offset != buffer.position()) {
                    throw new RuntimeException();
                }
                ChunkHeaders.write(buffer, 514, 16, (typeChunk.keys.length * 4) + 16);
                buffer.putInt(typeChunk.id);
                buffer.putInt(typeChunk.keys.length);
                for (PrioritizedItem key : typeChunk.keys) {
                    buffer.putInt(key.id);
                }
                for (Object configItem : typeChunk.configs) {
                    EntryChunk entryChunk = (EntryChunk) configItem;
                    buffer.position();
                    int chunkStart = buffer.position();
                    int expectedStart = entryChunk.offset;
                    TreeMap values = entryChunk.values;
                    byte[] configBytes = entryChunk.configBytes;
                    if (expectedStart != chunkStart) {
                        throw new RuntimeException();
                    }
                    int configLength = configBytes.length;
                    if (configLength < 36) {
                        configLength = 36;
                    }
                    int remainder = configLength % 4;
                    if (remainder != 0) {
                        configLength += 4 - remainder;
                    }
                    ChunkHeaders.write(buffer, 513, configLength + 20, entryChunk.chunkSize);
                    buffer.putInt(typeChunk.id);
                    buffer.putInt(typeChunk.keys.length);
                    buffer.putInt(entryChunk.entriesOffset);
                    buffer.position();
                    // When configBytes is shorter than 36, its first four bytes are replaced by
                    // the padded length and the rest is copied. Otherwise it is copied as is. Zero
                    // padding then fills up to configLength.
                    if (configBytes.length < 36) {
                        buffer.putInt(configLength);
                        buffer.put(configBytes, 4, configBytes.length - 4);
                    } else {
                        buffer.put(configBytes);
                    }
                    if (configLength > configBytes.length) {
                        buffer.put(new byte[configLength - configBytes.length]);
                    }
                    buffer.position();
                    // Writes one offset per key in key order, with -1 where this config has no
                    // value for that key.
                    for (int k = 0; k < typeChunk.keys.length; k++) {
                        ResourceValue resourceValue = (ResourceValue) values.get(typeChunk.keys[k]);
                        if (resourceValue == null) {
                            buffer.putInt(-1);
                        } else {
                            buffer.putInt(resourceValue.offset);
                        }
                    }
                    if (buffer.position() - chunkStart != entryChunk.entriesOffset) {
                        throw new RuntimeException();
                    }
                    buffer.position();
                    // Entries are written in the TreeMap's own order, the same order in which the
                    // second pass assigned their offsets, so the offset table matches.
                    for (Object valueItem : values.entrySet()) {
                        Map.Entry entry = (Map.Entry) valueItem;
                        ResourceValue resourceValue = (ResourceValue) entry.getValue();
                        PrioritizedItem key = (PrioritizedItem) entry.getKey();
                        buffer.position();
                        boolean nested = resourceValue.value instanceof ComplexValue;
                        // The entry header size is 16 for complex entries and 8 for simple ones.
                        // The flags add 1 for complex and 2 when flag is set, giving 0 to 3.
                        buffer.putShort((short) (nested ? 16 : 8));
                        buffer.putShort((short) (resourceValue.flag ? nested ? 3 : 2 : nested ? 1 : 0));
                        String keyName = key.name;
                        Map keyIndex = packageBuilder.keyIndex;
                        if (keyName == null) {
                            keyName = "?";
                        }
                        // Relies on the first pass having pooled every key name, including ? for
                        // null names.
                        PooledString pooledKey = (PooledString) keyIndex.get(keyName);
                        buffer.putInt(pooledKey.index);
                        Object value = resourceValue.value;
                        if (nested) {
                            ComplexValue complexValue = (ComplexValue) value;
                            int parentId = complexValue.parentId;
                            List entries = complexValue.entries;
                            buffer.putInt(parentId);
                            buffer.putInt(entries.size());
                            for (Object complexItem : entries) {
                                Map.Entry complexEntry = (Map.Entry) complexItem;
                                buffer.putInt(((Integer) complexEntry.getKey()).intValue());
                                writeEntry((AttributeValue) complexEntry.getValue(), buffer);
                            }
                        } else {
                            writeEntry((AttributeValue) value, buffer);
                        }
                    }
                }
            }
        }
        return buffer.array();
    }

    /**
     * First-pass helper: pools a value's string in owner so that writeEntry can later find its
     * index. A string with spans pools each span tag name and then the styled string via getProto.
     * A null string adds nothing.
     */
    public void addEntry(AttributeValue attributeValue) {
        DexFileWriter dexFileWriter = (DexFileWriter) this.owner;
        String value = attributeValue.stringValue;
        List spans = attributeValue.spans;
        if (value != null) {
            if (spans != null && spans.size() > 0) {
                Iterator it = spans.iterator();
                while (it.hasNext()) {
                    dexFileWriter.getString(((SpanTag) it.next()).name);
                }
                dexFileWriter.getProto(value, spans);
                return;
            }
            dexFileWriter.getString(value);
        }
    }

    /**
     * Writes an 8-byte value record: the short 8, a zero byte, the data-type byte, then 4 data
     * bytes.
     */
    public void writeEntry(AttributeValue attributeValue, ByteBuffer buf) {
        buf.putShort((short) 8);
        buf.put((byte) 0);
        int dataType = attributeValue.dataType;
        String value = attributeValue.stringValue;
        buf.put((byte) dataType);
        // type 3 values are string references into the pool
        if (attributeValue.dataType == 3) {
            List spans = attributeValue.spans;
            DexFileWriter dexFileWriter = (DexFileWriter) this.owner;
            // The string index looked up here comes from the pool that addEntry filled and toBytes
            // prepared.
            if (spans != null) {
                buf.putInt(dexFileWriter.getProto(value, spans).index);
            } else {
                buf.putInt(dexFileWriter.getString(value).index);
            }
        } else {
            buf.putInt(attributeValue.data);
        }
    }
}
