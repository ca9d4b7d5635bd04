/*
 * Suspends until source.readySignal completes, then returns its awaited value.
 */
package unnamed

class ReadyWaitContinuation(private val source: ReadySource) {
    suspend fun run(): Any? {
        return source.readySignal.await()
    }
}
