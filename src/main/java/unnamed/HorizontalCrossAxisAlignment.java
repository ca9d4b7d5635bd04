package unnamed;

/**
 * Adapts a horizontal alignment to the cross-axis alignment contract by delegating positioning to
 * the wrapped alignment. Equality, hash and text depend only on that alignment, so two instances
 * wrapping equal alignments are interchangeable.
 */
public final class HorizontalCrossAxisAlignment extends CrossAxisAlignment {
    public final HorizontalAlignment alignment;

    public HorizontalCrossAxisAlignment(BiasHorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        if (!Objects2.areEqual(this.alignment, ((HorizontalCrossAxisAlignment) other).alignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int align(int size, int availableSpace, LayoutDirection layoutDirection) {
        // Forwards availableSpace as the first argument and size as the second, keeping the layout
        // direction.
        return this.alignment.align(availableSpace, size, layoutDirection);
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
    }
}
