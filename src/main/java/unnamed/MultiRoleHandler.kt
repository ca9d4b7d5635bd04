/*
 * Combines many unrelated roles in one object: a constructor picks a numeric `kind` and stores a
 * matching `delegate`, and each role's methods cast `delegate` to the one type they expect. The
 * roles include Crashlytics uncaught-exception handling and analytics breadcrumbs, resumable HTTP
 * downloads, a length-prefixed varint write, a pull loop over binary XML chunks, callbacks for
 * EBML elements, HTML text spacing, bridging WebView messages, and image memory-cache lookups. A
 * few members call each other: `download` falls back from `resumeDownload`, and both reach
 * `executeRequest` through `buildRequest`. `f` reads the handler that `a` stored. `getElements`
 * depends on the parser state that the `ByteArray` constructor sets up. State updates go through a
 * compare-and-set loop on a shared flow. Methods that belong to interfaces a role does not use are
 * empty or return fixed values.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Stack
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * One instance serves only the role its constructor chose. Calling a method written for another
 * role casts `delegate` to the wrong type and throws ClassCastException.
 */
class MultiRoleHandler : WebMessageListenerBoundaryInterface, ap, q9, ae0, i03, mo5 {

    /**
     * Set once by whichever constructor runs. Only the Int constructor branches on it, and
     * `toString` checks it for kind 16. The other methods tell roles apart purely by the type of
     * `delegate`.
     */
    val kind: Int
    /**
     * Untyped on purpose, because each role stores something different here. `a(handler)` can
     * replace it after construction, which changes what every later cast sees.
     */
    var delegate: Any? = null

    /**
     * Builds the default delegate for each role code. Kind 9 leaves `delegate` null, and any code
     * that is not listed falls through to the `r77` default, which includes the companion's
     * `DEFAULT_FACTORY`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Picks between two implementations by API level: `g4` on Android 8.0 (API 26) and
            // above, `f4` below that.
            3 -> delegate = if (Build.VERSION.SDK_INT >= 26) g4(this) else f4(this)
            7 -> delegate = AtomicReference<Any?>(null)
            8 -> delegate = CopyOnWriteArrayList<Any?>()
            9 -> {}
            11 -> delegate = b32(ug8.l)
            14 -> delegate = b68.a(g79.b)
            15 -> delegate = npa.s(Looper.getMainLooper())
            16 -> delegate = l28(tc9.G)
            26 -> delegate = ow4()
            else -> delegate = r77(arrayOf<d7a>(e6a.b, DEFAULT_FACTORY), 16)
        }
    }

    /**
     * Generic form used when the caller already holds the delegate. No check ties `kind` to the
     * type of `delegate`.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(value: c13) {
        kind = 4
        delegate = value
    }

    constructor(fetcher: oi3) {
        kind = 13
        delegate = fetcher
    }

    constructor(client: xv5) {
        kind = 23
        delegate = client
    }

    /**
     * Resolves the consent information once, at construction, from the given context, and keeps
     * that object as the delegate.
     */
    constructor(context: Context) {
        kind = 22
        val consentInformation: zzj = zza.a(context).b()
        delegate = consentInformation
    }

    /**
     * The `n26` argument is accepted but not stored. Only `owner` is kept, and `getCacheValue` and
     * `mapRequest` read it later.
     */
    constructor(owner: rw6, ignored: n26) {
        kind = 29
        delegate = owner
    }

    constructor(output: zr0) {
        kind = 10
        // Checks `output` under the name "output" before storing it.
        e64.a(output, "output")
        delegate = output
        // Installs a back-reference so the output object points at this handler. `writeGroup`
        // passes `output.a` on to the schema, so that nested writes can come back through this
        // object.
        output.a = this
    }

    /**
     * Prepares the binary XML pull parser over the whole byte array. The data is read as
     * little-endian, which `getElements` assumes for every short and int it reads.
     */
    constructor(bytes: ByteArray) {
        kind = 1
        val buffer = ByteBuffer.wrap(bytes)
        val parser = x40()
        // A negative `d` tells `getElements` that the outer chunk has not been read yet. On its
        // first pass it therefore loads the string pool and sets `d` to the end offset.
        parser.d = -1
        parser.k = w24(21)
        parser.f = buffer.order(ByteOrder.LITTLE_ENDIAN)
        delegate = parser
    }

    constructor(view: TextView) {
        kind = 19
        delegate = s42(view)
    }

