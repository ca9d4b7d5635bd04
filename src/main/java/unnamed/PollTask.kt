/*
 * Asks the owner's source provider to sync once; the scope is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PollTask(private val owner: ReplayActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val source: SourceProvider = owner.source
        source.sync()
    }
}
