/*
 * Runs nineteen different suspending jobs through one resumable state machine. The kind fixed at
 * construction picks the branch, and first, second and third carry the values that branch
 * captured. invoke builds a fresh copy through create, which either copies the captured fields or
 * stores the receiver in first or second, and then starts invokeSuspend at label 0. Before each
 * call that may suspend, a branch sets label to its next step and parks any local it still needs
 * in first or second. When the same object is resumed, the when on label jumps to that step and
 * reads the parked values back. The jobs cover file navigation and access checks, gesture
 * detection, flow forwarding, and font, archive and work-item handling, and many publish their
 * outcome by retrying compareAndSet on a view model's state.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import com.google.common.util.concurrent.ListenableFuture
import com.zalrirel.zfontcompose.service.VivoWatcherService
import com.valrarel.zfont2.R
import java.io.File
import java.util.regex.Pattern

/**
 * Suspending body shared by several tasks; [kind] selects which one runs and
 * [first], [second] and [third] hold what that task captured.
 */
class CoroutineTask : SuspendLambda, Function2 {
    /**
     * Resume point of the running branch. It is 0 on first entry, and each branch sets it to the
     * next step's number just before a call that may suspend; a value the branch never sets ends
     * in an illegal-state failure.
     */
    @JvmField var label: Int = 0
    /**
     * Chooses the branch in both create and invokeSuspend; it is fixed for the object's life and
     * passed unchanged to every object create builds.
     */
    @JvmField val kind: Int
    /**
     * Holds a captured value or the receiver stored by create. Several branches also park a value
     * here across suspension, such as the mutex in kind 8, the caught error in kind 5 and the
     * target list in kind 12, and set it to null once no later step needs it.
     */
    @JvmField var first: Any? = null
    /**
     * Holds a captured value or, for kinds 7 and 12, the receiver; those two branches keep their
     * scope here across every suspension so the scope survives the resume.
     */
    @JvmField var second: Any? = null
    /**
     * The one captured value that is never reassigned after construction, so a branch can read it
     * again on any resume without parking it.
     */
    @JvmField val third: Any?

    constructor(
        viewModel: FileAccessViewModel,
        service: RemoteFileService,
        file: File,
        completion: Continuation?,
    ) : super(2, completion) {
        // Kind 16 is fixed here, with the view model in third, the service in second and the file
        // in first: the order in which branch 16 of create and invokeSuspend casts them back.
        kind = 16
        third = viewModel
        second = service
        first = file
    }

