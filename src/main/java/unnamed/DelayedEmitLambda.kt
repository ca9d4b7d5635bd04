package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// One class serves several launch blocks; the variant picks the block.
class DelayedEmitLambda(
    val flow: PanelState,
    completion: Continuation<*>?,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Variant 3 animates open with the default spec; every other variant closes the panel.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            3 -> flow.animateTo(PanelValue.Open, flow.defaultSpec)
            else -> flow.close()
        }
    }
}
