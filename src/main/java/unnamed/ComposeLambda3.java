/*
 * Two-mode composable body kept in one object: each constructor fills the shared fields and sets
 * mode, and invoke casts the fields back to the types that constructor stored, so a field's name
 * does not tell its type (shape holds a CoroutineScope in mode 0 and a ColorStyle in mode 1). Mode
 * 0 lays out a list item through ListItemLayout with remembered leading and trailing content
 * lambdas; mode 1 renders a SelectableSurface. invoke expects a ComposerState and a boxed Integer
 * of change flags, and both modes return Unit.INSTANCE.
 */
package unnamed;

public final class ComposeLambda3 implements BinaryAction {
    public final int mode;
    public final Object owner;
    public final Object state;
    public final Object modifier;
    public final UnaryFunction config;
    public final boolean enabled;
    public final ComposableLambda colorScheme;
    public final boolean showBorder;
    public final Object shape;
    public final Object content;
    public final Object footer;

    /**
     * Mode 0 constructor; config, enabled and colorScheme go straight to ListItemLayout.layout,
     * and showBorder goes to both content lambdas.
     */
    public ComposeLambda3(StyleOverride owner, ContentState state, ViewModel modifier, UnaryFunction config, boolean enabled, ComposableLambda colorScheme, boolean showBorder, CoroutineScope shape, BinaryAction content, BinaryAction footer) {
        this.mode = 0;
        this.owner = owner;
        this.state = state;
        this.modifier = modifier;
        this.config = config;
        this.enabled = enabled;
        this.colorScheme = colorScheme;
        this.showBorder = showBorder;
        this.shape = shape;
        this.content = content;
        this.footer = footer;
    }

    /**
     * Mode 1 constructor; the stored values are forwarded to SelectableSurface.render on each
     * invoke.
     */
    public ComposeLambda3(SelectableSurface owner, boolean enabled, UnaryFunction config, MotionSpec state, boolean showBorder, ShapeStyle modifier, ColorStyle shape, ElevationStyle content, BorderStyle footer, ComposableLambda colorScheme, int flags) {
        this.mode = 1;
        this.owner = owner;
        this.enabled = enabled;
        this.config = config;
        this.state = state;
        this.showBorder = showBorder;
        this.modifier = modifier;
        this.shape = shape;
        this.content = content;
        this.footer = footer;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                StyleOverride styleOverride = (StyleOverride) this.owner;
                ContentState contentState = (ContentState) this.state;
                ViewModel viewModel = (ViewModel) this.modifier;
                CoroutineScope scope = (CoroutineScope) this.shape;
                BinaryAction leadingContent = (BinaryAction) this.content;
                BinaryAction trailingContent = (BinaryAction) this.footer;
                ComposerState composer = (ComposerState) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags and whether the low two bits differ from 2 decide, through
                // composer.shouldExecute, whether the body runs; otherwise the rest of the group
                // is skipped.
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    ListItemLayout layout = ListItemLayout.INSTANCE;
                    // Starts from DimensionsSpec.DEFAULT and replaces it only when a style
                    // override exists and merging yields a non-null result.
                    MotionSpec motionSpec = DimensionsSpec.DEFAULT;
                    if (styleOverride != null) {
                        MotionSpec merged = Objects2.merge(motionSpec, styleOverride);
                        if (merged != null) {
                            motionSpec = merged;
                        }
                    }
                    boolean showBorder = this.showBorder;
                    // Each lambda is remembered in the composer under its own fixed integer key;
                    // the leading one captures the scope, view model and leading content, the
                    // trailing one the content state and trailing content.
                    ComposableLambda leadingLambda = ComposableLambdas.rememberComposableLambda(1970203079, new LeadingContentLambda(showBorder, scope, viewModel, leadingContent, 6), composer);
                    ComposableLambda trailingLambda = ComposableLambdas.rememberComposableLambda(-1506868856, new TrailingContentLambda(showBorder, trailingContent, contentState, 6), composer);
                    layout.layout(contentState, viewModel, this.config, motionSpec, this.enabled, null, this.colorScheme, leadingLambda, trailingLambda, null, null, null, null, null, composer, 905969664);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SelectableSurface surface = (SelectableSurface) this.owner;
                MotionSpec motionSpec = (MotionSpec) this.state;
                ShapeStyle shapeStyle = (ShapeStyle) this.modifier;
                ColorStyle colorStyle = (ColorStyle) this.shape;
                ElevationStyle elevationStyle = (ElevationStyle) this.content;
                BorderStyle borderStyle = (BorderStyle) this.footer;
                ComposerState composer = (ComposerState) obj;
                ((Integer) obj2).intValue();
                // render gets flags from ChangedFlags.updateChangedFlags(1) rather than the
                // incoming value; a second argument that is not an Integer still fails the cast
                // above.
                int changedFlags = ChangedFlags.updateChangedFlags(1);
                surface.render(this.enabled, this.config, motionSpec, this.showBorder, shapeStyle, colorStyle, elevationStyle, borderStyle, this.colorScheme, composer, changedFlags);
                return unit;
            }
        }
    }
}