    /**
     * Logs the crash at debug level, then hands a `d81` job built from the exception, thread, time
     * and settings to the worker in `controller.e.a`.
     */
    fun handleUncaughtException(settings: m20, thread: Thread, e: Throwable) {
        val controller = delegate as f81
        // Holding the controller's monitor means that two threads crashing at once are handled one
        // after the other.
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            vy4.w()
            val timestamp = System.currentTimeMillis()
            val task: Task<*> = (controller.e.a as w91).b(d81(controller, timestamp, e, thread, settings))
            try {
                // `rc9.a` receives the task. If it throws a TimeoutException, that is reported as
                // a settings fetch timeout, and any other exception is logged. Either way the
                // caller returns normally.
                rc9.a(task)
            } catch (ex: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (ex: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex)
            }
        }
    }

    // Tries to resume the download and falls back to a full request on any failure
    suspend fun download(request: av1, resume: gi0): l37? {
        try {
            return resumeDownload(request, resume)
        } catch (e: Exception) {
            // The fallback rebuilds the request from scratch, so the retry carries no Range header
            // and fetches the whole resource.
            return executeRequest(s17(buildRequest(request)))
        }
    }

    /**
     * Asks the server to continue from the stored offset. It returns null when the server's ETag
     * no longer matches the one saved for the partial file.
     */
    suspend fun resumeDownload(request: av1, resume: gi0): l37? {
        val builder = buildRequest(request)
        // The header value is built from `resume.b` with the prefix "bytes=" and the suffix "-",
        // which leaves the range open-ended.
        builder.a("Range", xp4.g(resume.b, "bytes=", "-"))
        val response = executeRequest(s17(builder))
        val remoteEtag = l37.c(response, "ETag")
        val localEtag = resume.a
        // The check only runs when an ETag was saved, so a resume without one accepts any
        // response. If `ii0.q` throws, `download` catches the exception and falls back to a full
        // request.
        if (localEtag != null && !f74.R(remoteEtag, localEtag)) {
            ii0.q("ETag mismatch - unable to resume download")
            return null
        }
        return response
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    fun onNodeDetached(owner: p02) {}

    /**
     * The node should already be attached. `g24.b` is called when it is not, and the removal still
     * runs afterwards unless that call throws.
     */
    fun remove(node: rf4): Boolean {
        if (!node.H()) {
            g24.b("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as l28).remove(node)
    }

    /**
     * Stores `state` into the flow only if the current value allows it. An `sv6` value, or the
     * `g79.b` value, is always replaced. A `je1` value is replaced only when the new version
     * number `a` is higher, so with a current `a` of 5, a state with `a` of 5 is dropped and one
     * with `a` of 6 wins.
     */
    fun updateState(state: v58) {
        val flow = delegate as a68
        var current: Any?
        var next: v58
        // In a do-while loop, `continue` jumps straight to the condition. The skip branches
        // therefore compare-and-set the current value with itself, which ends the loop without a
        // change. The loop retries only if another writer changed the flow in the meantime.
        do {
            current = flow.value
            next = current as v58
            if (next !is sv6 && !f74.R(next, g79.b)) {
                if (next !is je1) {
                    if (next is bl2) {
                        // A current value of type `bl2` is kept as it is.
                        continue
                    }
                    if (next is tn5) {
                        // This branch exits without writing: the loop never changes a current
                        // `tn5` value.
                        ii0.q("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return
                    }
                    ii0.f()
                    return
                }
                if (state.a <= next.a) {
                    continue
                }
            }
            next = state
        } while (!flow.n(current, next))
    }

    /**
     * Writes `c` as a varint length prefix to the output and then lets the message write its own
     * body to the same stream.
     */
    fun writeTo(output: OutputStream) {
        val message = delegate as ow4
        val count: Int = message.c
        val sink = cw6(u86(output, ir8()))
        val writer = k47(0)
        var value = count
        // Varint encoding of the count, written into the writer's buffer
        if (value >= 0) {
            // Picks the byte count from the highest set bit, at 7 bits per byte. For example, 300
            // exceeds 0x7f but fits in 0x3fff, so it takes 2 bytes.
            val size = if ((value and 0x7f.inv()) == 0) {
                1
            } else if ((value and 0x3fff.inv()) == 0) {
                2
            } else if ((value and 0x1fffff.inv()) == 0) {
                3
            } else if ((value and 0xf0000000.toInt()) == 0) {
                4
            } else {
                5
            }
            writer.n(size)
            // The writer fills its buffer from the back. Moving `a` back by `size` reserves the
            // slot, and the bytes are then written forward into it.
            var position = writer.a - size
            writer.a = position
            // Emits the low 7 bits with the continuation bit 0x80 set until the rest fits in 7
            // bits. For 300 this gives 0xAC and then 0x02.
            while ((value and 0x7f.inv()) != 0) {
                (writer.e as ByteArray)[position] = ((value and 0x7f) or 0x80).toByte()
                value = value ushr 7
                position++
            }
            (writer.e as ByteArray)[position] = value.toByte()
        } else {
            // A negative count is sign-extended to a long, so its high bits are encoded as well,
            // and `nb3.L` sizes the resulting varint.
            var longValue = value.toLong()
            val size = nb3.L(longValue)
            writer.n(size)
            var position = writer.a - size
            writer.a = position
            while ((longValue and 0x7fL.inv()) != 0L) {
                (writer.e as ByteArray)[position] = ((longValue and 0x7fL) or 0x80L).toInt().toByte()
                longValue = longValue ushr 7
                position++
            }
            (writer.e as ByteArray)[position] = longValue.toInt().toByte()
        }
        // The prefix is flushed and sent to the sink before `message.b` runs. This order keeps the
        // length ahead of the payload in the stream.
        writer.f()
        sink.i0(writer.b_3 as cf0)
        sink.b()
        message.b(output)
    }

    fun writeGroup(fieldNumber: Int, value: Any, schema: pe7) {
        val output = delegate as zr0
        // Surrounds the nested value with two tags for the same field number, marked 3 before it
        // and 4 after it. The schema writes the content between them.
        output.B(fieldNumber, 3)
        schema.f(value as u1, output.a)
        output.B(fieldNumber, 4)
    }

    /**
     * Stores the breadcrumb handler as the delegate, replacing whatever the constructor set. `f`
     * reads it back from there.
     */
    override fun a(handler: h81) {
        delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun b(state: Int) {}

    override suspend fun c(page: Int, ignored: Int): String {
        // Builds the listing address on a fixed host, with the page number and 25 entries per
        // page. The second argument is ignored. The body comes back as text from `oi3.a`.
        val url = "https://www.dafont.com" + String.format("/new.php?page=%s&fpp=25", page)
        val client = delegate as oi3
        return (oi3.a(client, url) as p37).string()
    }

    override fun d(position: Int, offset: Float) {}

    override suspend fun e(query: String): String {
        val client = delegate as oi3
        // The query is percent-encoded with `Uri.encode` before being placed in the query string,
        // so spaces and `&` cannot break the parameters. Each search asks for 50 results.
        val url = "https://www.dafont.com" + String.format("/search.php?fpp=50&q=%s", Uri.encode(query))
        return (oi3.a(client, url) as p37).string()
    }

    /**
     * Nothing is recorded until `a` has installed a handler. Until then the delegate is null and
     * the event is silently dropped.
     */
    override fun f(params: Bundle, name: String) {
        val handler = delegate as h81?
        if (handler != null) {
            try {
                // Breadcrumb text is "$A$:" followed by the JSON from `bundleToJson`, for example
                // `$A$:{"name":"open","parameters":{"id":3}}`.
                val event = "\$A\$:" + bundleToJson(params, name)
                val controller = handler.a
                // The time is recorded relative to `controller.d`, not as an absolute clock value.
                val timestamp = System.currentTimeMillis() - controller.d
                (controller.o.a as w91).b(i81(controller, timestamp, event))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun g(position: Int) {}

    /**
     * Tells WebView that this listener accepts both string messages and array-buffer messages.
     */
    override fun getSupportedFeatures(): Array<String> =
        arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    // Walks the binary XML chunks and reports them to the listener
    fun getElements(listener: w40) {
        // Each outer iteration either performs the one-time setup or reads exactly one chunk. It
        // then dispatches that chunk to the current listener. `action` 7 marks the end of input
        // and returns.
        val ctx = delegate as x40
        val stack = Stack<lo5>()
        var current: lo5 = listener
        while (true) {
            val pool = ctx.k
            val buf = ctx.f
            var action = 1
            // After setup, `d` is the end offset of the document. Reading stops once the position
            // reaches it.
            if (ctx.d >= 0) {
                while (true) {
                    val position = buf.position()
                    if (position < ctx.d) {
                        buf.position()
                        // Every chunk starts with an unsigned 16-bit type, an unsigned 16-bit
                        // header size and a 32-bit total size. Together these let the loop skip
                        // any chunk it does not recognise.
                        val type = buf.short.toInt() and 0xffff
                        val headerSize = buf.short.toInt() and 0xffff
                        val chunkSize = buf.int
                        when (type) {
                            // Types 256 to 260 share a node header. Its first int is kept in `g`,
                            // which is reported as the line, and the next int is skipped.
                            256, 257, 258, 259, 260 -> {
                                ctx.g = buf.int
                                buf.int
                            }
                        }
                        // The type-specific fields start after the header, so the reader jumps
                        // there rather than assuming a fixed header length.
                        buf.position(headerSize + position)
                        when (type) {
                            256 -> {
                                ctx.j = buf.int
                                ctx.i = buf.int
                                action = 4
                            }
                            257 -> action = 5
                            258 -> {
                                val attributesStart = buf.position()
                                ctx.i = buf.int
                                ctx.h = buf.int
                                val attributeStart = buf.short.toInt() and 0xffff
                                ctx.n = buf.short.toInt() and 0xffff
                                ctx.a = buf.short.toInt() and 0xffff
                                // The header stores these three indices 1-based. Subtracting 1
                                // makes an absent index (0) become -1, which can never equal a
                                // loop index in the attribute dispatch.
                                ctx.e = (buf.short.toInt() and 0xffff) - 1
                                ctx.c = (buf.short.toInt() and 0xffff) - 1
                                ctx.l = (buf.short.toInt() and 0xffff) - 1
                                buf.position(attributesStart + attributeStart)
                                // Keeps a little-endian view that starts at the first attribute.
                                // Attribute fields are later read at absolute offsets inside this
                                // slice.
                                ctx.b = buf.slice().order(ByteOrder.LITTLE_ENDIAN)
                                action = 2
                            }
                            259 -> action = 3
                            260 -> {
                                ctx.m = buf.int
                                ctx.o = buf.position()
                                action = 6
                            }
                            else -> {
                                // An unknown chunk type is skipped whole and the loop reads the
                                // next one, so no event is produced for it.
                                buf.position(position + chunkSize)
                                continue
                            }
                        }
                        buf.position(position + chunkSize)
                        break
                    }
                    // Reached only when the position is at or past `d`, which means the document
                    // has been fully read.
                    action = 7
                    break
                }
            } else {
                // First call only. The outermost chunk must have type 3, and anything else throws
                // a RuntimeException.
                val position = buf.position()
                buf.position()
                val type = buf.short.toInt() and 0xffff
                val headerSize = buf.short.toInt() and 0xffff
                val chunkSize = buf.int
                if (type != 3) {
                    throw RuntimeException()
                }
                // The end offset is taken from the outer chunk's size, so any trailing bytes
                // beyond it are never parsed.
                ctx.d = position + chunkSize
                val dataStart = position + headerSize
                buf.position(dataStart)
                var chunkStart = buf.position()
                // Scans the child chunks once to load the string pool (type 1) and the table of
                // resource IDs (type 384). Other children are skipped at this stage.
                while (chunkStart < ctx.d) {
                    val chunk = h27(buf)
                    val size = chunk.c
                    val chunkType = chunk.d
                    if (chunkType != 1) {
                        if (chunkType == 384) {
                            val start = chunk.b
                            val chunkHeaderSize = chunk.a
                            buf.position(start + chunkHeaderSize)
                            // The table holds one int for each body word. For example, a 24-byte
                            // chunk with an 8-byte header holds 4 IDs.
                            val count = (size - chunkHeaderSize) / 4
                            pool.b = IntArray(count)
                            for (index in 0 until count) {
                                (pool.b as IntArray)[index] = buf.int
                            }
                        }
                    } else {
                        pool.l0(buf, chunk)
                    }
                    buf.position(chunkStart + size)
                    chunkStart = buf.position()
                    action = 1
                }
                // Rewinds to the first child. `action` is still 1, so no event fires, and the next
                // iteration walks the same chunks as nodes.
                buf.position(dataStart)
            }
            var list: List<*>? = null
            var text: String? = null
            when (action) {
                2 -> {
                    // The parent listener is saved so that the matching end chunk (type 259) can
                    // restore it.
                    stack.push(current)
                    val namespaceIndex = ctx.i
                    // The current listener returns the listener for the child element. When that
                    // is `NO_OP_LISTENER`, the element's line and attributes are not reported, but
                    // the stack still stays balanced.
                    current = current.b(if (namespaceIndex >= 0) pool.Z(namespaceIndex) else null, pool.Z(ctx.h))
                    if (current !== NO_OP_LISTENER) {
                        current.d(ctx.g)
                        for (index in 0 until ctx.a) {
                            // Each attribute record is `n` bytes long, with fields at offsets 0,
                            // 4, 8, 15 and 16. With `n` of 20, attribute 2 is read from offsets
                            // 40, 44, 48, 55 and 56.
                            val namespaceRef = ctx.b.getInt(ctx.n * index)
                            val namespace = if (namespaceRef >= 0) pool.Z(namespaceRef) else null
                            val name = pool.Z(ctx.b.getInt(ctx.n * index + 4))
                            val resourceId: Int
                            if (pool.b != null) {
                                val nameRef = ctx.b.getInt(ctx.n * index + 4)
                                if (nameRef >= 0) {
                                    val resourceIds = pool.b as IntArray
                                    // A name index beyond the resource table gives -1 instead of
                                    // throwing an exception.
                                    resourceId = if (nameRef < resourceIds.size) resourceIds[nameRef] else -1
                                } else {
                                    resourceId = -1
                                }
                            } else {
                                resourceId = -1
                            }
                            val rawValueRef = ctx.b.getInt(ctx.n * index + 8)
                            val rawValue = if (rawValueRef >= 0) pool.Z(rawValueRef) else null
                            val base = ctx.n * index
                            ctx.b.getShort(base + 12)
                            ctx.b.get(base + 14)
                            val dataType = ctx.b.get(base + 15).toInt() and 0xff
                            val data = ctx.b.getInt(base + 16)
                            // Data type 3 marks a string reference. The value then comes from the
                            // pool, and the matching entry of `pool.d` is attached when one
                            // exists.
                            val valueString: String?
                            val valueList: List<*>?
                            if (dataType == 3 && data >= 0) {
                                valueString = pool.Z(data)
                                if (data >= 0) {
                                    val lists = pool.d as Array<List<*>?>
                                    valueList = if (data < lists.size) lists[data] else null
                                } else {
                                    valueList = null
                                }
                            } else {
                                valueString = null
                                valueList = null
                            }
                            // The attributes at the special indices kept from the element header
                            // are wrapped with `qv` and a tag of 1, 2 or 3. All other attributes
                            // get a plain `k27`.
                            val typedValue: k27 = if (index == ctx.e) {
                                qv(1, dataType, data, valueString, valueList)
                            } else if (index == ctx.l) {
                                qv(2, dataType, data, valueString, valueList)
                            } else if (index == ctx.c) {
                                qv(3, dataType, data, valueString, valueList)
                            } else {
                                k27(dataType, data, valueString, valueList)
                            }
                            current.a(namespace, name, resourceId, rawValue, typedValue)
                        }
                    }
                }
                // Pops the parent pushed at element start. An end chunk that has no matching start
                // would empty the stack and throw an EmptyStackException.
                3 -> {
                    current.c()
                    current = stack.pop()
                }
                4 -> {
                    val prefix = pool.Z(ctx.j)
                    val uriIndex = ctx.i
                    if (uriIndex >= 0) {
                        text = pool.Z(uriIndex)
                    }
                    val line = ctx.g
                    val namespace = v40()
                    namespace.b = prefix
                    namespace.c = text
                    namespace.a = line
                    // Namespace records are always added to the root listener passed in, not to
                    // the listener of the current element.
                    listener.b.add(namespace)
                }
                // Handles the text chunk: it reads the name and the typed value stored at the
                // offset remembered in `o`, and reports them with the line.
                6 -> {
                    val line = ctx.g
                    val name = pool.Z(ctx.m)
                    val offset = ctx.o
                    buf.getShort(offset)
                    buf.get(offset + 2)
                    val dataType = buf.get(offset + 3).toInt() and 0xff
                    val data = buf.getInt(offset + 4)
                    if (dataType == 3) {
                        text = pool.Z(data)
                        if (data >= 0) {
                            val lists = pool.d as Array<List<*>?>
                            if (data < lists.size) {
                                list = lists[data]
                            }
                        }
                    } else {
                        list = null
                    }
                    current.e(line, name, k27(dataType, data, text, list))
                }
                7 -> return
            }
        }
    }

    /**
     * Called when a node is entered. Text nodes are appended to `accum`. An element that follows
     * earlier output can add a single separating space first.
     */
    override fun i(node: un5, depth: Int) {
        val accum = delegate as StringBuilder
        if (node is bo8) {
            a32.T(accum, node)
            return
        }
        // The `a32.T` branch above returns, so only elements get here. With `accum` still empty
        // nothing is added, because no text precedes the element.
        if (node is a32) {
            val element: a32 = node
            if (accum.length > 0) {
                if (!element.b0() && !element.w("br")) {
                    // An element without the 1024 flag, or with no children, adds no space. One
                    // with the flag needs the search below to find text first.
                    if (!element.d.c(1024) || element.e.size <= 0) {
                        return
                    }
                    // Looks for a non-blank text node below the element
                    val hasText = AtomicBoolean(false)
                    // A depth-first walk that descends through `n(0)` and climbs through parent
                    // `a` while `z()` is null. `level` stops the climb at `element`, and the walk
                    // ends on any node for which `j88.f` reports false.
                    var current: un5? = element
                    var level = 0
                    while (current != null) {
                        var action = 1
                        var result: Int
                        if (current is bo8 && !j88.f(current.Q())) {
                            hasText.set(true)
                            result = 5
                        } else {
                            result = 1
                        }
                        if (result == 5) {
                            break
                        }
                        if (result == 1 && current.o() > 0) {
                            current = current.n(0)
                            level++
                            continue
                        }
                        while (current!!.z() == null && level > 0) {
                            if (result == 1 || result == 2) {
                                result = 1
                            }
                            val parent = current.a
                            level--
                            if (result == 4) {
                                current.J()
                            }
                            result = 1
                            current = parent
                        }
                        if (result != 1 && result != 2) {
                            action = result
                        }
                        // Having climbed back to `element` means its subtree holds no qualifying
                        // text, so the search stops there.
                        if (current === element) {
                            break
                        }
                        val next = current!!.z()
                        if (action == 4) {
                            current.J()
                        }
                        current = next
                    }
                    if (!hasText.get()) {
                        return
                    }
                }
                // Adds the space only when `bo8.U(accum)` is false, so two elements in a row do
                // not add two spaces.
                if (!bo8.U(accum)) {
                    accum.append(' ')
                }
            }
        }
    }

    fun onNodeAttached(owner: p02) {}

    /**
     * The same attachment check as in `remove`. The node is still added after `g24.b` runs unless
     * that call throws.
     */
    fun add(node: rf4) {
        if (!node.H()) {
            g24.b("DepthSortedSet.add called on an unattached node")
        }
        (delegate as l28).add(node)
    }

    fun addExtraData(virtualViewId: Int, info: e4, extraDataKey: String, arguments: Bundle) {}

    /**
     * Reads the payload of binary element `id`, either block data or track fields. `I` tracks
     * progress through a block across calls: 0 means no header read, 1 means the track is known,
     * and 2 means the sample sizes are known.
     */
    @Throws(rc6::class)
    fun binaryElement(id: Int, size: Int, input: he2) {
        val extractor = delegate as y15
        val varintReader = extractor.b
        val tracks = extractor.c
        val sizeScratch = extractor.k
        val scratch = extractor.i
        // Both block IDs share the same header parsing. Only 163 writes its samples immediately,
        // while 161 records the sizes for later.
        if (id == 161 || id == 163) {
            // Reads the track number as a variable-length integer of up to 8 bytes. `P` keeps how
            // many bytes that number used, and each payload size subtracts it.
            if (extractor.I == 0) {
                extractor.O = varintReader.b(input, false, true, 8).toInt()
                extractor.P = varintReader.c
                extractor.K = -9223372036854775807L
                extractor.I = 1
                scratch.C(0)
            }
            // A block for a track that is not being read is skipped whole, and the state resets to
            // wait for the next block.
            val track = tracks.get(extractor.O) as x15?
            if (track == null) {
                input.m(size - extractor.P)
                extractor.I = 0
                return
            }
            track.Y!!
            if (extractor.I == 1) {
                extractor.j(input, 3)
                // Bits 1 and 2 of the flags byte, the third header byte, choose the lacing. For
                // example, a flags byte of 0x06 gives 3.
                val lacing = (scratch.a[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.M = 1
                    var sizes = extractor.N
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    extractor.N = sizes
                    // Without lacing there is one sample filling the rest of the element. The 3
                    // accounts for the two timecode bytes and the flags byte.
                    sizes[0] = size - extractor.P - 3
                } else {
                    extractor.j(input, 4)
                    // The fourth header byte holds the sample count minus one. The size array
                    // grows to at least double its length when it is too short.
                    val sampleCount = (scratch.a[3].toInt() and 0xff) + 1
                    extractor.M = sampleCount
                    var sizes = extractor.N
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    extractor.N = sizes
                    when (lacing) {
                        2 -> {
                            val totalSize = size - extractor.P - 4
                            val count = extractor.M
                            // Fixed lacing splits the payload evenly. For example, a size of 1000
                            // with `P` of 1 leaves 995 bytes, and 5 samples get 199 bytes each.
                            Arrays.fill(sizes, 0, count, totalSize / count)
                        }
                        1 -> {
                            var index = 0
                            var total = 0
                            var headerSize = 4
                            while (index < extractor.M - 1) {
                                extractor.N[index] = 0
                                while (true) {
                                    val nextHeaderSize = headerSize + 1
                                    extractor.j(input, nextHeaderSize)
                                    // Each size is a sum of bytes, continuing while a byte equals
                                    // 255. For example, the bytes 255 then 44 give 299, and each
                                    // step reads one more header byte.
                                    val byteValue = scratch.a[headerSize].toInt() and 0xff
                                    extractor.N[index] += byteValue
                                    val laceSize = extractor.N[index]
                                    if (byteValue != 255) {
                                        total += laceSize
                                        index++
                                        headerSize = nextHeaderSize
                                        break
                                    }
                                    headerSize = nextHeaderSize
                                }
                            }
                            // The last sample's size is never stored. It is whatever the declared
                            // sizes leave of the payload after the header.
                            extractor.N[extractor.M - 1] = size - extractor.P - headerSize - total
                        }
                        else -> {
                            // Lacing value 3 is the only case left. Any other value throws `rc6`.
                            if (lacing != 3) {
                                throw rc6.a(null, "Unexpected lacing value: $lacing")
                            }
                            var index = 0
                            var total = 0
                            var headerSize = 4
                            while (index < extractor.M - 1) {
                                extractor.N[index] = 0
                                var readPosition = headerSize + 1
                                extractor.j(input, readPosition)
                                // A zero length byte has no marker bit, so the size cannot be
                                // decoded and `rc6` is thrown.
                                if (scratch.a[headerSize].toInt() == 0) {
                                    throw rc6.a(null, "No valid varint length mask found")
                                }
                                var lengthIndex = 0
                                var end = readPosition
                                var value = 0L
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        value = 0L
                                        end = readPosition
                                        break
                                    }
                                    // The first set bit, counting from the top, gives the varint
                                    // length. If `lengthIndex` is n, n more bytes follow, and the
                                    // marker bit is cleared from the first byte.
                                    val mask = 1 shl (7 - lengthIndex)
                                    if ((scratch.a[headerSize].toInt() and mask) == 0) {
                                        lengthIndex++
                                        continue
                                    }
                                    end = readPosition + lengthIndex
                                    extractor.j(input, end)
                                    value = (mask.inv() and (scratch.a[headerSize].toInt() and 0xff)).toLong()
                                    while (readPosition < end) {
                                        value = (value shl 8) or (scratch.a[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (index > 0) {
                                        // From the second size on, the value is a signed
                                        // difference, so a bias is subtracted. For a 1-byte 0x9F
                                        // the raw value is 31, and subtracting 2^6-1 = 63 gives
                                        // -32.
                                        value -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // After the bias is removed, values outside the Int range are
                                // rejected, because sizes are kept in an IntArray.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw rc6.a(null, "EBML lacing sample size out of range.")
                                }
                                var laceSize = value.toInt()
                                val laceSizes = extractor.N
                                if (index != 0) {
                                    // Each difference is applied to the previous sample's size.
                                    // For example, a previous size of 100 with a difference of -32
                                    // gives 68.
                                    laceSize += laceSizes[index - 1]
                                }
                                laceSizes[index] = laceSize
                                total += laceSize
                                index++
                                headerSize = end
                            }
                            extractor.N[extractor.M - 1] = size - extractor.P - headerSize - total
                        }
                    }
                }
                val header = scratch.a
                // The high byte is sign-extended and the low byte is masked, which yields a signed
                // 16-bit offset. For example, the bytes 0xFF 0xFE give -2. `m` converts the offset
                // before it is added to the cluster time `D`.
                val relativeTimecode = (header[1].toInt() and 0xff) or (header[0].toInt() shl 8)
                val clusterTimecode = extractor.D
                extractor.J = extractor.m(relativeTimecode.toLong()) + clusterTimecode
                // `Q` becomes 1 when `track.d` is 2, or when the block has ID 163 and bit 0x80 of
                // its flags is set. Otherwise it is 0.
                extractor.Q = if (track.d != 2 && (id != 163 || (scratch.a[2].toInt() and 0x80) != 128)) 0 else 1
                extractor.I = 2
                extractor.L = 0
            }
            // For ID 163 each sample is written right away. Its time steps forward by `L * track.e
            // / 1000` from the block time, and the state then resets.
            if (id == 163) {
                while (extractor.L < extractor.M) {
                    val sampleSize = extractor.n(input, track, extractor.N[extractor.L], false)
                    val blockTime = extractor.J
                    extractor.f(track, extractor.L * track.e / 1000 + blockTime, extractor.Q, sampleSize, 0)
                    extractor.L++
                }
                extractor.I = 0
                return
            }
            // For ID 161 only the sizes that `n` returns are kept, and `I` stays 2. A later ID 165
            // element inside the same group can then see the block.
            while (extractor.L < extractor.M) {
                val sizes = extractor.N
                sizes[extractor.L] = extractor.n(input, track, sizes[extractor.L], true)
                extractor.L++
            }
            return
        }
        when (id) {
            165 -> {
                // Extra block data is kept only while a block is open, when `R` is 4 and the
                // track's codec string is V_VP9. In every other case the bytes are skipped.
                if (extractor.I == 2) {
                    val track = tracks.get(extractor.O) as x15?
                    val blockAdditionalId = extractor.R
                    val additionalData = extractor.p
                    if (blockAdditionalId == 4 && "V_VP9" == track!!.b) {
                        additionalData.C(size)
                        input.readFully(additionalData.a, 0, size)
                        return
                    }
                    input.m(size)
                }
            }
            16877 -> {
                extractor.e(id)
                val track = extractor.w
                val codecId = track.g
                // The payload is kept only for these two codec values of `g`. Otherwise it is
                // skipped unread.
                if (codecId != 1685485123 && codecId != 1685480259) {
                    input.m(size)
                    return
                }
                val bytes = ByteArray(size)
                track.O = bytes
                input.readFully(bytes, 0, size)
            }
            16981 -> {
                extractor.e(id)
                val bytes = ByteArray(size)
                extractor.w.i = bytes
                input.readFully(bytes, 0, size)
            }
            18402 -> {
                val keyId = ByteArray(size)
                input.readFully(keyId, 0, size)
                extractor.e(id)
                extractor.w.j = z09(1, keyId, 0, 0)
            }
            21419 -> {
                Arrays.fill(sizeScratch.a, 0.toByte())
                // The bytes are read into the tail of a zeroed 4-byte buffer, so short values are
                // padded with leading zeros. For example, the 2 bytes 0x12 0x34 become 00 00 12 34
                // before `v()` reads them from position 0.
                input.readFully(sizeScratch.a, 4 - size, size)
                sizeScratch.F(0)
                extractor.y = sizeScratch.v().toInt()
            }
            25506 -> {
                extractor.e(id)
                val bytes = ByteArray(size)
                extractor.w.k = bytes
                input.readFully(bytes, 0, size)
            }
            30322 -> {
                extractor.e(id)
                val bytes = ByteArray(size)
                extractor.w.w = bytes
                input.readFully(bytes, 0, size)
            }
            else -> throw rc6.a(null, "Unexpected id: $id")
        }
    }

    /**
     * Called when a node is left. It adds a space after certain elements, depending on their
     * flags, their children and the next sibling.
     */
    override fun o(node: un5, depth: Int) {
        val accum = delegate as StringBuilder
        if (node is a32) {
            val tag = node.d
            val next = node.z()
            // An element without the 1024 flag and without bit 4 qualifies only if some direct
            // child `a32` reports true for `b0()`. Otherwise the method returns.
            if (!tag.c(1024) && (tag.d and 4) == 0) {
                var index = 0
                while (true) {
                    if (index >= node.e.size) {
                        return
                    }
                    val child = node.n(index)
                    if (child is a32 && child.b0()) {
                        break
                    }
                    index++
                }
            }
            // The space goes in only when the next sibling is a text node, or an element without
            // bit 4. A null sibling, or any other node type, ends the method.
            if (next !is bo8) {
                if (next !is a32) {
                    return
                }
                if ((next.d.d and 4) != 0) {
                    return
                }
            }
            // `bo8.U(accum)` is checked first, so no extra space is added when it returns true.
            if (!bo8.U(accum)) {
                accum.append(' ')
            }
        }
    }

    /**
     * Converts WebView's raw postMessage callback into the compat types and forwards it to the
     * wrapped `vn9` listener.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // Each port is wrapped in a new `pm7`, so the listener receives one wrapper per port, in
        // the same order.
        val webMessage = co1.o(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        val compatPorts = arrayOfNulls<pm7>(ports.size)
        for (index in ports.indices) {
            val port = pm7(11, false)
            port.b = co1.o(WebMessagePortBoundaryInterface::class.java, ports[index]) as WebMessagePortBoundaryInterface
            compatPorts[index] = port
        }
        val compatMessage: mn9?
        if (zn9.d.b()) {
            val payload = co1.o(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            compatMessage = when (payload.type) {
                0 -> mn9(payload.asString)
                1 -> mn9(payload.asArrayBuffer)
                else -> null
            }
        } else {
            // Without that feature only the plain `data` string is read, so array buffers cannot
            // arrive on this path.
            compatMessage = mn9(webMessage.data)
        }
        if (compatMessage != null) {
            val proxy: IsomorphicObjectBoundaryInterface =
                co1.o(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            // `getOrCreatePeer` asks the boundary object for its peer and builds one with `e01`
            // only when needed. The same reply proxy can therefore yield the same `p84` each time.
            val peer = proxy.getOrCreatePeer(e01(proxy, 2)) as p84
            (delegate as vn9).onPostMessage(view, compatMessage, sourceOrigin, isMainFrame, peer)
        }
    }

    fun createNodeInfo(virtualViewId: Int): e4? = null

    /**
     * Bridges the asynchronous HTTP call to a suspend function. The coroutine stays suspended
     * until `p43`, which holds the continuation, resumes it.
     */
    suspend fun executeRequest(request: s17): l37 = suspendCancellableCoroutine { continuation ->
        val client = delegate as xv5
        val call = hw6(client, request)
        // Cancelling the coroutine is passed on to the call through `xj0`, so the request does not
        // outlive its caller.
        continuation.invokeOnCancellation(xj0(call, 1))
        // Enqueues the call through the Firebase Performance wrapper of OkHttp, so the request is
        // measured as well as sent.
        FirebasePerfOkHttpClient.enqueue(call, p43(continuation, 16))
    }

    fun findFocus(focus: Int): e4? = null

    /**
     * Returns null when the map has no entry for the class.
     */
    fun forClass(type: Class<*>): y28? = (delegate as Map<*, *>)[type] as y28?

    override fun toString(): String {
        return when (kind) {
            16 -> (delegate as l28).toString()
            else -> super.toString()
        }
    }

    /**
     * Returns a memory-cached image only when memory reads are enabled for the request and the
     * cached bitmap fits the requested size. Otherwise it returns null, so the caller loads the
     * image some other way.
     */
    fun getCacheValue(request: xs3, key: i55, size: ky7, scale: ce7): k55? {
        if (request.n.a) {
            val memoryCache = (delegate as rw6).c.value as xw6?
            val cached: k55? = if (memoryCache != null) {
                // Checks the strong cache `a.j` first. The weak entries are consulted only when it
                // misses, and only under the lock of the weak cache.
                memoryCache.a.j(key) ?: run {
                    val weakCache = memoryCache.b
                    synchronized(weakCache) {
                        val entries = weakCache.a[key] as ArrayList<*>?
                        if (entries != null) {
                            val count = entries.size
                            var found: k55? = null
                            for (index in 0 until count) {
                                val entry = entries[index] as gx6
                                val bitmap = entry.b.get() as Bitmap?
                                found = if (bitmap != null) k55(bitmap, entry.c) else null
                                if (found != null) {
                                    break
                                }
                            }
                            // The counter `b` increases on each weak lookup. Once it has reached
                            // 10, `weakCache.a()` runs before the result is returned.
                            if (weakCache.b++ >= 10) {
                                weakCache.a()
                            }
                            found
                        } else {
                            null
                        }
                    }
                }
            } else {
                null
            }
            if (cached != null) {
                val bitmap = cached.a
                val config = bitmap.config
                val matches = run {
                    // A bitmap whose config fails `hd0.y`, while the request's `k` flag is not
                    // set, is never reused.
                    if (!hd0.y(config ?: Bitmap.Config.ARGB_8888) || request.k) {
                        val isSampled = cached.b["coil#is_sampled"] as? Boolean ?: false
                        // When the requested size equals `ky7.c`, any bitmap that was not sampled
                        // is accepted.
                        if (f74.R(size, ky7.c)) {
                            !isSampled
                        } else {
                            // A stored transformation size must match the requested size exactly,
                            // as text. No dimension arithmetic is done in that case.
                            val transformationSize = key.b["coil#transformation_size"] as String?
                            if (transformationSize != null) {
                                transformationSize == size.toString()
                            } else {
                                val width = bitmap.width
                                val height = bitmap.height
                                val widthDimension = size.a
                                val targetWidth = if (widthDimension is jq1) widthDimension.F else Int.MAX_VALUE
                                val heightDimension = size.b
                                val targetHeight = if (heightDimension is jq1) heightDimension.F else Int.MAX_VALUE
                                // A dimension that is not `jq1` counts as Int.MAX_VALUE, which
                                // means unbounded. `npa.r` then produces the scale multiplier from
                                // the bitmap size, the target size and `scale`.
                                val multiplier = npa.r(width, height, targetWidth, targetHeight, scale)
                                val allowInexactSize = g.a(request)
                                // Inexact requests accept the bitmap when either side, scaled down
                                // and never up, lands within 1 pixel of the target. For example, a
                                // 200-pixel width with a multiplier of 0.5 hits a target of 100.
                                // Exact requests instead need each bounded side within 1 pixel. If
                                // both tests fail, the result requires a multiplier of 1.0 or an
                                // inexact request, and a bitmap that was sampled is not reused
                                // when the multiplier is above 1.
                                if (allowInexactSize) {
                                    val downsample = if (multiplier > 1.0) 1.0 else multiplier
                                    if (Math.abs(targetWidth - width * downsample) <= 1.0 ||
                                        Math.abs(targetHeight - downsample * height) <= 1.0
                                    ) {
                                        return@run true
                                    }
                                } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE ||
                                        Math.abs(targetWidth - width) <= 1) &&
                                    (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE ||
                                        Math.abs(targetHeight - height) <= 1)
                                ) {
                                    return@run true
                                }
                                (multiplier == 1.0 || allowInexactSize) && (!(multiplier > 1.0) || !isSampled)
                            }
                        }
                    } else {
                        false
                    }
                }
                if (matches) {
                    return cached
                }
            }
        }
        return null
    }

    fun getDefaultConfig(): wz2? = null

    fun getState(): v58 = (delegate as a68).value as v58

    fun unwrap(): n02 = delegate as n02

    fun getSessionId(): UUID = ih0.a

    fun getVersion(): Int = 1

    /**
     * Applies one integer element. Header and encryption values outside the supported set throw
     * `rc6`. Most track fields call `e(id)` first and then write to the current track `w`.
     */
    @Throws(rc6::class)
    fun putLong(id: Int, value: Long) {
        val extractor = delegate as y15
        when (id) {
            // Only these exact values pass. Every other value stops parsing with `rc6` and a
            // message that names the value.
            20529 -> if (value != 0L) {
                throw rc6.a(null, "ContentEncodingOrder $value not supported")
            }
            20530 -> if (value != 1L) {
                throw rc6.a(null, "ContentEncodingScope $value not supported")
            }
            131 -> {
                extractor.e(id)
                extractor.w.d = value.toInt()
            }
            136 -> {
                extractor.e(id)
                extractor.w.W = value == 1L
            }
            // Times read here pass through `m` before being stored, just as block timecodes do.
            155 -> extractor.K = extractor.m(value)
            159 -> {
                extractor.e(id)
                extractor.w.P = value.toInt()
            }
            176 -> {
                extractor.e(id)
                extractor.w.m = value.toInt()
            }
            179 -> {
                extractor.c(id)
                extractor.E.a(extractor.m(value))
            }
            186 -> {
                extractor.e(id)
                extractor.w.n = value.toInt()
            }
            215 -> {
                extractor.e(id)
                extractor.w.c = value.toInt()
            }
            231 -> extractor.D = extractor.m(value)
            238 -> extractor.R = value.toInt()
            // `G` makes sure only the first such value is recorded. Any repeats are ignored.
            241 -> if (!extractor.G) {
                extractor.c(id)
                extractor.F.a(value)
                extractor.G = true
            }
            251 -> extractor.S = true
            16871 -> {
                extractor.e(id)
                extractor.w.g = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw rc6.a(null, "ContentCompAlgo $value not supported")
            }
            // Read versions 1 and 2 are accepted, and all others throw.
            17029 -> if (value < 1L || value > 2L) {
                throw rc6.a(null, "DocTypeReadVersion $value not supported")
            }
            17143 -> if (value != 1L) {
                throw rc6.a(null, "EBMLReadVersion $value not supported")
            }
            18401 -> if (value != 5L) {
                throw rc6.a(null, "ContentEncAlgo $value not supported")
            }
            18408 -> if (value != 1L) {
                throw rc6.a(null, "AESSettingsCipherMode $value not supported")
            }
            // The stored offset is relative, so `z` becomes an absolute position by adding `s`.
            // For example, a value of 500 with `s` of 40 gives 540.
            21420 -> extractor.z = value + extractor.s
            21432 -> {
                val mode = value.toInt()
                extractor.e(id)
                // Remaps the raw mode to an internal code: 0 becomes 0, 1 becomes 2, 3 becomes 1
                // and 15 becomes 3. Any other value leaves `x` unchanged.
                when (mode) {
                    0 -> extractor.w.x = 0
                    1 -> extractor.w.x = 2
                    3 -> extractor.w.x = 1
                    15 -> extractor.w.x = 3
                }
            }
            21680 -> {
                extractor.e(id)
                extractor.w.p = value.toInt()
            }
            21682 -> {
                extractor.e(id)
                extractor.w.r = value.toInt()
            }
            21690 -> {
                extractor.e(id)
                extractor.w.q = value.toInt()
            }
            21930 -> {
                extractor.e(id)
                extractor.w.V = value == 1L
            }
            21938 -> {
                extractor.e(id)
                val track = extractor.w
                track.y = true
                track.o = value.toInt()
            }
            21998 -> {
                extractor.e(id)
                extractor.w.f = value.toInt()
            }
            22186 -> {
                extractor.e(id)
                extractor.w.S = value
            }
            22203 -> {
                extractor.e(id)
                extractor.w.T = value
            }
            25188 -> {
                extractor.e(id)
                extractor.w.Q = value.toInt()
            }
            30114 -> extractor.T = value
            30321 -> {
                extractor.e(id)
                // Only values 0 to 3 are stored, and anything else keeps the previous `s`.
                when (value.toInt()) {
                    0 -> extractor.w.s = 0
                    1 -> extractor.w.s = 1
                    2 -> extractor.w.s = 2
                    3 -> extractor.w.s = 3
                }
            }
            2352003 -> {
                extractor.e(id)
                extractor.w.e = value.toInt()
            }
            2807729 -> extractor.t = value
            21945 -> {
                extractor.e(id)
                // Swaps the codes: 1 is stored as 2 and 2 as 1. Other values are ignored.
                when (value.toInt()) {
                    1 -> extractor.w.B = 2
                    2 -> extractor.w.B = 1
                }
            }
            21946 -> {
                extractor.e(id)
                // `ks0.g` and `ks0.f` return -1 for values they do not map, and in that case the
                // track keeps its earlier setting.
                val transfer = ks0.g(value.toInt())
                if (transfer != -1) {
                    extractor.w.A = transfer
                }
            }
            21947 -> {
                extractor.e(id)
                extractor.w.y = true
                val colorSpace = ks0.f(value.toInt())
                if (colorSpace != -1) {
                    extractor.w.z = colorSpace
                }
            }
            21948 -> {
                extractor.e(id)
                extractor.w.C = value.toInt()
            }
            21949 -> {
                extractor.e(id)
                extractor.w.D = value.toInt()
            }
        }
    }

    /**
     * Builds a memory-cache key from the first registered keyer whose class accepts the data's
     * runtime class and which returns a non-null string. If no keyer does, the result is null.
     */
    fun mapRequest(request: xs3, data: Any, options: a56, ignored: q82): i55? {
        val transformations = request.f
        val keyers = (delegate as rw6).g_2.c
        val count = keyers.size
        var key: String? = null
        for (index in 0 until count) {
            val entry = keyers[index] as ua6
            val keyer = entry.a as nd4
            if ((entry.b as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer.a(data, options)
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }
        val parameters = request.x.a
        // Only empty parameters produce the shared empty map `g52.a`.
        val extras: Map<String, String> = if (parameters.isEmpty()) {
            g52.a
        } else {
            val copy = LinkedHashMap<String, String>()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                an2.u()
                return null
            }
            copy
        }
        // With no transformations and no extras, the key carries the shared empty map instead of a
        // new copy.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return i55(key, g52.a)
        }
        val merged = LinkedHashMap<String, String>(extras)
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                an2.u()
                return null
            }
            // The transformation size is stored as text, which is what `getCacheValue` later
            // compares against `size.toString()`.
            merged["coil#transformation_size"] = options.d.toString()
        }
        return i55(key, merged)
    }

    companion object {
        /**
         * Sentinel child listener, compared by identity in `getElements`, that makes the parser
         * skip reporting an element's line and attributes.
         */
        @JvmField
        val NO_OP_LISTENER = y40()

        @JvmField
        val DEFAULT_FACTORY = h3a(2)

        /**
         * Wraps the cached bitmap in a drawable for the request's resources and marks the result
         * as coming from the memory cache. The sampled flag defaults to false when it is missing,
         * and the placeholder flag is true only when `state` is present with `c` set.
         */
        @JvmStatic
        fun createSuccessResult(state: uw6?, request: xs3, key: i55, value: k55): rb8 {
            val drawable = BitmapDrawable(request.a.resources, value.a)
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val isPlaceholderCached = state != null && state.c
            return rb8(drawable, request, we1.MEMORY_CACHE, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        /**
         * Serialises an event as {"name": name, "parameters": {...}}, with one JSON field per
         * bundle key. Values that JSONObject cannot accept throw JSONException, which `f` catches.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String): String {
            val json = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            json.put("name", name)
            json.put("parameters", parameters)
            return json.toString()
        }

        @JvmStatic
        fun buildRequest(request: av1): r17 {
            val builder = r17()
            builder.e(request.a)
            // The headers come from `request.d` through `q93.A`. The Accept-Encoding line is added
            // afterwards, on every request, whether or not the caller set its own.
            builder.c = q93.A(request.d).k()
            builder.a("Accept-Encoding", "br, gzip, deflate")
            return builder
        }
    }
}