    /**
     * Leaves first and second null; create uses this form for kinds 7, 8 and 12, and kinds 7 and
     * 12 then store the receiver in second.
     */
    constructor(third: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Leaves first null; create uses this form for kinds 2, 3, 4, 5, 9, 11 and 13, and for all of
     * them but 5 it then stores the receiver in first.
     */
    constructor(second: Any?, third: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Carries all three captured values; create uses it for kinds 0, 1, 6, 10, 14, 15, 17 and the
     * fallback kind, none of which reads the receiver.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds the object that actually runs, with label back at 0. For kinds whose body reads the
     * receiver, value goes into first (kinds 2, 3, 4, 9, 11 and 13) or second (kinds 7 and 12),
     * and the other kinds drop it. Any kind outside 0 to 17 comes out as kind 18.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        return when (kind) {
            0 -> CoroutineTask(first, second, third, completion, 0)
            1 -> CoroutineTask(first, second, third, completion, 1)
            2 -> {
                val task = CoroutineTask(second, third, completion, 2)
                task.first = value
                task
            }
            3 -> {
                val task = CoroutineTask(second, third, completion, 3)
                task.first = value
                task
            }
            4 -> {
                val task = CoroutineTask(second, third, completion, 4)
                task.first = value
                task
            }
            5 -> CoroutineTask(second, third, completion, 5)
            6 -> CoroutineTask(first, second, third, completion, 6)
            7 -> {
                val task = CoroutineTask(third, completion, 7)
                task.second = value
                task
            }
            8 -> CoroutineTask(third, completion, 8)
            9 -> {
                val task = CoroutineTask(second, third, completion, 9)
                task.first = value
                task
            }
            10 -> CoroutineTask(first, second, third, completion, 10)
            11 -> {
                val task = CoroutineTask(second, third, completion, 11)
                task.first = value
                task
            }
            12 -> {
                val task = CoroutineTask(third, completion, 12)
                task.second = value
                task
            }
            13 -> {
                val task = CoroutineTask(second, third, completion, 13)
                task.first = value
                task
            }
            14 -> CoroutineTask(first, second, third, completion, 14)
            15 -> CoroutineTask(first, second, third, completion, 15)
            // Goes back through the typed constructor, so the copy keeps the kind-16 layout of
            // view model, service and file.
            16 -> CoroutineTask(third as FileAccessViewModel, second as RemoteFileService, first as File, completion)
            17 -> CoroutineTask(first, second, third, completion, 17)
            else -> CoroutineTask(first, second, third, completion, 18)
        }
    }

    /**
     * Two-argument entry point. The object from create runs from label 0 with Unit as its first
     * result, so the label of the object invoke is called on is never touched. The return is the
     * branch's final value or the suspended marker.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver, completion as Continuation) as CoroutineTask).invokeSuspend(Unit)
    }

    /**
     * Runs the branch for kind from the step that label names. On a resume, result holds what the
     * last suspending call produced, and throwOnFailure rethrows it when it carries a failure.
     * Returning the suspended marker means the caller resumes this same object later with the next
     * result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (kind) {
            // Kind 0: deletes the local file through the service, then sends a navigate event for
            // a file browser route on that path to the theme config's state flow.
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val localFile = first as File
                        val path = localFile.absolutePath
                        val service = second as RemoteFileService
                        // The route receives the path string and the service before deleteFile
                        // runs on that same path.
                        val route = FileBrowserRoute(path, service)
                        service.deleteFile(path)
                        val flow = (third as ThemeConfig).stateFlow
                        // Set before send, so a suspended send resumes in step 1, which only
                        // checks the result.
                        label = 1
                        if (flow.send(this, NavigateEvent(route)) == suspended) {
                            return suspended
                        }
                        Unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        // Reached only when label holds a value this branch never sets, for
                        // example when an object is resumed before its body was started; the same
                        // guard closes every branch below.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 1: runs tap gesture detection on the pointer scope received as the receiver. It
            // gives the detector a tap task for the gesture target and a tap handler for the host,
            // and it finishes when detection returns.
            1 -> {
                val host = third as GestureHost
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = first as PointerInputScope
                        val onGesture = TapTask(second as GestureTarget, host, null, 0)
                        val onTap = TapHandler(host, 3)
                        label = 1
                        if (TapGestures.detect(scope, onGesture, onTap, this, 3) == suspended) {
                            return suspended
                        }
                        Unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 2: forwards the values of the flow in third into the producer scope received as
            // the receiver. With an empty context the flow is collected right here into a channel
            // collector (step 1); otherwise a forwarding task runs under withContext on that
            // context (step 2).
            2 -> {
                val flow = third as Flow
                val context = second as CoroutineContext
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = first as ProducerScope
                        if (context == EmptyCoroutineContext) {
                            val collector = ChannelCollector(scope, 1)
                            label = 1
                            // A return other than the suspended marker means collection has
                            // already ended, so the branch returns Unit at once; only a suspended
                            // call falls through to the suspended return below.
                            if (flow.collect(collector, this) != suspended) {
                                return Unit
                            }
                        } else {
                            val forward = FlowForwardTask(flow, scope, null, 1)
                            label = 2
                            if (Builders.withContext(context, forward, this) != suspended) {
                                return Unit
                            }
                        }
                        suspended
                    }
                    // Both routes end the same way, so steps 1 and 2 share one resume case.
                    1, 2 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 3: awaits the ready signal in second, then calls the block in third with the
            // scope that was received as the receiver, and returns Unit once that call completes.
            3 -> {
                val scope: CoroutineScope?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = first as CoroutineScope?
                        val signal = second as ReadySignal
                        // The scope is parked in first so that step 1 can read it back after the
                        // await resumes; the local variable does not survive the suspension.
                        first = scope
                        label = 1
                        if (signal.await(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = first as CoroutineScope?
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = third as Function2
                // Cleared once the scope is back in a local variable, because step 2 only checks
                // the block's result.
                first = null
                label = 2
                if (block.invoke(scope, this) != suspended) Unit else suspended
            }

            // Kind 4: sets a loading status, loads the file handle in third on the IO dispatcher,
            // and then writes either a loaded status with the current settings or a failed status
            // with the error.
            4 -> {
                val viewModel = second as LoadViewModel
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure carried by the resume result is caught and boxed, so both entry
                    // paths leave outcome as either the loaded data or a ResultFailure.
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result as LoadedData
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val uiState = viewModel.uiState
                    // This first status write is a plain assignment, unlike the compareAndSet
                    // retry loops used for the final status.
                    uiState.value = (uiState.value as LoadScreenState).copy(LoadingStatus)
                    val file = third as FileHandle
                    outcome = try {
                        val task = BackgroundTask(file, viewModel, null, 1)
                        // This branch never reads the receiver held in first, and it is cleared
                        // before the load suspends.
                        first = null
                        label = 1
                        val loaded = Builders.withContext(IoDispatcher.INSTANCE, task, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                        loaded as LoadedData
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                if (outcome !is ResultFailure) {
                    val data = outcome as LoadedData
                    val uiState = viewModel.uiState
                    // Retries until no other write landed between reading value and swapping in
                    // the copy. A fresh LoadedStatus is built on every try, so it reflects
                    // settings.current as of that try.
                    do {
                        val value = uiState.value
                        val status = LoadedStatus(data, viewModel.settings.current)
                    } while (!uiState.compareAndSet(value, (value as LoadScreenState).copy(status)))
                }
                // The error is extracted from the boxed failure, if there is one, and written as a
                // FailedStatus by the same retry pattern.
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    val uiState = viewModel.uiState
                    do {
                        val value = uiState.value
                        val status = FailedStatus(error)
                    } while (!uiState.compareAndSet(value, (value as LoadScreenState).copy(status)))
                }
                Unit
            }

            // Kind 5: runs a scheduled action with optional hooks. onStart runs first (step 1),
            // then runner.run (step 2), then onComplete (step 3). If onStart or run throws,
            // onComplete still runs (step 4) with the error parked in first, and the error is
            // rethrown after the hook.
            5 -> {
                val action = second as ScheduledAction
                when (label) {
                    0 -> ResultChecks.throwOnFailure(result)
                    // Steps 1 and 2 fall through to the try below, where their result is checked
                    // so that a failure from onStart or run reaches the catch.
                    1, 2 -> {}
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    // Resume after onComplete on the failure path. A failure in the hook's own
                    // result is thrown first; otherwise the stored error is rethrown.
                    4 -> {
                        val error = first as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (label == 0) {
                        val onStart = action.onStart
                        if (onStart != null) {
                            label = 1
                            if (onStart.invoke(this) == suspended) {
                                return suspended
                            }
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    // Step 2 means run has already returned, so it is not started again; entry at
                    // step 0 and the resume from onStart at step 1 both arrive here.
                    if (label != 2) {
                        val runner = third as ActionRunner
                        label = 2
                        if (runner.run(action, this) == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The completion hook also runs when the action fails; the failure is rethrown afterwards.
                    val onComplete = action.onComplete
                    if (onComplete != null) {
                        first = e
                        label = 4
                        if (onComplete.invoke(this) == suspended) {
                            return suspended
                        }
                    }
                    throw e
                }
                // With no completion hook, the branch ends as soon as run returns.
                val onComplete = action.onComplete ?: return Unit
                label = 3
                if (onComplete.invoke(this) != suspended) Unit else suspended
            }

            // Kind 6: starts drag gesture detection on the pointer scope, using a new tracker and
            // a drag handler that are both wired to the drag state and callbacks from the captured
            // fields.
            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val state = first as DragState
                        val scope = second as PointerInputScope
                        val callbacks = third as DragCallbacks
                        // Set before the tracker is built; nothing between here and the detect
                        // call suspends.
                        label = 1
                        val tracker = DragTracker()
                        tracker.state = state
                        tracker.callbacks = callbacks
                        tracker.pointerId = -1
                        // Both packed float coordinates are NaN, i.e. no position yet.
                        tracker.lastPosition = 9205357640488583168L
                        tracker.enabled = true
                        if (DragGestures.detect(scope, tracker, DragHandler(state, callbacks), this) == suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 7: handles requests from the processor's channel one at a time while the scope
            // received as the receiver stays active. Step 1 resumes after a receive with the
            // request as its result, and step 2 resumes after handle. On exit, whether normal or
            // by exception, processor.current is reset to null.
            7 -> {
                val processor = third as RequestProcessor
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                } else if (label != 1 && label != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val scope = second as CoroutineScope
                try {
                    if (label == 1) {
                        // first holds the processor that was parked before the receive; it is read
                        // back so the received request can be handled by it.
                        val target = first as RequestProcessor
                        ResultChecks.throwOnFailure(result)
                        val request = result as Request
                        // The scope stays in second across the next suspension, while first is
                        // cleared because step 2 does not need the processor from it.
                        second = scope
                        first = null
                        label = 2
                        if (RequestProcessor.handle(target, request, this) == suspended) {
                            return suspended
                        }
                    } else if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                    }
                    // Handles queued requests one by one while the scope stays active.
                    while (Jobs.isActive(scope.coroutineContext)) {
                        val requests = processor.requests
                        second = scope
                        first = processor
                        label = 1
                        // Suspends until a request is available. A failed receive resumes in step
                        // 1, and throwOnFailure there throws into the catch.
                        val received = Channel.receive(requests, this)
                        if (received == suspended) {
                            return suspended
                        }
                        val request = received as Request
                        second = scope
                        first = null
                        label = 2
                        if (RequestProcessor.handle(processor, request, this) == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable from receive or handle also resets current before it is
                    // rethrown.
                    processor.current = null
                    throw e
                }
                processor.current = null
                Unit
            }

            // Kind 8: notifies the observer of an update, then, holding the value's mutex, copies
            // the source value into current, resumes any pending waiter with that value and clears
            // the waiter.
            8 -> {
                var target = third as SyncTarget
                val mutex: Mutex
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val synced = target as SyncedValue
                        val observer = synced.observer
                        if (observer != null) {
                            observer.notify(synced, ObserverEvent.UPDATE, synced.key)
                        }
                        mutex = synced.mutex
                        // The mutex and the target are parked in first and second so that step 1
                        // can recover them after the lock resumes.
                        first = mutex
                        second = target
                        label = 1
                        if (mutex.lock(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        target = second as SyncTarget
                        mutex = first as Mutex
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The lock is held for the whole copy-and-resume, and finally releases it even
                // when resuming the waiter throws.
                try {
                    (target as SyncedValue).current = (target as SyncedValue).source.value
                    val waiter = (target as SyncedValue).waiter
                    if (waiter != null) {
                        // The waiter is resumed with the source value read again at this point,
                        // not with the field current.
                        waiter.resumeWith((target as SyncedValue).source.value)
                    }
                    (target as SyncedValue).waiter = null
                } finally {
                    mutex.unlock(null)
                }
                Unit
            }

            // Kind 9: sets a working state and runs the list operation on the IO dispatcher, with
            // an IoTask variant chosen by whether the mode is local (step 1) or remote (step 2).
            // It then sets an error state on failure, or a done state and a success toast
            // otherwise.
            9 -> {
                val viewModel = second as FontActionViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        viewModel.setState(WorkingState)
                        val list = third as List<*>
                        outcome = try {
                            val mode = viewModel.mode
                            if (mode is LocalMode) {
                                first = null
                                label = 1
                                val done = Builders.withContext(
                                    IoDispatcher.INSTANCE,
                                    IoTask(list, mode, viewModel, null, 14),
                                    this,
                                )
                                if (done == suspended) {
                                    return suspended
                                }
                                done as Boolean
                            } else {
                                if (mode !is RemoteMode) {
                                    // Any other mode throws here, and the catch turns that into an
                                    // error outcome.
                                    throw MissingBranchException()
                                }
                                first = null
                                label = 2
                                val done = Builders.withContext(
                                    IoDispatcher.INSTANCE,
                                    IoTask(list, mode, viewModel, null, 15),
                                    this,
                                )
                                if (done == suspended) {
                                    return suspended
                                }
                                done as Boolean
                            }
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    // Both modes resume here with a Boolean result. Only whether it is a failure
                    // matters below; its true or false value is not checked.
                    1, 2 -> {
                        outcome = try {
                            ResultChecks.throwOnFailure(result)
                            result as Boolean
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    viewModel.setState(ErrorState(error))
                }
                // A false result from the task also takes this path and shows the success toast.
                if (outcome !is ResultFailure) {
                    viewModel.setState(DoneState)
                    viewModel.messages.post(ToastMessage(viewModel.context.getString(R.string.success)))
                }
                Unit
            }

            // Kind 10: enqueues a transfer of the font item into its target file and records the
            // returned request id in the screen state. It then collects that request's progress on
            // the IO dispatcher and passes each update to a collect task together with the
            // callback from third.
            10 -> {
                val item = second as FontItem
                val viewModel = first as FontListViewModel
                val repository = viewModel.repository
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // enqueue returns the id that both the screen state and the progress flow
                        // below rely on.
                        val requestId = repository.enqueue(
                            TransferRequest(
                                item.name,
                                item.targetFile(viewModel.context).path,
                                null,
                                null,
                                0L,
                                item.name,
                                60,
                            )
                        )
                        val uiState = viewModel.uiState
                        // Retried until compareAndSet wins, so a copy made from a stale value is
                        // never stored.
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(value, ScreenState.copy(value as ScreenState, null, requestId, false, 5)))
                        // flowOn moves the progress producer onto the IO dispatcher while
                        // collection stays in this coroutine.
                        val progress = Flows.flowOn(
                            BlockFlow(ProgressTask(repository, requestId, null, 25), 4),
                            IoDispatcher.INSTANCE,
                        )
                        val handler = CollectTask(viewModel, item, third as Function2, null, 5)
                        label = 1
                        if (Flows.collectEach(progress, handler, this) == suspended) suspended else Unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 11: follows the same shape as kind 4 for a font list. It sets a loading state,
            // loads the list in third on the IO dispatcher, then sets a loaded state with the
            // current options or an error state.
            11 -> {
                val viewModel = second as FontListViewModel
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure carried by the resume result becomes a ResultFailure instead of
                    // escaping, so the error state below still gets written.
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result as FontListResult
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    viewModel.updateState(ListLoadingState)
                    val list = third as List<*>
                    outcome = try {
                        val task = BackgroundTask(list, viewModel, null, 10)
                        first = null
                        label = 1
                        val loaded = Builders.withContext(IoDispatcher.INSTANCE, task, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                        loaded as FontListResult
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                if (outcome !is ResultFailure) {
                    val fonts = outcome as FontListResult
                    viewModel.updateState(ListLoadedState(fonts, viewModel.options.current))
                }
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    viewModel.updateState(ListErrorState(error))
                }
                Unit
            }

            // Kind 12: loads targets from the service (step 1) and passes them to a watch task on
            // the IO dispatcher (step 2). If the scope received as the receiver is then no longer
            // active, the service stops itself; otherwise a final background task runs on the
            // targets (step 3).
            12 -> {
                val service = third as VivoWatcherService
                val scope = second as CoroutineScope?
                val targets: List<*>
                // Step 2 is handled before the when because it resumes after the watch task, with
                // the targets parked in first.
                if (label == 2) {
                    targets = first as List<*>
                    ResultChecks.throwOnFailure(result)
                } else {
                    val found: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            // The scope is kept in second across each suspension; the check after
                            // the watch is made against it.
                            second = scope
                            label = 1
                            found = VivoWatcherService.loadTargets(service, this)
                            if (found == suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            found = result
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    targets = found as List<*>
                    second = scope
                    first = targets
                    label = 2
                    if (Builders.withContext(IoDispatcher.INSTANCE, WatchTask(targets, service, null), this) == suspended) {
                        return suspended
                    }
                }
                // Checked after the watch task returns. With the scope no longer active, the
                // service leaves the foreground and stops itself instead of running the final
                // task.
                if (!Scopes.isActive(scope)) {
                    service.stopForeground(1)
                    service.stopSelf()
                    return Unit
                }
                // Cleared because step 3 only checks the result.
                second = null
                first = null
                label = 3
                if (Builders.withContext(IoDispatcher.INSTANCE, BackgroundTask(targets, service, null, 11), this) != suspended) {
                    Unit
                } else {
                    suspended
                }
            }

            // Kind 13: registers a channel callback with the registry's tracker for the context in
            // third. It then waits in awaitClose on the producer scope, handing it the unregister
            // action for that same callback.
            13 -> {
                val registry = second as ListenerRegistry
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = first as CallbackProducerScope
                        val callback = ChannelCallback(scope, 1)
                        (registry.tracker as CallbackRegistry).register(third as Context, InlineExecutor(2), callback)
                        val unregister = UnregisterAction(4, registry, callback)
                        label = 1
                        if (Producers.awaitClose(scope, unregister, this) == suspended) suspended else Unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 14: collects the constraints flow that the tracker builds for the work item,
            // through a collector bound to the listener and the work item.
            14 -> {
                val workItem = second as WorkItem
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = (first as ConstraintsTracker).track(workItem)
                        val collector = ConstraintsCollector(18, third as ConstraintsListener, workItem)
                        label = 1
                        if (flow.collect(collector, this) == suspended) suspended else Unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 15: first promotes expedited work to the foreground on the background executor
            // when running below Android 12. It then logs, starts the worker and awaits the
            // worker's future in step 2.
            15 -> {
                val worker = second as BackgroundWorker
                val runner = first as WorkRunner
                val workItem = runner.workItem
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val context = runner.context
                        val updater = third as ForegroundUpdater
                        val executor = runner.taskExecutor
                        label = 1
                        // outcome stays Unit unless the foreground task suspends, so on Android 12
                        // or later, or for work that is not expedited, the branch goes straight on
                        // to start the worker.
                        var outcome: Any? = Unit
                        // Expedited work before Android 12 is first promoted to the foreground.
                        if (workItem.expedited && Build.VERSION.SDK_INT < 31) {
                            val backgroundExecutor = executor.backgroundExecutor
                            val done = Builders.withContext(
                                ExecutorDispatchers.from(backgroundExecutor),
                                ForegroundTask(worker, workItem, updater, context, null, 3),
                                this,
                            )
                            if (done == suspended) {
                                outcome = done
                            }
                        }
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // Step 2 returns the awaited result itself rather than Unit, so the caller
                        // receives the worker's outcome.
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                WorkLogger.get().debug(WorkAwaiter.TAG, "Starting work for " + workItem.workerClassName)
                val future: ListenableFuture<*> = worker.startWork()
                label = 2
                // Whatever awaitResult returns, whether the suspended marker or a final value,
                // becomes this branch's return value.
                WorkAwaiter.awaitResult(future, worker, this)
            }

            // Kind 16: checks shared storage access and, from Android 11, access to any data, obb
            // or sandbox folder that contains the file. It writes the resulting status into the
            // screen state and navigates to the file browser only when both checks pass.
            16 -> {
                val file = first as File
                val service = second as RemoteFileService
                val viewModel = third as FileAccessViewModel
                val checker = viewModel.checker
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Shared storage counts as writable when a probe file can be created there.
                        var hasStorageAccess: Boolean
                        try {
                            val path = File(Environment.getExternalStorageDirectory(), ".dummy").path
                            // Requires both a successful create and a following exists check; any
                            // exception counts as no access.
                            hasStorageAccess = service.createFile(path) && service.exists(path)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            hasStorageAccess = false
                        }
                        val context = checker.context
                        val hasDirectoryAccess: Boolean
                        if (Build.VERSION.SDK_INT >= 30) {
                            // From Android 11 on, Android/data and Android/obb need their own access.
                            val pattern = Pattern.compile("^(.*?/Android/(data|obb|sandbox))(?:/([^/]+))?")
                            val path = file.path
                            val matcher = pattern.matcher(path)
                            // For example, /storage/emulated/0/Android/data/pkg/files matches as
                            // /storage/emulated/0/Android/data/pkg, which contains Android/data. A
                            // path outside those folders has no match and counts as accessible.
                            val match = Regexes.find(matcher, 0, path)
                            val restrictedRoot: String? = match?.matcher?.group()
                            hasDirectoryAccess = if (restrictedRoot != null) {
                                if (Strings.contains(restrictedRoot, "Android/data", false)) {
                                    AccessChecker.hasDirectoryAccess(service, "Android/data", context.externalCacheDir)
                                } else if (Strings.contains(restrictedRoot, "Android/obb", false)) {
                                    AccessChecker.hasDirectoryAccess(service, "Android/obb", context.obbDir)
                                } else {
                                    // A path under a sandbox folder is checked by the service
                                    // directly.
                                    service.canAccess(file.path)
                                }
                            } else {
                                true
                            }
                        } else {
                            hasDirectoryAccess = true
                        }
                        // Missing storage access is reported first, even when the folder check
                        // failed as well.
                        val status = if (!hasStorageAccess) {
                            StorageDenied
                        } else if (!hasDirectoryAccess) {
                            RestrictedDenied
                        } else {
                            AccessGranted
                        }
                        val uiState = viewModel.uiState
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(value, AccessScreenState.copy(value as AccessScreenState, status, null, false, 6)))
                        if (hasStorageAccess && hasDirectoryAccess) {
                            val absolutePath = file.absolutePath
                            val route = FileBrowserRoute(absolutePath, service)
                            // As in kind 0, the route receives the path before the file at that
                            // path is deleted through the service.
                            service.deleteFile(absolutePath)
                            val events = viewModel.events
                            label = 1
                            if (events.send(this, NavigateEvent(route)) == suspended) {
                                return suspended
                            }
                        }
                        Unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Kind 17: reads the pending screen event from the holder in first and does nothing
            // when it is null. It passes a callback event's payload to onEvent and shows a message
            // event in the snackbar (step 1).
            17 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val event = (first as ValueHolder).value as ScreenEvent? ?: return Unit
                        val onEvent = second as Function1
                        val snackbar = third as SnackbarController
                        if (event is CallbackEvent) {
                            onEvent.invoke(event.payload)
                            return Unit
                        }
                        if (event is MessageEvent) {
                            val message = event.message
                            label = 1
                            return if (SnackbarController.show(snackbar, message, this) == suspended) suspended else Unit
                        }
                        // Any other event type is handled as an unmatched branch.
                        Failures.noWhenBranchMatched()
                        null
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            else -> {
                // Kind 18 and any other kind: marks the archive screen busy and extracts the
                // entries in second from the archive in third into the target directory. It then
                // records the error, or refreshes, clears the busy flag and sends a message with
                // the extracted item count.
                val viewModel = first as ArchiveViewModel
                val extracted: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val uiState = viewModel.uiState
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(
                                value,
                                ArchiveScreenState.copy(value as ArchiveScreenState, false, true, null, null, null, false, false, 125),
                            )
                        )
                        val extractor = viewModel.extractor
                        val targetDir = viewModel.targetDir.value as FileHandle
                        val entries = second as ArrayList<*>
                        val archive = third as FileHandle
                        label = 1
                        extracted = extractor.extract(targetDir, entries, archive, this)
                        if (extracted == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        // On resume the result arrives boxed and is unwrapped to its value;
                        // exceptionOrNull below then reports whether that value is a failure.
                        extracted = (result as ResultBox).value
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error = ResultBox.exceptionOrNull(extracted)
                if (error != null) {
                    val uiState = viewModel.uiState
                    do {
                        val value = uiState.value
                    } while (!uiState.compareAndSet(
                            value,
                            ArchiveScreenState.copy(value as ArchiveScreenState, false, false, error, null, null, false, false, 121),
                        )
                    )
                    return Unit
                }
                // On success the value is the number of extracted items; for example, 3 becomes
                // the count formatted into the extracted-items message.
                val count = (extracted as Number).toInt()
                viewModel.refresh()
                val uiState = viewModel.uiState
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        ArchiveScreenState.copy(value as ArchiveScreenState, false, false, null, null, null, false, false, 125),
                    )
                )
                val events = viewModel.events
                val message = MessageEvent(viewModel.context.getString(R.string.font_archive_extracted_items, count))
                label = 2
                // Sending the message is the last suspension point, and step 2 only checks its
                // result.
                if (events.send(this, message) != suspended) Unit else suspended
            }
        }
    }
}
