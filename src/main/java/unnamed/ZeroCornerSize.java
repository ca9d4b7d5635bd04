/*
 * A corner size that is zero pixels whatever size and density are passed. Any two instances are
 * equal and share one hash code.
 */
package unnamed;

public final class ZeroCornerSize implements CornerSize {

    @Override // unnamed.CornerSize
    public final float toPx(long j, Density density) {
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The float comparison always gives 0, so equality depends only on the type check.
        if (!(obj instanceof ZeroCornerSize) || Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        // Fixed text, since the size never varies.
        return "CornerSize(size = 0.0.px)";
    }
}
