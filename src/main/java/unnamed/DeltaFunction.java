/*
 * Converts a drag or fling delta into the amount actually consumed. The kind field selects among a
 * draggable node, a scroll decay and an anchored drag handler. Each branch moves its target and
 * returns how far the offset really changed.
 */
package unnamed;

public final class DeltaFunction implements Dimension {
    public final Object colorField;
    public final Object reference;
    public final int kind;

    public DeltaFunction(int kind, Object colorField, Object reference) {
        this.kind = kind;
        this.colorField = colorField;
        this.reference = reference;
    }

    @Override
    public float computeDelta(float delta) {
        switch (this.kind) {
            case 0: {
                DraggableNode br = (DraggableNode) this.colorField;
                float scaledDelta = br.state.newOffsetForDelta(delta);
                float offset = br.state.offsetState.getFloatValue();
                // The consumed amount is the target offset minus the current one, read before
                // dragTo moves the scope.
                float newOffset = scaledDelta - offset;
                DragScope.dragTo((DragScope) reference, scaledDelta);
                return newOffset;
            }
            case 1: {
                ScrollLogic decay = (ScrollLogic) this.colorField;

                float absDelta = Math.abs(delta);
                // A zero delta passes even when the animation is no longer active; any non-zero
                // delta then cancels by throwing.
                if (absDelta != 0.0f) {
                    Object cond = decay.isActive.invoke();
                    if (!((Boolean) cond).booleanValue()) {
                        throw new AnimationCancelledException("The fling animation was cancelled", 0);
                    }
                }

                NestedScroller startState = (NestedScroller) reference;
                // The delta is converted to an offset, reversed if needed, scrolled by the nested
                // scroller, then reversed and converted back, so the return value is what the
                // scroller used.
                return decay.toFloat(decay.reverseOutputIfNeeded(
                        startState.scrollBy(2, decay.reverseIfNeeded(decay.toOffset(delta)))));
            }
            default: {
                AnchoredDragHandler kineticState = (AnchoredDragHandler) this.colorField;
                AnchoredState kineticScope = kineticState.state;
                float newOffset;

                // A NaN offset counts as 0.
                if (!Float.isNaN(kineticScope.offsetState.getFloatValue())) {
                    newOffset = kineticScope.offsetState.getFloatValue();
                } else {
                    newOffset = 0.0f;
                }
                newOffset += delta;

                float minOffset = kineticScope.anchors().minPosition();
                float maxOffset = kineticScope.anchors().maxPosition();

                // Example: offset 100, delta 50 and anchors 0 to 120 give 150, which is clamped to
                // 120, so the method returns 20.
                float clamped = MathUtil.coerceIn(newOffset, minOffset, maxOffset);
                float delta2 = clamped - kineticState.state.offsetState.getFloatValue();

                DragScope.dragTo((DragScope) reference, clamped);
                return delta2;
            }
        }
    }
}
