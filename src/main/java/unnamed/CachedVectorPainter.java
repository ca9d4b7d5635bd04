/*
 * Turns a fixed source path into an outline scaled to a requested packed size and centred in it,
 * reusing one scratch path across calls. The source is converted once into buffer; each
 * createPainter call copies it into the scratch path, then scales it, recentres it and wraps it in
 * a PathOutline.
 */
package unnamed;

public final class CachedVectorPainter implements OutlineShape {
    public final GraphicsPath buffer;
    public long cachedSize;
    public GraphicsPath scratchPath;

    public CachedVectorPainter(PathSource pathSource) {
        this.buffer = ContextUtils.toPath(pathSource, null, false, 13);
        this.cachedSize = 9205357640488583168L;
    }

    @Override // unnamed.OutlineShape
    public final ReflectionHelper createPainter(long size, LayoutDirection layoutDirection, ScreenDensity density) {
        GraphicsPath scratchPath;
        // A new scratch path is made when the size changes or none exists yet; for a repeated size
        // the existing one is only reset before the copy.
        if (!PackedSize.isSame(size, this.cachedSize) || (scratchPath = this.scratchPath) == null) {
            this.cachedSize = size;
            scratchPath = GraphicsPaths.create();
            this.scratchPath = scratchPath;
        } else {
            scratchPath.reset();
        }
        GraphicsPath scratchPath2 = this.scratchPath;
        scratchPath2.getClass();
        GraphicsPath.append(scratchPath2, this.buffer);
        float[] matrix = MatrixUtils.create();
        // The high 32 bits of size hold the x scale as float bits and the low 32 bits hold the y
        // scale.
        MatrixUtils.scale(matrix, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)), 4);
        scratchPath2.transform(matrix);
        // Moves the scaled path so the centre of its bounds lands on the centre of the size.
        scratchPath2.translate(OffsetMath.minus(SizeMath.center(size), scratchPath2.getBounds().getCenter()));
        return new PathOutline(scratchPath2);
    }
}
