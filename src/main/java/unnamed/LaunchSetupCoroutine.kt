/*
 * Starts gesture handling in the given scope: it makes one SharedValue and one SharedState,
 * launches a task with them, optionally launches a tracker task, then builds a GestureLoop from
 * the same two objects plus a dispatcher and suspends in awaitGestures.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LaunchSetupCoroutine(
    val interactionSource: InteractionTracker?,
    val gestureState: GestureState,
    val config: GestureConfig,
    val pressTracker: PressTracker,
    val pointerScope: PointerScope,
    val tapHandler: TapHandler,
    val onStart: GestureCallback,
    val action: GestureAction,
    val modifierNode: GestureNode,
    val onEnd: GestureCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sharedValue = SharedValue()
        val sharedState = SharedState()
        // UNDISPATCHED runs the task on the current thread up to its first suspension, so it has
        // started before the loop below is installed.
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ScopedTask(gestureState, pressTracker, sharedValue, sharedState, null, 1)
        )
        val tracker = interactionSource
        // Without an interaction source no tracker task runs.
        if (tracker != null) {
            scope.launch(block = TrackerTask(tracker, pressTracker, null, 6))
        }
        val dispatcher = GestureDispatcher(gestureState, config, pressTracker, scope)
        val loop = GestureLoop(
            sharedValue,
            sharedState,
            gestureState,
            tapHandler,
            pressTracker,
            onStart,
            dispatcher,
            config,
            action,
            modifierNode,
            onEnd
        )
        // Never returns normally.
        pointerScope.awaitGestures(loop)
    }
}
