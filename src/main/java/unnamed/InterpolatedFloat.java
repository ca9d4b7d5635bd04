/*
 * Spacing on four edges that blends two other spacings edge by edge, passing each pair of values
 * and the shared fraction to MathUtils.lerp. The fraction is public and mutable, so a caller can
 * move it between reads; start and end values are read from both sources with the same layout
 * direction.
 */
package unnamed;

public final class InterpolatedFloat implements EdgeSpacing {
    public final EdgeSpacing first;
    public final EdgeSpacing second;
    /**
     * Starts at 0, or at 1 when the constructor's third flag is true.
     */
    public float fraction = 0.0f;

    public InterpolatedFloat(EdgeSpacing first, EdgeSpacing second, boolean third) {
        this.first = first;
        this.second = second;
        if (third) {
            this.fraction = 1.0f;
        }
    }

    @Override // unnamed.EdgeSpacing
    public final float topValue() {
        return MathUtils.lerp(this.first.topValue(), this.second.topValue(), this.fraction);
    }

    @Override // unnamed.EdgeSpacing
    public final float startValue(LayoutDirection layoutDirection) {
        return MathUtils.lerp(this.first.startValue(layoutDirection), this.second.startValue(layoutDirection), this.fraction);
    }

    @Override // unnamed.EdgeSpacing
    public final float endValue(LayoutDirection layoutDirection) {
        return MathUtils.lerp(this.first.endValue(layoutDirection), this.second.endValue(layoutDirection), this.fraction);
    }

    @Override // unnamed.EdgeSpacing
    public final float bottomValue() {
        return MathUtils.lerp(this.first.bottomValue(), this.second.bottomValue(), this.fraction);
    }
}
