/*
 * Holds one kind tag and one untyped value, and lets a single class fill many roles: billing
 * listener, HTTP callback, header list, counter builder, crash-settings continuation,
 * profile-installer result sink, memory-cache store, audio and frame-metrics helpers. Each
 * constructor sets kind and usually builds the value that a later group of methods expects. Every
 * method casts value to the type of its own role, so calling a method that does not match the
 * constructor used throws ClassCastException. The companion parses path text into node objects,
 * using a TaggedWrapper whose value is a FloatArray as a growing scratch buffer.
 */
package unnamed

import android.app.Activity
import android.content.ClipDescription
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.util.SparseIntArray
import androidx.profileinstaller.ProfileInstallReceiver
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Supplier
import java.util.zip.GZIPInputStream

class TaggedWrapper : BillingClientStateListener, HttpCallback, SuccessContinuation<Any?, Void?>, HandleSink,
    SuspendAnimator, ResultCallback, StrongMemoryStore, DiagnosticsListener, CounterBuilder {

    /**
     * Fixed by the constructor. toString reads it only to pick the instrument description for 29;
     * the other methods depend on the runtime type of value instead.
     */
    @JvmField
    val kind: Int

    /**
     * Shared payload that each method casts to its own expected type. attach and parsePathNodes
     * may replace it after construction, the latter with a larger FloatArray when the buffer
     * fills.
     */
    @JvmField
    var value: Any? = null

    /**
     * Chooses an aggregator from the ordinal of i, starting from NoopAggregator.instance, which
     * stays when no branch replaces it.
     */
    constructor(i: Int, supplier: Supplier<*>, descriptor: InstrumentInfo, s: String) {
        kind = 12
        var result: Any? = NoopAggregator.instance
        val category = descriptor.category
        val code = category.code
        val ordinal = IntEnums.ordinal(i)
        // Ordinal 0 builds a typed aggregator and ordinal 1 an attributed one. Any other ordinal
        // reports an illegal state and throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                Errors.illegalState("Unhandled case: " + EnumNames.nameOf(i))
                throw NullPointerException()
            }
            if (code != 4) {
                // A malformed s yields AttributeMap.EMPTY instead of failing the constructor, so
                // the aggregator is still attributed, only without server keys.
                val attributes: AttributeMap = try {
                    val uri = URI(s)
                    val builder = AttributeMapBuilder(1, false)
                    val host = uri.host
                    // A URI with no host, such as a relative path, adds no address key.
                    if (host != null) {
                        builder.put(ServerKeys.address, host)
                    }
                    // URI reports -1 when no port is written. For example, an https URI without a
                    // port gets 443, while an ftp URI without one keeps -1 and adds no port key.
                    var port = uri.port
                    if (port == -1) {
                        // Fall back to the scheme's default port
                        val scheme = uri.scheme
                        if ("https" == scheme) {
                            port = 443
                        } else if ("http" == scheme) {
                            port = 80
                        }
                    }
                    if (port != -1) {
                        builder.put(ServerKeys.port, port.toLong())
                    }
                    builder.build()
                } catch (e: URISyntaxException) {
                    AttributeMap.EMPTY
                }
                result = AttributedAggregator(supplier, code, descriptor, attributes)
            }
            value = result
        } else {
            val defaultFactory = TypedAggregator.defaultFactory
            // Only category ordinals 0 through 10 get a TypedAggregator; higher ordinals keep the
            // no-op default.
            when (category.ordinal) {
                in 0..10 -> result = TypedAggregator(supplier, category)
                else -> {}
            }
            value = result
        }
    }

    constructor(o: Any?, i: Int) {
        kind = i
        value = o
    }

    /**
     * The byte only selects this overload; i both becomes kind and picks which value is built.
     */
    constructor(b: Byte, i: Int) {
        kind = i
        when (i) {
            8 -> value = Any()
            9 -> value = ConcurrentHashMap<Any?, Any?>(16)
            14 -> {
                // The recorder starts with nine null SparseIntArray slots, an empty activity list
                // that removeActivity searches, and a listener bound back to this recorder.
                val recorder = FrameMetricsRecorder()
                recorder.metrics = arrayOfNulls<SparseIntArray>(9)
                recorder.activities = ArrayList<Any?>()
                recorder.listener = FrameMetricsListener(recorder)
                recorder.trackingFlags = 1
                value = recorder
            }
            // Holds header names and values interleaved, the layout that getHeader, removeHeader
            // and toArray2 rely on. Capacity 20 fits ten pairs before the list grows.
            15 -> value = ArrayList<String>(20)
            18 -> {
                val store = RetainedValuesStore()
                value = store
                // A disposed store is kept as the value but is never activated. Otherwise it is
                // activated once and marked entered, and finding it already entered trips the
                // failure check first.
                if (!store.disposed) {
                    if (store.entered) {
                        RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.activate()
                    store.entered = true
                }
            }
            else -> {
                val sdkLevel = CompatUtil.sdkInt
                // Every unlisted kind combines the primary default provider with ORDER.
                val providers = arrayOf<Provider>(ProviderDefaults.primary, ORDER)
                value = CompositeProvider(providers, 20)
            }
        }
    }

    constructor(store: KeyValueStore) {
        kind = 13
        value = store
    }

    /**
     * Sets only kind; value stays null until attach or another writer fills it.
     */
    constructor(c: Char, i: Int) {
        kind = i
    }

    constructor(attributes: MediaAudioAttributes) {
        kind = 2
        val builder = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
        // Options added in API 29 and 32 are set through helper classes, so they are only called
        // on levels that have them.
        val sdk = PlatformUtil.sdkInt
        if (sdk >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, 1)
        }
        if (sdk >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, 0)
        }
        value = builder.build()
    }

    /**
     * Holds the builder state that setDescription and setUnit mutate and build reads; toString
     * describes it because kind is 29.
     */
    constructor(meter: MeterState, s: String) {
        kind = 29
        value = InstrumentBuilderState(s, MetricInstrumentType.COUNTER, 1, meter)
    }

    constructor(uri: Uri, description: ClipDescription, shareTargetUri: Uri) {
        kind = 16
        // API 25 (N_MR1) and up wrap the framework content info; lower levels use the compat form.
        value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            kotlin.run {
                FrameworkContentInfo(uri, description, shareTargetUri)
            }
        } else CompatContentInfo(uri, description, shareTargetUri)
    }

    constructor(uuid: UUID, i: Int, bytes: ByteArray) {
        kind = 24
        value = uuid
    }

    constructor(holder: CrashTaskHolder, s: String) {
        kind = 6
        value = holder
    }

    constructor(i: Int) {
        kind = 20
        // Wraps a zero-filled IntArray of length i in a value flow that collectValues later
        // collects.
        value = ValueFlows.create(IntArray(i))
    }

    override fun attach(handle: AttachedHandle?) {
        // Replaces whatever value held, so every later cast sees the handle.
        value = handle
    }

    override fun setDescription(description: String): CounterBuilder {
        (value as InstrumentBuilderState).description = description
        return this
    }

    override fun build(): CounterInstrument {
        // Builds from the current builder state, so descriptions or units set afterwards do not
        // reach an instrument already returned.
        return getSettings()
    }

    override fun setUnit(unit: String): CounterBuilder {
        (value as InstrumentBuilderState).unit = unit
        return this
    }

    /**
     * Validates both name and value before appending. addUnchecked skips the value check, and
     * addHeaderLine checks neither.
     */
    fun add(name: String, headerValue: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(headerValue, name)
        HeaderChecks.appendLenient(this, name, headerValue)
    }

    fun addHeaderLine(n: String)
    {
        // Searches for the colon from index 1, so a leading colon stays in the name. For example,
        // ":authority:x" splits at index 10 into ":authority" and "x", while ":x" gives an empty
        // name and "x", and "abc" gives an empty name and the whole line. The value keeps any
        // spaces after the colon.
        val index = n.indexOf(':', 1)
        if (index != -1) {
            HeaderChecks.appendLenient(this, n.substring(0, index), n.substring(index + 1))
        } else if (n[0] == ':') {
            HeaderChecks.appendLenient(this, "", n.substring(1))
        } else {
            HeaderChecks.appendLenient(this, "", n)
        }
    }

    override fun onCompressedProfileDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Continuation run after settings load. Null settings log a warning and complete at once;
     * otherwise the returned task completes when both the app exception event logging and the
     * report sending finish.
     */
    override fun then(o: Any?): Task<Void?> {
        val settings = o as CrashSettings?
        val controller = (value as CrashTaskHolder).controller
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(
            Arrays.asList<Task<*>>(
                CrashReportController.logAppExceptionEvents(controller),
                controller.reportingCoordinator.sendReports(null, controller.workers.executor as WorkerExecutor)
            )
        )
    }

    /**
     * Maps installer result codes to names for logging. Codes 6, 7 and 8 are logged as errors with
     * data as the Throwable, and all others at debug level. Unnamed codes such as 9 log an empty
     * string. The code is forwarded to the receiver in every case.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", s)
        } else {
            Log.e("ProfileInstaller", s, data as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    override suspend fun animate(scope: ScrollingScope, f: Float, f1: Float, callback: ProgressCallback): AnimationOutcome {
        // Delegates to animateDecay with value as the decay spec and a new animation state seeded
        // with 0 and f1.
        return DecayAnimations.animateDecay(
            scope,
            f,
            AnimationStates.create(0.0f, f1, 28),
            value as DecaySpec,
            callback
        ) as AnimationOutcome
    }

    override fun get(key: MemoryCacheKey): MemoryCacheValue? {
        // Lookups always miss here, whatever set has stored in the cache held by value.
        return null
    }

    fun addUnchecked(name: String, headerValue: String)
    {
        // Checks only the name, so a value that the value check would reject is still appended.
        HeaderChecks.checkName(name)
        HeaderChecks.appendLenient(this, name, headerValue)
    }

    override fun trimMemory(level: Int) {}

    fun toArray2(): HttpHeaders
    {
        // Copies the interleaved list into a new array, so later edits to this list do not change
        // the array handed over.
        return HttpHeaders((value as ArrayList<String>).toTypedArray())
    }

    override fun set(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        (value as WeakBitmapCache).set(key, bitmap, extras, GraphicsUtils.allocationByteCount(bitmap))
    }

    fun getSettings(): CounterImpl {
        return (value as InstrumentBuilderState).buildInstrument(InstrumentFactories(20)) as CounterImpl
    }

    override fun onBillingServiceDisconnected() {
        Log.d("BillingManager", "Billing service disconnected.")
        // Retries compareAndSet until a copy marked disconnected is swapped in, so a concurrent
        // update between the read and the write is not overwritten.
        val state = (value as BillingManager).state
        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                (current as BillingState).copy(connectionState = ConnectionStatusConstants.disconnected)
            ))
    }

    /**
     * Response code 0 marks the state connected and then queries owned in-app purchases and the
     * details of the one listed in-app product. Any other code stores a failed state carrying the
     * described code and makes no queries.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        val manager = value as BillingManager
        if (result.responseCode == 0) {
            Log.d("BillingManager", "Billing setup finished. Connection successful.")
            val state = manager.state
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    (current as BillingState).copy(connectionState = SetupStatusConstants.connected)
                ))
            val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
            // Each query reports to its own BillingQueryListener, and both listeners are bound to
            // the same manager.
            manager.client().queryPurchasesAsync(params, BillingQueryListener(manager))
            val params1 = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder().setProductId("zfont_no_ads")
                            .setProductType("inapp").build()
                    )
                ).build()
            manager.client().queryProductDetailsAsync(params1, BillingQueryListener(manager))
            return
        }
        Log.e("BillingManager", "Billing setup failed: " + result.responseCode + " - " + result.debugMessage)
        val state = manager.state
        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                (current as BillingState).copy(
                    connectionState = SetupFailedState(BillingManager.describeResponse(result.responseCode))
                )
            ))
    }

    /**
     * Resumes the waiting continuation with the IOException wrapped as a failure. onResponse
     * resumes it instead with the response and a no-op cancel handler.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        (value as ContinuationHandle).resumeWith(FailureResult(e))
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (value as ContinuationHandle).resume(response, CancelHandlers.noop)
    }

    suspend fun collectValues(collector: ValueCollector) {
        (value as ValueFlow).collect(collector)
    }

    /**
     * Encodes o with the encoders and null-value setting held in value. finishNesting closes open
     * structures, and flush moves buffered output into the writer before it is read.
     */
    fun asString(o: Any?): String
    {
        val writer = StringWriter()
        try {
            val settings = value as JsonEncoderSettings
            val context = JsonEncoderContext(
                writer,
                settings.objectEncoders,
                settings.valueEncoders,
                settings.fallbackEncoder,
                settings.ignoreNullValues
            )
            context.add(o)
            context.finishNesting()
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // Whatever was written before the failure is returned
        }
        return writer.toString()
    }

    fun getHeader(n: String): String?
    {
        // For example, with the list [A, 1, a, 2], i starts at 2, matches "a" ignoring case, and
        // returns 2. An empty list starts i at -2, runs no iteration and returns null.
        val headers = value as ArrayList<String>
        // Names and values alternate; the last matching name wins
        for (i in headers.size - 2 downTo 0 step 2) {
            if (n.equals(headers[i], ignoreCase = true)) {
                return headers[i + 1]
            }
        }
        return null
    }

    @Throws(IOException::class)
    suspend fun readStoredText(): String? {
        // Takes only the first value of the store's data flow. No entry, or an entry without an
        // encoded value, gives null.
        val entry = FlowOps.firstValue((value as KeyValueStore).data) as StoredEntry?
        if (entry != null) {
            val encoded = entry.encodedValue()
            if (encoded != null) {
                // Stored as Base64 of gzip-compressed UTF-8 text
                val bytes = Base64.decode(encoded, 0)
                val stream = GZIPInputStream(ByteArrayInputStream(bytes))
                val reader = InputStreamReader(stream, Charsets.UTF_8)
                return BufferedReader(reader, 8192).use { it.readText() }
            }
        }
        return null
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 29 has a custom description; every other kind uses the default Object
            // form.
            29 -> (value as InstrumentBuilderState).describe(javaClass.simpleName)
            else -> super.toString()
        }
    }

    /**
     * Returns the live builder rather than a copy, so the caller sees and can change the buffered
     * text. Non-buffering sinks and empty buffers give null.
     */
    fun getLogBuffer(): StringBuilder? {
        val sink = value as TextSink
        if (sink is BufferingTextSink) {
            val builder = sink.buffer.builder
            if (builder.isNotEmpty()) {
                return builder
            }
        }
        return null
    }

    fun onAudioSinkError(error: Exception)
    {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (value as AudioCodecRenderer).eventDispatcher
        // With no handler the event is only logged, not dispatched. Otherwise a DispatchTask
        // carrying the error is posted to run on that handler's thread.
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, error, 4))
        }
    }

    /**
     * Removes only the first weak reference whose referent is this very activity, compared by
     * identity. The listener is removed from the window whether or not a reference matched.
     */
    fun removeActivity(activity: Activity) {
        val recorder = value as FrameMetricsRecorder
        val activities = recorder.activities as ArrayList<Any?>
        val size = activities.size
        var i = 0
        while (i < size) {
            val o = activities[i]
            i++
            val reference = o as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                // Breaking right after the removal keeps the loop, which uses a size captured
                // beforehand, from reading past the shortened list.
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(recorder.listener as FrameMetricsListener)
    }

    /**
     * Each match removes the name and then its value at the same index k, and k steps back 2 so
     * the pair shifted into k is tested next. For example, removing "a" from [a, 1, A, 2, b, 3]
     * leaves [b, 3].
     */
    fun removeHeader(n: String): kotlin.Unit
    {
        val headers = value as ArrayList<String>
        var k = 0
        while (k < headers.size) {
            if (n.equals(headers[k], ignoreCase = true)) {
                headers.removeAt(k)
                headers.removeAt(k)
                k -= 2
            }
            k += 2
        }
    }

    suspend fun storeText(s: String) {
        (value as KeyValueStore).update(SaveEncodedAction(s, null, 0))
    }

    companion object {
        /**
         * Shared provider paired with the primary default in the fallback branch of the byte
         * constructor.
         */
        @JvmField
        val ORDER = IndexedProvider(26)

        @JvmStatic
        fun fromSource(source: SourceDescriptor): ResolvedDescriptor {
            TaggedHolder(0.toByte(), 19)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }

        /**
         * Parses path text into node objects. parser.value must already hold a FloatArray, which
         * serves as the argument buffer. Each command's numbers are grouped by its arity, and
         * numbers that do not fill a whole group are dropped.
         */
        @JvmStatic
        fun parsePathNodes(parser: TaggedWrapper, s: String): ArrayList<Any>? {
            val list = ArrayList<Any>()
            var length = s.length
            var i = 0
            // Characters at or below a space count as whitespace and are trimmed from both ends.
            while (i < length && s[i] <= ' ') i++
            while (length > i && s[length - 1] <= ' ') length--
            var count = 0
            while (i < length) {
                var next = 0
                var command = '\u0000'
                // Skip to the next command letter; '\u0000' marks that none is left
                while (true) {
                    next = i + 1
                    command = s[i]
                    // OR-ing with 0x20 lowercases ASCII letters. The product is at most zero only
                    // for 'a' through 'z', and 'e' is excluded because it appears inside numbers
                    // like 1e5. Numbers found before any command letter are skipped.
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Running out of text without finding a letter ends parsing, so numbers after
                    // the last command are ignored.
                    if (next >= length) {
                        command = '\u0000'
                        break
                    }
                    i = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Close commands read no numbers; count keeps its old value, and the close
                    // branch ignores it.
                    if (lower != 122) {
                        while (next < length && s[next] <= ' ') next++
                        val isArc = lower == 97
                        count = 0
                        do {
                            // The arc flags (arguments 3 and 4) are single characters
                            val packed = if (isArc && 3 <= count && count < 5) {
                                // Capping the end at next + 1 reads a single character, so flags
                                // written together, as in "11", become two values.
                                GraphicsUtils.parseNextFloat(next, Math.min(next + 1, length), s)
                            } else {
                                GraphicsUtils.parseNextFloat(next, length, s)
                            }
                            // High half is the next index, low half the float bits
                            next = (packed ushr 32).toInt()
                            val parsed = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN means no number was found at next, which ends this command's run
                            // of arguments.
                            if (!parsed.isNaN()) {
                                val buffer = parser.value as FloatArray
                                val newCount = count + 1
                                buffer[count] = parsed
                                // The buffer doubles when it fills, so the next write always has
                                // room. For example, size 8 grows to 16 when count reaches 8.
                                if (newCount >= buffer.size) {
                                    val grown = FloatArray(newCount * 2)
                                    parser.value = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                count = newCount
                            }
                            // Commas and whitespace between numbers are skipped.
                            while (next < length && (s[next] <= ' ' || s[next] == ',')) next++
                        } while (next < length && !parsed.isNaN())
                    }
                    // Read again after parsing because growth may have replaced the array.
                    val args = parser.value as FloatArray
                    when (command) {
                        'A' -> {
                            // Arcs take seven numbers per group. With count 9, only k = 0 runs and
                            // the last two numbers are dropped.
                            for (k in 0..count - 7 step 7) {
                                list.add(
                                    ArcToNode(
                                        args[k], args[k + 1], args[k + 2],
                                        args[k + 3].compareTo(0.0f) != 0,
                                        args[k + 4].compareTo(0.0f) != 0,
                                        args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (k in 0..count - 6 step 6) {
                                list.add(CurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                            }
                        }
                        'H' -> {
                            for (k in 0..count - 1) {
                                list.add(HorizontalToNode(args[k]))
                            }
                        }
                        'L' -> {
                            for (k in 0..count - 2 step 2) {
                                list.add(LineToNode(args[k], args[k + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair is the move, and each later pair becomes an implicit
                            // line-to. For example, "M 1 2 3 4" gives a move to (1, 2) and then a
                            // line to (3, 4).
                            val last = count - 2
                            if (last >= 0) {
                                list.add(MoveToNode(args[0], args[1]))
                                var k = 2
                                while (k <= last) {
                                    list.add(LineToNode(args[k], args[k + 1]))
                                    k += 2
                                }
                            }
                        }
                        'Q' -> {
                            for (k in 0..count - 4 step 4) {
                                list.add(QuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'S' -> {
                            for (k in 0..count - 4 step 4) {
                                list.add(ReflectiveCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'T' -> {
                            for (k in 0..count - 2 step 2) {
                                list.add(ReflectiveQuadToNode(args[k], args[k + 1]))
                            }
                        }
                        'V' -> {
                            for (k in 0..count - 1) {
                                list.add(VerticalToNode(args[k]))
                            }
                        }
                        'Z', 'z' -> {
                            // Uppercase and lowercase close both add the same shared instance.
                            list.add(CloseNode.instance)
                        }
                        'a' -> {
                            for (k in 0..count - 7 step 7) {
                                list.add(
                                    RelativeArcToNode(
                                        args[k], args[k + 1], args[k + 2],
                                        args[k + 3].compareTo(0.0f) != 0,
                                        args[k + 4].compareTo(0.0f) != 0,
                                        args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (k in 0..count - 6 step 6) {
                                list.add(RelativeCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                            }
                        }
                        'h' -> {
                            for (k in 0..count - 1) {
                                list.add(RelativeHorizontalToNode(args[k]))
                            }
                        }
                        'l' -> {
                            for (k in 0..count - 2 step 2) {
                                list.add(RelativeLineToNode(args[k], args[k + 1]))
                            }
                        }
                        'm' -> {
                            // As with M, pairs after the first become relative line-to nodes.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(RelativeMoveToNode(args[0], args[1]))
                                var k = 2
                                while (k <= last) {
                                    list.add(RelativeLineToNode(args[k], args[k + 1]))
                                    k += 2
                                }
                            }
                        }
                        'q' -> {
                            for (k in 0..count - 4 step 4) {
                                list.add(RelativeQuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        's' -> {
                            for (k in 0..count - 4 step 4) {
                                list.add(RelativeReflectiveCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        't' -> {
                            for (k in 0..count - 2 step 2) {
                                list.add(RelativeReflectiveQuadToNode(args[k], args[k + 1]))
                            }
                        }
                        'v' -> {
                            for (k in 0..count - 1) {
                                list.add(RelativeVerticalToNode(args[k]))
                            }
                        }
                        else -> {
                            // Letters such as 'b' pass the letter test but land here, so a partial
                            // list is never returned.
                            Errors.illegalArgument(command, "Unknown command for: ")
                            return null
                        }
                    }
                    // Parsing resumes at the first character after this command's numbers.
                    i = next
                } else {
                    i = next
                }
            }
            return list
        }
    }
}
