/*
 * Seven unrelated coroutine bodies share this one suspendable two-argument lambda class, and kind
 * picks which one an instance runs. Each constructor fills the shared slots saved, target, extra
 * and flag, and one also fills step. create copies those slots into a fresh instance for each run.
 * invoke builds that copy and starts it through invokeSuspend, which casts the slots back to the
 * types its branch needs. The step field records where a branch suspended, so a resume re-enters
 * the same branch at that point, and saved carries values that must survive a suspension.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdPreloadLambda : SuspendLambda, Function2 {
    /**
     * Selects the branch used in create, invoke and invokeSuspend; kinds 0, 1, 4 and 6 come
     * through the generic constructor, kinds 2, 3 and 5 through their own constructors.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the holder, config or animation for kinds 2, 3 and 5, and the create argument for
     * kinds 1 and 4; otherwise it keeps what must survive a suspension, such as the AdManager in
     * kind 0 or the state in kind 6.
     */
    @JvmField
    var saved: Any? = null

    /**
     * The main object a branch works on, for example the AdManager, view model, callback, database
     * holder or interaction state.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    // Current suspension point of the state machine.
    @JvmField
    var step: Int = 0

    /**
     * Branch switch: it skips the 45 s wait in kind 0, picks a 1000 ms delay in kind 1, snaps to 0
     * first in kind 2, picks target 1 or 0 in kind 5, and picks release or cancel in kind 6; kinds
     * 3 and 4 pass it on.
     */
    @JvmField
    val flag: Boolean

    /**
     * Builds kind 3 and presets step, which the kind 3 body never uses as a suspension point but
     * sends out as data inside the ActivityEvent.
     */
    constructor(
        appConfig: AppConfig?,
        callback: EventCallback?,
        activity: Activity?,
        step: Int,
        flag: Boolean,
        completion: Continuation?,
    ) : super(2, completion) {
        this.kind = 3
        saved = appConfig
        target = callback
        extra = activity
        this.step = step
        this.flag = flag
    }

    /**
     * Builds kind 5: saved is the animation to run and extra is called after it ends.
     */
    constructor(
        animation: Animation?,
        flag: Boolean,
        spec: TransitionSpec?,
        onFinished: Function0?,
        completion: Continuation?,
    ) : super(2, completion) {
        this.kind = 5
        saved = animation
        this.flag = flag
        target = spec
        extra = onFinished
    }

    /**
     * Generic form for kinds 0, 1, 4 and 6; it leaves saved null, and for kinds 1 and 4 create
     * fills it afterward.
     */
    constructor(target: Any?, flag: Boolean, extra: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.extra = extra
    }

    /**
     * Builds kind 2: saved is the progress holder, target the spec and extra the listener.
     */
    constructor(
        flag: Boolean,
        holder: ProgressHolder?,
        spec: AnimationSpec?,
        listener: ProgressListener?,
        completion: Continuation?,
    ) : super(2, completion) {
        this.kind = 2
        this.flag = flag
        saved = holder
        target = spec
        extra = listener
    }

    /**
     * Returns a new instance of the same kind with the same slots, so each run starts with its own
     * step; only kinds 1 and 4 keep the passed value, in saved, and kind 3 also carries over the
     * current step.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val kind = this.kind
        val extra = this.extra
        val target = this.target
        when (kind) {
            0 -> {
                val adManager = target as AdManager?
                val onLoaded = extra as Function0?
                return AdPreloadLambda(adManager, flag, onLoaded, completion, 0)
            }
            1 -> {
                val viewModel = target as ListViewModel?
                val query = extra as Query?
                val lambda = AdPreloadLambda(viewModel, flag, query, completion, 1)
                lambda.saved = value
                return lambda
            }
            2 -> {
                val holder = saved as ProgressHolder?
                val spec = target as AnimationSpec?
                val listener = extra as ProgressListener?
                return AdPreloadLambda(flag, holder, spec, listener, completion)
            }
            3 -> return AdPreloadLambda(
                saved as AppConfig?,
                target as EventCallback?,
                extra as Activity?,
                step,
                flag,
                completion,
            )
            4 -> {
                val database = target as DatabaseHolder?
                val tableNames = extra as Array<String>?
                val lambda = AdPreloadLambda(database, flag, tableNames, completion, 4)
                lambda.saved = value
                return lambda
            }
            5 -> {
                val animation = saved as Animation?
                val spec = target as TransitionSpec?
                val onFinished = extra as Function0?
                return AdPreloadLambda(animation, flag, spec, onFinished, completion)
            }
            else -> {
                // Any kind outside 0 to 5 is rebuilt as kind 6.
                val state = target as MutableState?
                val source = extra as MutableInteractionSource?
                return AdPreloadLambda(state, flag, source, completion, 6)
            }
        }
    }

    /**
     * Casts the first argument to a scope, or to a database session for kind 4, copies this lambda
     * through create and runs the copy with Unit as the first resume value; the return is the
     * branch result or COROUTINE_SUSPENDED.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = Unit.INSTANCE
        when (kind) {
            0 -> return (create(o as CoroutineScope?, o1 as Continuation?) as AdPreloadLambda).invokeSuspend(unit)
            1 -> return (create(o as CoroutineScope?, o1 as Continuation?) as AdPreloadLambda).invokeSuspend(unit)
            2 -> return (create(o as CoroutineScope?, o1 as Continuation?) as AdPreloadLambda).invokeSuspend(unit)
            // Kind 3 never suspends, so its body's value is dropped and Unit is returned directly.
            3 -> {
                (create(o as CoroutineScope?, o1 as Continuation?) as AdPreloadLambda).invokeSuspend(unit)
                return unit
            }
            4 -> return (create(o as DatabaseSession?, o1 as Continuation?) as AdPreloadLambda).invokeSuspend(unit)
            5 -> return (create(o as CoroutineScope?, o1 as Continuation?) as AdPreloadLambda).invokeSuspend(unit)
            else -> return (create(o as CoroutineScope?, o1 as Continuation?) as AdPreloadLambda).invokeSuspend(unit)
        }
    }

    /**
     * Each branch is a state machine: step is 0 on first entry, and before every suspending call
     * step is set to the next value, so a resume with that call's result or failure lands just
     * after it; a step a branch does not expect raises an illegal state.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = Unit.INSTANCE
        val flag = this.flag
        val target = this.target
        val extra = this.extra
        when (kind) {
            // Preloads an interstitial: it marks loading, waits 45 s unless flag is set, loads
            // through AdManager.loadAd, then stores the ad and runs the extra callback when an ad
            // came back.
            0 -> {
                val adManager = target as AdManager
                val step = this.step
                var owner: AdManager
                var loadResult: Any?
                l1@ do {
                    // Step 1 resumes after the delay and falls through to the load; step 2 resumes
                    // with the load result and jumps past it.
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                owner = saved as AdManager
                                Results.throwOnFailure(o)
                                loadResult = o
                                break@l1
                            }
                            Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Results.throwOnFailure(o)
                    } else {
                        Results.throwOnFailure(o)
                        // Set before the wait, so the loading mark covers the delay too; it is
                        // cleared once the load returns, with or without an ad.
                        adManager.isInterstitialLoading = true
                        if (!flag) {
                            Log.d("AdManager", "Interstitial preload scheduled in 45s")
                            this.step = 1
                            if (Delays.delay(45000L, this) === suspended) {
                                return suspended
                            }
                        } else {
                            Boxing.boxInt(Log.d("AdManager", "Interstitial preload triggered immediately (Skip Delay)"))
                        }
                    }
                    val loader = AdLoadLambda(2, null, 1)
                    // The manager goes into saved so the step 2 resume can restore it as owner.
                    saved = adManager
                    this.step = 2
                    loadResult = AdManager.loadAd(adManager, "Interstitial", loader, this)
                    if (loadResult === suspended) {
                        return suspended
                    }
                    owner = adManager
                } while (false)
                owner.interstitialAd = loadResult as InterstitialAd?
                adManager.isInterstitialLoading = false
                // A null result leaves the load time unchanged and the callback uncalled.
                if (adManager.interstitialAd != null) {
                    adManager.interstitialLoadedAt = System.currentTimeMillis()
                    val ad = adManager.interstitialAd!!
                    Log.d("AdManager", "Interstitial ad loaded: " + ad.a().a())
                    (extra as Function0).invoke()
                }
                return unit
            }
            // Loads lists for a query: it marks the UI state as loading, runs LoadListsLambda
            // through DelayedRunner, then publishes both lists and the query in one state update.
            1 -> {
                val viewModel = target as ListViewModel
                val uiState = viewModel.uiState
                val step = this.step
                val pairResult: Any?
                if (step != 0) {
                    if (step != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(o)
                    pairResult = o
                } else {
                    Results.throwOnFailure(o)
                    var value: Any?
                    do {
                        value = uiState.value
                    } while (!uiState.compareAndSet(
                            value,
                            ListUiState.copyWithDefaults(value as ListUiState, false, true, null, null, null, false, null, 125),
                        )
                    )
                    // Passes 1000 ms to the runner when flag is set, otherwise 0.
                    val delayMs = if (flag) 1000L else 0L
                    val runner = DelayedRunner.INSTANCE
                    val block = LoadListsLambda(viewModel, extra as Query?, null)
                    // Nothing has to survive this suspension, so saved is cleared.
                    saved = null
                    this.step = 1
                    pairResult = runner.run(delayMs, this, block)
                    if (pairResult === suspended) {
                        return suspended
                    }
                }
                // The runner returns a Pair, and its two lists become immutable lists in the new
                // state.
                val pair = pairResult as Pair
                val first = pair.first as List<*>?
                val second = pair.second as List<*>?
                val query = extra as Query?
                var value: Any?
                do {
                    value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        ListUiState.copyWithDefaults(
                            value as ListUiState,
                            false,
                            false,
                            ListUtils.toImmutableList(first),
                            ListUtils.toImmutableList(second),
                            query,
                            false,
                            null,
                            65,
                        ),
                    )
                )
                return unit
            }
            // Animates holder.animation to 1 with the spec and sends progress to the listener
            // through ProgressUpdateLambda; with flag set it first snaps the value to 0.
            2 -> {
                val holder = saved as ProgressHolder
                val step = this.step
                // Step 1 resumes after the snap, step 2 after animateTo.
                if (step != 0 && step != 1 && step != 2) {
                    Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (step == 0) {
                    Results.throwOnFailure(o)
                }
                // The holder is marked inactive whether the animation finishes or fails.
                try {
                    var animationResult: Any? = o
                    if (step == 2) {
                        Results.throwOnFailure(o)
                    } else {
                        if (step == 1) {
                            Results.throwOnFailure(o)
                        } else if (flag) {
                            val animation = holder.animation
                            this.step = 1
                            if (animation.snapTo(this, 0.0f) === suspended) {
                                return suspended
                            }
                        }
                        // Reached from step 0 without flag, or at step 1 after the snap.
                        val animation = holder.animation
                        val spec = target as AnimationSpec
                        val listener = extra as ProgressListener
                        val onUpdate = ProgressUpdateLambda(listener, holder, 0)
                        this.step = 2
                        animationResult = Animation.animateToWithDefaults(animation, 1.0f, spec, null, onUpdate, this, 4)
                        if (animationResult === suspended) {
                            return suspended
                        }
                    }
                    animationResult as AnimationResult?
                } catch (e: Throwable) {
                    holder.setActive(false)
                    throw e
                }
                holder.setActive(false)
                return unit
            }
            // Never suspends. With ads hidden it sends an EmptyEvent; otherwise it sends an
            // ActivityEvent with step and flag only when the SDK is ready and an activity exists,
            // and in any other case it sends nothing.
            3 -> {
                val callback = target as EventCallback
                Results.throwOnFailure(o)
                val appConfig = saved as AppConfig
                if (appConfig.hideAds) {
                    (callback as Function1).invoke(EmptyEvent.INSTANCE)
                } else if (appConfig.isAdsSdkReady) {
                    val activity = extra as Activity?
                    if (activity != null) {
                        (callback as Function1).invoke(ActivityEvent(activity, this.step, flag))
                    }
                }
                return unit
            }
            // Clears tables in an immediate transaction. When no outer transaction is open, it
            // also runs a full WAL checkpoint and VACUUM, then asks the invalidation tracker to
            // refresh.
            4 -> {
                val database = target as DatabaseHolder
                var session: DatabaseSession
                // The nested labelled loops route each resume to the statement after its call:
                // step 2 goes to the clear, 3 to the second transaction check, 4 to the checkpoint
                // decision and 5 to the VACUUM.
                l4@ do {
                    var inTransactionAfter: Any?
                    l5@ do {
                        l6@ do {
                            l7@ do {
                                val inTransactionBefore: Any?
                                when (this.step) {
                                    0 -> {
                                        Results.throwOnFailure(o)
                                        session = saved as DatabaseSession
                                        saved = session
                                        this.step = 1
                                        inTransactionBefore = session.inTransaction(this)
                                        if (inTransactionBefore === suspended) {
                                            return suspended
                                        }
                                    }
                                    1 -> {
                                        session = saved as DatabaseSession
                                        Results.throwOnFailure(o)
                                        inTransactionBefore = o
                                    }
                                    2 -> {
                                        session = saved as DatabaseSession
                                        Results.throwOnFailure(o)
                                        break@l7
                                    }
                                    3 -> {
                                        session = saved as DatabaseSession
                                        Results.throwOnFailure(o)
                                        break@l6
                                    }
                                    4 -> {
                                        session = saved as DatabaseSession
                                        Results.throwOnFailure(o)
                                        inTransactionAfter = o
                                        break@l5
                                    }
                                    5 -> {
                                        session = saved as DatabaseSession
                                        Results.throwOnFailure(o)
                                        break@l4
                                    }
                                    // Resumed after VACUUM; it ends with the same refresh request
                                    // as the path that does not suspend.
                                    6 -> {
                                        Results.throwOnFailure(o)
                                        val invalidationTracker = database.invalidationTracker
                                        invalidationTracker.implementation.refreshInvalidationAsync(
                                            invalidationTracker.onRefreshScheduled,
                                            invalidationTracker.onRefreshCompleted,
                                        )
                                        return unit
                                    }
                                    else -> {
                                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                }
                                // The tracker is synced before the clear only when no transaction
                                // was open on entry.
                                if (!(inTransactionBefore as Boolean)) {
                                    val invalidationTracker = database.invalidationTracker
                                    saved = session
                                    this.step = 2
                                    if (invalidationTracker.sync(this) === suspended) {
                                        return suspended
                                    }
                                }
                            } while (false)
                            // ClearTablesLambda receives the flag and the table-name array from
                            // extra.
                            val clearTables = ClearTablesLambda(flag, extra as Array<String>?, null)
                            saved = session
                            this.step = 3
                            if (session.withTransaction(TransactionType.IMMEDIATE, clearTables, this) === suspended) {
                                return suspended
                            }
                        } while (false)
                        saved = session
                        this.step = 4
                        inTransactionAfter = session.inTransaction(this)
                        if (inTransactionAfter === suspended) {
                            return suspended
                        }
                    } while (false)
                    // Checkpoint and vacuum only outside an enclosing transaction.
                    if (inTransactionAfter as Boolean) {
                        return unit
                    }
                    saved = session
                    this.step = 5
                    if (SqlExecutor.execSQL(session, "PRAGMA wal_checkpoint(FULL)", this) === suspended) {
                        return suspended
                    }
                } while (false)
                // The session is not needed after VACUUM, so saved is released before that call.
                saved = null
                this.step = 6
                if (SqlExecutor.execSQL(session, "VACUUM", this) === suspended) {
                    return suspended
                }
                val invalidationTracker = database.invalidationTracker
                invalidationTracker.implementation.refreshInvalidationAsync(
                    invalidationTracker.onRefreshScheduled,
                    invalidationTracker.onRefreshCompleted,
                )
                return unit
            }
            // Animates to 1 when flag is set, otherwise to 0, and calls the finish callback once
            // animateTo returns, both on direct completion and on resume.
            5 -> {
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(o)
                } else {
                    Results.throwOnFailure(o)
                    val animation = saved as Animation
                    val targetValue = if (flag) 1.0f else 0.0f
                    val spec = target as TransitionSpec
                    this.step = 1
                    if (Animation.animateToWithDefaults(animation, targetValue, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (extra as Function0).invoke()
                return unit
            }
            else -> {
                var state = target as MutableState
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The state is restored from saved, where it was kept across the emit
                    // suspension.
                    state = saved as MutableState
                    Results.throwOnFailure(o)
                    state.value = null
                } else {
                    Results.throwOnFailure(o)
                    val press = state.value as PressInteraction?
                    if (press != null) {
                        val source = extra as MutableInteractionSource?
                        val interaction: Interaction = if (flag) PressRelease(press) else PressCancel(press)
                        if (source != null) {
                            saved = state
                            this.step = 1
                            if (source.emit(interaction, this) === suspended) {
                                return suspended
                            }
                        }
                        state.value = null
                    }
                }
                return unit
            }
        }
    }
}
