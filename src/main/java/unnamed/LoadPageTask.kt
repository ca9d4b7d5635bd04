/*
 * Runs one of many small coroutine bodies, chosen by the kind number, each as a resumable state
 * machine. invoke calls create to build a fresh task that carries the captured values and the
 * invocation argument, then starts it through invokeSuspend. Each body reads its inputs from
 * first, second and third, and sets label before every suspending call. When that call suspends,
 * the body returns COROUTINE_SUSPENDED, and the next invokeSuspend carries the call's outcome in o
 * and continues after it. Several bodies turn thrown errors into ResultFailure values, so that
 * success and failure branches can update view-model or job state instead of throwing.
 */
package unnamed

import android.app.Activity
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.InputEvent
import android.widget.Toast

import com.google.android.gms.ads.rewarded.RewardedAd

import java.io.File
import java.util.concurrent.CancellationException

/**
 * Several suspend blocks merged into one class: [kind] selects the block to run,
 * [label] holds the point to resume at, and [first], [second] and [third] keep
 * the captured values and the state saved across suspensions.
 */
@Suppress("UNCHECKED_CAST")
class LoadPageTask : SuspendLambda, Function2 {
    /**
     * Chooses the body that invokeSuspend runs and the way create copies the fields. It is fixed
     * at construction, so a task and every copy create makes from it always run the same body.
     */
    @JvmField
    val kind: Int
    /**
     * Holds a captured value or the invocation argument that create places here. Several bodies
     * also reuse it to keep a local value across a suspension, such as the folder in kind 18 or
     * the table set in kind 14, and clear it to null once it is no longer needed.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second slot with the same dual use. Kinds 2 and 15 receive the invocation argument here
     * instead of in first. Kind 5 keeps its channel cursor here while it waits on hasNext.
     */
    @JvmField
    var second: Any? = null
    /**
     * The only slot never reassigned after construction. It carries the value a body relies on in
     * every state, for example the archive File in kind 1, the default value in kind 7 or the
     * command array in kind 28.
     */
    @JvmField
    val third: Any?
    @JvmField
    var label: Int = 0

    /**
     * Builds a kind 3 task directly. Here label holds the caller's index instead of a resume
     * point. This works because the kind 3 body never suspends and never reads label as a state.
     * create passes label back in, so the index survives copying.
     */
    constructor(viewModel: ActionViewModel?, item: NamedItem?, value: String?, index: Int, completion: Continuation) : super(2, completion) {
        this.kind = 3
        this.first = viewModel
        this.second = item
        this.third = value
        this.label = index
    }

    /**
     * Stores a single captured value in third and leaves first and second null. create uses it for
     * kinds 2, 5 and 15, and for kinds 2 and 15 it then sets second to the invocation argument.
     */
    constructor(captured: Any?, completion: Continuation, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = captured
    }

    /**
     * Places the two captured values in second and third and leaves first free. For most kinds
     * that use this form, create then assigns the invocation argument to first.
     */
    constructor(captured1: Any?, captured2: Any?, completion: Continuation, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = captured1
        this.third = captured2
    }

