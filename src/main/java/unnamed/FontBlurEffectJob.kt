package unnamed

// Drag block: animates from the current offset (0 when unset) to the position of the
// latest target, and does nothing when that target has no position.
internal fun blurEffectQuery(
    fontFamily: FontSheetState,
    blurRadius: Float,
    animationSpec: FontDensity
): suspend (RealBoolean, CacheObject, AnchorTarget) -> Unit = { scope, anchors, target ->
    val targetOffset = anchors.offsetFor(target)
    if (!targetOffset.isNaN()) {
        val startOffset = if (fontFamily.anchorState.offset.floatValue.isNaN()) 0.0f else fontFamily.anchorState.offset.floatValue
        animateFloat(startOffset, targetOffset, blurRadius, animationSpec) { value, velocity ->
            scope.dragTo(value, velocity)
        }
    }
}
