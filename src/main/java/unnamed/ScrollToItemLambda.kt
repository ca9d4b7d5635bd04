/*
 * Scrolls a ScrollerState to targetIndex and then by an extra offset. It records the requested
 * index, snaps close to the target when the target is off screen and at least three items from the
 * first visible one, then measures the remaining distance on that layout. ScrollDelta applies that
 * distance frame by frame.
 */
package unnamed

class ScrollToItemLambda(val state: ScrollerState, val targetIndex: Int, val offset: Float,
	val animationSpec: AnimSpec) {

	suspend fun scrollTo(scope: Dimension) {
		val state = state
		val layout = ItemScrollLayout(scope, state, 1)
		val target = targetIndex
		val index = state.indexFor(target)
		state.requestedIndex.update(index)
		val forward = target > state.firstIndex
		// Counts the items on screen, for example firstIndex 10 and lastVisibleIndex 14 give 5.
		val visibleCount = layout.lastVisibleIndex() - state.firstIndex + 1
		// Jump close to the target first when it is off screen and at least three items away
		if ((forward && target > layout.lastVisibleIndex() || !forward && target < state.firstIndex) && Math.abs(target - state.firstIndex) >= 3) {
			var jumpIndex: Int
			if (forward) {
				// Forward case: with target 30 and 5 visible items the snap goes to 25, but never
				// below firstIndex.
				jumpIndex = target - visibleCount
				val first = state.firstIndex
				if (jumpIndex < first) jumpIndex = first
			} else {
				// Backward case: with target 2 and 5 visible items the candidate is 7, used only
				// if it is at most firstIndex, so the snap never moves forward.
				val candidate = visibleCount + target
				jumpIndex = state.firstIndex
				if (candidate <= jumpIndex) jumpIndex = candidate
			}
			layout.snapToItem(jumpIndex)
		}
		// Measured after any snap, so the distance matches the new layout.
		val distance = layout.offsetOf(target) + offset
		val holder = FloatHolder()
		val step = ScrollDelta(holder, layout, 1)
		Animations.animate(0f, distance, animationSpec, step, 4)
	}
}
