/*
 * Layout modifier that enforces a minimum width and height on its child; NaN means no minimum on
 * that axis. measure raises the incoming minimum constraint only when it is 0, caps it at the
 * incoming maximum, then measures the child and reports the child's size. The intrinsic methods
 * report the larger of the child's intrinsic size and the rounded minimum.
 */
package unnamed;

public final class MinSizeModifier extends ModifierNode implements MeasuringModifier {
    /**
     * NaN leaves the width axis to the incoming constraints.
     */
    public float minWidth;
    public float minHeight;

    @Override
    public int maxIntrinsicWidth(IntrinsicScope measureScope, LayoutMeasurable outerMeasurable, int nonStandardInt) {
        int intrinsicWidth = outerMeasurable.maxIntrinsicWidth(nonStandardInt);
        int minValue = 0;
        if (!Float.isNaN(minWidth)) {
            minValue = measureScope.roundToPx(minWidth);
        }
        // Example: the child reports 40 and minWidth rounds to 56, so 56 is returned; a NaN
        // minimum gives 0, and the child's 40 stands.
        return intrinsicWidth >= minValue ? intrinsicWidth : minValue;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope measureScope, LayoutMeasurable outerMeasurable, int height) {
        int intrinsicWidth = outerMeasurable.minIntrinsicWidth(height);
        int minValue = 0;
        if (!Float.isNaN(minWidth)) {
            minValue = measureScope.roundToPx(minWidth);
        }
        return intrinsicWidth >= minValue ? intrinsicWidth : minValue;
    }

    @Override
    public LayoutResult measure(SizedContentFactory scope, LayoutMeasurable measurable, long constraints) {
        // The modifier's own minimum applies only when the caller left the minimum width at 0; a
        // nonzero incoming minimum is kept as given.
        boolean hasFiniteWidth = !Float.isNaN(this.minWidth) && ConstraintValues.minWidth(constraints) == 0;
        int minWidth;
        if (hasFiniteWidth) {
            // Example: with maxWidth 80, a rounded 96 becomes 80, a rounded 60 stays 60, and a
            // negative value becomes 0.
            int rounded = scope.roundToPx(this.minWidth);
            minWidth = ConstraintValues.maxWidth(constraints);
            if (rounded < 0) {
                rounded = 0;
            }
            if (rounded <= minWidth) {
                minWidth = rounded;
            }
        } else {
            minWidth = ConstraintValues.minWidth(constraints);
        }
        boolean hasFiniteHeight = !Float.isNaN(this.minHeight) && ConstraintValues.minHeight(constraints) == 0;
        int minHeight;
        if (hasFiniteHeight) {
            int rounded = scope.roundToPx(this.minHeight);
            minHeight = ConstraintValues.maxHeight(constraints);
            if (rounded < 0) {
                rounded = 0;
            }
            if (rounded <= minHeight) {
                minHeight = rounded;
            }
        } else {
            minHeight = ConstraintValues.minHeight(constraints);
        }

        // Only the minimums change; both maximums pass through, so the child can still grow to the
        // incoming bounds.
        long adjustedConstraints = ConstraintFactory.create(minWidth, ConstraintValues.maxWidth(constraints), minHeight, ConstraintValues.maxHeight(constraints));
        PlacedContent placeable = measurable.measure(adjustedConstraints);

        int resultWidth = placeable.width;
        int resultHeight = placeable.height;

        // Placement is handed to a DispatchLambda holding the child placeable, and the reported
        // size is the child's own.
        DispatchLambda getter = new DispatchLambda(placeable, 27);

        return scope.createSizedContent(resultWidth, resultHeight, AlignmentDefaults.empty, getter);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope measureScope, LayoutMeasurable outerMeasurable, int width) {
        int intrinsicHeight = outerMeasurable.minIntrinsicHeight(width);
        int minValue = 0;
        if (!Float.isNaN(minHeight)) {
            minValue = measureScope.roundToPx(minHeight);
        }
        return intrinsicHeight >= minValue ? intrinsicHeight : minValue;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope measureScope, LayoutMeasurable outerMeasurable, int width) {
        int intrinsicHeight = outerMeasurable.maxIntrinsicHeight(width);
        int minValue = 0;
        if (!Float.isNaN(minHeight)) {
            minValue = measureScope.roundToPx(minHeight);
        }
        return intrinsicHeight >= minValue ? intrinsicHeight : minValue;
    }
}
