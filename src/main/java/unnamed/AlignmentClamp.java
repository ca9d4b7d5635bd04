/*
 * Places content of a given size beside an anchor rectangle within a bounding area; sizes, bounds
 * and the result pack width or x in the high 32 bits and height or y in the low 32 bits.
 */
package unnamed;

public final class AlignmentClamp implements AlignmentClamp2 {
    public final long bounds;
    public final int margin;

    public AlignmentClamp(final int margin, final long bounds) {
        super();
        this.margin = margin;
        this.bounds = bounds;
    }

    // Centres the content horizontally; it goes below the anchor when there is no room above it.
    @Override
    public final long position(long x, final long contentSize, final ParentHolder parentHolder, final bf4 layoutDirection) {
        final int left = parentHolder.left;
        final int freeWidth = parentHolder.width() - (int)(contentSize >> 32);
        final int centeredX = freeWidth / 2 + left;
        final long bounds = this.bounds;
        // With anchor left 100, width 200 and content width 80, x is 160 before the clamp to
        // between 0 and bounds width less content width.
        x = FloatRangeKt.clamp(centeredX, 0, Math.max(0, (int)(bounds >> 32) - (int)(contentSize >> 32)));
        final int aboveY = parentHolder.top - (int)(contentSize & 0xFFFFFFFFL) - this.margin;
        int y;
        if (aboveY < 0) {
            y = parentHolder.bottom + this.margin;
        }
        else {
            y = aboveY;
        }
        return (x << 32) | (long)FloatRangeKt.clamp(y, 0, Math.max(0, (int)(bounds & 0xFFFFFFFFL) - (int)(contentSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL;
    }
}
