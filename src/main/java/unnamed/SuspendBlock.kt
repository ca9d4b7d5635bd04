/*
 * Runs one of thirty suspendable jobs chosen by caseIndex. The jobs include HTTPS JSON fetches,
 * file downloads with archive extraction, view-model load/import/export/save flows, flow sharing
 * and collection helpers, TextClassifier access under a lock, scroll capture, and a loop reading
 * k19 values from a channel. invoke calls create, which copies the captured slots into a new
 * SuspendBlock with the same caseIndex and places the invoke argument in a slot; it then runs
 * invokeSuspend(Unit) on the copy. Each case is a state machine: label records the suspension
 * point reached, and the four argument slots also hold locals that must survive a suspension. Some
 * cases start others: case 24 runs a case 23 block and case 10 builds a case 9 block.
 */
package unnamed

import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.valrarel.zfont2.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Coroutine block whose work is chosen by [caseIndex]; the four argument slots hold
 * the inputs of that case and the state saved across suspensions.
 */
class SuspendBlock : bd8, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 means not yet started, and a case sets it just before a
     * call that may return COROUTINE_SUSPENDED, so the next invokeSuspend continues after that
     * call. A label the running case never sets leads to ii0.q with the 'resume before invoke'
     * message and a null result.
     */
    @JvmField var label = 0
    /**
     * Fixed at construction and read by create, invoke and invokeSuspend to pick the branch.
     * Values outside 0..28 reach the last branch, and create rebuilds such a block with index 29.
     */
    @JvmField val caseIndex: Int
    /**
     * Input slot that some cases reuse after start: case 13 keeps the view model here, and cases
     * 18 and 19 keep the finished outcome here across the event emission.
     */
    @JvmField var thirdArg: Any? = null
    /**
     * The only slot that is never reassigned, so inputs that must still be readable after a resume
     * (view models, the failure handler, collectors, the refs in 7 and 29) are taken from here.
     */
    @JvmField val fourthArg: Any?
    @JvmField var secondArg: Any? = null
    /**
     * Usually receives the argument given to create (a scope or an emitted value); cases also park
     * resumable state here, such as the archive File in 11, the value read in 13 and the held lock
     * in 20 and 22.
     */
    @JvmField var firstArg: Any? = null

    /**
     * The only constructor that sets caseIndex to 10. It stores initialValue in firstArg, and case
     * 10 later passes that value to the case 9 block it builds; create for case 10 carries
     * firstArg across in the same way.
     */
    constructor(started: ss7, upstream: wp2, shared: fg5, initialValue: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 10
        secondArg = started
        thirdArg = upstream
        fourthArg = shared
        firstArg = initialValue
    }

    /**
     * Case 21 sends a GET to the JsonRequest's URL with the headers from secondArg. On success it
     * passes the parsed body to the SuspendTask in thirdArg; otherwise it passes a message to the
     * FailureHandler in fourthArg. Labels 1 and 2 mark those two callbacks. If nb3.H(result)
     * throws when resuming from either of them, the exception is routed to the failure handler
     * under label 3. A throw while resuming at label 3 leaves this method.
     */
    private fun fetchJson(result: Any?): Any? {
        val onFailure = fourthArg as FailureHandler
        val e: Exception
        if (label != 0) {
            if (label != 1 && label != 2) {
                if (label == 3) {
                    nb3.H(result)
                    return Unit
                }
                ii0.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            e = try {
                nb3.H(result)
                return Unit
            } catch (failure: Exception) {
                failure
            }
        } else {
            nb3.H(result)
            e = try {
                // Because of the cast below, only HTTPS connections go further; any other
                // URLConnection type throws ClassCastException, which the catch turns into a
                // failure message.
                val connection: URLConnection = JsonRequest.urlOf(firstArg as JsonRequest).openConnection()
                val conn = connection as HttpsURLConnection
                conn.requestMethod = "GET"
                conn.setRequestProperty("Accept", "application/json")

                // Each map entry becomes a request header; a key or value that is not a String
                // throws on the cast and is reported through onFailure like any other exception.
                val hp = secondArg as Map<*, *>
                for (i in hp.entries) {
                    conn.setRequestProperty(i.key as String, i.value as String)
                }

                val responseCode = conn.responseCode
                // Only 200 counts as success; any other code, other 2xx codes included, reaches
                // onFailure as a text such as "Bad response code: 404".
                if (responseCode == 200) {
                    val inputStream: InputStream = conn.inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))

                    // Lines are concatenated without their line breaks, which only drops
                    // whitespace between JSON tokens.
                    val responseBuilder = StringBuilder()
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        responseBuilder.append(line)
                    }

                    bufferedReader.close()
                    inputStream.close()
                    // A body that is not a JSON object makes JSONObject throw JSONException, an
                    // Exception, so it is reported through onFailure rather than escaping.
                    val jsonObject = JSONObject(responseBuilder.toString())
                    val o = thirdArg as SuspendTask
                    // Set before the callback, so if the callback suspends, the resume enters the
                    // label 1 path, which only finishes the block.
                    label = 1
                    if (o.invoke(jsonObject, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                label = 2
                if (onFailure.invoke("Bad response code: $responseCode", this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            } catch (failure: Exception) {
                failure
            }
        }
        // A null exception message falls back to e.toString(), so the handler always receives a
        // non-null string.
        val message = e.message
        label = 3
        if (onFailure.invoke(message ?: e.toString(), this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Case 24 sets FontLoadingState, runs a case 23 block through g4a.k0 with gj1.c, and emits
     * FontLoadedEvent with the result, even when the result is null. A Throwable from the load is
     * kept as a w37, so no event is sent. At the end, a non-null x37.b(outcome) becomes
     * FontErrorState. The outcome is parked in firstArg before the emission, so the same check
     * runs after a label 2 resume.
     */
    private fun loadFontName(result: Any?): Any? {
        val font = fourthArg as FontItem
        val viewModel = thirdArg as FontViewModel
        val outcome: Any?
        if (label != 0 && label != 1) {
            if (label != 2) {
                ii0.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome = firstArg
            nb3.H(result)
        } else {
            // fontName is computed only on first entry; a label 1 resume leaves it null, and by
            // then the case 23 block that needed it has already been built.
            var fontName: String? = null
            if (label == 0) {
                nb3.H(result)
                viewModel.setState(FontLoadingState)
                // The text from R.string.font_name_suffix, formatted with the font's name, becomes
                // the String slot of the case 23 block.
                fontName = viewModel.context.getString(R.string.font_name_suffix, font.name)
            }
            outcome = try {
                val loaded: Any?
                if (label != 0) {
                    nb3.H(result)
                    loaded = result
                } else {
                    val task = SuspendBlock(viewModel, fontName, font, null, 23)
                    // Cleared before suspending because this case reads only fourthArg, thirdArg
                    // and, after label 2, firstArg again.
                    secondArg = null
                    firstArg = null
                    label = 1
                    loaded = g4a.k0(gj1.c, task, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                loaded as LoadedFont?
            } catch (failure: Throwable) {
                // Any Throwable from starting or resuming the load is captured as a w37 value
                // instead of propagating, so control reaches the error check below.
                w37(failure)
            }
            if (outcome !is w37) {
                val loadedFont = outcome as LoadedFont?
                val events = viewModel.events
                val event = FontLoadedEvent(loadedFont)
                secondArg = null
                firstArg = outcome
                label = 2
                if (events.i(this, event) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        // For a successful load, outcome is the loaded value or null. Whether x37.b returns
        // non-null decides if the view model moves to FontErrorState.
        val error = x37.b(outcome)
        if (error != null) {
            viewModel.setState(FontErrorState(error))
        }
        return Unit
    }

    /**
     * Case 26 builds a bp7 from zj3.F of the scope's context and the secondArg Function1 applied
     * to the scope, then swaps it into the AtomicReference. If a bp7 was already installed, it
     * calls b(null) on that job's a and continues after its C(this). It then runs the fourthArg
     * Function2 with job.b. On every exit, normal or thrown, the reference is cleared only if it
     * still holds this job.
     */
    private fun swapJob(result: Any?): Any? {
        val current = thirdArg as AtomicReference<Any?>
        val job: bp7
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    job = firstArg as bp7
                    try {
                        nb3.H(result)
                    } catch (e: Throwable) {
                        // Clears the reference only while it still holds this job. If a later
                        // swapJob already installed another bp7, compareAndSet fails, get()
                        // returns the other job, the loop stops, and the newer job stays in place.
                        while (!current.compareAndSet(job, null) && current.get() === job) {
                        }
                        throw e
                    }
                    // Same conditional clear on the normal label 2 resume; the block's resumed
                    // value is then returned unchanged.
                    while (!current.compareAndSet(job, null) && current.get() === job) {
                    }
                    return result
                }
                ii0.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            job = firstArg as bp7
            nb3.H(result)
        } else {
            nb3.H(result)
            val scope = firstArg as CoroutineScope
            job = bp7(zj3.F(scope.coroutineContext), (secondArg as Function1<Any?, Any?>).invoke(scope))
            // getAndSet installs the new job and returns whatever was there before in one atomic
            // step, so each earlier job is seen as previous by exactly one caller.
            val previous = current.getAndSet(job) as bp7?
            if (previous != null) {
                val previousJob = previous.a
                // The new job is parked in firstArg so that a label 1 resume, after previousJob.C
                // suspended, can recover it.
                firstArg = job
                label = 1
                previousJob.b(null)
                val joined = previousJob.C(this)
                if (joined === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        val outcome: Any?
        try {
            // job is saved in firstArg before the block runs because a label 2 resume needs it to
            // clear the reference.
            val block = fourthArg as Function2<Any?, Any?, Any?>
            val value = job.b
            firstArg = job
            label = 2
            outcome = block.invoke(value, this)
        } catch (e: Throwable) {
            while (!current.compareAndSet(job, null) && current.get() === job) {
            }
            throw e
        }
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        while (!current.compareAndSet(job, null) && current.get() === job) {
        }
        return outcome
    }

    /**
     * Case 27 wraps the dk6 state in vm6 and builds a cg8 from the scope, the secondArg transform,
     * the fourthArg block and that wrapper. It then passes the state and the cg8 to tf0.i. Once
     * that call completes, either directly or at the label 1 resume, the case returns Unit.
     */
    private fun runCollector(result: Any?): Any? {
        val state = thirdArg as dk6
        if (label != 0) {
            if (label != 1) {
                ii0.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            nb3.H(result)
        } else {
            nb3.H(result)
            val scope = firstArg as CoroutineScope
            val wrapper = vm6(state)
            val block = fourthArg as Function3<Any?, Any?, Any?, Any?>
            val transform = secondArg as Function1<Any?, Any?>
            val loop = cg8(null, scope, transform, block, wrapper)
            label = 1
            if (tf0.i(state, loop, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Case 28 builds an iz7 from the owner's x and the mm8 tracker, a mo4 around the qk4 handler,
     * the tracker and a pj8 bound to the owner, and a vm6 around the state. It runs them together
     * as one je through mc.z and returns Unit once that is done.
     */
    private fun runBlockWithFlow(result: Any?): Any? {
        if (label != 0) {
            if (label == 1) {
                nb3.H(result)
                return Unit
            }
            ii0.q("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        nb3.H(result)
        val owner = firstArg as wj8
        val source = owner.x
        val tracker = secondArg as mm8
        val state = thirdArg as dk6
        val handler = fourthArg as qk4
        val action = pj8(owner, 11)
        label = 1
        val stateBlock = iz7(source, tracker, null, 1)
        val listener = mo4(20, handler, tracker, action)
        val wrapper = vm6(state)
        val outcome = mc.z(je(state, stateBlock, listener, wrapper, null), this)
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Builds the working copy for a call: a new SuspendBlock with this caseIndex, the given
     * completion and this block's slot references. Most cases put context in firstArg; cases 15
     * and 24 put it in secondArg, and case 7 stores (context as on0).a instead. Cases 1-4, 10-13,
     * 16, 20-22, 25 and 28 ignore context.
     */
    override fun create(
        context: Any?,
        completion: Continuation<Any?>,
    ): Continuation<Any?> {
        val fourth = this.fourthArg
        when (this.caseIndex) {
            0 -> {
                val block = SuspendBlock(secondArg as Function1<Any?, Any?>, thirdArg as le, fourth as gk4, completion, 0)
                block.firstArg = context
                return block
            }
            1 -> return SuspendBlock(firstArg as c29, secondArg as x24, thirdArg as dz6, fourth as gz6, completion, 1)
            2 -> return SuspendBlock(firstArg as dy0, secondArg as ScrollCaptureSession, thirdArg as Rect, fourth as Consumer<*>, completion, 2)
            3 -> return SuspendBlock(firstArg as i17, secondArg as rt9, thirdArg as AtomicInteger, fourth as ListenableFuture<*>, completion, 3)
            4 -> return SuspendBlock(firstArg as ConstraintTrackingWorker, secondArg as ap4, thirdArg as i17, fourth as rt9, completion, 4)
            5 -> {
                val block = SuspendBlock(secondArg as uy1, thirdArg as hz1, fourth as g56, completion, 5)
                block.firstArg = context
                return block
            }
            6 -> {
                val block = SuspendBlock(secondArg as hz1, thirdArg as gy1, fourth as g56, completion, 6)
                block.firstArg = context
                return block
            }
            7 -> {
                val block = SuspendBlock(thirdArg as iz6, fourth as xp2, completion, 7)
                block.firstArg = (context as on0).a
                return block
            }
            8 -> {
                val block = SuspendBlock(thirdArg as wp2, fourth as Function3<Any?, Any?, Any?, Any?>, completion, 8)
                block.firstArg = context
                return block
            }
            9 -> {
                val block = SuspendBlock(secondArg as wp2, thirdArg as fg5, fourth, completion, 9)
                block.firstArg = context
                return block
            }
            // Case 10 uses its own constructor, which puts this block's firstArg, the initial
            // value, back into firstArg of the copy.
            10 -> return SuspendBlock(secondArg as ss7, thirdArg as wp2, fourth as fg5, firstArg, completion)
            11 -> return SuspendBlock(secondArg as FontDownload, thirdArg as DownloadService, fourth as DownloadListener, completion, 11)
            12 -> return SuspendBlock(firstArg as DownloadItem, secondArg as AtomicInteger, thirdArg as DownloadBatch, fourth as DownloadProgress, completion, 12)
            13 -> return SuspendBlock(fourth as UiStateViewModel, completion, 13)
            14 -> {
                val block = SuspendBlock(thirdArg as ig5, fourth as e14, completion, 14)
                block.firstArg = context
                return block
            }
            15 -> {
                // Case 15 keeps context in secondArg; case 15 in invokeSuspend never reads it and
                // sets secondArg to null before suspending.
                val block = SuspendBlock(thirdArg as Uri, fourth as FontImportViewModel, completion, 15)
                block.secondArg = context
                return block
            }
            16 -> return SuspendBlock(firstArg as DownloadRequest, secondArg as File, thirdArg as FontDownloadViewModel, fourth as FontDownloadItem, completion, 16)
            17 -> {
                val block = SuspendBlock(secondArg as rj7, thirdArg as wh5, fourth as o29, completion, 17)
                block.firstArg = context
                return block
            }
            18 -> {
                val block = SuspendBlock(fourth as FontExportViewModel, completion, 18)
                block.firstArg = context
                return block
            }
            19 -> {
                val block = SuspendBlock(fourth as FontSaveViewModel, completion, 19)
                block.firstArg = context
                return block
            }
            20 -> return SuspendBlock(thirdArg as li6, fourth as Function2<Any?, Any?, Any?>, completion, 20)
            21 -> return SuspendBlock(firstArg as JsonRequest, secondArg as Map<*, *>, thirdArg as SuspendTask, fourth as FailureHandler, completion, 21)
            22 -> return SuspendBlock(thirdArg as yg5, fourth as bq2, completion, 22)
            23 -> {
                val block = SuspendBlock(secondArg as FontViewModel, thirdArg as String, fourth as FontItem, completion, 23)
                block.firstArg = context
                return block
            }
            24 -> {
                val block = SuspendBlock(thirdArg as FontViewModel, fourth as FontItem, completion, 24)
                block.secondArg = context
                return block
            }
            25 -> return SuspendBlock(firstArg as ji7, secondArg as rm8, thirdArg as CoroutineScope, fourth as x58, completion, 25)
            26 -> {
                val block = SuspendBlock(secondArg as Function1<Any?, Any?>, thirdArg as AtomicReference<*>, fourth as Function2<Any?, Any?, Any?>, completion, 26)
                block.firstArg = context
                return block
            }
            27 -> {
                // The case 27 constructor takes state, block and transform in that order, which
                // fill the third, fourth and second slots, and it sets caseIndex itself.
                val block = SuspendBlock(thirdArg as dk6, fourth as Function3<Any?, Any?, Any?, Any?>, secondArg as Function1<Any?, Any?>, completion)
                block.firstArg = context
                return block
            }
            28 -> return SuspendBlock(firstArg as wj8, secondArg as mm8, thirdArg as dk6, fourth as qk4, completion, 28)
            else -> {
                // Any caseIndex not matched above is rebuilt as 29, so a copy of an out-of-range
                // block behaves as case 29.
                val block = SuspendBlock(thirdArg as m19, fourth as iz6, completion, 29)
                block.firstArg = context
                return block
            }
        }
    }

    /**
     * Function2 entry point: p2 must be the completion, and p1 is cast to the type each case
     * expects before create places it. The result is whatever invokeSuspend(Unit) on the copy
     * returns, except in cases 0, 1 and 14, which start the copy and report COROUTINE_SUSPENDED
     * whatever it returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<Any?>
        when (this.caseIndex) {
            0 -> {
                (create(p1 as ui6, completion) as SuspendBlock).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            1 -> {
                (create(p1 as CoroutineScope, completion) as SuspendBlock).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            5 -> return (create(p1 as ii1, completion) as SuspendBlock).invokeSuspend(Unit)
            // Case 7 skips create but builds the same block, storing the on0's a in firstArg as
            // create does.
            7 -> {
                val element = (p1 as on0).a
                val block = SuspendBlock(thirdArg as iz6, fourthArg as xp2, completion, 7)
                block.firstArg = element
                return block.invokeSuspend(Unit)
            }
            8 -> return (create(p1 as xp2, completion) as SuspendBlock).invokeSuspend(Unit)
            9 -> return (create(p1 as qs7, completion) as SuspendBlock).invokeSuspend(Unit)
            14 -> {
                (create(p1 as CoroutineScope, completion) as SuspendBlock).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            // p1 must be a CoroutineScope for all of these, even for cases whose create ignores
            // it, or the cast throws ClassCastException. The remaining branch expects a pg7.
            2, 3, 4, 6, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 ->
                return (create(p1 as CoroutineScope, completion) as SuspendBlock).invokeSuspend(Unit)
            else -> return (create(p1 as pg7, completion) as SuspendBlock).invokeSuspend(Unit)
        }
    }

    /**
     * Runs one step of the block selected by caseIndex. result is the value a suspended call
     * resumed with, or Unit on the first call from invoke. Cases 21, 24, 26, 27 and 28 delegate to
     * the private methods above.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.caseIndex) {
            // Case 0 builds a je from the ui6 scope and the other three slots and runs it through
            // mc.z. After that call completes, dp7.q() is called and the case returns null.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    val scope = firstArg as ui6
                    val block = je(scope, secondArg as Function1<Any?, Any?>, thirdArg as le, fourthArg as gk4, null)
                    label = 1
                    if (mc.z(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                dp7.q()
                return null
            }
            // Case 1 hands a gh built from the second to fourth slots to target.b and reports
            // COROUTINE_SUSPENDED whatever b returned, so it only continues when resumed. The
            // label 1 resume calls dp7.q() and returns null.
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        nb3.H(result)
                        dp7.q()
                    }
                    return null
                }
                nb3.H(result)
                val target = firstArg as c29
                val callback = gh(secondArg as x24, thirdArg as dz6, fourthArg as gz6)
                label = 1
                target.b(callback, this)
                return COROUTINE_SUSPENDED
            }
            2 -> {
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                    captured = result
                } else {
                    nb3.H(result)
                    val capture = firstArg as dy0
                    val session = secondArg as ScrollCaptureSession
                    val rect = thirdArg as Rect
                    // Case 2: the Rect's edges are copied into an h54 in left, top, right, bottom
                    // order for dy0.a. The captured h54 is then passed through x83.N to the
                    // Consumer in fourthArg.
                    val bounds = h54(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captured = dy0.a(capture, session, bounds, this)
                    if (captured === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (fourthArg as Consumer<Any?>).accept(x83.N(captured as h54))
                return Unit
            }
            3 -> {
                val count: Any?
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                    count = result
                } else {
                    nb3.H(result)
                    val tracker = firstArg as i17
                    val spec = secondArg as rt9
                    label = 1
                    // Case 3: the number from p31.a is stored in the AtomicInteger with toInt(),
                    // and then the ListenableFuture is cancelled with mayInterruptIfRunning set to
                    // true.
                    count = p31.a(tracker, spec, this)
                    if (count === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (thirdArg as AtomicInteger).set((count as Number).toInt())
                (fourthArg as ListenableFuture<*>).cancel(true)
                return Unit
            }
            4 -> {
                if (label != 0) {
                    if (label == 1) {
                        nb3.H(result)
                        return result
                    }
                    ii0.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                nb3.H(result)
                val worker = firstArg as ConstraintTrackingWorker
                val delegate = secondArg as ap4
                val tracker = thirdArg as i17
                val spec = fourthArg as rt9
                label = 1
                // Case 4 returns ConstraintTrackingWorker.a's value directly; if that suspended,
                // the label 1 resume returns the resumed value unchanged.
                return ConstraintTrackingWorker.a(worker, delegate, tracker, spec, this)
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    val scope = firstArg as ii1
                    val source = secondArg as uy1
                    val state = thirdArg as hz1
                    val orientation = fourthArg as g56
                    // Case 5 gives an i4 handler built from the ii1 scope, the hz1 state and the
                    // g56 orientation to the uy1 source, and returns Unit once that call
                    // completes.
                    val handler = i4(17, scope, state, orientation)
                    label = 1
                    if (source.invoke(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    val scope = firstArg as CoroutineScope
                    val state = secondArg as hz1
                    val callback = state.O
                    val delta = (thirdArg as gy1).a
                    // Case 6: the sign is -1 when state.P is true and 1 otherwise, combined with
                    // gy1.a by ne9.f. g56.Vertical selects ne9.c of the product and any other
                    // orientation selects ne9.b. That amount, with the scope, goes to the state.O
                    // callback.
                    val scaled = ne9.f(if (state.P) -1.0f else 1.0f, delta)
                    val orientation = fourthArg as g56
                    val amount = if (orientation == g56.Vertical) ne9.c(scaled) else ne9.b(scaled)
                    label = 1
                    if (callback.invoke(scope, amount, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            7 -> {
                val value = firstArg
                val ref: iz6
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = secondArg as iz6
                    nb3.H(result)
                    ref.a = du5.c
                } else {
                    nb3.H(result)
                    ref = thirdArg as iz6
                    // Case 7: a value that is not an nn0 is only stored in ref.a. An nn0 throws
                    // the error that on0.a extracts from it, if there is one. Otherwise it emits
                    // the last stored value, with du5.a emitted as null, and then resets ref.a to
                    // du5.c. Nothing is emitted when ref.a is null.
                    val closed = value is nn0
                    if (!closed) {
                        ref.a = value
                    }
                    val collector = fourthArg as xp2
                    if (closed) {
                        val error = on0.a(value)
                        if (error != null) {
                            throw error
                        }
                        val latest = ref.a
                        if (latest != null) {
                            val emitted = if (latest === du5.a) null else latest
                            firstArg = null
                            secondArg = ref
                            label = 1
                            if (collector.emit(emitted, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Reached after an immediate emission and when ref.a was null; the label 1
                        // resume sets the same du5.c, so every completed nn0 path ends with ref.a
                        // equal to du5.c.
                        ref.a = du5.c
                    }
                }
                return Unit
            }
            8 -> {
                val collector = firstArg as xp2?
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val owner = secondArg as oq2
                    try {
                        nb3.H(result)
                    } catch (abort: n) {
                        if (abort.a !== owner) {
                            throw abort
                        }
                        zj3.C(context)
                    }
                } else {
                    nb3.H(result)
                    val flow = thirdArg as wp2
                    val block = fourthArg as Function3<Any?, Any?, Any?, Any?>
                    // Case 8 collects the wp2 into an oq2 built from the Function3 and the
                    // collector. The owner is parked in secondArg so the resume path can compare
                    // against it. An n whose a is this owner ends the case after zj3.C(context);
                    // an n from any other owner is rethrown.
                    val owner = oq2(block, collector, 3)
                    try {
                        firstArg = null
                        secondArg = owner
                        label = 1
                        if (flow.collect(owner, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (abort: n) {
                        if (abort.a !== owner) {
                            throw abort
                        }
                        zj3.C(context)
                    }
                }
                return Unit
            }
            9 -> {
                val shared = thirdArg as fg5
                val command = firstArg as qs7?
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    // Case 9 acts on the qs7's ordinal. Ordinal 0 collects upstream into shared,
                    // the only suspending path. Ordinal 1 does nothing. Ordinal 2 calls shared.f()
                    // when fourthArg is xr7.a and shared.a(fourthArg) otherwise. Any other ordinal
                    // goes to ii0.f(). A null command throws NullPointerException at the !!.
                    val ordinal = command!!.ordinal
                    if (ordinal == 0) {
                        val upstream = secondArg as wp2
                        firstArg = null
                        label = 1
                        if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            ii0.f()
                            return null
                        }
                        if (fourthArg === xr7.a) {
                            shared.f()
                        } else {
                            shared.a(fourthArg)
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val upstream = thirdArg as wp2
                val shared = fourthArg as fg5
                if (label != 0) {
                    if (label == 1) {
                        nb3.H(result)
                        return Unit
                    }
                    // Labels 1, 3 and 4 only finish here; label 2 falls through to the collection
                    // after the else block.
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            ii0.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        nb3.H(result)
                        return Unit
                    }
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    val started = secondArg as ss7
                    // Case 10 branches on the ss7. rs7.a collects upstream into shared at once
                    // (label 1). rs7.b first runs co1.w on shared's k() with an hr2 predicate
                    // (label 2) and then collects (label 3). Any other value passes shared's k()
                    // through started.a and co1.u, then runs co1.r with a case 9 block built from
                    // upstream, shared and the initial value (label 4).
                    if (started === rs7.a) {
                        label = 1
                        if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    if (started !== rs7.b) {
                        val commands = co1.u(started.a((shared as t2).k()))
                        val block = SuspendBlock(upstream, shared, firstArg, null, 9)
                        label = 4
                        if (co1.r(commands, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    val subscriptions = (shared as t2).k()
                    val predicate = hr2(2, null)
                    label = 2
                    if (co1.w(subscriptions, predicate, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                label = 3
                if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Case 11 creates the target directory, downloads the URL into fileName inside it with
            // a Referer header, and extracts the result when the file is non-empty. The archive
            // File waits in firstArg across the label 1 suspension.
            11 -> {
                val download = secondArg as FontDownload
                val archive: File
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    archive = firstArg as File
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    val directory = download.directory
                    directory.mkdirs()
                    archive = tk2.W(directory, download.fileName)
                    val client = (thirdArg as DownloadService).client as xv5
                    val url = download.url
                    val path = archive.path
                    val pageUrl = download.url
                    // The Referer is the scheme, "://" and the host of the page URL, so port, path
                    // and query are dropped. A string that URL rejects as malformed is used
                    // unchanged.
                    val referer: String = try {
                        val parsed = URL(pageUrl)
                        parsed.protocol + "://" + parsed.host
                    } catch (e: MalformedURLException) {
                        pageUrl
                    }
                    // Collections.singletonMap gives an immutable map holding only the Referer
                    // entry.
                    val headers = Collections.singletonMap("Referer", referer)
                    val request = DownloadRequest(url, path, null, headers, 0L, pageUrl, 52)
                    val downloader = FileDownloader(request, client)
                    val listener = fourthArg as DownloadListener
                    firstArg = archive
                    label = 1
                    if (downloader.download(listener, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // File.length() is 0 both for an empty file and for one that does not exist, so
                // either case goes to ii0.o with "Link/file was broken" and a null result.
                if (archive.length() > 0L) {
                    val stream = FileInputStream(archive)
                    x83.T(download.directory, stream)
                    // listFiles() returns null when the directory path is not a directory or
                    // cannot be read; the !! turns that into a NullPointerException.
                    val files = download.directory.listFiles()!!
                    val extracted = rs.v0(files)
                    // Keep only visible .ttf/.otf files from the extracted archive.
                    for (file in extracted as List<File>) {
                        val name = file.name
                        if (!r88.B0(name, ".", false) && rs.N(tk2.Q(file), arrayOf("ttf", "otf")) || !file.exists()) {
                            continue
                        }
                        if (file.isFile) {
                            file.delete()
                            continue
                        }
                        tk2.P(file)
                    }
                    return extracted
                }
                ii0.o("Link/file was broken")
                return null
            }
            // Case 12 copies item.url into item.file through FirebasePerfUrlConnection.openStream,
            // creating missing parent directories. It then counts the item in the shared
            // AtomicInteger and runs a ProgressUpdateTask through g4a.k0 with wx4.a. Both use
            // blocks close their stream even if the copy throws.
            12 -> {
                val completed = secondArg as AtomicInteger
                val item = firstArg as DownloadItem
                if (label == 0) {
                    nb3.H(result)
                    val stream = FirebasePerfUrlConnection.openStream(URL(item.url))
                    stream.use {
                        val file = item.file
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use { output ->
                            vy4.r(stream, output)
                        }
                    }
                    // The increment comes before the progress task is built, so the task reads a
                    // count that already includes this item.
                    completed.incrementAndGet()
                    val batch = thirdArg as DownloadBatch
                    val progress = fourthArg as DownloadProgress
                    label = 1
                    val updated = g4a.k0(wx4.a, ProgressUpdateTask(batch, progress, completed, null, 4), this)
                    if (updated === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                if (label != 1) {
                    ii0.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                nb3.H(result)
                return Unit
            }
            // Case 13 reads uiState.value, builds a new state with UiStateViewModel.buildState,
            // and repeats with a fresh read whenever state.n(current, next) returns false. Because
            // buildState may suspend, the read value, the state and the view model are parked in
            // firstArg, secondArg and thirdArg. The label 1 resume calls n with the restored value
            // and falls into the loop again when it returns false.
            13 -> {
                val viewModel: UiStateViewModel
                val state: a68
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val expected = firstArg
                    viewModel = thirdArg as UiStateViewModel
                    state = secondArg as a68
                    nb3.H(result)
                    if (state.n(expected, result as UiState?)) {
                        return Unit
                    }
                } else {
                    nb3.H(result)
                    viewModel = fourthArg as UiStateViewModel
                    state = viewModel.uiState
                }
                var current: Any?
                var next: Any?
                do {
                    current = state.value
                    secondArg = state
                    thirdArg = viewModel
                    firstArg = current
                    label = 1
                    next = UiStateViewModel.buildState(viewModel, this)
                    if (next === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } while (!state.n(current, next as UiState?))
                return Unit
            }
            // Case 14 runs an endless round: it builds a qi from target, animation, the fz6
            // progress and the scope, and hands it to je3.w(context).a. Whenever progress.a is
            // exactly 0.0f after that call, it also runs co1.w on ia3.J(is3(scope, 1)) with a d14
            // predicate. It leaves only when the context holds an element for pxb.m; it then calls
            // an2.u() and returns null.
            14 -> {
                var scope: CoroutineScope
                val progress: fz6
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            ii0.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        progress = secondArg as fz6
                        scope = firstArg as CoroutineScope
                        nb3.H(result)
                    } else {
                        progress = secondArg as fz6
                        scope = firstArg as CoroutineScope
                        nb3.H(result)
                        // The label 1 resume repeats the check made after each frame, so a frame
                        // that left progress.a at 0.0f is followed by the co1.w step before the
                        // loop continues.
                        if (progress.a == 0.0f) {
                            val settled = ia3.J(is3(scope, 1))
                            val predicate = d14(2, null)
                            firstArg = scope
                            secondArg = progress
                            label = 2
                            if (co1.w(settled, predicate, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                } else {
                    nb3.H(result)
                    scope = firstArg as CoroutineScope
                    progress = fz6()
                    progress.a = 1.0f
                }
                while (true) {
                    val target = thirdArg as ig5
                    val animation = fourthArg as e14
                    val frame = qi(target, animation, progress, scope, 8)
                    firstArg = scope
                    secondArg = progress
                    label = 1
                    if (context.get(pxb.m) != null) {
                        an2.u()
                        break
                    }
                    if (je3.w(context).a(frame, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (progress.a == 0.0f) {
                        val settled = ia3.J(is3(scope, 1))
                        val predicate = d14(2, null)
                        firstArg = scope
                        secondArg = progress
                        label = 2
                        if (co1.w(settled, predicate, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return null
            }
            // Case 15 loads the Uri through an IoTask run by g4a.k0 with gj1.c. A non-null
            // ImportedFont is sent as FontImportedEvent, while null ends the case silently. A
            // failure is kept as a w37, and its message, or localizedMessage when message is null,
            // is shown in a Toast with duration 0, Toast.LENGTH_SHORT.
            15 -> {
                val viewModel = fourthArg as FontImportViewModel
                val outcome: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = firstArg
                    nb3.H(result)
                } else {
                    if (label == 0) {
                        nb3.H(result)
                    }
                    outcome = try {
                        val loaded: Any?
                        if (label != 0) {
                            nb3.H(result)
                            loaded = result
                        } else {
                            val uri = thirdArg as Uri
                            val task = IoTask(uri, viewModel, null, 14)
                            secondArg = null
                            firstArg = null
                            label = 1
                            loaded = g4a.k0(gj1.c, task, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        loaded as ImportedFont?
                    } catch (failure: Throwable) {
                        w37(failure)
                    }
                    if (outcome !is w37) {
                        val font = outcome as ImportedFont?
                        if (font != null) {
                            val events = viewModel.events
                            val event = FontImportedEvent(font)
                            secondArg = null
                            // The outcome waits in firstArg across the emission, so the label 2
                            // resume runs the same x37.b check on it.
                            firstArg = outcome
                            label = 2
                            if (events.i(this, event) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                val error = x37.b(outcome)
                if (error != null) {
                    val message = error.message
                    Toast.makeText(viewModel.context, (message ?: error.localizedMessage).toString(), 0)
                        .show()
                }
                return Unit
            }
            // Case 16 downloads the DownloadRequest with a ProgressReporter bound to the view
            // model and item. It then calls tk2.Z on the target with geb.D of tk2.T(target); that
            // step runs only after the download returned or resumed without throwing.
            16 -> {
                val target = secondArg as File
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    val downloader = FileDownloader(firstArg as DownloadRequest)
                    val reporter = ProgressReporter(thirdArg as FontDownloadViewModel, fourthArg as FontDownloadItem, null)
                    label = 1
                    if (downloader.download(reporter, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                tk2.Z(target, geb.D(tk2.T(target)))
                return Unit
            }
            17 -> {
                val target = thirdArg as wh5
                val state = secondArg as rj7
                if (label == 0) {
                    nb3.H(result)
                    val scope = firstArg as CoroutineScope
                    val current = state.c
                    val progress = state.i
                    // Case 17: when state.c's value and target differ by f74.R, it calls vg5.a
                    // with an lj7 only if state.e is non-null, and otherwise uses Unit. When they
                    // match, it passes nb3.h the start progress.e(), 0.0f, an o21.h0 spec and a wp
                    // update built from the scope, the state and the target.
                    if (!f74.R(current.value, target)) {
                        label = 1
                        val extra = state.e
                        val outcome: Any? = if (extra == null) Unit else vg5.a(state.l, lj7(state, target, extra, null, 0), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        // m.value is divided by 1,000,000 with Long division. For example, m.value
                        // 300,000,000 gives 300, and with progress.e() at 0.5, o21.h0 receives
                        // (0.5 × 300).toInt() = 150.
                        val duration = ((fourthArg as o29).m.value as Number).toLong() / 1000000L
                        val start = progress.e()
                        val spec = o21.h0((progress.e() * duration).toInt(), 6, null)
                        val update = wp(24, scope, state, target)
                        label = 2
                        if (nb3.h(start, 0.0f, spec, update, this, 4) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    if (label != 1 && label != 2) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                }
                return Unit
            }
            // Case 18 sets ExportLoadingState, names the output with fileNamer.nameFor(source),
            // writes it through an IoTask run by g4a.k0 with gj1.c, and sends SavedFileEvent with
            // the name and the absolute path. fileName survives the label 1 suspension in
            // secondArg, and the outcome survives the label 2 suspension in thirdArg. A Throwable
            // kept as a w37 leads to ExportErrorState instead.
            18 -> {
                val viewModel = fourthArg as FontExportViewModel
                val outcome: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = thirdArg as Serializable?
                    nb3.H(result)
                } else {
                    val fileName: String
                    if (label != 0) {
                        fileName = secondArg as String
                    } else {
                        nb3.H(result)
                        viewModel.setState(ExportLoadingState)
                        fileName = viewModel.fileNamer.nameFor(viewModel.source)
                    }
                    outcome = try {
                        val loaded: Any?
                        if (label != 0) {
                            nb3.H(result)
                            loaded = result
                        } else {
                            val task = IoTask(viewModel, fileName, null, 21)
                            firstArg = null
                            secondArg = fileName
                            thirdArg = null
                            label = 1
                            loaded = g4a.k0(gj1.c, task, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        loaded as File?
                    } catch (failure: Throwable) {
                        w37(failure)
                    }
                    if (outcome !is w37) {
                        val file = outcome as File
                        val events = viewModel.events
                        val event = SavedFileEvent(fileName, file.absolutePath)
                        firstArg = null
                        secondArg = null
                        thirdArg = outcome
                        label = 2
                        if (events.i(this, event) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val error = x37.b(outcome)
                if (error != null) {
                    viewModel.setState(ExportErrorState(error))
                }
                return Unit
            }
            // Case 19 follows case 18 step for step, using a SaveTask, SaveLoadingState and
            // SaveErrorState; the same slot use carries fileName and the outcome across each
            // suspension.
            19 -> {
                val viewModel = fourthArg as FontSaveViewModel
                val outcome: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = thirdArg as Serializable?
                    nb3.H(result)
                } else {
                    val fileName: String
                    if (label != 0) {
                        fileName = secondArg as String
                    } else {
                        nb3.H(result)
                        viewModel.setState(SaveLoadingState)
                        fileName = viewModel.fileNamer.nameFor(viewModel.source)
                    }
                    outcome = try {
                        val loaded: Any?
                        if (label != 0) {
                            nb3.H(result)
                            loaded = result
                        } else {
                            val task = SaveTask(viewModel, fileName, null, 2)
                            firstArg = null
                            secondArg = fileName
                            thirdArg = null
                            label = 1
                            loaded = g4a.k0(gj1.c, task, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        loaded as File?
                    } catch (failure: Throwable) {
                        w37(failure)
                    }
                    if (outcome !is w37) {
                        val file = outcome as File
                        val events = viewModel.events
                        val event = SavedFileEvent(fileName, file.absolutePath)
                        firstArg = null
                        secondArg = null
                        thirdArg = outcome
                        label = 2
                        if (events.i(this, event) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val error = x37.b(outcome)
                if (error != null) {
                    viewModel.setState(SaveErrorState(error))
                }
                return Unit
            }
            // Case 20 calls lock.b on the li6's e and reuses state.f when it is set and not
            // destroyed. Otherwise it runs a p70 task through wd3.L with a 300-millisecond A0. It
            // then calls mutex.c(null) and runs a SuspendTask holding the classifier and the
            // fourthArg block through wd3.L with a 200-millisecond A0.
            20 -> {
                val timeUnit = e12.MILLISECONDS
                val mutex: wg5
                var classifier: TextClassifier?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        if (label == 3) {
                            nb3.H(result)
                            return result
                        }
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The lock parked in firstArg is needed on this label 2 path so the catch can
                    // still call c(null) if the resumed result throws.
                    mutex = firstArg as wg5
                    try {
                        nb3.H(result)
                        classifier = result as TextClassifier?
                    } catch (e: Throwable) {
                        mutex.c(null)
                        throw e
                    }
                } else {
                    val state: li6
                    if (label != 0) {
                        state = secondArg as li6
                        mutex = firstArg as wg5
                        nb3.H(result)
                    } else {
                        nb3.H(result)
                        state = thirdArg as li6
                        val lock = state.e
                        mutex = lock
                        firstArg = mutex
                        secondArg = state
                        label = 1
                        if (lock.b(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    try {
                        classifier = state.f
                        // TextClassifier.isDestroyed reports a classifier that can no longer be
                        // used; a destroyed or missing one is replaced by the value the p70 task
                        // yields.
                        if (classifier == null || classifier.isDestroyed) {
                            val timeout = f74.A0(300L, timeUnit)
                            val task = p70(state, null, 12)
                            firstArg = mutex
                            secondArg = null
                            label = 2
                            val loaded = wd3.L(xc7.G(timeout), task, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            classifier = loaded as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        mutex.c(null)
                        throw e
                    }
                }
                // Both catch blocks make the same c(null) call before rethrowing, so the call is
                // made whether the code above finishes or throws.
                mutex.c(null)
                val timeout = f74.A0(200L, timeUnit)
                val task = SuspendTask(classifier, fourthArg as Function2<Any?, Any?, Any?>, null, 7)
                firstArg = null
                secondArg = null
                label = 3
                // Label 3 is set first, so if the SuspendTask suspends, its resumed value becomes
                // this block's result through the label 3 branch.
                return wd3.L(xc7.G(timeout), task, this)
            }
            21 -> return this.fetchJson(result)
            // Case 22 calls lock.b on the yg5, runs an xl6 built from the bq2 through mc.z, and
            // then calls mutex.c(null). A throw from that run, or from its label 2 resume, also
            // calls c(null) before propagating. The label 2 resume goes straight to the final
            // call.
            22 -> {
                val mutex: wg5
                if (label == 2) {
                    mutex = firstArg as wg5
                    try {
                        nb3.H(result)
                    } catch (e: Throwable) {
                        mutex.c(null)
                        throw e
                    }
                } else {
                    val block: bq2
                    if (label != 0) {
                        if (label != 1) {
                            ii0.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        block = secondArg as bq2
                        mutex = firstArg as wg5
                        nb3.H(result)
                    } else {
                        nb3.H(result)
                        val lock = thirdArg as yg5
                        block = fourthArg as bq2
                        firstArg = lock
                        secondArg = block
                        label = 1
                        if (lock.b(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        mutex = lock
                    }
                    try {
                        val scoped = xl6(block, null, 2)
                        firstArg = mutex
                        secondArg = null
                        label = 2
                        if (mc.z(scoped, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        mutex.c(null)
                        throw e
                    }
                }
                mutex.c(null)
                return Unit
            }
            // Case 23 runs a FontLoadTask built from the view model, the formatted name and the
            // font through s22.x.r with 1000L. Its value, returned directly or at the label 1
            // resume, is this block's result, which case 24 casts to LoadedFont?.
            23 -> {
                if (label != 0) {
                    if (label == 1) {
                        nb3.H(result)
                        return result
                    }
                    ii0.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                nb3.H(result)
                val runner = s22.x
                val task = FontLoadTask(secondArg as FontViewModel, thirdArg as String, fourthArg as FontItem, null, 2)
                firstArg = null
                label = 1
                return runner.r(1000L, this, task)
            }
            24 -> return this.loadFontName(result)
            25 -> {
                val text = secondArg as rm8
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    nb3.H(result)
                } else {
                    nb3.H(result)
                    // Case 25 does nothing when gi7.j of the ji7 is true. Otherwise it sets a
                    // gz6's a to the length of text.c().d. It then collects ia3.J(t03(text, 4))
                    // into an oq2 wrapping a ke0 built from that gz6, the ji7, the scope and the
                    // x58.
                    if (!gi7.j(firstArg as ji7)) {
                        val ref = gz6()
                        ref.a = text.c().d.length
                        val changes = ia3.J(t03(text, 4))
                        val handler = ke0(ref, firstArg as ji7, thirdArg as CoroutineScope, fourthArg as x58, null, 1)
                        label = 1
                        val collected = changes.collect(oq2(5, rh7.a, handler), this)
                        if (collected === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            26 -> return this.swapJob(result)
            27 -> return this.runCollector(result)
            28 -> return this.runBlockWithFlow(result)
            else -> {
                // Last case (29): reads k19 values from tracker.h through mc.z(hw1(...)) and feeds
                // each one's position and uptime to the two pe9 objects in tracker.e. It merges a
                // further pending value from m19.g when there is one and updates tracker.f through
                // scope.a. It returns Unit once the current k19's c is true; otherwise a suspended
                // read returns COROUTINE_SUSPENDED.
                val ref = fourthArg as iz6
                val tracker = thirdArg as m19
                val scope: pg7
                var holder: iz6
                var next: Any?
                if (label != 0) {
                    if (label != 1) {
                        ii0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = secondArg as iz6
                    scope = firstArg as pg7
                    nb3.H(result)
                    next = result
                } else {
                    nb3.H(result)
                    scope = firstArg as pg7
                    // On first entry, the starting k19's a goes through tracker.f's m and l and
                    // scope.a(1, …) before any channel read. A k19 whose c is already true ends
                    // the case without reading.
                    val start = (ref.a as k19).a
                    val mapped = tracker.f.m(start)
                    val transform = tracker.f
                    transform.m(scope.a(1, transform.l(mapped)))
                    if ((ref.a as k19).c) {
                        return Unit
                    }
                    val channel = tracker.h
                    firstArg = scope
                    secondArg = ref
                    label = 1
                    next = mc.z(hw1(channel, null, 29), this)
                    if (next === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    holder = ref
                }
                while (true) {
                    holder.a = next
                    val change = ref.a as k19
                    val velocity = tracker.e
                    val transform = tracker.f
                    val uptime = change.b
                    // position holds two floats in one Long. The high 32 bits are the first float
                    // and go to velocity.a; the low 32 bits are the second and go to velocity.b;
                    // both use the same uptime.
                    val position = change.a
                    (velocity.a as pe9).a(Float.fromBits((position shr 32).toInt()), uptime)
                    (velocity.b as pe9).a(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
                    // When m19.g returns another pending value from the channel, it is fed to the
                    // same trackers and folded into ref.a through the current k19's a, so one
                    // round can consume two values.
                    val pending = m19.g(tracker.h)
                    if (pending != null) {
                        val pendingVelocity = tracker.e
                        val pendingUptime = pending.b
                        val pendingPosition = pending.a
                        (pendingVelocity.a as pe9).a(Float.fromBits((pendingPosition shr 32).toInt()), pendingUptime)
                        (pendingVelocity.b as pe9).a(Float.fromBits((pendingPosition and 0xffffffffL).toInt()), pendingUptime)
                        ref.a = (ref.a as k19).a(pending)
                    }
                    transform.m(scope.a(1, transform.l(transform.m((ref.a as k19).a))))
                    if ((ref.a as k19).c) {
                        return Unit
                    }
                    val channel = tracker.h
                    firstArg = scope
                    secondArg = ref
                    label = 1
                    next = mc.z(hw1(channel, null, 29), this)
                    // A suspended read leaves the loop. The label 1 resume restores scope and ref
                    // from the slots and re-enters the loop with the resumed value.
                    if (next === COROUTINE_SUSPENDED) {
                        break
                    }
                    holder = ref
                }
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Constructor for case 27 only: state, block and transform fill the third, fourth and second
     * slots, and firstArg is left for create to set from its context.
     */
    constructor(state: dk6, block: Function3<Any?, Any?, Any?, Any?>, transform: Function1<Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 27
        thirdArg = state
        fourthArg = block
        secondArg = transform
    }

    /**
     * Used by cases 13, 18 and 19, whose only captured input is the view model in fourthArg.
     */
    constructor(viewModel: pg9, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        fourthArg = viewModel
    }

    /**
     * Two-slot constructor for cases whose inputs live in thirdArg and fourthArg alone, such as 7,
     * 8, 14, 15, 20, 22, 24 and 29.
     */
    constructor(thirdArg: Any?, fourthArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Three-slot constructor: fills secondArg through fourthArg and leaves firstArg null unless
     * create assigns it afterwards.
     */
    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Four-slot constructor for cases such as 1-4, 12, 16, 21, 25 and 28, where firstArg is also
     * supplied by the caller rather than by create's context.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }
}
