/*
 * Composable lambda that stores every argument of a screen's content call and replays them to
 * ScreenContents.content when composition invokes it. The stored flags are turned into the two
 * changed-flag words that function expects.
 */
package unnamed;

public final class ScreenContentLambda implements BinaryAction {
    public final boolean flag;
    public final MotionSpec modifier;
    public final ComposableAction content;
    public final boolean enabled;
    public final ComposableLambda colors;
    public final TextStyleSpec typography;
    public final BinaryAction lambda;
    public final ShapeSet shapes;
    public final TimingRecord spacing;
    public final MotionSet motion;
    public final ElevationSet elevation;
    public final HorizontalArrangement listener;
    public final LayoutSpec layout;
    public final int flagsA;
    public final int flagsB;

    /**
     * flagsA and flagsB are stored unchanged; the extra bit is added only when invoke runs.
     */
    public ScreenContentLambda(boolean flag, MotionSpec modifier, ComposableAction content, boolean enabled, ComposableLambda colors, TextStyleSpec typography, BinaryAction lambda,
                               ShapeSet shapes, TimingRecord spacing, MotionSet motion, ElevationSet elevation, HorizontalArrangement listener, LayoutSpec layout, int flagsA, int flagsB) {
        this.flag = flag;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.colors = colors;
        this.typography = typography;
        this.lambda = lambda;
        this.shapes = shapes;
        this.spacing = spacing;
        this.motion = motion;
        this.elevation = elevation;
        this.listener = listener;
        this.layout = layout;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ComposerState composer = (ComposerState) arg0;
        ((Integer) arg1).getClass();
        // Bit 0 is forced on for the first word only; the second word keeps its stored bits.
        int changedA = RecomposeFlags.update(flagsA | 1);
        int changedB = RecomposeFlags.update(flagsB);
        ScreenContents.content(flag, modifier, content, enabled, colors, typography, lambda, shapes, spacing, motion, elevation, listener, layout, composer, changedA, changedB);
        return Unit.INSTANCE;
    }
}
