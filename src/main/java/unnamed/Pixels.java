/*
 * A Dimension holding a pixel count and compared by value. Equal counts give equal objects and
 * hash codes, and toString wraps the count in "Pixels(px=" and ")".
 */
package unnamed;

public final class Pixels implements Dimension {
    public final int pixels;

    public Pixels(int i) {
        this.pixels = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Pixels) && this.pixels == ((Pixels) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pixels);
    }

    @Override
    public final String toString() {
        return StringConcat.wrap(this.pixels, "Pixels(px=", ")");
    }
}
