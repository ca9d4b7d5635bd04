/*
 * Applies a target change through ApplyStep. Variant 0 runs the step through TimedRunner with a
 * 1000 ms argument. Any other variant marks the store state as in progress and runs variant 0 on
 * the IO dispatcher. It then writes either an Applied status or a failure into the same state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DelayedStateUpdate(
    private val store: ApplyStore,
    private val mode: TargetKind,
    private val callback: ApplyCallback,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> TimedRunner.instance.run(1000L) {
                ApplyStep(store, mode, callback, 0).invoke(this)
            }
            else -> {
                // Mark the state as in progress, run variant 0 on the IO dispatcher, then record the outcome.
                store.state.update {
                    ThemeReady.apply(it, InProgress)
                }
                // runCatching turns any exception from the step into a failed Result, so the
                // outcome can be recorded instead of being thrown.
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        DelayedStateUpdate(store, mode, callback, 0).invoke(this)
                    }
                }
                if (result.isSuccess) {
                    // Both modes yield Applied with the store target's id.
                    val status = when (mode) {
                        TargetKind.Theme -> Applied(store.target.id)
                        else -> Applied(store.target.id)
                    }
                    store.state.update { ThemeReady.apply(it, status) }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    applyFailure(error)
                }
            }
        }
    }

    /**
     * Wraps the throwable in Failure2 and stores it through ThemeReady.apply.
     */
    private fun applyFailure(error: Throwable) {
        store.state.update {
            ThemeReady.apply(it, Failure2(error))
        }
    }
}
