/*
 * A flow wrapper that picks, by mode, how transform and upstream feed the collector. Mode 0 first
 * runs transform once on a CheckedCollector, then collects upstream directly into the original
 * collector. Mode 1 wraps the collector in a FlagCollector with a fresh FlagRef, and any other
 * mode wraps it in an EachCollector. Results that are not suspended become Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class TransformingFlow(

    val upstream: DataFlow,

    val transform: BinaryAction,

    val mode: Int

) : DataFlow {

    /**
     * This secondary constructor swaps the argument order and always selects mode 0.
     */
    constructor(transform: BinaryAction, upstream: DataFlow) : this(upstream, transform, 0)

    override fun collect(collector: DataCollector, completion: TaskContinuation): Any? {

        when (mode) {

            0 -> {

                return collectFirst(collector, completion)
            }

            1 -> {

                // A new FlagRef for each collect call, so the flag never carries over between
                // collections.
                val flag = FlagRef()

                val result = upstream.collect(

                    FlagCollector(4, flag, collector, transform),

                    completion
                )

                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            else -> {

                val result = upstream.collect(

                    EachCollector(5, collector, transform),

                    completion
                )

                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }
    }

    // Runs the transform on a checked collector first, then collects the upstream flow.
    private fun collectFirst(collector: DataCollector, completion: TaskContinuation): Any? {

        val cont: StartContinuation

        // A set high bit in label marks a continuation being re-entered on resume: the bit is
        // cleared and the object reused. Otherwise a new StartContinuation wraps completion.
        if (completion is StartContinuation && (completion.label and Int.MIN_VALUE) != 0) {

            completion.label -= Int.MIN_VALUE

            cont = completion
        } else {

            cont = StartContinuation(this, completion)
        }

        val result = cont.result

        var target = collector

        val checked: CheckedCollector

        var count = 0

        when (cont.label) {

            0 -> {

                ResultCheck.throwOnFailure(result)

                checked = CheckedCollector(collector, cont.context)

                try {

                    // The collector and checked collector are saved in the continuation so the
                    // label 1 branch can restore them after transform suspends.
                    cont.savedCollector = collector

                    cont.checkedCollector = checked

                    count = 0

                    cont.savedCount = 0

                    cont.label = 1

                    if (transform.invoke(checked, cont) === COROUTINE_SUSPENDED) {

                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {

                    // The checked collector is released on every failure path before the exception
                    // is rethrown.
                    checked.releaseIntercepted()

                    throw e
                }
            }

            1 -> {

                count = cont.savedCount

                checked = cont.checkedCollector!!

                val saved = cont.savedCollector

                try {

                    ResultCheck.throwOnFailure(result)

                    target = saved!!
                } catch (e: Throwable) {

                    checked.releaseIntercepted()

                    throw e
                }
            }

            2 -> {

                ResultCheck.throwOnFailure(result)

                return Unit
            }

            else -> {

                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")

                return null
            }
        }

        // Released before upstream collection starts, and the saved references are cleared, so the
        // continuation does not hold them while waiting at label 2.
        checked.releaseIntercepted()

        cont.savedCollector = null

        cont.checkedCollector = null

        cont.savedCount = count

        cont.label = 2

        if (upstream.collect(target, cont) !== COROUTINE_SUSPENDED) {

            return Unit
        }

        return COROUTINE_SUSPENDED
    }
}
