/*
 * Bundles many unrelated roles into one class. Each constructor stores a code in kind and reuses
 * the four untyped fields uid, databaseHelper, pending and tableName for its own purpose, and the
 * methods cast those fields back to the types that constructor stored. The roles include a SQLite
 * cache index that buffers changes in a SparseArray until a save, and a forwarder that remaps
 * media and DRM events for one child of a composite source. Others are a per-dimension animation
 * evaluator, a Markdown-to-spans renderer, a bitmap subtitle decoder and builders that pack a font
 * file into theme archives. Calling a method on an instance built for another role fails with a
 * ClassCastException or misreads a field, so each method must be paired with the constructor that
 * filled the fields it reads.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.pm.InstallSourceInfo
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import com.android.apksig.apk.ApkFormatException
import com.google.android.gms.internal.ads.zzaaq
import com.google.android.gms.internal.ads.zzaat
import com.google.android.gms.internal.ads.zzbg
import com.google.android.gms.internal.ads.zzgxj
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Function
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * Implements several listener, evaluator and decoder interfaces at once, but the overrides read
 * the shared fields with unchecked casts, so only those matching the constructor used will work on
 * a given instance.
 */
class CacheIndexStore : CacheIndexStorage, MediaEventListener, VectorAnimationSpec, ByteSocket, MarkdownVisitor,
    SubtitleDecoder, DrmEventListener, zzaat {
    /**
     * Role code written by the constructors; toString is the only method here that reads it, and
     * the value 6 selects the socket's own text.
     */
    @JvmField var kind: Int = 0
    /**
     * Role-dependent slot, for example the SQLite instance id for the cache index, the socket for
     * kind 6, the Context for the builders, the animations for kind 26 or the layout position for
     * pointer dispatch.
     */
    @JvmField var uid: Any? = null
    /**
     * Role-dependent slot, for example the cache database helper, the main event dispatcher for
     * kind 4, the scratch value vector for computeLevel or the pointer dispatch state.
     */
    @JvmField var databaseHelper: Any? = null
    /**
     * Role-dependent slot, for example the buffered cache changes keyed by id, the DRM event
     * dispatcher, the lock object guarding the callback map, or the span text builder.
     */
    @JvmField var pending: Any? = null
    /**
     * Role-dependent slot, for example the cache table name, the composite source, the node
     * handler map, the lazy inflater for subtitles or the query string built by appendQueryParam.
     */
    @JvmField var tableName: Any? = null

    /**
     * Reads a flat-buffer emoji metadata list into a char array holding two UTF-16 units per
     * entry, and inserts every entry into a trie whose root is stored in pending.
     */
    constructor(typeface: Typeface, list: EmojiMetadataList) {
        kind = 12
        tableName = typeface
        uid = list
        pending = EmojiTrieNode(1024)
        // Length of the metadata vector in the flat buffer
        val listOffset = list.fieldOffset(6)
        val charCount: Int
        if (listOffset != 0) {
            // A vector field stores a relative offset at its slot; adding that offset to the slot
            // position gives the vector start, whose first int is the element count.
            val vectorPosition = listOffset + list.bufferPosition
            val dataPosition = (list.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            charCount = (list.buffer as ByteBuffer).getInt(dataPosition)
        } else {
            // A missing field counts as an empty vector, which yields an empty char array and
            // skips the loop below.
            charCount = 0
        }
        // Two chars per entry because Character.toChars writes up to two UTF-16 units for one code
        // point; for example 3 entries need 6 chars.
        databaseHelper = CharArray(charCount * 2)
        // The same vector is read again to bound the loop, so the loop count always matches the
        // char array size computed above.
        val entriesOffset = list.fieldOffset(6)
        val entryCount: Int
        if (entriesOffset != 0) {
            val vectorPosition = entriesOffset + list.bufferPosition
            val dataPosition = (list.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            entryCount = (list.buffer as ByteBuffer).getInt(dataPosition)
        } else {
            entryCount = 0
        }
        for (index in 0 until entryCount) {
            val entry = EmojiEntry(this, index)
            val item = entry.metadataItem()
            val idOffset = item.fieldOffset(4)
            // Writes the entry's id field (0 when absent) as a code point starting at index * 2; a
            // value inside the basic plane fills only the first of the two slots.
            Character.toChars(
                if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.bufferPosition) else 0,
                databaseHelper as CharArray,
                index * 2
            )
            val lengthItem = entry.metadataItem()
            // The vector in field 16 holds the entry's code points, and its element count is the
            // sequence length.
            val codepointsOffset = lengthItem.fieldOffset(16)
            val codepointCount: Int
            if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + lengthItem.bufferPosition
                val dataPosition = (lengthItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointCount = (lengthItem.buffer as ByteBuffer).getInt(dataPosition)
            } else {
                codepointCount = 0
            }
            // Empty sequences are rejected here, so the trie insert below never receives a last
            // index of -1.
            Checks.checkArgument("invalid metadata codepoint length", codepointCount > 0)
            val root = pending as EmojiTrieNode
            val endItem = entry.metadataItem()
            val endOffset = endItem.fieldOffset(16)
            val endCount: Int
            if (endOffset != 0) {
                val vectorPosition = endOffset + endItem.bufferPosition
                val dataPosition = (endItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                endCount = (endItem.buffer as ByteBuffer).getInt(dataPosition)
            } else {
                endCount = 0
            }
            // Inserts the entry starting at position 0 with endCount - 1 as the last index; for a
            // 2-code-point sequence that is 0 to 1.
            root.insert(entry, 0, endCount - 1)
        }
    }

    /**
     * Sets up delayed-callback bookkeeping for scheduleRemoval and removeCallback: a plain lock
     * object plus an insertion-ordered map from token to the posted runnable.
     */
    constructor(registry: LookupRegistry, launcher: TaskLauncher) {
        kind = 24
        uid = registry
        databaseHelper = launcher
        pending = Any()
        tableName = LinkedHashMap<WorkToken, Runnable>()
    }

    /**
     * Holds the inputs that K uses to rate the video tracks of a group: selection parameters, a
     * preferred language, per-track support flags and an optional viewport size.
     */
    constructor(parameters: zzaaq, language: String, supports: IntArray, viewport: Point?) {
        kind = 29
        databaseHelper = parameters
        uid = language
        pending = supports
        tableName = viewport
    }

    /**
     * Generic constructor that fills the four slots in order for roles with no dedicated
     * constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        uid = first
        databaseHelper = second
        pending = third
        tableName = fourth
    }

    /**
     * Prepares buildFontTheme; the work directory sits under the external cache, or under the
     * internal cache when externalCacheDir returns null because shared storage is unavailable.
     */
    constructor(context: Context, name: String, fontFile: File) {
        kind = 9
        databaseHelper = context
        uid = name
        pending = fontFile
        val externalCacheDir = context.externalCacheDir ?: context.cacheDir
        tableName = FileUtils.resolve(externalCacheDir, ".huawei")
    }

    /**
     * Kind 13 prepares buildThemePackage, with pending as a lazily resolved font directory; any
     * other kind prepares verifyInstaller, with pending and tableName resolving lazily to the
     * package name and the expected installer.
     */
    constructor(context: Context, file: File, kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                uid = context
                databaseHelper = file
                pending = LazyHolder(FontDirectoryProvider(this, 26))
                val externalCacheDir = context.externalCacheDir ?: context.cacheDir
                tableName = File(externalCacheDir, ".oneuipie")
            }
            else -> {
                uid = context
                databaseHelper = file
                pending = LazyHolder(InstallerInfoProvider(this, 0))
                tableName = LazyHolder(InstallerInfoProvider(this, 1))
            }
        }
    }

    /**
     * Stores the context and config with two lazily created values for this role.
     */
    constructor(context: Context, config: ModuleConfig) {
        kind = 19
        uid = context
        databaseHelper = config
        pending = LazyHolder(DefaultFactory(10))
        tableName = LazyHolder(DefaultFactory(11))
    }

    /**
     * Sets up a consumer over an unbounded channel, capacity Integer.MAX_VALUE, so senders never
     * wait for space.
     */
    constructor(scope: WorkScope, onComplete: CompletionAction, onUndelivered: UndeliveredAction, consumer: MessageConsumer) {
        kind = 23
        uid = scope
        databaseHelper = consumer
        pending = Channels.create(Integer.MAX_VALUE, 6, null)
        tableName = ModelKeys(5)
        // Registers the completion handler only when the scope's context carries a job; a scope
        // without one gets no completion callback.
        val job = scope.coroutineContext.get(JobKeys.jobKey) as JobHandle?
        job?.invokeOnCompletion(ActorCompletionHandler(14, onComplete, this, onUndelivered))
    }

    /**
     * Prepares getOrCreateResource; the token in tableName is the lock that serializes lookup and
     * creation against the store.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: ModelExtras) {
        kind = 27
        uid = store
        databaseHelper = factory
        pending = extras
        tableName = KeyToken(20)
    }

    /**
     * Turns a parser builder into a parser setup: the block factories are the builder's own
     * factories followed by the default factory for each enabled block type.
     */
    constructor(builder: CacheIndexStore) {
        kind = 15
        val factories = builder.uid as ArrayList<Any?>
        val enabledTypes = builder.tableName as LinkedHashSet<Class<*>>
        val collection = ArrayList<Any?>()
        collection.addAll(factories)
        // Enabled types are read from a LinkedHashSet, so the default factories follow the
        // builder's insertion order.
        for (type in enabledTypes) collection.add(ParserDefaults.blockFactories.get(type))
        uid = collection
        pending = ParserFactory(11)
        // These two lists are the builder's own instances, not copies, so later changes to the
        // builder show up here.
        tableName = builder.pending as ArrayList<*>
        databaseHelper = builder.databaseHelper as ArrayList<*>
        val list = databaseHelper as ArrayList<*>
        val inlineContext = InlineContext(list, Collections.EMPTY_MAP, false)
        InlineParserSetup(inlineContext)
    }

    /**
     * Wraps a socket; the sink and source both receive this instance, and the socket's text
     * becomes this object's toString.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        kind = 6
        uid = socket
        databaseHelper = AtomicInteger()
        pending = SocketByteSink(this)
        tableName = SocketByteSource(this)
    }

    /**
     * Starts a request description from the source path with an empty query, which
     * appendQueryParam later extends.
     */
    constructor(source: RequestSource) {
        kind = 21
        pending = ""
        tableName = ""
        databaseHelper = source
        uid = source.descriptor.path()
    }

    /**
     * Pointer interop state starts as Unknown until dispatchMotion or resetDispatch moves it.
     */
    constructor(filter: InteropFilter) {
        kind = 17
        tableName = filter
        databaseHelper = DispatchState.Unknown
    }

    /**
     * Holds the render config, properties, output builder and the node-class handler map used by
     * dispatchNode.
     */
    constructor(config: RenderConfig, props: PropertyHolder, builder: SpanTextBuilder, handlers: Map<*, *>, blockHandler: NodeBlockHandler) {
        kind = 11
        uid = config
        databaseHelper = props
        pending = builder
        tableName = handlers
    }

    /**
     * Prepares getOrCreate, with a concurrent map from name to value in uid and an identity-based
     * set in pending.
     */
    constructor(factory: Function<*, *>) {
        kind = 3
        uid = ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
        databaseHelper = Any()
        pending = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        tableName = factory
    }

    /**
     * Only records the kind, so all four slots stay null.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 14 starts empty parser builder lists with the default block types, kind 16 creates the
     * two byte readers and cue state for decodeSubtitles, and any other kind holds only a deque.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                uid = ArrayList<Any?>()
                databaseHelper = ArrayList<Any?>()
                pending = ArrayList<Any?>()
                tableName = ParserDefaults.defaultBlockTypes
            }
            16 -> {
                uid = ByteReader()
                databaseHelper = ByteReader()
                pending = CueBuilder(0)
            }
            else -> {
                uid = null
                databaseHelper = null
                pending = null
                tableName = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Keeps the application context rather than the passed one, so an activity context is not
     * retained.
     */
    constructor(context: Context) {
        kind = 10
        uid = context.applicationContext
        databaseHelper = DefaultSettings.instance
        pending = null
        tableName = StateTracker()
    }

    /**
     * Forwards events for one child of a composite source; both dispatchers start at window 0 with
     * no period and are replaced by updateState once real indices arrive.
     */
    constructor(source: CompositeSource, id: Any?) {
        kind = 4
        tableName = source
        val eventDispatcher = source.eventDispatcher
        databaseHelper = MediaEventDispatcher(eventDispatcher.listeners, 0, null)
        val drmEventDispatcher = source.drmEventDispatcher
        pending = MediaEventDispatcher(drmEventDispatcher.listeners, 0, null)
        uid = id
    }

    /**
     * Prepares runOnce: a mutex, a completion signal and a copy of the init tasks that awaitCommit
     * runs in a transaction.
     */
    constructor(store: DataStoreCore, initTasks: List<*>) {
        kind = 5
        tableName = store
        uid = SimpleMutex()
        databaseHelper = CompletionSignal()
        pending = ListUtils.copyOf(initTasks)
    }

    /**
     * Cache index backed by SQLite; pending buffers changes by entry id, with a null value marking
     * a row to delete. uid and tableName stay unset until setUid runs.
     */
    constructor(helper: CacheDatabaseHelper) {
        kind = 1
        databaseHelper = helper
        pending = SparseArray<CacheEntry?>()
    }

    /**
     * Evaluates each dimension of a vector with its own float animation taken from the holder by
     * index.
     */
    constructor(animations: FloatAnimations) {
        kind = 26
        uid = animations
    }

    constructor(spec: FloatSpec) : this(PropertyHolder(spec, 7))

    /**
     * Keeps the flags and initial values plus two scratch boolean arrays sized to the flag count.
     */
    constructor(flags: FlagSet, initial: BooleanArray) {
        kind = 18
        uid = flags
        databaseHelper = initial
        val size = flags.size
        pending = BooleanArray(size)
        tableName = BooleanArray(size)
    }

    companion object {
        /**
         * Column order matters: load reads id, key and metadata by positions 0, 1 and 2.
         */
        @JvmField val INDEX_COLUMNS = arrayOf("id", "key", "metadata")
        @JvmField var instance: CacheIndexStore? = null

        /**
         * Removes the lazily resolved root directory whether it is a single file or a tree;
         * nothing happens if it does not exist.
         */
        @JvmStatic fun deleteCacheFile(store: CacheIndexStore) {
            val file = store.getRootDir()
            if (file.exists()) {
                if (file.isFile) {
                    file.delete()
                    return
                }
                FileUtils.deleteRecursively(file)
            }
        }

        /**
         * Reads an asset from the module folder of the Context in uid and returns it after
         * AssetDecoder has processed it.
         */
        @JvmStatic @Throws(IOException::class)
        fun readModuleAsset(store: CacheIndexStore, name: String): ByteArray {
            val assets = (store.uid as Context).assets
            val bytes = assets.open("source/module/" + name).use { StreamUtils.readAll(it) }
            return AssetDecoder.decode(bytes)
        }

        /**
         * Creates the shared kind 0 instance on first use; the method is synchronized, so
         * concurrent first calls still create only one.
         */
        @JvmStatic @Synchronized
        fun getInstance(): CacheIndexStore {
            if (instance == null) instance = CacheIndexStore(0)
            return instance!!
        }
    }

    /**
     * Every node overload funnels into dispatchNode, so the handler map alone decides how a node
     * is rendered.
     */
    override fun dispatchEvent(node: LinkNode) = dispatchNode(node)

    /**
     * The event is forwarded only when updateState can map the period into the child's space, and
     * the load's time range is translated first.
     */
    override fun notifyMediaEvent(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        if (updateState(windowIndex, periodId)) {
            (databaseHelper as MediaEventDispatcher).dispatchMediaEvent(translateTimeRange(loadData, periodId))
        }
    }

    override fun dispatchEvent(node: ListItemNode) = dispatchNode(node)

    /**
     * Same mapping as notifyMediaEvent, applied to a completed load.
     */
    override fun notifyLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (updateState(windowIndex, periodId)) {
            (databaseHelper as MediaEventDispatcher).dispatchLoadCompleted(loadInfo, translateTimeRange(loadData, periodId))
        }
    }

    /**
     * Replaces the whole index: inside one transaction the table is dropped and recreated and
     * every entry rewritten. Buffered changes are cleared only after the transaction is marked
     * successful, so a failed write rolls back and leaves them for a retry.
     */
    @Throws(IOException::class)
    override fun save(entries: HashMap<String, CacheEntry>) {
        try {
            val writableDatabase = (databaseHelper as CacheDatabaseHelper).writableDatabase
            writableDatabase.beginTransactionNonExclusive()
            try {
                recreateTable(writableDatabase)
                for (entry in entries.values) writeEntry(writableDatabase, entry)
                writableDatabase.setTransactionSuccessful()
                (pending as SparseArray<*>).clear()
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (exception: SQLException) {
            throw CacheDatabaseException(exception)
        }
    }

    /**
     * Same mapping as notifyMediaEvent, applied to a cancelled load.
     */
    override fun notifyLoadCancelled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (updateState(windowIndex, periodId)) {
            (databaseHelper as MediaEventDispatcher).dispatchLoadCancelled(loadInfo, translateTimeRange(loadData, periodId))
        }
    }

    /**
     * With removed set, any buffered change for the id is discarded, so the next incremental save
     * neither writes nor deletes that row. Otherwise a null is buffered, which makes
     * dispatchEventSave delete the row.
     */
    override fun onSettingsChanged(entry: CacheEntry, removed: Boolean) {
        val changes = pending as SparseArray<CacheEntry?>
        val id = entry.id
        if (removed) {
            changes.delete(id)
            return
        }
        changes.put(id, null)
    }

    /**
     * Same mapping as notifyMediaEvent, applied to a downstream format change.
     */
    override fun notifyDownstreamFormat(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (updateState(windowIndex, periodId)) {
            (databaseHelper as MediaEventDispatcher).dispatchDownstreamFormat(loadInfo, translateTimeRange(loadData, periodId))
        }
    }

    override fun dispatchEvent(node: OrderedListNode) = dispatchNode(node)

    /**
     * Fills one velocity per dimension from that dimension's animation, reusing a single vector
     * allocated on first call; each call overwrites and returns that same object, so callers that
     * keep a result must copy it.
     */
    override fun evaluateVelocity(time: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        if (pending == null) pending = initialVelocity.newVector()
        val size = (pending as ValueVector).size()
        for (i in 0 until size) {
            (pending as ValueVector).set(
                i,
                (uid as FloatAnimations).get(i).velocityAt(time, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return pending as ValueVector
    }

    /**
     * Rates every track of a group for one viewport. The smallest format that still covers about
     * 98% of the viewport sets a pixel cap, and each track is flagged by whether its pixel count
     * is within that cap.
     */
    override fun K(index: Int, group: zzbg, support: IntArray): com.google.android.gms.internal.ads.s {
        val viewport = tableName as Point?
        val supportFlags = (pending as IntArray)[index]
        val parameters = databaseHelper as zzaaq
        // A viewport passed to the constructor overrides the size from the selection parameters.
        val width: Int = if (viewport != null) viewport.x else parameters.e
        val height: Int = if (viewport != null) viewport.y else parameters.f
        val orientationMayChange = parameters.h
        var maxPixels: Int
        // An unbounded width or height means no cap, so every track counts as fitting.
        if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE
            for (track in 0 until group.a) {
                val format = group.d[track]
                val formatWidth = format.v
                if (formatWidth > 0) {
                    val formatHeight = format.w
                    if (formatHeight > 0) {
                        val viewWidth: Int
                        val viewHeight: Int
                        // When the orientation may change and the format and viewport disagree on
                        // landscape versus portrait, the viewport sides are swapped before
                        // fitting.
                        if (orientationMayChange && (formatWidth > formatHeight) != (width > height)) {
                            viewWidth = height
                            viewHeight = width
                        } else {
                            viewWidth = width
                            viewHeight = height
                        }
                        // Fits the format inside the viewport while keeping its aspect ratio; for
                        // a 1920x1080 view and a 3840x2160 format both products are 4147200, so
                        // the fitted size is 1920 by ceil(4147200 / 3840) = 1080.
                        val scaledWidth = formatWidth * viewHeight
                        val scaledHeight = formatHeight * viewWidth
                        val point: Point
                        if (scaledWidth >= scaledHeight) {
                            // Adding divisor - 1 before dividing rounds up, so the fitted side is
                            // never truncated below the exact value.
                            point = Point(viewWidth, (scaledHeight + formatWidth - 1) / formatWidth)
                        } else {
                            point = Point((scaledWidth + formatHeight - 1) / formatHeight, viewHeight)
                        }
                        val pixels = formatWidth * formatHeight
                        // The 3840x2160 format passes since 3840 >= 1881 and 2160 >= 1058, and its
                        // 8294400 pixels become the cap; a 1280x720 format fails because 1280 <
                        // 1881.
                        if (formatWidth >= (point.x * 0.98f).toInt() && formatHeight >= (point.y * 0.98f).toInt() && pixels < maxPixels) {
                            maxPixels = pixels
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE
        }
        val builder = zzgxj(4)
        for (track in 0 until group.a) {
            val format = group.d[track]
            val formatWidth = format.v
            val formatHeight = format.w
            // An unknown dimension of -1 gives a pixel count of -1, which counts as fitting only
            // when there is no cap.
            val pixelCount = if (formatWidth != -1 && formatHeight != -1) formatWidth * formatHeight else -1
            val withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
            val language = uid as String
            val trackSupport = support[track]
            // Adds one candidate per track, in track order, carrying the track's support value and
            // the preferred language.
            builder.c(VideoTrackCandidate(index, group, track, parameters, trackSupport, language, withinViewport))
        }
        return builder.f()
    }

    override fun dispatchEvent(node: ParagraphNode) = dispatchNode(node)

    override fun dispatchEvent(node: SoftLineBreakNode) = dispatchNode(node)

    override fun dispatchEvent(node: StrongEmphasisNode) = dispatchNode(node)

    override fun dispatchEvent(node: TextNode) = dispatchNode(node)

    override fun dispatchEvent(node: LinkReferenceNode) = dispatchNode(node)

    override fun dispatchEvent(node: CustomBlockNode) = dispatchNode(node)

    /**
     * Same pattern as evaluateVelocity but for values, with its own scratch vector in
     * databaseHelper, so value and velocity results do not overwrite each other.
     */
    override fun computeLevel(time: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        if (databaseHelper == null) databaseHelper = initialValue.newVector()
        val size = (databaseHelper as ValueVector).size()
        for (i in 0 until size) {
            (databaseHelper as ValueVector).set(
                i,
                (uid as FloatAnimations).get(i).valueAt(time, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return databaseHelper as ValueVector
    }

    /**
     * Source half of the socket pair built by the socket constructor.
     */
    override fun getCallbackSource(): ByteSource = tableName as SocketByteSource

    /**
     * Requires no buffered changes, because stale ones would clash with freshly loaded rows. A
     * stored version other than 1, including the missing case, recreates the table empty before
     * reading. On any SQLite error both output maps are cleared so callers never see a partial
     * index.
     */
    @Throws(IOException::class)
    override fun load(entries: HashMap<String, CacheEntry>, idToKey: SparseArray<String>) {
        val helper = databaseHelper as CacheDatabaseHelper
        StateChecks.checkState((pending as SparseArray<*>).size() == 0)
        try {
            val readableDatabase = helper.readableDatabase
            val id = uid as String
            if (VersionTable.getVersion(readableDatabase, 1, id) != 1) {
                val writableDatabase = helper.writableDatabase
                writableDatabase.beginTransactionNonExclusive()
                try {
                    recreateTable(writableDatabase)
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
            }
            // tableName is set by setUid, so setUid must run before any database access.
            val cursor = helper.readableDatabase.query(tableName as String, INDEX_COLUMNS, null, null, null, null, null)
            cursor.use {
                while (cursor.moveToNext()) {
                    val entryId = cursor.getInt(0)
                    val key = cursor.getString(1)
                    val blob = cursor.getBlob(2)
                    // Each metadata blob is decoded back from the byte form that writeEntry
                    // produced.
                    val metadata = MetadataSerializer.readMetadata(DataInputStream(ByteArrayInputStream(blob)))
                    entries[key] = CacheEntry(entryId, key, metadata)
                    idToKey.put(entryId, key)
                }
            }
        } catch (exception: SQLiteException) {
            entries.clear()
            idToKey.clear()
            throw CacheDatabaseException(exception)
        }
    }

    override fun dispatchEvent(node: CustomInlineNode) = dispatchNode(node)

    /**
     * Removes the version row and then drops the index table in one transaction. The version row
     * is deleted only if the versions table exists, so a fresh database without that table does
     * not fail.
     */
    @Throws(CacheDatabaseException::class)
    override fun clearIndex() {
        val helper = databaseHelper as CacheDatabaseHelper
        val id = uid as String
        try {
            // Built by plain concatenation; setUid must produce the same name for the drop to hit
            // the table in use.
            val table = "ExoPlayerCacheIndex" + id
            val writableDatabase = helper.writableDatabase
            writableDatabase.beginTransactionNonExclusive()
            try {
                try {
                    if (DatabaseUtils.queryNumEntries(writableDatabase, "sqlite_master", "tbl_name = ?", arrayOf("ExoPlayerVersions")) > 0L) {
                        writableDatabase.delete("ExoPlayerVersions", "feature = ? AND instance_uid = ?", arrayOf(Integer.toString(1), id))
                    }
                } catch (exception: SQLException) {
                    throw CacheDatabaseException(exception)
                }
                writableDatabase.execSQL("DROP TABLE IF EXISTS " + table)
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (exception: SQLException) {
            throw CacheDatabaseException(exception)
        }
    }

    /**
     * Serializes the metadata into a blob and writes the row with replaceOrThrow, so an existing
     * row with the same primary key id is replaced and a failure surfaces as SQLException.
     */
    @Throws(IOException::class)
    fun writeEntry(database: SQLiteDatabase, entry: CacheEntry) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        MetadataSerializer.writeMetadata(entry.metadata, DataOutputStream(byteArrayOutputStream))
        val byteArray = byteArrayOutputStream.toByteArray()
        val contentValues = ContentValues()
        contentValues.put("id", entry.id)
        contentValues.put("key", entry.key)
        contentValues.put("metadata", byteArray)
        database.replaceOrThrow(tableName as String, null, contentValues)
    }

    /** Appends a query parameter to the accumulated query string. */
    fun appendQueryParam(name: String, value: String) {
        // The first parameter starts the query with a question mark and later ones join with an
        // ampersand; for example a=1 then b=2 gives ?a=1&b=2.
        val separator = if ((tableName as String).length == 0) "?" else "&"
        tableName = (tableName as String) + separator + name + "=" + value
    }

    override fun dispatchEvent(node: BlockQuoteNode) = dispatchNode(node)

    /** Ends a block with a blank line when another node follows it. */
    fun appendNewlineIfNeeded(node: MarkdownNode) {
        // ensureNewline runs first, so a block ending in text gets two newlines and a block
        // already ending in one gets a single extra, leaving exactly one blank line before the
        // next node.
        if (node.next != null) {
            ensureNewline()
            (pending as SpanTextBuilder).append('\n')
        }
    }

    @Throws(
        ApkFormatException::class, IOException::class, CloneNotSupportedException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, SignatureException::class, CertificateException::class, InvalidKeySpecException::class
    )
    /**
     * Builds an outer package whose assets contain an inner fonts package, a processed common
     * archive, a themes file and preview images, and returns the outer package file.
     */
    fun buildThemePackage(): File {
        val fontDir = pending as LazyHolder
        val fontFile = databaseHelper as File
        val workDir = tableName as File
        val context = uid as Context
        val externalCacheDir = context.externalCacheDir ?: context.cacheDir
        val file = FileUtils.resolve(externalCacheDir, "pie.apk")
        // Any earlier output, file or directory, is removed so the build starts clean.
        if (file.exists()) {
            if (file.isFile) file.delete() else FileUtils.deleteRecursively(file)
        }
        file.parentFile?.mkdirs()
        // The chosen font is first copied into the lazily resolved font directory, which the walk
        // below then scans.
        FileUtils.copyTo(fontFile, File(fontDir.value as File, fontFile.name), 4)
        // Outer package: prepared in the work directory with a decoded manifest asset and its
        // package name and label set before the manifest is written.
        val themeApk = ApkBuilder(context, workDir)
        themeApk.prepare()
        ApkBuilder.initialize(themeApk)
        val manifestBytes = context.assets.open("source/samsung/p/AndroidManifest.xml").use { StreamUtils.readAll(it) }
        themeApk.manifest = AssetDecoder.decode(manifestBytes)
        ApkBuilder.setPackageInfo(themeApk, "Glyphix Package (Glyphix)", "com.example.glyphix.bundle1")
        ApkBuilder.writeManifest(themeApk)
        val assetsDir = File(workDir, "assets")
        assetsDir.mkdirs()
        val tmpDir = File(assetsDir, ".tmp")
        val fontsApk = File(assetsDir, "com.example.glyphix.bundle1.fonts.apk")
        // Inner fonts package, built in a temporary folder under the outer package's assets.
        val fontsPackage = ApkBuilder(context, tmpDir)
        fontsPackage.prepare()
        ApkBuilder.initialize(fontsPackage)
        val packageBytes = context.assets.open("source/samsung/p/package/package.xml").use { StreamUtils.readAll(it) }
        fontsPackage.manifest = AssetDecoder.decode(packageBytes)
        ApkBuilder.setPackageInfo(fontsPackage, "Glyphix Package", "com.example.glyphix.bundle1.fonts")
        ApkBuilder.writeManifest(fontsPackage)
        val packageAssets = File(tmpDir, "assets")
        val fontsDir = File(packageAssets, "fonts")
        fontsDir.mkdirs()
        val xmlDir = File(packageAssets, "xml")
        xmlDir.mkdirs()
        val walk = FileWalk(fontDir.value as File, WalkDirection.TOP_DOWN)
        val iterator = FileWalkIterator(walk)
        while (iterator.hasNext()) {
            val candidate = iterator.next() as File
            // Each .ttf found gets a fresh id; the font is stored as <id>.ttf and described by
            // <id>.xml, which maps it to both the regular and bold system font names.
            if (candidate.isFile) {
                val name = candidate.name
                if (StringMatch.endsWith(name, ".ttf", false)) {
                    // The id comes from the current time, so fonts processed in the same moment
                    // would share one.
                    val fontId = IdStrings.timestampId(System.currentTimeMillis(), "glyphix_id", "z")
                    FileUtils.writeBytes(File(fontsDir, fontId + ".ttf"), FileUtils.readBytes(candidate))
                    val descriptor = File(xmlDir, fontId + ".xml")
                    val displayName = FileUtils.nameWithoutExtension(candidate) + " (Glyphix)"
                    // The descriptor's display name is the font file name without extension plus a
                    // fixed suffix, and the indentation is trimmed before encoding.
                    val bytes = TextIndent.trimIndent(
                        StringBuilders.of(
                            "\n            <?xml version=\"1.0\" encoding=\"utf-8\"?>\n            <font displayname=\"",
                            displayName,
                            "\">\n                <sans>\n                    < file>\n                        <filename>",
                            fontId,
                            ".ttf</filename>\n                        <droidname>DroidSans.ttf</droidname>\n                    < /file>\n                    < file>\n                        <filename>"
                        )
                            .append(fontId)
                            .append(".ttf</filename>\n                        <droidname>DroidSans-Bold.ttf</droidname>\n                    < /file>\n                </sans>\n            </font>\n        ")
                            .toString()
                    ).toByteArray(CharsetConstants.defaultCharset)
                    FileUtils.writeBytes(descriptor, bytes)
                }
            }
        }
        // Built before the outer package so the inner archive is already among the outer assets.
        ApkBuilder.buildTo(fontsPackage, fontsApk)
        val commonApk = File(assetsDir, "common.apk")
        // The decoded common archive is only an intermediate file: it is processed into its final
        // name and deleted in finally even when processing fails.
        try {
            val commonBytes = context.assets.open("source/samsung/p/common/common.zip").use { StreamUtils.readAll(it) }
            FileUtils.writeBytes(commonApk, AssetDecoder.decode(commonBytes))
            ApkProcessor.process(commonApk, File(assetsDir, "com.example.glyphix.bundle1.common.apk"))
        } finally {
            if (commonApk.exists()) {
                if (commonApk.isFile) commonApk.delete() else FileUtils.deleteRecursively(commonApk)
            }
        }
        val themesJson = File(assetsDir, "themes.json")
        FileUtils.writeBytes(themesJson, AssetReader.readAsset(context.assets, "source/samsung/p/themes.json"))
        val previewBytes = AssetReader.readAsset(context.assets, "source/samsung/p/preview/theme_homescreen.jpg")
        val previewDir = File(assetsDir, "preview")
        previewDir.mkdirs()
        // One preview image is written under three names; the first two get copies and the last
        // the original array.
        FileUtils.writeBytes(File(previewDir, "theme_homescreen.jpg"), previewBytes.clone())
        FileUtils.writeBytes(File(previewDir, "thumbnail.jpg"), previewBytes.clone())
        FileUtils.writeBytes(File(previewDir, "theme_lockscreen.jpg"), previewBytes)
        // Packs the whole work directory, including everything built above, into the output file.
        ApkBuilder.buildTo(themeApk, file)
        return file
    }

    override fun dispatchEvent(node: BulletListNode) = dispatchNode(node)

    /**
     * The token is removed under the same lock scheduleRemoval uses, and the posted runnable is
     * cancelled outside the lock; an unknown token changes nothing.
     */
    fun removeCallback(token: WorkToken) {
        val runnable: Runnable?
        synchronized(pending!!) {
            runnable = (tableName as LinkedHashMap<WorkToken, Runnable>).remove(token)
        }
        if (runnable != null) {
            ((uid as LookupRegistry).handler as Handler).removeCallbacks(runnable)
        }
    }

    override fun dispatchEvent(node: CodeNode) = dispatchNode(node)

    /**
     * If any change in the event is already consumed, dispatch is reset instead of sent. Otherwise
     * the event goes to the view at the root position of the layout's origin, and while
     * dispatching, the changes are consumed on request and the motion holder learns whether
     * interception is allowed.
     */
    fun dispatchMotion(event: PointerEventData, consume: Boolean) {
        val filter = tableName as InteropFilter
        val changes = event.changes
        val size = changes.size
        for (index in 0 until size) {
            if ((changes[index] as PointerChange).isConsumed()) {
                resetDispatch(event)
                return
            }
        }
        val coordinates = uid as LayoutPosition?
        if (coordinates != null) {
            PointerDispatch.dispatchToView(event, coordinates.localToRoot(0L), ViewDispatchCallback(8, this, filter), false)
            // The dispatch callback may set the state to Dispatching; only then are changes
            // consumed and the holder updated.
            if (databaseHelper == DispatchState.Dispatching) {
                if (consume) {
                    val count = changes.size
                    for (index in 0 until count) {
                        (changes[index] as PointerChange).consume()
                    }
                }
                val holder = event.motionHolder
                if (holder != null) holder.handled = !filter.disallowIntercept
            }
            return
        }
        // Reached only when no layout coordinates were set.
        Errors.illegalState("layoutCoordinates not set")
    }

    override fun dispatchEvent(node: DocumentNode) = dispatchNode(node)

    /**
     * With init tasks present, reads the state by running them in a transaction; with none, reads
     * the stored data directly. The result is then offered to the cache.
     */
    suspend fun awaitCommit() {
        val store = tableName as DataStoreCore
        val initTasks = pending as List<*>?
        val state: StoreState
        if (initTasks != null && !initTasks.isEmpty()) {
            state = store.coordinator().runTransaction(InitTransaction(store, this, null)) as StoreState
        } else {
            state = DataStoreCore.readData(store, false) as StoreState
        }
        store.cache.tryUpdate(state)
    }

    /** Ensures that the text ends with a newline. */
    fun ensureNewline() {
        val builder = pending as SpanTextBuilder
        val text = builder.builder
        // Empty text is left empty, so output never starts with a stray newline.
        if (text.length > 0 && '\n' != text[text.length - 1]) builder.append('\n')
    }

    override fun dispatchEvent(node: EmphasisNode) = dispatchNode(node)

    /** Registers the processors of the given extensions. */
    fun addExtensions(iterable: Iterable<*>?) {
        // Only syntax extensions are registered: kinds 0 and 1 add a processor to the processor
        // list, any other kind adds a block factory. Other extension types are ignored, and a null
        // argument fails.
        if (iterable != null) {
            for (extension in iterable as Iterable<ParserExtension>) {
                if (extension is SyntaxExtension) {
                    when (extension.kind) {
                        0 -> {
                            val processor = SyntaxProcessor(0)
                            (databaseHelper as ArrayList<Any?>).add(processor)
                        }
                        1 -> {
                            val processor = SyntaxProcessor(1)
                            (databaseHelper as ArrayList<Any?>).add(processor)
                        }
                        else -> {
                            val factory = BlockFactory(6)
                            (uid as ArrayList<Any?>).add(factory)
                        }
                    }
                }
            }
            return
        }
        NullChecks.fail("extensions must not be null")
    }

    override fun dispatchEvent(node: FencedCodeNode) = dispatchNode(node)

    /**
     * ConcurrentHashMap.computeIfAbsent runs the factory at most once per name even under
     * concurrent calls; a null result is not stored.
     */
    fun getOrCreate(key: ValueKey, name: String): Any? {
        return (uid as ConcurrentHashMap<String, Any?>).computeIfAbsent(name, ValueFactory(0, this, key))
    }

    override fun dispatchEvent(node: HardBreakNode) = dispatchNode(node)

    /**
     * The longest duration across dimensions wins; an empty vector gives 0.
     */
    override fun evaluateMaxDuration(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(duration, (uid as FloatAnimations).get(i).durationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return duration
    }

    /**
     * Returns the model stored under key if it is of the requested class, attaching saved state
     * when the factory is stateful and has a lifecycle. Otherwise it creates a model with the key
     * added to a copy of the extras, stores it, and clears any model it replaced. The whole lookup
     * runs under the token lock.
     */
    fun getOrCreateResource(modelClass: ModelClass, key: String): ManagedModel {
        var model: ManagedModel?
        synchronized(tableName as KeyToken) {
            model = (uid as ModelStore).models.get(key) as ManagedModel?
            if (modelClass.isInstance(model)) {
                val factory = databaseHelper as ModelFactory
                if (factory is StatefulModelFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        val registry = factory.registry
                        Checks.attachSavedState(model!!, registry, lifecycle)
                    }
                }
            } else {
                val extras = MutableExtras(pending as ModelExtras)
                extras.map.put(ModelKeys.modelKey, key)
                val factory = databaseHelper as ModelFactory
                // Factories that lack newer create methods throw AbstractMethodError, so creation
                // falls back first to the class plus extras and then to the class alone.
                val created = try {
                    factory.create(modelClass, extras)
                } catch (error: AbstractMethodError) {
                    try {
                        factory.createFromClass(JvmClasses.javaClassOf(modelClass), extras)
                    } catch (error2: AbstractMethodError) {
                        factory.createFromClassOnly(JvmClasses.javaClassOf(modelClass))
                    }
                }
                model = created
                val store = uid as ModelStore
                val previous = store.models.put(key, created) as ManagedModel?
                previous?.clear()
            }
        }
        return model!!
    }

    /**
     * Same mapping as notifyMediaEvent, applied to a load error together with its cancel flag.
     */
    override fun notifyLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) {
        if (updateState(windowIndex, periodId)) {
            (databaseHelper as MediaEventDispatcher).dispatchLoadError(loadInfo, translateTimeRange(loadData, periodId), error, wasCanceled)
        }
    }

    /**
     * Forces the lazy value on first call, so the directory is resolved only when needed.
     */
    fun getRootDir(): File = (pending as LazyHolder).value as File

    override fun dispatchEvent(node: HeadingNode) = dispatchNode(node)

    /** Checks once whether ACCESS_NETWORK_STATE is granted. */
    fun hasNetworkStatePermission(context: Context): Boolean {
        // The result is cached in pending, so the permission is checked once per instance; 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (pending == null) {
            pending = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // Level 3 is Log.DEBUG; while the permission is missing the message is logged on every
        // call, not only the first.
        if (!(pending as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return pending as Boolean
    }

    override fun dispatchEvent(node: ThematicBreakNode) = dispatchNode(node)

    /** Checks once whether WAKE_LOCK is granted. */
    fun hasWakeLockPermission(context: Context): Boolean {
        // Same caching as hasNetworkStatePermission, but in databaseHelper so the two results do
        // not collide.
        if (databaseHelper == null) {
            databaseHelper = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(databaseHelper as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return databaseHelper as Boolean
    }

    override fun dispatchEvent(node: HtmlInlineNode) = dispatchNode(node)

    /**
     * Records version 1 for this instance before dropping and recreating the table. Callers run
     * this inside a transaction, so the version row and the new empty table commit together.
     */
    @Throws(CacheDatabaseException::class)
    fun recreateTable(database: SQLiteDatabase) {
        VersionTable.setVersion(database, 1, uid as String)
        database.execSQL("DROP TABLE IF EXISTS " + (tableName as String))
        database.execSQL("CREATE TABLE " + (tableName as String) + " (id INTEGER PRIMARY KEY NOT NULL,key TEXT NOT NULL,metadata BLOB NOT NULL)")
    }

    override fun dispatchEvent(node: HtmlBlockNode) = dispatchNode(node)

    /**
     * Current output length, used as the start offset for spans applied after a node renders.
     */
    fun length2(): Int = (pending as SpanTextBuilder).builder.length

    override fun dispatchEvent(node: ImageNode) = dispatchNode(node)

    /**
     * Maps the child's period to the composite's. An unmappable period returns false, so the
     * caller drops the event. Dispatchers are rebuilt only when the mapped window or period
     * changes, and repeated events for the same period reuse them.
     */
    fun updateState(windowIndex: Int, periodId: PeriodId?): Boolean {
        val id = uid
        val source = tableName as CompositeSource
        val mappedPeriodId: PeriodId?
        if (periodId != null) {
            mappedPeriodId = source.mapPeriodId(id, periodId)
            if (mappedPeriodId == null) return false
        } else {
            mappedPeriodId = null
        }
        val mappedWindowIndex = source.mapWindowIndex(windowIndex, id)
        val eventDispatcher = databaseHelper as MediaEventDispatcher
        if (eventDispatcher.windowIndex != mappedWindowIndex || !MediaUtil.areEqual(eventDispatcher.periodId, mappedPeriodId)) {
            val sourceDispatcher = source.eventDispatcher
            databaseHelper = MediaEventDispatcher(sourceDispatcher.listeners, mappedWindowIndex, mappedPeriodId)
        }
        val drmDispatcher = pending as MediaEventDispatcher
        if (drmDispatcher.windowIndex != mappedWindowIndex || !MediaUtil.areEqual(drmDispatcher.periodId, mappedPeriodId)) {
            val sourceDrmDispatcher = source.drmEventDispatcher
            pending = MediaEventDispatcher(sourceDrmDispatcher.listeners, mappedWindowIndex, mappedPeriodId)
        }
        return true
    }

    override fun onUpdate(entry: CacheEntry) {
        (pending as SparseArray<CacheEntry?>).put(entry.id, entry)
    }

    /**
     * Maps both ends of the load's time range into the composite's timeline and returns the same
     * object when neither end moves, avoiding an allocation.
     */
    fun translateTimeRange(loadData: LoadData, periodId: PeriodId?): LoadData {
        val source = tableName as CompositeSource
        val id = uid
        val startTime = loadData.startTimeMs
        val mappedStart = source.mapTime(startTime, id)
        val endTime = loadData.endTimeMs
        val mappedEnd = source.mapTime(endTime, id)
        if (mappedStart == startTime && mappedEnd == endTime) {
            return loadData
        }
        return LoadData(loadData.type, loadData.trackInfo, mappedStart, mappedEnd)
    }

    /**
     * A version of -1 means no row was found for this instance, so the index is reported missing.
     */
    @Throws(CacheDatabaseException::class)
    override fun exists(): Boolean {
        val version: Int
        try {
            val readableDatabase = (databaseHelper as CacheDatabaseHelper).readableDatabase
            version = VersionTable.getVersion(readableDatabase, 1, uid as String)
        } catch (exception: SQLException) {
            throw CacheDatabaseException(exception)
        }
        return version != -1
    }

    /**
     * Unpacks a decoded theme template into the work directory, drops in the font, renders preview
     * images, writes the description files and zips everything into an archive named after the
     * font.
     */
    @Throws(IOException::class)
    fun buildFontTheme(): File {
        val fontFile = pending as File
        val fontName = uid as String
        val context = databaseHelper as Context
        val workDir = tableName as File
        try {
            val externalCacheDir = context.externalCacheDir ?: context.cacheDir
            val openResult = FileUtils.resolve(externalCacheDir, fontName + "_ByGlyphix.hwt")
            if (openResult.exists()) {
                if (openResult.isFile) openResult.delete() else FileUtils.deleteRecursively(openResult)
            }
            openResult.parentFile?.mkdirs()
            // The work directory is wiped before unzipping so leftovers from an earlier run cannot
            // end up in the archive.
            FileUtils.deleteRecursively(workDir)
            workDir.mkdirs()
            val bytes = context.assets.open("source/huawei/theme").use { StreamUtils.readAll(it) }
            val decoded = AssetDecoder.decode(bytes)
            ZipUtils.unzip(workDir, ByteArrayInputStream(decoded))

            val fontTarget = File(workDir, "fonts/DroidSansChinese.ttf")
            fontTarget.parentFile?.mkdirs()
            FileUtils.copyTo(fontFile, fontTarget, 4)

            var typeface = Typeface.DEFAULT
            try {
                typeface = Typeface.createFromFile(fontFile)
            } catch (error: Exception) {
                // Falls back to the default typeface
            }

            // Five preview names; the fifth is filled in once the sample file name is known.
            val strArr = arrayOfNulls<String>(5)
            strArr[0] = "cover.jpg"
            strArr[1] = "preview_fonts_0.jpg"
            strArr[2] = "preview_fonts_0_50.png"
            strArr[3] = "preview_unlock_0.jpg"

            val sampleFile = File(workDir, "fonts/pic_font_default.jpg")
            val sampleBitmap = PreviewRenderer.renderSample(context, fontName, typeface)
            PreviewRenderer.save(sampleBitmap, sampleFile, Bitmap.CompressFormat.JPEG)

            val previewDir = File(workDir, "preview")
            previewDir.mkdirs()
            // Also writes the sample into the preview folder, but the loop below overwrites that
            // copy with the full preview because the fifth name is the sample's file name.
            PreviewRenderer.save(sampleBitmap, File(previewDir, sampleFile.name), Bitmap.CompressFormat.JPEG)
            val bitmapCreate = PreviewRenderer.renderPreview(context, fontName, typeface)
            strArr[4] = sampleFile.name

            for (i in 0 until 5) {
                val name = strArr[i]!!
                val fileOut = File(previewDir, name)
                // Names ending in png are saved as PNG and the rest as JPEG, all at quality 100.
                val format = if (StringMatch.endsWith(name, "png", false)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                FileOutputStream(fileOut).use { bitmapCreate.compress(format, 100, it) }
            }

            FileUtils.writeText(
                File(workDir, "description.xml"),
                "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<HwTheme>\n<title>" + fontName +
                    "</title>\n<title-cn>" + fontName +
                    "</title-cn>\n<author>default</author>\n<designer>default</designer>\n<screen>HD</screen>\n<version>9</version>\n<font>" +
                    fontName + "</font>\n<font-cn>" + fontName +
                    "</font-cn>\n<briefinfo>This font was installed by Glyphix 3</briefinfo>\n</HwTheme>"
            )

            val fileUnlock = File(workDir, "unlock/theme.xml")
            fileUnlock.parentFile?.mkdirs()
            FileUtils.writeText(fileUnlock, "<?xml version='1.0' encoding='UTF-8' ?>\n<HWTheme>\n  <item style=\"magazine\" />\n</HWTheme>")

            // The archive lives in the cache directory outside the work directory, so the cleanup
            // in finally leaves it intact.
            ZipUtils.zip(workDir, openResult)
            return openResult
        } finally {
            // Runs on success and failure alike, so a failed build leaves no unpacked template
            // behind.
            FileUtils.deleteRecursively(workDir)
        }
    }

    /**
     * Writes only the buffered changes: a null entry deletes its row by id and any other entry is
     * rewritten. Nothing happens with no changes, and the buffer is cleared only after the
     * transaction is marked successful.
     */
    @Throws(IOException::class)
    override fun dispatchEventSave(entries: HashMap<String, CacheEntry>) {
        val changes = pending as SparseArray<CacheEntry?>
        if (changes.size() == 0) return
        try {
            val writableDatabase = (databaseHelper as CacheDatabaseHelper).writableDatabase
            writableDatabase.beginTransactionNonExclusive()
            try {
                for (i in 0 until changes.size()) {
                    val entry = changes.valueAt(i)
                    if (entry == null) {
                        writableDatabase.delete(tableName as String, "id = ?", arrayOf(Integer.toString(changes.keyAt(i))))
                    } else {
                        writeEntry(writableDatabase, entry)
                    }
                }
                writableDatabase.setTransactionSuccessful()
                changes.clear()
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (exception: SQLException) {
            throw CacheDatabaseException(exception)
        }
    }

    /**
     * The fast path skips the lock once done. The second check under the mutex ensures concurrent
     * callers run awaitCommit only once. If it throws, the signal stays incomplete and the next
     * call retries.
     */
    suspend fun runOnce() {
        val done = databaseHelper as CompletionSignal
        if (done.isCompleted()) return
        val mutex = uid as SimpleMutex
        mutex.lock()
        try {
            if (!done.isCompleted()) {
                awaitCommit()
                done.complete(Unit)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * For example 255 gives "ff" and the table name prefix plus "ff"; a negative value uses its
     * two's-complement form, so -1 gives sixteen f characters.
     */
    override fun setUid(value: Long) {
        val hex = java.lang.Long.toHexString(value)
        uid = hex
        tableName = TextConcat.join("ExoPlayerCacheIndex", hex)
    }

    /** Applies spans from the given start to the current end of the text. */
    fun appendValue(start: Int, spans: Any?) {
        val builder = pending as SpanTextBuilder
        // The end is read at call time, so the spans cover everything appended since start.
        SpanTextBuilder.setSpans(builder, spans, start, builder.builder.length)
    }

    override fun toString(): String {
        // Only the socket role has a custom text; all other kinds use the default object text.
        return when (kind) {
            6 -> (uid as Socket).toString()
            else -> super.toString()
        }
    }

    override fun dispatchEvent(node: IndentedCodeNode) = dispatchNode(node)

    /** Applies the spans registered for the node's class, if any. */
    fun appendByType(node: MarkdownNode, start: Int) {
        val type = node.javaClass
        val config = uid as RenderConfig
        // The lookup uses the node's exact runtime class, so a subclass does not pick up its
        // parent's spans.
        val provider = (config.registry as LookupRegistry).factoryFor(type)
        if (provider != null) {
            appendValue(start, provider.createSpans(config, databaseHelper as PropertyHolder))
        }
    }

    /**
     * While dispatching, a cancel is sent to the view so it does not keep a half-finished gesture.
     * The state always ends as NotDispatching, even when dispatch had not started.
     */
    fun resetDispatch(event: PointerEventData) {
        if (databaseHelper == DispatchState.Dispatching) {
            val coordinates = uid as LayoutPosition?
            if (coordinates == null) {
                Errors.illegalState("layoutCoordinates not set")
                return
            }
            val position = coordinates.localToRoot(0L)
            val filter = tableName as InteropFilter
            PointerDispatch.dispatchToView(event, position, CancelCallback(filter, 18), true)
        }
        databaseHelper = DispatchState.NotDispatching
    }

    /**
     * Decodes one sample of bitmap subtitles into cues. The payload is inflated first when it
     * looks compressed, then read as sections: palette, bitmap data and plane geometry are
     * gathered until a closing section turns them into one bitmap cue.
     */
    override fun decodeSubtitles(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: CueCallback) {
        val builder = pending as CueBuilder
        val input = uid as ByteReader
        // Points the reader at the caller's array with a limit of offset + length, then moves to
        // offset, so only the given slice is read.
        input.resetData(offset + length, data)
        input.setPosition(offset)
        val inflated = databaseHelper as ByteReader
        // Zlib-compressed payloads start with 0x78
        if (input.bytesLeft() > 0 && (input.data[input.position].toInt() and 0xff) == 120) {
            if (tableName == null) tableName = Inflater()
            // One inflater is created lazily and kept, then reset after each use, so repeated
            // samples reuse it.
            val storedInflater = tableName as Inflater?
            if (input.bytesLeft() > 0) {
                // Output starts at twice the input size when the buffer is smaller than the input.
                if (inflated.data.size < input.bytesLeft()) inflated.ensureCapacity(input.bytesLeft() * 2)
                val inflater = storedInflater ?: Inflater()
                inflater.setInput(input.data, input.position, input.bytesLeft())
                var outputLength = 0
                var finished = false
                try {
                    while (true) {
                        val target = inflated.data
                        outputLength += inflater.inflate(target, outputLength, target.size - outputLength)
                        if (inflater.finished()) {
                            inflated.setLimit(outputLength)
                            finished = true
                            break
                        }
                        // A dictionary request or a need for more input ends the loop unfinished,
                        // and the original bytes are then parsed as they are.
                        if (inflater.needsDictionary() || inflater.needsInput()) break
                        val current = inflated.data
                        // The buffer doubles only when full, so the next inflate call always has
                        // room.
                        if (outputLength == current.size) inflated.ensureCapacity(current.size * 2)
                    }
                } catch (error: DataFormatException) {
                    // Left uncompressed
                } finally {
                    inflater.reset()
                }
                // The input switches to the inflated bytes only on a complete inflate.
                if (finished) input.resetData(inflated.limit, inflated.data)
            }
        }

        // Geometry, bitmap data and palette flag are reset so nothing carries over from an earlier
        // sample.
        builder.planeWidth = 0
        val palette = builder.palette
        val bitmapData = builder.bitmapData as ByteReader
        builder.planeHeight = 0
        builder.bitmapX = 0
        builder.bitmapY = 0
        builder.bitmapWidth = 0
        builder.bitmapHeight = 0
        bitmapData.resetLimit(0)
        builder.paletteSet = false
        val list = ArrayList<SubtitleCue>()
        // Each section starts with a one-byte type and a two-byte length; fewer than three bytes
        // left cannot hold a header.
        while (input.bytesLeft() >= 3) {
            val limit = input.limit
            val sectionType = input.readUnsignedByte()
            val sectionLength = input.readUnsignedShort()
            val nextSection = input.position + sectionLength
            var cue: SubtitleCue? = null
            // A section longer than the remaining data is abandoned by jumping to the limit, which
            // ends the loop.
            if (nextSection > limit) {
                input.setPosition(limit)
            } else {
                // Type 20 fills the palette, 21 appends bitmap bytes, 22 reads plane size and
                // bitmap position, 128 emits a cue from what was gathered, and other types are
                // skipped.
                if (sectionType != 128) {
                    when (sectionType) {
                        // Two header bytes followed by five-byte entries; a length of 12 holds 12
                        // / 5 = 2 entries, and the palette is zeroed first so unused indices are
                        // transparent black.
                        20 -> if (sectionLength % 5 == 2) {
                            input.skipBytes(2)
                            Arrays.fill(palette, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val paletteIndex = input.readUnsignedByte()
                                val luma = input.readUnsignedByte()
                                val chromaRed = input.readUnsignedByte()
                                val chromaBlue = input.readUnsignedByte()
                                val alpha = input.readUnsignedByte()
                                val y = luma.toDouble()
                                val cr = (chromaRed - 128).toDouble()
                                val cb = (chromaBlue - 128).toDouble()
                                // Converts luma and chroma into ARGB with each channel clamped to
                                // 0..255; luma 128 with both chroma bytes at 128 gives grey 128,
                                // 128, 128, which is 0xFF808080 at alpha 255.
                                palette[paletteIndex] = (MediaUtil.constrain((1.402 * cr + y).toInt(), 0, 255) shl 16) or (alpha shl 24) or
                                    (MediaUtil.constrain((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or
                                    MediaUtil.constrain((cb * 1.772 + y).toInt(), 0, 255)
                            }
                            builder.paletteSet = true
                        }
                        21 -> if (sectionLength >= 4) {
                            input.skipBytes(3)
                            // A set high bit marks a fragment that starts the bitmap and carries
                            // its total size and dimensions.
                            val isBaseSection = (0x80 and input.readUnsignedByte()) != 0
                            var remaining = sectionLength - 4
                            var valid = true
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    valid = false
                                } else {
                                    // The 24-bit total includes the four bytes of width and
                                    // height, so the data limit is total minus 4; a total of 500
                                    // allows 496 bitmap bytes.
                                    var totalLength = input.readUnsignedInt24()
                                    if (totalLength < 4) {
                                        valid = false
                                    } else {
                                        builder.bitmapWidth = input.readUnsignedShort()
                                        builder.bitmapHeight = input.readUnsignedShort()
                                        totalLength -= 4
                                        bitmapData.resetLimit(totalLength)
                                        // The starting fragment spends 11 bytes on headers; a
                                        // 100-byte section therefore contributes 89 bitmap bytes.
                                        remaining = sectionLength - 11
                                    }
                                }
                            }
                            if (valid) {
                                val position = bitmapData.position
                                val dataLimit = bitmapData.limit
                                if (position < dataLimit && remaining > 0) {
                                    // Copies only what still fits below the limit, so extra bytes
                                    // in a fragment are ignored.
                                    val count = Math.min(remaining, dataLimit - position)
                                    input.readBytes(position, bitmapData.data, count)
                                    bitmapData.setPosition(position + count)
                                }
                            }
                        }
                        // Needs 19 bytes: plane width and height, 11 skipped bytes, then the
                        // bitmap's x and y.
                        22 -> if (sectionLength >= 19) {
                            builder.planeWidth = input.readUnsignedShort()
                            builder.planeHeight = input.readUnsignedShort()
                            input.skipBytes(11)
                            builder.bitmapX = input.readUnsignedShort()
                            builder.bitmapY = input.readUnsignedShort()
                        }
                        else -> {}
                    }
                } else {
                    val dataLimit = bitmapData.limit
                    // A cue is produced only when both sizes are set, all announced bitmap bytes
                    // have arrived and a palette was read; otherwise the state is just reset.
                    if (builder.planeWidth != 0 && builder.planeHeight != 0 && builder.bitmapWidth != 0 && builder.bitmapHeight != 0 &&
                        dataLimit != 0 && bitmapData.position == dataLimit && builder.paletteSet
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = builder.bitmapWidth * builder.bitmapHeight
                        val pixels = IntArray(pixelCount)
                        var pixel = 0
                        // A nonzero byte is one pixel of that palette index. A zero byte starts a
                        // run: bit 0x40 adds a second length byte and bit 0x80 reads a colour
                        // index instead of using palette 0. Flags 0x45 then 0x10 give a run of (5
                        // << 8) | 16 = 1296 pixels; a zero flag byte writes nothing.
                        while (pixel < pixelCount) {
                            val colorIndex = bitmapData.readUnsignedByte()
                            if (colorIndex != 0) {
                                pixels[pixel] = palette[colorIndex]
                                pixel++
                            } else {
                                val runFlags = bitmapData.readUnsignedByte()
                                if (runFlags == 0) continue
                                val runLength = if ((runFlags and 0x40) == 0) runFlags and 0x3f else ((runFlags and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                val color = if ((runFlags and 0x80) == 0) palette[0] else palette[bitmapData.readUnsignedByte()]
                                // Runs are clamped to the bitmap size, so corrupt lengths cannot
                                // write past the pixel array.
                                val runEnd = Math.min(runLength + pixel, pixelCount)
                                Arrays.fill(pixels, pixel, runEnd, color)
                                pixel = runEnd
                            }
                        }
                        val bitmap = Bitmap.createBitmap(pixels, builder.bitmapWidth, builder.bitmapHeight, Bitmap.Config.ARGB_8888)
                        val bitmapX = builder.bitmapX.toFloat()
                        val planeWidth = builder.planeWidth.toFloat()
                        val bitmapY = builder.bitmapY.toFloat()
                        val planeHeight = builder.planeHeight.toFloat()
                        // Position and size become fractions of the plane; a 960-wide bitmap at x
                        // = 480 on a 1920-wide plane gives position 0.25 and width 0.5.
                        val widthFraction = builder.bitmapWidth / planeWidth
                        val heightFraction = builder.bitmapHeight / planeHeight
                        cue = SubtitleCue(
                            null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE,
                            -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0f
                        )
                    }
                    // After a closing section all gathered state is reset so the next bitmap
                    // starts fresh.
                    builder.planeWidth = 0
                    builder.planeHeight = 0
                    builder.bitmapX = 0
                    builder.bitmapY = 0
                    builder.bitmapWidth = 0
                    builder.bitmapHeight = 0
                    bitmapData.resetLimit(0)
                    builder.paletteSet = false
                }
                // Jumps to the declared end of the section no matter how much its handler read,
                // keeping the parse aligned with the section boundaries.
                input.setPosition(nextSection)
            }
            if (cue != null) list.add(cue)
        }
        // All cues from the sample are delivered together in one list.
        output.accept(CueList(list, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Stores the task for the token under the lock, then posts it to the registry's handler to run
     * after 5,400,000 ms, that is 90 minutes, unless removeCallback cancels it first.
     */
    fun scheduleRemoval(token: WorkToken) {
        val task = TimeoutTask(22, this, token)
        synchronized(pending!!) {
            (tableName as LinkedHashMap<WorkToken, Runnable>).put(token, task)
        }
        ((uid as LookupRegistry).handler as Handler).postDelayed(task, 5400000L)
    }

    /**
     * Looks up the install source of the lazily resolved package name: API 30 and later use
     * getInstallSourceInfo and read the update owner only on API 34 and later, while older
     * releases use getInstallerPackageName. An unknown package throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun verifyInstaller() {
        val packageName = pending as LazyHolder
        val expectedInstaller = tableName as LazyHolder
        val sdk = Build.VERSION.SDK_INT
        val context = uid as Context
        if (sdk >= 30) {
            val source: InstallSourceInfo = context.packageManager.getInstallSourceInfo(packageName.value as String)
            val initiatingPackageName = source.initiatingPackageName
            val installingPackageName = source.installingPackageName
            val originatingPackageName = source.originatingPackageName
            val updateOwnerPackageName = if (sdk >= 34) source.updateOwnerPackageName else null
            initiatingPackageName == expectedInstaller.value as String
            installingPackageName == expectedInstaller.value as String
            if (originatingPackageName != null) originatingPackageName.equals(expectedInstaller.value as String)
            if (updateOwnerPackageName != null) updateOwnerPackageName.equals(expectedInstaller.value as String)
            return
        }
        context.packageManager.getInstallerPackageName(packageName.value as String) == expectedInstaller.value as String
    }

    override fun evaluateEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        // Same reuse pattern as evaluateVelocity, with its own scratch vector in tableName.
        if (tableName == null) tableName = initialVelocity.newVector()
        val size = (tableName as ValueVector).size()
        for (i in 0 until size) {
            (tableName as ValueVector).set(
                i,
                (uid as FloatAnimations).get(i).endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return tableName as ValueVector
    }

    /** Renders a node with its registered handler, or visits its children. */
    fun dispatchNode(node: MarkdownNode) {
        // The handler map is keyed by the node's exact class; a handler that exists takes over
        // completely, including whether the children are visited.
        val handler = (tableName as Map<Class<*>, NodeHandler?>)[node.javaClass]
        if (handler != null) {
            handler.handle(this, node)
            return
        }
        visitChildren(node)
    }

    /**
     * Sink half of the socket pair built by the socket constructor.
     */
    override fun getReceiver(): ByteSink = pending as SocketByteSink

    /** Visits each child of a node. */
    fun visitChildren(node: MarkdownNode) {
        var child = node.firstChild
        while (child != null) {
            // The next sibling is read before visiting, so a child that detaches or moves itself
            // during accept does not break the walk.
            val next = child.next
            child.accept(this)
            child = next
        }
    }
}
