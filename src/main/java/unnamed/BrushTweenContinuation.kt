/*
 * A two-argument suspend block that animates one of owner's values toward step, using
 * owner.startAnim in mode 0 and owner.endAnim in any other mode. invoke builds a fresh copy bound
 * to the given continuation and runs it at once. invokeSuspend starts the animation at label 0,
 * and at label 1, after a resume, only checks the result. When owner.snap is set, an immediate
 * spec replaces owner.spec.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class BrushTweenContinuation(

    val owner: BrushState,

    val step: Float,

    completion: TaskContinuation?,

    val mode: Int

) : SuspendBlock(2, completion), BinaryAction {

    var label = 0

    /**
     * Copies owner and step onto a new instance for the given completion. Any nonzero mode becomes
     * 1, which invokeSuspend handles the same as any other nonzero mode.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation = when (mode) {

        0 -> {

            BrushTweenContinuation(

                owner = owner,

                step = step,

                completion = completion,

                mode = 0
            )
        }

        else -> {

            BrushTweenContinuation(

                owner = owner,

                step = step,

                completion = completion,

                mode = 1
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {

        // A fresh instance keeps each call starting at label 0 instead of reusing this object's
        // state; p1 is ignored by create.
        val brush = create(p1, p2 as TaskContinuation) as BrushTweenContinuation

        val unit = brush.invokeSuspend(Unit)

        return unit
    }

    override fun invokeSuspend(value: Any?): Any? {

        val a = Unit

        val coroutine_suspended = COROUTINE_SUSPENDED

        when (mode) {

            0 -> {

                when (label) {

                    0 -> {

                        ResultCheck.throwOnFailure(value)

                        // With no start value, the block ends at once with Unit and label stays 0.
                        val brush = owner.startAnim ?: return a

                        val spec = if (owner.snap) AnimationSpecs.immediate else owner.spec

                        // Set before animateTo so that a resume after suspension enters the label
                        // 1 branch.
                        label = 1

                        val c = AnimatedValue.animateTo(

                            brush,

                            step,

                            spec,

                            null,

                            null,

                            this,

                            12
                        )

                        if (c == coroutine_suspended) return coroutine_suspended
                    }

                    1 -> {

                        ResultCheck.throwOnFailure(value)
                    }

                    else -> {

                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")

                        return null
                    }
                }

                return a
            }

            else -> {

                when (label) {

                    0 -> {

                        ResultCheck.throwOnFailure(value)

                        // Same steps as mode 0, but driving endAnim; a null endAnim ends the block
                        // with Unit.
                        val brush = owner.endAnim ?: return a

                        val spec = if (owner.snap) AnimationSpecs.immediate else owner.spec

                        label = 1

                        val c = AnimatedValue.animateTo(

                            brush,

                            step,

                            spec,

                            null,

                            null,

                            this,

                            12
                        )


                        if (c == coroutine_suspended) return coroutine_suspended
                    }

                    1 -> {

                        ResultCheck.throwOnFailure(value)
                    }

                    else -> {

                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")

                        return null
                    }
                }

                return a
            }
        }
    }
}
