/*
 * Runs a fling through the fling behavior and then tidies the scroller state. animateValue is a
 * state machine whose label and result live in an AnimateValueContinuation: label 0 starts the
 * fling and label 1 resumes with its result. The fling's result is returned as a Float.
 */
package unnamed

class FloatAnimationSource(
    @JvmField val flingBehavior: FlingBehavior,
    @JvmField val scrollState: ScrollerState,
) : FloatAnimator {

    override fun animateValue(dimension: Dimension, f: Float, continuation: Continuation?): Any? {
        val animateContinuation: AnimateValueContinuation
        // A continuation of this type with the top bit of label set is a resume of this call, so
        // the bit is cleared and the frame reused; anything else starts a new frame.
        if (continuation is AnimateValueContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            animateContinuation = continuation
        } else {
            animateContinuation = AnimateValueContinuation(this, continuation as ContinuationImpl?)
        }
        var result = animateContinuation.result
        val label = animateContinuation.label
        if (label != 0) {
            if (label != 1) {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val scrollLambda = ScrollLambda(15, this, dimension)
            animateContinuation.label = 1
            result = flingBehavior.fling(dimension, f, scrollLambda, animateContinuation)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val floatValue = (result as Number).toFloat()
        val scrollState = this.scrollState
        // Example: an offset of 0.0005 is snapped to offset 0 at the current index, while 0 or
        // 0.002 is only read and left alone.
        if (scrollState.offset() == 0.0f || !(Math.abs(scrollState.offset()) < 0.001)) {
            scrollState.offset()
        } else {
            // A tiny leftover offset is snapped to the current index.
            val index = scrollState.index()
            // When the state can scroll, SnapLambda is also launched in the bounds scope.
            if (scrollState.canScroll.get()) {
                CoroutineLauncher.launch(
                    (scrollState.bounds.value as SynchronizedObject).scope,
                    null,
                    null,
                    SnapLambda(scrollState, null, 2),
                    3,
                )
            }
            scrollState.snap(index, 0.0f, false)
        }
        return floatValue
    }
}
