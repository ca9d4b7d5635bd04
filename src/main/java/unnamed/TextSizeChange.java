/*
 * A settings event carrying a requested text size as a float.
 */
package unnamed;

public final class TextSizeChange implements SettingsEvent {
    public final float newSize;

    public TextSizeChange(float newSize) {
        this.newSize = newSize;
    }

    /**
     * Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. hashCode uses
     * Float.hashCode, so equal events hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSizeChange)) {
            return false;
        }
        TextSizeChange textSizeChange = (TextSizeChange) obj;
        return Float.compare(this.newSize, textSizeChange.newSize) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.newSize);
    }

    @Override
    public final String toString() {
        return "ChangeTextSize(newSize=" + this.newSize + ")";
    }
}
