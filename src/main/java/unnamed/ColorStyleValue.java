/*
 * Wraps a packed colour long as a MotionSpec2. getFraction and toString decode the value through
 * PackedColors, getTimeNanos returns the raw long, getEasing always returns null, and equality
 * goes through PackedColors.areEqual.
 */
package unnamed;

public final class ColorStyleValue implements MotionSpec2 {
    public final long value;

    public ColorStyleValue(long j) {
        this.value = j;
        // Construction still succeeds for 16: the value is only reported through ErrorReporter,
        // not rejected.
        if (j == 16L) {
            ErrorReporter.report("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getFraction() {
        return PackedColors.fractionOf(this.value);
    }

    @Override
    public final long getTimeNanos() {
        return this.value;
    }

    @Override
    public final FillStyle getEasing() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ColorStyleValue) {
                if (PackedColors.areEqual(this.value, ((ColorStyleValue) obj).value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return LongHash.concat("ColorStyle(value=", PackedColors.describe(this.value), ")");
    }
}
