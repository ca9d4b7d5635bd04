/*
 * Composable lambda whose behaviour depends on an integer kind. Kinds 0 and 1 hand size, key and
 * content to the primary or secondary SizedSlots renderer. Every other kind emits one box node
 * itself: a size-constrained, clipped modifier and a box measure policy are applied, the key and
 * an icon text style are provided as composition locals, and content is rendered inside. The
 * public three-argument constructor always selects that box branch.
 */
package unnamed;

public final class ContentLambda implements BinaryAction {
    public final int kind;
    public final float size;
    public final long key;
    public final BinaryAction content;

    public ContentLambda(float size, long key, ComposableLambda content) {
        // Kind 2 falls to the default branch, which needs content to be a ComposableLambda; this
        // constructor's parameter type ensures that.
        this.kind = 2;
        this.size = size;
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ComposerState composer = (ComposerState) arg0;
                ((Integer) arg1).getClass();
                // The incoming changed value is only null-checked; the flags passed on are rebuilt
                // from the constant 1.
                int changed = RecomposeFlags.update(1);
                SizedSlots.primarySlot(size, key, content, composer, changed);
                return unit;
            }
            case 1: {
                ComposerState composer = (ComposerState) arg0;
                ((Integer) arg1).getClass();
                int changed = RecomposeFlags.update(1);
                SizedSlots.secondarySlot(size, key, content, composer, changed);
                return unit;
            }
            default: {
                // The cast fails for kind 2 built through the five-argument constructor when
                // content is not a ComposableLambda.
                ComposableLambda content = (ComposableLambda) this.content;
                ComposerState composer = (ComposerState) arg0;
                int intValue = ((Integer) arg1).intValue();
                // Runs the body when bit 0 of the changed flags is set, or when bits 0–1 are not
                // exactly 2; otherwise the existing group is skipped unchanged.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MotionSpec modifier = Assertions.clipTo(SizeModifiers.sizeIn(DimensionsSpec.EMPTY, 40.0f, 24.0f, size, 8), ClipShapes.DEFAULT);
                    MeasureRule maybeCachedBoxMeasurePolicy = BoxLayout.measurePolicy(DelayProvider.defaultAlignment, false);
                    int hcode = Long.hashCode(composer.compoundKeyHash);
                    LocalScopeMap currentCompositionLocalScope = composer.currentLocalScope();
                    MotionSpec materialized = ModifierMaterializer.materialize(composer, modifier);
                    UiNodeDefaults.COMPANION.getClass();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only updated by the setters below.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CREATE);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local scope, key hash and modifier are set in this order
                    // between startNode and endNode; setting them outside that pair would target
                    // the wrong node.
                    NodeUpdater.apply(NodeSetters.SET_MEASURE_POLICY, composer, maybeCachedBoxMeasurePolicy);
                    NodeUpdater.apply(NodeSetters.SET_LOCAL_SCOPE, composer, currentCompositionLocalScope);
                    NodeUpdater.apply(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(hcode));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.apply(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Two locals are provided around content: the key under the default config
                    // local, and the icon style from ColorTokens id 2 as the current text style.
                    ProvidedLocal[] providerValues = new ProvidedLocal[2];
                    TextStyleSpec iconColor = ColorTokens.getIconForId(2, composer);
                    CompositionLocalKey providedLocale = DefaultConfigHolder.defaultConfig;
                    providerValues[0] = AuthorityKt.provides(key, providedLocale);
                    providerValues[1] = LocalTextStyles.CURRENT.provides(iconColor);
                    LocalProvider.provide(providerValues, content, composer, 8);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Lets the caller pick the kind directly; the flags argument is not stored.
     */
    public ContentLambda(float size, long key, BinaryAction content, int flags, int kind) {
        this.kind = kind;
        this.size = size;
        this.key = key;
        this.content = content;
    }
}
