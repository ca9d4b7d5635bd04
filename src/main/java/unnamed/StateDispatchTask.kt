/*
 * Emits the media state to the owner's listener, wrapped by variant: 0 and 1 as HiddenPayload, 2
 * as the bare state, and any other value in DelegatingHolder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateDispatchTask(
    private val owner: StateOwner,
    private val state: MediaState,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> runAll()
            1 -> runFirst()
            2 -> runSecond()
            else -> runThird()
        }
    }

    private suspend fun runAll() {
        // When the listener is null, nothing is emitted.
        owner.listener?.emit(HiddenPayload(state))
    }

    private suspend fun runFirst() {
        owner.listener?.emit(HiddenPayload(state))
    }

    private suspend fun runSecond() {
        owner.listener?.emit(state)
    }

    private suspend fun runThird() {
        owner.listener?.emit(DelegatingHolder(state))
    }
}
