/*
 * A one-argument suspend block that runs SuspendRunner.execute on owner and completes with Unit,
 * returning COROUTINE_SUSPENDED while execute is suspended. invoke creates a fresh copy for the
 * given continuation, so each call starts at label 0.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SuspendRunContinuation(

    val owner: SuspendRunner,

    completion: TaskContinuation?

) : SuspendBlock(1, completion), UnaryFunction {

    var label = 0

    override fun create(completion: TaskContinuation): TaskContinuation {

        return SuspendRunContinuation(owner, completion)
    }

    override fun invoke(p1: Any?): Any? {

        val runner = create(p1 as TaskContinuation) as SuspendRunContinuation

        val unit = runner.invokeSuspend(Unit)

        return unit
    }

    override fun invokeSuspend(value: Any?): Any? {

        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {

            0 -> {

                ResultCheck.throwOnFailure(value)

                label = 1

                val empty = SuspendRunner.execute(owner, this)

                if (empty == coroutine_suspended) return coroutine_suspended
            }

            1 -> {

                ResultCheck.throwOnFailure(value)
            }

            else -> {

                // Any label other than 0 or 1 means the state machine was resumed without first
                // being started.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")

                return null
            }
        }

        val unit = Unit

        return unit
    }
}
