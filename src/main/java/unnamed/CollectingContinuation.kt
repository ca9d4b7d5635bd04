/*
 * Runs a produceState-style block against holder: run wraps holder and the caller's coroutine
 * context in a ProduceStateScopeImpl, so values the block assigns go to holder.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProduceStateScopeImpl
import kotlinx.coroutines.CoroutineScope

class CollectingContinuation<T>(
    private val block: suspend ProduceStateScope<T>.() -> Unit,
    private val holder: MutableState<T>,
) {
    suspend fun run(scope: CoroutineScope) {
        val producer = ProduceStateScopeImpl(holder, scope.coroutineContext)
        block(producer)
    }
}
