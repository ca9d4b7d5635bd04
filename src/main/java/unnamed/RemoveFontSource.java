/*
 * Value object for removing a font source by index. Two instances are equal exactly when their
 * indexes match, and hashCode and toString derive from the index alone.
 */
package unnamed;

public final class RemoveFontSource implements FontSourceOperation {
    public final int index;

    public RemoveFontSource(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveFontSource)) {
            return false;
        }
        if (this.index == ((RemoveFontSource) obj).index) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return LongHash.format(this.index, "RemoveFontSource(index=", ")");
    }
}
