/*
 * Two suspendable lambdas that work on a ParallelLoader share this class, and kind picks between
 * them. Kind 0 collects the loader's settings flow with a SyncLambda and finishes only when that
 * collection ends. Any other kind runs the loader's repository once and returns its result. create
 * copies loader and kind into a fresh instance, invoke starts that copy with Unit, and step marks
 * the single suspension point.
 */
package unnamed

class DelayedWorkLambda(
    @JvmField val loader: ParallelLoader,
    completion: Continuation?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2 {
    // Current suspension point of the state machine.
    @JvmField
    var step: Int = 0

    /**
     * Any kind other than 0 becomes kind 1 in the copy.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val kind = this.kind
        val loader = this.loader
        when (kind) {
            0 -> return DelayedWorkLambda(loader, completion, 0)
            else -> return DelayedWorkLambda(loader, completion, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = Unit.INSTANCE
        val scope = o as CoroutineScope?
        val completion = o1 as Continuation?
        when (kind) {
            0 -> return (create(scope, completion) as DelayedWorkLambda).invokeSuspend(unit)
            else -> return (create(scope, completion) as DelayedWorkLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val kind = this.kind
        val loader = this.loader
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(o)
                } else {
                    Results.throwOnFailure(o)
                    val flow = loader.settings.flow
                    val block = SyncLambda(loader, null, 2)
                    this.step = 1
                    if (StateFlows.collect(flow, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            else -> {
                var result = o
                val step = this.step
                if (step != 0) {
                    if (step == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val repository = loader.repository
                    this.step = 1
                    // The repository result is returned unchanged; after a suspension, the value
                    // delivered on resume at step 1 is returned instead.
                    result = repository.execute(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
