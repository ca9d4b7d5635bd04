/*
 * Loads every font named in a request in parallel and reports the outcome through loader.uiState.
 * loadAndReport prepares on the main thread with a fresh counter, runs loadAll in a child scope,
 * and then sets LoadSuccess or LoadFailure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class ParallelLoadContinuation(
    private val request: ParallelRequest,
    private val pendingCount: AtomicInteger?,
    private val loader: ParallelLoader,
) {
    /**
     * Starts one IO-dispatched async per item and awaits them all; results keep item order, and
     * the first failure is rethrown.
     */
    suspend fun loadAll(scope: CoroutineScope): List<Any?> {
        val firstBoxes = request.items.map { fontName ->
            scope.async(Dispatchers.IO) { loader.loadFont(fontName, pendingCount, request) }
        }
        return firstBoxes.awaitAll()
    }

    suspend fun loadAndReport(scope: CoroutineScope) {
        val results = AtomicInteger(0)

        withContext(Dispatchers.Main) {
            loader.prepare(request, results)
        }

        val result = runCatching {
            // coroutineScope makes one failed load cancel its siblings and surface here as a
            // single exception that runCatching can catch.
            coroutineScope {
                ParallelLoadContinuation(request, results, loader).loadAll(this)
            }
        }

        if (result.isSuccess) {
            loader.uiState.update { s -> s.copy(isLoading = LoadSuccess) }
            // handleFolder runs only after every load has succeeded.
            loader.handleFolder(request)
        }

        result.exceptionOrNull()?.let { error ->
            loader.uiState.update { s -> s.copy(isLoading = LoadFailure(error)) }
        }
    }
}
