/*
 * Animates a draggable offset toward the anchor position of a given value, choosing between a
 * direct animation and a decay. The anchor comes from currentState.positionOf, the start from the
 * state's offset, and targetValue acts as a signed speed. A decay runs only when its projected end
 * reaches or passes the anchor in the direction of travel.
 */
package unnamed

class AnimateToValueAction(
    val animationState: DragAnchorState,
    val targetValue: Float,
    val animationSpec: AnimSpec,
    val valueHolder: FloatHolder,
    val frameClock: DecaySpec,
) : suspend (DragScope, DragAnchors, Any?) -> Unit {
    override suspend fun invoke(
        prevState: DragScope,
        currentState: DragAnchors,
        stepValue: Any?,
    ) {
        val step = currentState.positionOf(stepValue)
        if (step.isNaN()) {
            return
        }
        val lastAnimatedValue = FloatHolder()
        // A NaN offset is treated as 0, so the animation then starts from zero.
        val startValue =
            if (animationState.offset.floatValue().isNaN()) 0f else animationState.offset.floatValue()
        lastAnimatedValue.value = startValue

        if (startValue == step) {
            return
        }

        // Moving away from the target or without velocity: animate straight to it
        if ((step - startValue) * targetValue < 0f || targetValue == 0f) {
            AnchorAnimations.animateTo(animationState, targetValue, prevState, currentState, stepValue, animationSpec)
            valueHolder.value = 0f
            return
        }

        val projectedCompletionValue =
            DecayMath.targetValue(frameClock, startValue, targetValue)

        // Example: start 0, anchor 100, targetValue 500 gives a positive product, so a projection
        // is made; a projected end of 150 passes 100 and a decay runs, while 80 falls short and
        // animateTo is used instead.
        val willReachValue =
            if (targetValue > 0f) projectedCompletionValue >= step
            else projectedCompletionValue <= step

        if (willReachValue) {
            val fAnimationSpec = Assertions.createState(lastAnimatedValue.value, targetValue, 28)
            val decayAction = DecayStepHandler(step, lastAnimatedValue, prevState, valueHolder, 2)
            ResultUnwrapper.animateDecay(fAnimationSpec, frameClock, false, decayAction)
        } else {
            AnchorAnimations.animateTo(
                animationState,
                targetValue,
                prevState,
                currentState,
                stepValue,
                animationSpec
            )
            valueHolder.value = 0f
        }
    }
}
