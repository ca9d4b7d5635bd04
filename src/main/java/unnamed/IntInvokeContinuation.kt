/*
 * A one-argument suspend block that calls owner.applyIndex with the stored index and completes
 * with Unit. invoke builds a fresh copy bound to the given continuation and runs it. Label 0 makes
 * the call, and label 1 only rethrows a failed result after a resume.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class IntInvokeContinuation(

    val owner: IndexedOwner,

    val index: Int,

    completion: TaskContinuation?

) : SuspendBlock(1, completion), UnaryFunction {

    var label = 0

    override fun create(completion: TaskContinuation): TaskContinuation {

        return IntInvokeContinuation(owner, index, completion)
    }

    override fun invoke(p1: Any?): Any? {

        val cont = create(p1 as TaskContinuation) as IntInvokeContinuation

        val unit = cont.invokeSuspend(Unit)

        return unit
    }

    override fun invokeSuspend(value: Any?) : Any? {

        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {

            0 -> {

                ResultCheck.throwOnFailure(value)

                val n = Integer(index)

                // label is set first so that a resume after suspension goes to the label 1 branch.
                label = 1

                val empty = owner.applyIndex(n, this)

                if (empty == coroutine_suspended) return coroutine_suspended
            }

            1 -> {
                ResultCheck.throwOnFailure(value)
            }

            else -> {

                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")

                return null
            }
        }

        val unit = Unit

        return unit
    }
}
