/*
 * Immutable value of four longs. Equality compares each field through PackedLong.areEqual rather
 * than ==.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is always equal; a non-LongQuad is never equal.
        if (this != other) {
            if (!(other instanceof LongQuad)) {
                return false;
            }
            LongQuad other2 = (LongQuad) other;
            if (!PackedLong.areEqual(this.first, other2.first) || !PackedLong.areEqual(this.second, other2.second) || !PackedLong.areEqual(this.third, other2.third) || !PackedLong.areEqual(this.fourth, other2.fourth)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds first, second and third through LongHash.mix with multiplier 31, then adds the
        // plain hash of fourth.
        return Long.hashCode(this.fourth) + LongHash.mix(LongHash.mix(Long.hashCode(this.first) * 31, this.second, 31), this.third, 31);
    }
}
