/*
 * Animates offset toward zero one frame at a time and refuses to start a second run while one is
 * active. Each frame runs FrameStep on this instance and then calls action. Once offset is near
 * zero, a settle frame finishes the job. The finally block always resets anchorTime,
 * previousVector and animating, so a cancelled run leaves the animator ready for the next call.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ZeroAnimator(host: AnimSpec) {
    val stateFlow = host.vectorized(TypeConverters.floatConverter)
    var previousVector = zeroVector
    var anchorTime = Long.MIN_VALUE
    var animating = false
    var offset = 0f

    suspend fun animateToZero(animation: SwitchLambda, action: LaunchPurchaseAction) {
        if (animating)
            Checks.illegalState("animateToZero called while previous animation is running")
        // Defaults to a scale of 1 when the context has no duration scale.
        val durationScale = (coroutineContext[ContextKeys.durationScale] as DurationScale?)?.scaleFactor() ?: 1f
        animating = true
        try {
            while (Math.abs(offset) >= 0.01f) {
                FrameClocks.clockOf(coroutineContext).withFrame(FrameStep(this, durationScale, animation))
                action()
                // A scale of 0 allows just one frame before settling.
                if (durationScale == 0f) break
            }
            // A leftover such as 0.005 still gets one final settle frame.
            if (Math.abs(offset) != 0f) {
                FrameClocks.clockOf(coroutineContext).withFrame(SettleCallback(9, animation, this))
                action()
            }
        } finally {
            anchorTime = Long.MIN_VALUE
            previousVector = zeroVector
            animating = false
        }
    }

    companion object {
        @JvmField
        val zeroVector = FloatVector(0f)
    }
}
