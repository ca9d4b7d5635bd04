/*
 * Drives a vertically draggable element whose offset stays between state.minOffset, which is minus
 * the measured height, and 0. Drags move the offset directly. When a drag ends, or a nested-scroll
 * fling arrives, fling runs a decay and then snaps a partly moved offset to the nearer end. The
 * resulting velocity is reported back as consumed.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.roundToInt

class SnapController(
    val state: SnapState,
    val enabled: () -> Boolean,
    val animationSpec: AnimationSpec<Float>,
    val decaySpec: DecayAnimationSpec<Float>,
) {
    /**
     * Example: with minOffset -300, an offset of -290 and a delta of -20 clamp to -300.
     */
    private val draggableState = DraggableState { delta ->
        state.offset.floatValue =
            (state.offset.floatValue + delta).coerceIn(state.minOffset.floatValue, 0f)
    }

    /**
     * The size lambda sets minOffset, so a height of 300 px gives -300; the offset lambda rounds
     * offset to a whole-pixel vertical IntOffset.
     */
    val modifier: Modifier get() = tf0.u(
        e74.D(
            vm0.y(
                Modifier.draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    enabled = enabled(),
                    onDragStopped = { velocity -> fling(velocity) },
                )
            )
        ) { size -> state.minOffset.floatValue = -size.height.toFloat() }
    ) { IntOffset(0, state.offset.floatValue.roundToInt()) }

    val nestedScroll: NestedScrollConnection = object : NestedScrollConnection {
        // Only the vertical component is used, and the velocity fling consumed is returned so the
        // rest passes on.
        override suspend fun onPreFling(available: Velocity): Velocity = fling(available.y)
    }

    // Lets a fling run out with decay, then snaps a partly collapsed offset to the nearest end.
    suspend fun fling(velocity: Float): Velocity {
        // Before any size is measured, minOffset is 0, and this guard avoids dividing by it.
        val progress = if (state.minOffset.floatValue == 0f) {
            0f
        } else {
            state.offset.floatValue / state.minOffset.floatValue
        }
        // A progress below 0.01 means the offset is essentially at 0, and 1 means it sits at
        // minOffset, so there is nothing to fling or snap.
        if (progress < 0.01f || progress == 1f) {
            return Velocity.Zero
        }
        var remainingVelocity = velocity
        if (abs(velocity) > 1f) {
            var lastValue = 0f
            AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(decaySpec) {
                val delta = value - lastValue
                val previous = state.offset.floatValue
                state.offset.floatValue = (previous + delta).coerceIn(state.minOffset.floatValue, 0f)
                val consumed = state.offset.floatValue - previous
                lastValue = value
                remainingVelocity = this.velocity
                // Once clamping swallows more than 0.5 px of a step, a bound has been reached, so
                // the decay stops and remainingVelocity keeps its last value.
                if (abs(delta - consumed) > 0.5f) cancelAnimation()
            }
        }
        val minOffset = state.minOffset
        val offset = state.offset
        // Example: with minOffset -300, an offset of -100 gives 0.33 and snaps to 0, while -200
        // gives 0.67 and snaps to -300.
        if (minOffset.floatValue < offset.floatValue && offset.floatValue < 0f) {
            // The target uses progress from after the decay, so the offset snaps to the nearer end.
            val target = if (offset.floatValue / minOffset.floatValue < 0.5f) 0f else state.minOffset.floatValue
            AnimationState(initialValue = offset.floatValue).animateTo(
                targetValue = target,
                animationSpec = animationSpec,
            ) { state.offset.floatValue = value }
        }
        // Example: a velocity of 1000 whose decay stops at 400 reports 600 as consumed; without a
        // decay (|velocity| ≤ 1) it reports 0.
        return Velocity(0f, velocity - remainingVelocity)
    }
}