    /**
     * Fills all three slots. create uses it for the kinds whose bodies need no invocation
     * argument, copying first, second and third unchanged.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, completion: Continuation, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = captured1
        this.second = captured2
        this.third = captured3
    }

    /**
     * Body of kind 26. On the first run it stores the ActiveTarget from first on the runner. It
     * then calls the captured block with the runner's targetScope as receiver and this task as
     * continuation. On resume with label 1 it only checks the result and returns Unit.
     */
    private fun runWithScope(o: Any?): Any? {
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                // This body only ever sets labels 0 and 1, so any other label is reported through
                // illegalState with the standard resume-before-invoke message.
                Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val target = this.first as ActiveTarget?
            val runner = this.second as ScopedBlockRunner
            // Runs before the block is invoked, so code inside the block already sees the target
            // that arrived as the invocation argument.
            runner.activeTarget = target
            val block = this.third as Function2
            val scope = runner.targetScope
            // label is set to 1 before the call. If the block suspends, the next invokeSuspend
            // then takes the resume branch instead of starting the block a second time.
            this.label = 1
            val value = block.invoke(scope, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            // The suspended marker tells the caller the block has not finished. Any other value
            // falls through to Unit, so the block's own result is not passed on.
            if (value === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body of kind 27. It turns the ObservedState in second into a flow through a StateReader and
     * collects that flow with a ForwardingCollector. The collector holds the AnimatedFloat from
     * third and the scope from first. The body returns Unit only when collection returns; each
     * emitted value is handled inside the collector, not here.
     */
    private fun collectObserved(o: Any?): Any? {
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val scope = this.first as CoroutineScope?
            val observed = this.second as ObservedState?
            val flow = ReflectionHelper.observe(StateReader(observed, 11))
            val collector = ForwardingCollector(13, this.third as AnimatedFloat?, scope)
            this.label = 1
            val value = flow.collect(collector, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body of kind 28. It dispatches STARTED to the FontViewModel, runs the command array on the
     * IO dispatcher, and reports the outcome. A throwable from the launch or one delivered on
     * resume is wrapped as a ResultFailure, so a failing command reaches the view model as
     * CommandFailed instead of escaping the coroutine.
     */
    private fun runCommand(o: Any?): Any? {
        // The view model is read before the state check because both the first run and the resumed
        // run dispatch to it.
        val viewModel = this.second as FontViewModel
        val state = this.label
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, a failed result is caught and wrapped the same way as a throw during the
            // first run, so both paths meet at the same outcome handling below.
            outcome = try {
                ResultChecks.throwOnFailure(o)
                o as Pair2?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        } else {
            ResultChecks.throwOnFailure(o)
            // STARTED is dispatched only on the first run, before the command is launched, so
            // resuming does not repeat it.
            viewModel.dispatch(CommandEvents.STARTED)
            val command = this.third as Array<String>?
            outcome = try {
                val execution = CommandExecution(command, null, 1)
                // first is cleared before suspending, because this body keeps no local state
                // across the suspension: the view model and the command are read from second and
                // third.
                this.first = null
                this.label = 1
                val output = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, execution, this)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (output === suspended) {
                    return suspended
                }
                output as Pair2?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        }
        // Success path: the pair's first element is read as the success flag and its second as the
        // output text. Example: a pair of true and some text dispatches CommandFinished carrying
        // that text and true.
        if (outcome !is ResultFailure) {
            val pair = outcome as Pair2
            val success = pair.first as Boolean
            val output = pair.second as String?
            viewModel.dispatch(CommandFinished(output, success))
        }
        // Failure path: the wrapped throwable is recovered from the outcome and handed to the view
        // model as CommandFailed.
        val error = ResultAtom.exceptionOrNull(outcome)
        if (error != null) {
            viewModel.dispatch(CommandFailed(error))
        }
        return Unit
    }

    /**
     * Builds the fresh task that invoke runs. It copies the fields into a new task of the same
     * kind and, for kinds whose body needs the invocation argument, stores value in first, or in
     * second for kinds 2 and 15. Example: kind 10 copies second and third and sets first to value,
     * while kind 14 copies second and third and leaves first null. Kind 3 also copies label. Any
     * kind not listed yields a kind 29 task, which runs the last branch of invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val kind = this.kind
        val captured = this.third
        when (kind) {
            0 -> return LoadPageTask(first, second, captured, completion, 0)
            1 -> return LoadPageTask(first, second, captured, completion, 1)
            2 -> {
                // Kind 2 receives its FlowCollector as the invocation argument, so value goes into
                // second, where the body reads the collector.
                val task = LoadPageTask(captured, completion, 2)
                task.second = value
                return task
            }
            // label is passed as the index argument, which keeps the value that kind 3 reports in
            // its ItemEvent.
            3 -> return LoadPageTask(first as ActionViewModel?, second as NamedItem?, captured as String?, label, completion)
            4 -> return LoadPageTask(first, second, captured, completion, 4)
            // Kind 5 needs only the channel, which was captured in third.
            5 -> return LoadPageTask(captured, completion, 5)
            6 -> return LoadPageTask(first, second, captured, completion, 6)
            7 -> return LoadPageTask(first, second, captured, completion, 7)
            8 -> return LoadPageTask(first, second, captured, completion, 8)
            9 -> return LoadPageTask(first, second, captured, completion, 9)
            10 -> {
                val task = LoadPageTask(second, captured, completion, 10)
                task.first = value
                return task
            }
            11 -> {
                val task = LoadPageTask(second, captured, completion, 11)
                task.first = value
                return task
            }
            12 -> {
                val task = LoadPageTask(second, captured, completion, 12)
                task.first = value
                return task
            }
            13 -> return LoadPageTask(first, second, captured, completion, 13)
            // Kind 14 leaves first empty; its body fills first with the table set before it
            // suspends.
            14 -> return LoadPageTask(second, captured, completion, 14)
            15 -> {
                // Kind 15 gets the producer scope as the invocation argument, stored in second for
                // its callback-flow body.
                val task = LoadPageTask(captured, completion, 15)
                task.second = value
                return task
            }
            16 -> {
                val task = LoadPageTask(second, captured, completion, 16)
                task.first = value
                return task
            }
            17 -> return LoadPageTask(first, second, captured, completion, 17)
            // Kind 18 also leaves first empty, because its body stores the current folder there.
            18 -> return LoadPageTask(second, captured, completion, 18)
            19 -> return LoadPageTask(first, second, captured, completion, 19)
            20 -> {
                val task = LoadPageTask(second, captured, completion, 20)
                task.first = value
                return task
            }
            21 -> {
                val task = LoadPageTask(second, captured, completion, 21)
                task.first = value
                return task
            }
            22 -> {
                val task = LoadPageTask(second, captured, completion, 22)
                task.first = value
                return task
            }
            23 -> {
                val task = LoadPageTask(second, captured, completion, 23)
                task.first = value
                return task
            }
            24 -> return LoadPageTask(first, second, captured, completion, 24)
            25 -> {
                val task = LoadPageTask(second, captured, completion, 25)
                task.first = value
                return task
            }
            26 -> {
                val task = LoadPageTask(second, captured, completion, 26)
                task.first = value
                return task
            }
            27 -> {
                val task = LoadPageTask(second, captured, completion, 27)
                task.first = value
                return task
            }
            28 -> {
                val task = LoadPageTask(second, captured, completion, 28)
                task.first = value
                return task
            }
            else -> return LoadPageTask(first, second, captured, completion, 29)
        }
    }

    /**
     * Starts a run. It builds a new task through create, with p1 as invocation argument and p2 as
     * completion, then calls invokeSuspend once with Unit. Most kinds return whatever that first
     * step returns, either a value or the suspended marker. Kind 3 always returns Unit, and kind
     * 17 always returns the suspended marker, whatever its first step produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        when (kind) {
            3 -> {
                (create(p1, p2 as Continuation) as LoadPageTask).invokeSuspend(unit)
                return unit
            }
            17 -> {
                (create(p1, p2 as Continuation) as LoadPageTask).invokeSuspend(unit)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as Continuation) as LoadPageTask).invokeSuspend(unit)
        }
    }

    /**
     * Runs one step of the body selected by kind. Each body uses label as its resume point, where
     * 0 means first entry. A body sets label to the next state just before a suspending call and
     * returns COROUTINE_SUSPENDED if the call suspends; on re-entry it reads the call's outcome
     * from o. Labels a body never sets are reported through illegalState. Kinds 26 to 28 delegate
     * to the private helpers.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val kind = this.kind
        // result starts as null, and that null is what the illegalState branches return.
        var result: Any? = null
        when (kind) {
            // Kind 0 runs the SuspendRunner with the argument from second. Once run completes,
            // whether at once or after resuming, it calls the CompletionCallback from third, and a
            // null callback is skipped.
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val runner = this.first as SuspendRunner
                    val argument = this.second as RunArgument?
                    this.label = 1
                    if (runner.run(argument, this) === suspended) {
                        return suspended
                    }
                }
                val callback = this.third as CompletionCallback?
                callback?.onComplete()
                result = Unit
                return result
            }
            // Kind 1 packs the selected fonts with the archive File from third when the selection
            // has more than one item, then returns that File. With zero or one item nothing is
            // packed and the archive is returned at once, so the caller gets the same File object
            // either way.
            1 -> {
                val archive = this.third as File?
                val repository = this.second as FontRepository
                val selection = this.first as FontSelection
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // Example: a selection of three fonts goes through packing, while a selection
                    // of a single font skips straight to returning the archive.
                    if ((selection.items.getValue() as List<*>).size > 1) {
                        val path = selection.path
                        // The name handed to the background task is derived from the selection
                        // path with afterLast, using '/' as separator and the path itself as the
                        // third argument.
                        val name = StringHelpers.afterLast(path, "/", path)
                        val fonts = selection.items.getValue() as Iterable<FontEntry>
                        val collection = ArrayList<Any?>()
                        for (font in fonts) {
                            val factory = repository.nodeFactory
                            val context = repository.context
                            val externalFilesDir: File
                            // The storage root depends on the API level: from API 30 it is the
                            // app-specific external files directory, and below that a directory of
                            // the same name at the root of shared external storage.
                            if (Build.VERSION.SDK_INT >= 30) {
                                externalFilesDir = context.getExternalFilesDir("zFont")!!
                            } else {
                                externalFilesDir = File(Environment.getExternalStorageDirectory(), "zFont")
                            }
                            // Each font file is looked up in the Fonts subdirectory of that root,
                            // named by the entry's fileName. The root is recomputed on every
                            // iteration.
                            val file = FileUtils.resolve(FileUtils.resolve(externalFilesDir, "Fonts"), font.fileName)
                            // Entries for which the factory returns null are dropped, so the list
                            // handed to packing can be shorter than the selection.
                            val node = factory.create(file, FileNodeOptions.DEFAULT)
                            if (node != null) {
                                collection.add(node)
                            }
                        }
                        this.label = 1
                        // Packing runs on the IO dispatcher. After resuming with label 1, the body
                        // goes straight to returning the archive.
                        if (CoroutineLauncher.withContext(IoDispatcher.INSTANCE, BackgroundTask(name, archive, collection, null, 6), this) === suspended) {
                            return suspended
                        }
                    }
                }
                result = archive
                return result
            }
            // Kind 2 fetches a string from the sync's provider and saves it to the sync's store.
            // It then wraps the string with ItemFactory and emits the item to the collector,
            // suspending at most at labels 1, 2 and 3. A failed fetch is thrown before the save,
            // so in that case nothing is stored or emitted.
            2 -> {
                val unit = Unit
                val sync = this.third as StringSync
                val collector = this.second as FlowCollector
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val text: String
                if (state == 0 || state == 1) {
                    val fetched: Any?
                    if (state == 1) {
                        ResultChecks.throwOnFailure(o)
                        // On resume the fetch outcome arrives boxed in a ResultAtom. Its value can
                        // itself be a failure, which the check below throws.
                        fetched = (o as ResultAtom).value
                    } else {
                        ResultChecks.throwOnFailure(o)
                        val source = sync.provider as StringSource
                        this.second = collector
                        this.label = 1
                        fetched = source.fetch(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    val error = ResultAtom.exceptionOrNull(fetched)
                    if (error != null) {
                        throw error
                    }
                    text = fetched as String
                    // text and collector are saved into first and second before the save call,
                    // because the state-2 resume path reads text back from first.
                    this.second = collector
                    this.first = text
                    this.label = 2
                    val saved = (sync.store as StringSink).save(text, this)
                    // This amounts to checking whether save suspended. A save that completes at
                    // once continues straight to building and emitting the item.
                    if ((if (saved !== suspended) unit else saved) === suspended) {
                        return suspended
                    }
                } else if (state == 2) {
                    text = this.first as String
                    ResultChecks.throwOnFailure(o)
                } else if (state == 3) {
                    ResultChecks.throwOnFailure(o)
                    return unit
                } else {
                    Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return result
                }
                val item = ItemFactory(text, 18).create()
                // Both slots are cleared before the final emit, since nothing is needed after it.
                // Resuming with label 3 only checks the result and returns Unit.
                this.second = null
                this.first = null
                this.label = 3
                if (collector.emit(item, this) === suspended) {
                    return suspended
                }
                result = unit
                return result
            }
            // Kind 3 never suspends. It sends the item's name, the captured string and the index
            // kept in label to the view model as one ItemEvent. Because label carries data here,
            // this body has no state check.
            3 -> {
                ResultChecks.throwOnFailure(o)
                val viewModel = this.first as ActionViewModel
                val name = (this.second as NamedItem).name
                viewModel.onEvent(ItemEvent(name, this.third as String?, this.label))
                return Unit
            }
            // Kind 4 waits for the Preparer to finish and then calls the captured function from
            // second with the File from third. The function runs only after prepare has returned
            // or resumed and the result has passed throwOnFailure.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val preparer = this.first as Preparer
                    this.label = 1
                    if (preparer.prepare(this) === suspended) {
                        return suspended
                    }
                }
                (this.second as Function1).invoke(this.third as File?)
                result = Unit
                return result
            }
            // Kind 5 drains a message channel. For each message it sets the SnapshotApplyNotifier
            // flag to false and advances the global snapshot when that snapshot has modifications,
            // then waits for the next message. Any failure, including one delivered on resume,
            // cancels the channel as consumed and is rethrown. The channel and cursor are saved in
            // first and second before each hasNext call because that call may suspend.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val channel: ConsumableChannel
                var iterator: MessageIterator? = null
                var hasNext: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    iterator = this.second as MessageIterator?
                    channel = this.first as ConsumableChannel
                    try {
                        ResultChecks.throwOnFailure(o)
                        hasNext = o
                    } catch (e: Throwable) {
                        ChannelFlowHelpers.cancelConsumed(channel, e)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val source = this.third as MessageChannel
                    channel = source
                    try {
                        val cursor = ChannelCursor(source)
                        iterator = cursor
                        this.first = channel
                        this.second = iterator
                        this.label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        ChannelFlowHelpers.cancelConsumed(channel, e)
                        throw e
                    }
                }
                try {
                    // On resume the boolean from hasNext arrives in o. A false value skips the
                    // loop and goes to the normal end.
                    while (hasNext as Boolean) {
                        val current = iterator as ChannelCursor
                        iterator = current
                        // The message value itself is not used; only its arrival starts the
                        // snapshot check.
                        current.next()
                        SnapshotApplyNotifier.sent.set(false)
                        // Advance the global snapshot only when it has pending changes.
                        val changed = synchronized(Snapshots.lock) {
                            val modified = Snapshots.globalSnapshot.modified
                            if (modified != null && modified.isNotEmpty()) 1 else 0
                        }
                        if (changed != 0) {
                            Snapshots.advanceGlobalSnapshot()
                        }
                        this.first = channel
                        this.second = iterator
                        this.label = 1
                        hasNext = current.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    ChannelFlowHelpers.cancelConsumed(channel, e)
                    throw e
                }
                // Normal end after the last message: the channel is cancelled with a null cause.
                channel.cancel(null)
                return Unit
            }
            // Kind 6 collects the EventSource's events into a ForwardingCollector built from the
            // EventTarget and the function in second and third. It returns Unit only when that
            // collection ends.
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val events = (this.first as EventSource).events
                    val collector = ForwardingCollector(6, this.second as EventTarget?, this.third as Function1?)
                    this.label = 1
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            // Kind 7 reads one preference. It takes the first Preferences value of the DataStore's
            // data flow and looks up the key from second. It returns the stored value, or the
            // default from third when there are no Preferences or the lookup yields null.
            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val current: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                    current = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    val data = (this.first as SettingsStore).dataStore.getData()
                    this.label = 1
                    current = ChannelFlowHelpers.firstOrNull(data, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                val preferences = current as Preferences?
                if (preferences != null) {
                    val key = this.second as PreferenceKey?
                    result = preferences.values.get(key)
                    // A byte array is returned as a copy, so the caller cannot change the array
                    // held in the Preferences map.
                    if (result is ByteArray) {
                        result = result.copyOf()
                    }
                    // A null lookup result, whether the key is absent or mapped to null, falls
                    // through to the default.
                    if (result != null) {
                        return result
                    }
                }
                result = this.third
                return result
            }
            // Kind 8 writes the Long from third under the key from second through
            // DataStore.updateData, with the edit wrapped in an EditTask. The body returns what
            // updateData returns or, if it suspends, the suspended marker; after resuming with
            // label 1 it returns the resumed value.
            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(o)
                        result = o
                    } else {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val store = (this.first as SettingsStore).dataStore
                    val edit = BackgroundTask(this.second as PreferenceKey?, this.third as Long?, null, 5)
                    this.label = 1
                    result = store.updateData(EditTask(edit, null, 1), this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Kind 9 animates the SwipeController's offset with the spec from second and reports
            // progress through an AnimationUpdate tied to the callback from third. It then marks
            // the controller settled. setAnimating(false) runs after success, and also before
            // rethrowing any failure from starting the animation, from its resumed result or from
            // setting settled.
            9 -> {
                val controller = this.first as SwipeController
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        controller.setAnimating(false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    try {
                        val offset = controller.offset
                        // The animation always ends at offset 0.
                        val target: Float = 0.0f
                        val spec = this.second as AnimationSpec?
                        val callback = this.third as AnimationCallback?
                        val update = AnimationUpdate(callback, controller, 1)
                        this.label = 1
                        if (AnimatedFloat.animateTo(offset, target, spec, null, update, this, 4) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        controller.setAnimating(false)
                        throw e
                    }
                }
                // settled is set to true only after the animation has returned or resumed without
                // failure.
                try {
                    controller.settled.setValue(true)
                } catch (e: Throwable) {
                    controller.setAnimating(false)
                    throw e
                }
                controller.setAnimating(false)
                return Unit
            }
            // Kind 10 imports the File from second on the IO dispatcher and then updates the
            // ImportViewModel. Throws during the load or on resume are captured as ResultFailure,
            // so a failed import ends up in uiState instead of escaping the coroutine.
            10 -> {
                val viewModel = this.third as ImportViewModel
                val uiState = viewModel.uiState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(o)
                        o as ImportedFile?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val file = this.second as File?
                    outcome = try {
                        val task = FileTask(file, null, 0)
                        this.first = null
                        this.label = 1
                        val loaded = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, task, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as ImportedFile?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // Success: the compareAndSet loop rereads uiState and retries until no other
                // writer changed it in between, storing a fresh ImportUiState. ImportCompleted
                // with the imported file is then sent through the effects channel.
                if (outcome !is ResultFailure) {
                    val imported = outcome as ImportedFile?
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.compareAndSet(value, ImportUiState()))
                    viewModel.effects.send(ImportCompleted(imported))
                }
                // Failure: each retry copies the value read in that same attempt with ImportError,
                // so the update is recomputed from the latest state if another writer intervened.
                if (ResultAtom.exceptionOrNull(outcome) != null) {
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.compareAndSet(value, ImportUiState.copy(value as ImportUiState?, ImportError.INSTANCE, null, 5)))
                }
                result = Unit
                return result
            }
            // Kind 11 links a suspend block to a future. It runs the block from second with the
            // receiver from first and sets the block's value on the FutureCompleter from third. A
            // CancellationException cancels the completer's future instead, and any other
            // throwable is set as the future's exception.
            11 -> {
                val completer = this.third as FutureCompleter
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                }
                // The try covers both the first call and the resumed result, so a failure
                // delivered on resume reaches the completer the same way as one thrown directly.
                try {
                    val value: Any?
                    if (state != 0) {
                        ResultChecks.throwOnFailure(o)
                        value = o
                    } else {
                        val scope = this.first
                        val block = this.second as Function2
                        this.label = 1
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    completer.set(value)
                } catch (e: CancellationException) {
                    // attemptedSetting is set before cancelling, even when there is no future or
                    // the cancel fails. tag, future and cancellationFuture are cleared only when
                    // cancel returns true.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                result = Unit
                return result
            }
            // Kind 12 loads a rewarded ad for the Activity from third and shows it with an
            // AdCallback bound to the view model. adState is updated before and after loading
            // through compareAndSet loops. Load failures, whether thrown, delivered on resume or
            // held inside the boxed result, are captured as ResultFailure and stored as the error.
            12 -> {
                val activity = this.third as Activity?
                val viewModel = this.second as RewardedAdViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(o)
                        // The resumed value is a boxed result whose contents are checked again, so
                        // a load that finished with a failure is captured like a thrown exception.
                        val loaded = (o as ResultAtom).value
                        ResultChecks.throwOnFailure(loaded)
                        loaded as RewardedAd?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // Before loading, the state is replaced by an AdUiState with no error and true
                    // as its second argument, which drops any earlier error.
                    val adState = viewModel.adState
                    do {
                        val value = adState.getValue()
                    } while (!adState.compareAndSet(value, AdUiState(null, true)))
                    outcome = try {
                        val loader = RewardedAdLoader(activity)
                        this.first = null
                        this.label = 1
                        val loaded = loader.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        ResultChecks.throwOnFailure(loaded)
                        loaded as RewardedAd?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // Success: the second argument goes back to false while the error read in the same
                // attempt is kept. Only then is the ad shown.
                if (outcome !is ResultFailure) {
                    val ad = outcome as RewardedAd?
                    val adState = viewModel.adState
                    do {
                        val value = adState.getValue()
                        val error = (value as AdUiState).error
                    } while (!adState.compareAndSet(value, AdUiState(error, false)))
                    ad!!.show(activity, AdCallback(viewModel, 26))
                }
                // Failure: the new error is stored, again with false as the second argument.
                val error = ResultAtom.exceptionOrNull(outcome)
                if (error != null) {
                    val adState = viewModel.adState
                    do {
                        val value = adState.getValue()
                    } while (!adState.compareAndSet(value, AdUiState(error, false)))
                }
                result = Unit
                return result
            }
            // Kind 13 calls registerSource on the MeasurementClient's api with the Uri from second
            // and the InputEvent from third. It returns Unit once that call returns or resumes.
            13 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val api = (this.first as MeasurementClient).api
                    val uri = this.second as Uri?
                    val event = this.third as InputEvent?
                    this.label = 1
                    if (api.registerSource(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            // Kind 14 turns the table names from second into a set and emits it to the hub's
            // invalidatedTables flow, then reads the registered observers. The set is kept in
            // first across the emit so the resumed path can recover it. The observer map is copied
            // to a list while the registry lock is held, and the lock is released in finally even
            // if copying throws.
            14 -> {
                val hub = this.third as TableObserverHub
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val tables: Set<*>
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    tables = this.first as Set<*>
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val names = this.second as Array<String>
                    // The names array is copied before being turned into a set.
                    tables = ArrayHelpers.toSet(names.copyOf())
                    val flow = hub.invalidatedTables
                    this.first = tables
                    this.label = 1
                    if (flow.emit(tables, this) === suspended) {
                        return suspended
                    }
                }
                val registry = hub.registry
                val lock = registry.lock
                lock.lock()
                val entries: Iterable<*>
                try {
                    entries = CollectionHelpers.toList(registry.observers.values)
                } finally {
                    lock.unlock()
                }
                for (entry in entries as Iterable<ObserverEntry>) {
                    entry.observer.javaClass
                }
                result = Unit
                return result
            }
            // Kind 15 is a callback-flow body that watches a File. It attaches a FileEventListener
            // to the shared observer for the file's parent directory and sends one Unit into the
            // flow's channel. It then waits in awaitClose, whose CloseCallback, built from the
            // registration, runs when the flow closes. Label 0 registers and sends, label 1
            // follows the send, and label 2 follows awaitClose.
            15 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val scope: ProducerScope
                val registration: ObserverRegistration
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(o)
                            return Unit
                        }
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    registration = this.first as ObserverRegistration
                    scope = this.second as ProducerScope
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    scope = this.second as ProducerScope
                    val file = this.third as File
                    val listener = FileEventListener(22, file, scope)
                    // The key is the canonical path of the parent directory, so different
                    // spellings of the same folder map to one observer.
                    val parentFile = file.parentFile!!
                    val path = parentFile.canonicalFile.path
                    // One observer per directory, shared by all listeners watching files in it.
                    synchronized(SharedFileObserver.LOCK) {
                        val observers = SharedFileObserver.INSTANCES
                        var observer = observers.get(path)
                        if (observer == null) {
                            observer = SharedFileObserver(path)
                            observers.put(path, observer)
                        }
                        val shared = observer as SharedFileObserver
                        shared.listeners.add(listener)
                        // Watching starts only when a listener makes the set's size one. Example:
                        // two files in the same folder give one observer with two listeners and a
                        // single startWatching call.
                        if (shared.listeners.size == 1) {
                            shared.startWatching()
                        }
                    }
                    registration = ObserverRegistration(1, path, listener)
                    val unit = Unit
                    this.second = scope
                    this.first = registration
                    this.label = 1
                    if ((scope as ChannelProducer).channel.send(this, unit) === suspended) {
                        return suspended
                    }
                }
                val close = CloseCallback(registration, 15)
                // first and second are cleared before awaitClose. From here on the registration is
                // held only by the close callback.
                this.second = null
                this.first = null
                this.label = 2
                if (CallbackFlowHelpers.awaitClose(scope, close, this) === suspended) {
                    return suspended
                }
                result = Unit
                return result
            }
            // Kind 16 is a callback-flow body that reports whether the network constraint in
            // second is met. It uses the Constraints' own NetworkRequest when there is one, or
            // else builds one from requiredNetworkType. When no request is needed it closes the
            // flow at once. Otherwise it launches a LaunchedTask in the scope, registers a
            // listener for network changes and waits in awaitClose, whose CloseTask runs the
            // unregister function.
            16 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = this.first as ProducerScope
                    var request: NetworkRequest? = (this.second as Constraints).requiredNetworkRequest()
                    if (request == null) {
                        val networkType = (this.second as Constraints).requiredNetworkType
                        if (networkType == NetworkType.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Base request for the built case: fixed capabilities are added and
                            // removed first, and the network type may then add one more capability
                            // or a transport type.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // From API 30 the TEMPORARILY_UNMETERED type adds its own capability
                            // and skips the ordinal switch.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                // Ordinals 2, 3 and 4 each add one extra requirement to the base
                                // request; any other type keeps the base request unchanged.
                                val ordinal = networkType.ordinal
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    // A null request means no network is required, so the flow is closed without a
                    // cause and no callback is registered.
                    if (request == null) {
                        val producer = scope as ChannelProducer
                        producer.close(null)
                        return Unit
                    }
                    val controller = this.third as NetworkRequestConstraintController
                    // The launched job is handed to the listener together with the scope.
                    val job = CoroutineLauncher.launch(scope, null, null, LaunchedTask(controller, scope, null, 27), 3)
                    val listener = LambdaCallback(0, job, scope)
                    val unregister: Function0
                    if (Build.VERSION.SDK_INT >= 30) {
                        val callback = SharedNetworkCallback.INSTANCE
                        val connManager = controller.connManager
                        // From API 30 all listeners share one default-network callback. The
                        // listener added to an empty map registers that callback. A later listener
                        // gets an immediate result when the state is already known: ConstraintsMet
                        // if the cached blocked flag is false and the request can be satisfied by
                        // the cached capabilities, otherwise ConstraintsNotMet.
                        synchronized(SharedNetworkCallback.LOCK) {
                            val requests = SharedNetworkCallback.requests
                            val empty = requests.isEmpty()
                            requests.put(listener, request)
                            if (empty) {
                                Logger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController register shared callback")
                                connManager.registerDefaultNetworkCallback(callback)
                            } else if (SharedNetworkCallback.initialStateKnown && SharedNetworkCallback.blocked != null) {
                                Logger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController send initial capabilities")
                                val capabilities = SharedNetworkCallback.capabilities
                                val blocked = SharedNetworkCallback.blocked
                                listener.invoke(if (!blocked && request.canBeSatisfiedBy(capabilities)) ConstraintsMet.INSTANCE else ConstraintsNotMet(7))
                            }
                        }
                        // CallbackRemoval captures the listener and the connectivity manager for
                        // the removal step run on close.
                        unregister = CallbackRemoval(22, listener, connManager)
                    } else {
                        // Below API 30 each listener registers its own callback for the request.
                        // registered is passed to the release function and stays false when
                        // registration threw.
                        val connManager = controller.connManager
                        val callback = IndividualNetworkCallback(listener)
                        val registered = BooleanRef()
                        try {
                            Logger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController register callback")
                            connManager.registerNetworkCallback(request, callback)
                            registered.element = true
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name ends with
                            // TooManyRequestsException is absorbed: it is logged and reported as
                            // ConstraintsNotMet. Any other runtime exception propagates.
                            if (!TextChecks.endsWith(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            Logger.get().error(ConstraintTags.TAG, "NetworkRequestConstraintController couldn't register callback", e)
                            listener.invoke(ConstraintsNotMet(7))
                        }
                        unregister = ReleaseCallback(12, registered, connManager, callback)
                    }
                    val close = CloseTask(11, unregister)
                    this.label = 1
                    if (CallbackFlowHelpers.awaitClose(scope, close, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            // Kind 17 collects the EventHub's stream into a ForwardingCollector built from the
            // consumer and scope in second and third. If that collection ever returns,
            // FlowErrors.neverCompletes is called instead of returning Unit.
            17 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val stream = (this.first as EventHub).stream
                    val collector = ForwardingCollector(11, this.second as EventConsumer?, this.third as EventScope?)
                    this.label = 1
                    if (stream.flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                FlowErrors.neverCompletes()
                return result
            }
            // Kind 18 creates a folder named by third inside the folder currently held in the
            // FolderViewModel's uiState. It then either sends FolderChanged for that parent folder
            // or shows a short Toast with the error message.
            18 -> {
                val viewModel = this.second as FolderViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val folder: FileNode?
                val created: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    folder = this.first as FileNode?
                    ResultChecks.throwOnFailure(o)
                    created = (o as ResultAtom).value
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The parent is read once on the first run. Because it is saved in first, the
                    // resumed path refreshes the folder that was current when creation started,
                    // even if uiState changed meanwhile.
                    folder = (viewModel.uiState.getValue() as FolderUiState).folder
                    val operations = viewModel.fileOperations
                    val name = this.third as String?
                    this.first = folder
                    this.label = 1
                    created = operations.createFolder(folder, name, this)
                    if (created === suspended) {
                        return suspended
                    }
                }
                val error = ResultAtom.exceptionOrNull(created)
                if (error == null) {
                    viewModel.onEvent(FolderChanged(folder))
                } else {
                    val message = error.message
                    // An error with a null message shows this fixed fallback text instead.
                    val text = message ?: "Failed to create folder"
                    Toast.makeText(viewModel.context, text, Toast.LENGTH_SHORT).show()
                }
                result = Unit
                return result
            }
            // Kind 19 runs a check on the File from second on the IO dispatcher. It posts a
            // ShowResult wrapped in a SingleEvent to the FileResultViewModel, carrying the name
            // from first and the file's absolute path.
            19 -> {
                val file = this.second as File
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val checked: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                    checked = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    val task = FileTask(file, null, 1)
                    this.label = 1
                    checked = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, task, this)
                    if (checked === suspended) {
                        return suspended
                    }
                }
                // true becomes CheckSucceeded and false becomes CheckFailed; both carry the same
                // name and path.
                val booleanValue = checked as Boolean
                val name = this.first as String?
                val checkResult: CheckResult = if (booleanValue) CheckSucceeded(name, file.absolutePath)
                    else CheckFailed(name, file.absolutePath)
                (this.third as FileResultViewModel).events.post(ShowResult(SingleEvent(checkResult)))
                result = Unit
                return result
            }
            // Kind 20 starts the SyncWorker's SyncTask with async in the scope from first, using
            // the context held in the worker's environment. It binds the resulting Deferred to the
            // TaskOwner from third and awaits it. The awaited value is returned directly, so the
            // task's result becomes this coroutine's result.
            20 -> {
                val owner = this.third as TaskOwner?
                val worker = this.second as SyncWorker
                val scope = this.first as CoroutineScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(o)
                        result = o
                    } else {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val context = worker.environment.coroutineContext.getValue() as CoroutineContext?
                    val task = TaskHelpers.bind(owner, CoroutineLauncher.async(scope, context, SyncTask(worker, owner, null, 1), 2)).asDeferred()
                    // first is cleared before awaiting, because the scope is no longer needed once
                    // the task has started.
                    this.first = null
                    this.label = 1
                    result = task.await(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Kind 21 calls the three-argument block from second with the receiver from first, the
            // payload from third and this task as continuation. On resume with label 1 it returns
            // Unit.
            21 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(o)
                        result = Unit
                    } else {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = this.first
                    val block = this.second as Function3
                    val payload = this.third as EventPayload?
                    this.label = 1
                    // The block's return value is not checked; this step always reports suspension.
                    block.invoke(scope, payload, this)
                    result = suspended
                }
                return result
            }
            // Kind 22 switches to the immediate main dispatcher and runs a MainTask built from the
            // UiController, the scope and the UiCommand. The immediate dispatcher runs the task
            // without redispatching when the caller is already on the main thread.
            22 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = this.first as CoroutineScope?
                    val dispatcher = MainDispatcherLoader.dispatcher.immediate
                    val task = MainTask(this.second as UiController?, scope, this.third as UiCommand?, null, 8)
                    this.label = 1
                    if (CoroutineLauncher.withContext(dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            // Kind 23 runs the block from third with the receiver from first. It completes the
            // CompletableResult from second with the block's value on success, or with
            // CompletedExceptionally carrying the error on failure. Failures from the call or from
            // the resume are captured rather than rethrown.
            23 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                val target: CompletableHandle
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    target = this.first as CompletableHandle
                    value = try {
                        ResultChecks.throwOnFailure(o)
                        o
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = this.first
                    target = this.second as CompletableResult
                    val block = this.third as Function2
                    value = try {
                        // The target is moved into first before the call, because the resumed path
                        // reads it back from there.
                        this.first = target
                        this.label = 1
                        val computed = block.invoke(scope, this)
                        if (computed === suspended) {
                            return suspended
                        }
                        computed
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // Exactly one makeCompleting call is made per run, and the chosen branch depends
                // only on whether the captured value holds an error.
                val error = ResultAtom.exceptionOrNull(value)
                val job: JobCore = target as CompletableResult
                if (error == null) {
                    job.makeCompleting(value)
                } else {
                    job.makeCompleting(CompletedExceptionally(error, false))
                }
                result = Unit
                return result
            }
            // Kind 24 collects the UpdateSource's updates into a ForwardingCollector that holds
            // the function from second and the sink from third. Unit is returned only after that
            // collection ends.
            24 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val updates = (this.first as UpdateSource).updates
                    val collector = ForwardingCollector(12, this.second as Function1?, this.third as UpdateSink?)
                    this.label = 1
                    if (updates.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            // Kind 25 invokes the SuspendAction from second with a LambdaCallback carrying the
            // TargetScope from first and the runner from third. It finishes when the action
            // returns or resumes.
            25 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = this.first as TargetScope?
                    val action = this.second as SuspendAction
                    val runner = this.third as ScopedBlockRunner?
                    val callback = LambdaCallback(14, scope, runner)
                    this.label = 1
                    if (action.invoke(callback, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            // Kinds 26 to 28 keep their bodies in the private helpers above, which follow the same
            // label protocol as the inline bodies.
            26 -> return runWithScope(o)
            27 -> return collectObserved(o)
            28 -> return runCommand(o)
            else -> {
                // Every other kind, including 29, which create uses for unmatched kinds, collects
                // the SelectionSource's changes into a ForwardingCollector built from the two
                // functions in second and third.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val changes = (this.first as SelectionSource).changes
                    val collector = ForwardingCollector(14, this.second as Function0?, this.third as Function0?)
                    this.label = 1
                    if (changes.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
        }
    }
}
