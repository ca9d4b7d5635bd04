/*
 * Immutable integer width and height pair where each side is either -1, marking it unspecified, or
 * non-negative; the checked constructor rejects other values.
 */
package unnamed;

public final class IntSize {
    public static final IntSize UNSPECIFIED;
    public final int height;
    public final int width;

    static {
        UNSPECIFIED = new IntSize(-1, -1);
        new IntSize(0, 0);
    }

    public IntSize(final int width, final int height) {
        super();
        Assertions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(final Object o) {
        return o != null && (this == o || (o instanceof IntSize && this.width == ((IntSize)o).width && this.height == ((IntSize)o).height));
    }

    @Override
    public final int hashCode() {
        final int width = this.width;
        // Rotates width by 16 bits before the XOR with height: width 1, height 2 gives 65536 ^ 2 =
        // 65538.
        return this.height ^ (width >>> 16 | width << 16);
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
