/*
 * Captures every argument of one LayoutHost.render call so the call can be replayed later as a
 * two-argument action. The constructor stores the values, and invoke forwards them to render.
 * invoke takes the composer state from its first argument and passes a freshly computed flag word
 * as render's last argument.
 */
package unnamed;

public final class ComposableInvoker implements BinaryAction {
    public final BinaryAction $alignment;
    public final float $height;
    public final LayoutHost $layoutHost;
    public final MotionSpec $modifier;
    public final float $proportion;
    public final int $size;
    public final ShapeSpec $verticalAlignment;
    public final ScrollState $vpSpec;
    public final ComposeFunction3 $weight;

    public ComposableInvoker(LayoutHost layoutHost, ScrollState scrollState, MotionSpec motionSpec, ShapeSpec shapeSpec, BinaryAction binaryAction, ComposeFunction3 composeFunction3, float f, float f2, int i) {
        this.$layoutHost = layoutHost;
        this.$vpSpec = scrollState;
        this.$modifier = motionSpec;
        this.$verticalAlignment = shapeSpec;
        this.$alignment = binaryAction;
        this.$weight = composeFunction3;
        this.$proportion = f;
        this.$height = f2;
        this.$size = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composerState = (ComposerState) obj;
        // Bit 0 is set before the conversion, so a stored size of 6 becomes 7, and the result of
        // updateChangedFlags is what render receives.
        int changed = ComposerUtils.updateChangedFlags(this.$size | 1);
        // The stored fields go to render in constructor order, except that composerState is
        // inserted just before the flags.
        this.$layoutHost.render(this.$vpSpec, this.$modifier, this.$verticalAlignment, this.$alignment, this.$weight, this.$proportion, this.$height, composerState, changed);
        return Unit.INSTANCE;
    }
}
