/*
 * Suspends until owner.load returns, passing on any exception it throws.
 */
package unnamed

class SuspendStepContinuation(private val owner: LookupOwner) {
    suspend fun run() {
        owner.load()
    }
}
