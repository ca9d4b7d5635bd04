/*
 * Renders one of two list-item layouts as a three-argument composable callback, picked by the
 * variant each constructor fixes. Variant 0 draws a document row whose content, header, footer and
 * title slots are each built as a keyed composable lambda from the stored model, file, flags and
 * actions. Variant 1 draws a category row, then a full-width padded element rendered with a
 * remembered per-category lambda, then a row node holding a switch and a button. Both variants
 * read the scope, composer and change bits from their three arguments and return the same
 * singleton.
 */
package unnamed;

public final class ScreenContentLambda2 implements ComposeFunction3 {

    public final Object owner;
    public final Object item;
    public final boolean enabled;
    public final boolean selected;
    public final ComposableAction header;
    public final ComposableAction footer;
    public final String title;
    public final int variant;

    /**
     * Variant 0: owner is a ScreenModel and item a DocumentFile.
     */
    public ScreenContentLambda2(ScreenModel owner, DocumentFile item, boolean enabled, boolean selected,
                                ComposableAction header, ComposableAction footer, String title) {
        this.variant = 0;
        this.owner = owner;
        this.item = item;
        this.enabled = enabled;
        this.selected = selected;
        this.header = header;
        this.footer = footer;
        this.title = title;
    }

    /**
     * Variant 1 takes its arguments in a different order: owner is a CategoryInfo and item is the
     * ComposableAction later given to the button.
     */
    public ScreenContentLambda2(CategoryInfo owner, ComposableAction header, String title, boolean enabled,
                                ComposableAction footer, ComposableAction item, boolean selected) {
        this.variant = 1;
        this.owner = owner;
        this.header = header;
        this.title = title;
        this.enabled = enabled;
        this.footer = footer;
        this.item = item;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int bits;

        switch (this.variant) {
            case 0 -> {
                ScreenModel ownerScreen = (ScreenModel) this.owner;
                DocumentFile docFile = (DocumentFile) this.item;
                ComposeScope scope = (ComposeScope) p1;
                ComposerState composer = (ComposerState) p2;
                bits = (int) p3;
                // getClass here only forces a NullPointerException when the scope argument is
                // null.
                scope.getClass();
                // The body runs only if shouldExecute agrees; it gets bit 0 of bits and whether
                // bits masked with 17 differs from 16, so bits 16 gives false for the second
                // argument while 0 or 17 gives true.
                if (composer.shouldExecute(1 & bits, (bits & 17) != 16)) {
                    ItemColors colors = ColorDefaults.colors(0L, 0L, 0L, 0L, composer, 510);
                    boolean isSelected = this.selected;
                    ComposeFunction3 itemContent = ComposableLambdas.composableLambda(
                            -302572781, new ListItemLambda(ownerScreen, docFile, this.enabled), composer);
                    ComposeFunction3 headerContent = ComposableLambdas.composableLambda(
                            345654676, new HeaderLambda(isSelected, this.header, this.footer), composer);
                    ComposeFunction3 footerContent = ComposableLambdas.composableLambda(
                            1642109590, new FooterLambda(1, docFile, isSelected, this.enabled), composer);
                    ComposeFunction3 titleContent = ComposableLambdas.composableLambda(
                            829448809, new TitleLambda(this.title, this.enabled), composer);

                    ScaffoldHelper.listItem(null, false, itemContent, headerContent, footerContent,
                            null, null, colors, null, null, titleContent, composer,
                            200064, 48, 1747);
                } else {
                    // When shouldExecute declines, the whole group is skipped instead of
                    // rendering.
                    composer.skipCurrentGroup();
                }
            }
            default -> {
                CategoryInfo parentInfo = (CategoryInfo) this.owner;
                ComposableAction categoryItem = (ComposableAction) this.item;
                ComposeScope scope = (ComposeScope) p1;
                ComposerState composer = (ComposerState) p2;
                bits = (int) p3;
                scope.getClass();
                int mask6 = 6;
                // When bits has neither the 2 nor the 4 bit, composer.changed(scope) fills one in:
                // 4 if it reports a change, 2 if not.
                if ((bits & mask6) == 0) {
                    boolean dirty = composer.changed(scope);
                    bits |= dirty ? 4 : 2;
                }
                // Same check as variant 0 but with mask 19 against 18; for example bits 0 becomes
                // 2 above, and 2 & 19 is 2, not 18, so the body runs.
                if (composer.shouldExecute(1 & bits, (bits & 19) != 18)) {
                    ItemColors colors = ColorDefaults.colors(0L, 0L, 0L, 0L, composer, 510);

                    ComposeFunction3 headerContent = ComposableLambdas.composableLambda(
                            516022520, new ButtonLambda(28, this.header), composer);
                    ComposeFunction3 titleContent = ComposableLambdas.composableLambda(
                            288801530, new LabelLambda(this.title, 17), composer);

                    ScaffoldHelper.listItem(null, false, null, headerContent, titleContent,
                            null, null, colors, null, null, LayoutDefaults.defaultLabel, composer,
                            199680, 48, 1751);

                    DimensionsSpec dividerBase = DimensionsSpec.INSTANCE;
                    MotionSpec dividerWithPadding = Assertions.padding(ComposeScope.fillMaxWidth(scope, dividerBase), 16.0f, 0.0f, 2);

                    boolean keyChanged = composer.changed(parentInfo);
                    Object lambdaKey = composer.rememberedValue();
                    // A new ItemLambda is created and stored only when parentInfo changed or
                    // nothing is remembered yet, marked by the EMPTY sentinel; otherwise the
                    // remembered instance is reused.
                    if (keyChanged || lambdaKey == ComposeRuntimeHolder.EMPTY) {
                        lambdaKey = new ItemLambda(parentInfo, 7);
                        composer.updateRememberedValue(lambdaKey);
                    }

                    HtmlParser.render(dividerWithPadding, null, null, null, null, null, false,
                            null, (UnaryFunction) lambdaKey, composer, 0, 510);

                    SpacingSpec spacingSpec = new SpacingSpec(8.0f, true, new CoroutineUtils(10));
                    DimensionsSpec bodyModifier = DimensionsSpec.INSTANCE;
                    MotionSpec popupModifier = ModifierExtensions.clip(
                            Assertions.paddingEdges(Assertions.padding(bodyModifier, 16.0f, 0.0f, 2),
                                    0.0f, 16.0f, 0.0f, 0.0f, 13));

                    BorderState borderState = BorderHelper.remember(spacingSpec, DelayProvider.defaultAlignment, composer, 6);
                    int compositionId = Long.hashCode(composer.compositionId);

                    CompositeKey compositeKey = composer.compositeKey();
                    MotionSpec columnModifier = LayoutDefaults.columnModifier(composer, popupModifier);

                    ThemeHolder.instance.getClass();

                    // Emit the row node and apply its properties
                    composer.startGroup();

                    // A fresh node is created while inserting; otherwise the existing node is
                    // used, and either way the setters below apply to it.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposerHelpers.set(Setters.border, composer, borderState);
                    ComposerHelpers.set(Setters.shape, composer, compositeKey);

                    // The hash setter takes a boxed Integer, so the composition id's hash is boxed
                    // here.
                    Integer hashCode = compositionId;

                    ComposerHelpers.set(Setters.hash, composer, hashCode);
                    ComposerHelpers.endNode(composer);
                    ComposerHelpers.set(Setters.padding, composer, columnModifier);

                    WeightSpec toggleWeight = new WeightSpec(1.0f, true);
                    ContentLambda toggleContent = LayoutDefaults.switchLabel;
                    // The switch and the button each take weight 1 within the row and receive
                    // footer and the item action respectively.
                    ByteCodec.Switch(this.footer, toggleWeight, !this.enabled, null, null, null, null,
                            toggleContent, composer, 805306368, 504);

                    WeightSpec buttonWeight = new WeightSpec(1.0f, true);
                    ContentLambda buttonContent = LayoutDefaults.buttonLabel;
                    ByteCodec.Button(categoryItem, buttonWeight, this.selected, null, null, null, null, null,
                            buttonContent, composer, 805306368, 504);

                    // Matches the startGroup above; both sit in the same branch, so they always
                    // pair.
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }
            }
        }

        // Both variants, including skipped ones, return the same singleton as the callback's
        // result.
        return CoroutineSingletons2.INSTANCE;
    }
}
