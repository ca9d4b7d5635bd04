/*
 * Picks one of thirty composable bodies by the integer fixed at construction and runs it each time
 * it is invoked. Most bodies call Buttons.TextButton with a single string resource. Some put an
 * icon or a spacer before the label, one shows a styled text block, and one lays out a titled
 * three-step guide. Each branch casts its second argument to ComposerState and its third to an
 * Integer of flags. It then lets ComposerState.shouldExecute choose between emitting the body and
 * calling skipToGroupEnd, and returns Unit.INSTANCE. Two vector icons are built lazily and kept in
 * the static fields IconCache.buildIcon and CartIcons.cart, which every later call shares.
 */
package unnamed;

import com.valrarel.zfont2.R;

// Composable content lambdas (mostly dialog button labels), selected by classId.
public final class DialogButtonLambda implements ComposeFunction3 {
    /**
     * Branch selector read on every invoke; it is final, so one instance renders the same body for
     * its whole life. Values 0 to 28 have their own case, and any other int, negatives included,
     * falls to the default apply label.
     */
    public final int classId;

    /**
     * Stores the id as given, with no range check; new DialogButtonLambda(99) is accepted and
     * renders the same as the default branch.
     */
    public DialogButtonLambda(int i) {
        this.classId = i;
    }

    /**
     * Runs the body chosen by classId. obj2 must be a ComposerState and obj3 a non-null Integer;
     * otherwise a cast throws ClassCastException, or unboxing null throws NullPointerException,
     * before anything is emitted. Every path returns Unit.INSTANCE, so callers get only the side
     * effects on the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Plain int switch whose cases share no locals; each declares its own composer and flag
        // variables, so a branch can be edited or removed without touching the others.
        switch (this.classId) {
            case 0:
                // Every branch repeats this cast and the flag read below, and both come first so
                // that shouldExecute sees the flags before any UI call.
                ComposerState composer = (ComposerState) obj2;
                int intValue = (Integer) obj3;
                // Gate shared by all branches. The first argument is bit 0 of the flags, and the
                // second is false only when bit 4 is set and bit 0 is clear. Worked: flags 16
                // gives 16 & 17 == 16, so (0, false); flags 17 gives (1, true); flags 0 gives (0,
                // true).
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // When the gate says no, the composer is sent to the end of this group rather
                    // than rebuilding the body.
                    composer.skipToGroupEnd();
                } else {
                    // Cancel label with every optional argument at zero or null; the trailing
                    // 262142 accompanies exactly those defaults and is the same in each
                    // plain-label branch, so copy the whole call when adding a label. Cases 4, 12,
                    // 20, 24, 25 and 28 produce this same output.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 1:
                ComposerState composer2 = (ComposerState) obj2;
                int intValue2 = (Integer) obj3;
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Leading icon from Instant.getPainter, sized through SizeUtils.iconSize with
                    // 18.0f; the 432 and 8 arguments match every other Icon call in this class.
                    IconKt.Icon(Instant.getPainter(), null, SizeUtils.iconSize(DimensionsSpec.INSTANCE, 18.0f), 0L, composer2, 432, 8);
                    // An 8.0f gap between icon and label; cases 5, 6 and 9 instead pad the icon by
                    // 8.0f and have no spacer.
                    SpacerUtils.Spacer(composer2, SizeUtils.spacing(DimensionsSpec.INSTANCE, 8.0f));
                    // Same cancel label as case 0, emitted after the icon and spacer, so the
                    // composer receives icon, spacer, text in that order.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 2:
                ComposerState composer3 = (ComposerState) obj2;
                int intValue3 = (Integer) obj3;
                if (!composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Static cache shared by every instance and call, where null means the icon
                    // has not been built yet; the block below builds and stores it, and later
                    // calls go straight to the Icon call.
                    ImageVector imageVector = IconCache.buildIcon;
                    if (imageVector == null) {
                        // Builder named Rounded.Build with all four dimension arguments set to
                        // 24.0f, the same as the cart icon in case 9.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // One solid brush is made here and handed to addPath below as the paint
                        // for the whole path.
                        SolidBrush solidBrush = new SolidBrush(-72057594037927936L);
                        // Path starts at (12.09, 2.91). curveTo and lineTo take absolute
                        // coordinates, while the Relative calls add offsets to the current point;
                        // after lineTo(8.28, 5.3), the next relative curve ends at offset (0.0,
                        // 1.41), landing on (8.28, 6.71).
                        PathBuilder pathBuilder = BundleUtils.pathBuilder(12.09f, 2.91f);
                        pathBuilder.curveTo(10.08f, 0.9f, 7.07f, 0.49f, 4.65f, 1.67f);
                        pathBuilder.lineTo(8.28f, 5.3f);
                        pathBuilder.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder.lineTo(6.69f, 8.3f);
                        pathBuilder.curveToRelative(-0.39f, 0.4f, -1.02f, 0.4f, -1.41f, 0.0f);
                        pathBuilder.lineTo(1.65f, 4.67f);
                        pathBuilder.curveTo(0.48f, 7.1f, 0.89f, 10.09f, 2.9f, 12.1f);
                        pathBuilder.curveToRelative(1.86f, 1.86f, 4.58f, 2.35f, 6.89f, 1.48f);
                        // From (9.79, 13.58), reached by the relative curve before it, this line
                        // ends at (17.75, 21.54); the next two curves add (3.71, 0) and then (0,
                        // -3.71), ending at (21.46, 17.83).
                        pathBuilder.lineToRelative(7.96f, 7.96f);
                        pathBuilder.curveToRelative(1.03f, 1.03f, 2.69f, 1.03f, 3.71f, 0.0f);
                        pathBuilder.curveToRelative(1.03f, -1.03f, 1.03f, -2.69f, 0.0f, -3.71f);
                        pathBuilder.lineTo(13.54f, 9.9f);
                        // From (13.54, 9.9) this relative curve ends at offset (-1.45, -6.99),
                        // which is (12.09, 2.91), the start point, so close has no gap to bridge.
                        pathBuilder.curveToRelative(0.92f, -2.34f, 0.44f, -5.1f, -1.45f, -6.99f);
                        // The single subpath ends here; this icon has one starting point and one
                        // close.
                        pathBuilder.close();
                        // The node list is added before build is called, so the built vector holds
                        // this path with the brush and two 1.0f values.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush, 1.0f, 1.0f);
                        imageVector = imageVectorBuilder.build();
                        // After this store the null check above fails on later calls, which reuse
                        // this vector instead of rebuilding it.
                        IconCache.buildIcon = imageVector;
                    }
                    // Same 18.0f icon size and 8.0f spacer as case 1, followed by the create label
                    // instead of cancel.
                    IconKt.Icon(imageVector, null, SizeUtils.iconSize(DimensionsSpec.INSTANCE, 18.0f), 0L, composer3, 432, 8);
                    SpacerUtils.Spacer(composer3, SizeUtils.spacing(DimensionsSpec.INSTANCE, 8.0f));
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_create, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 3:
                ComposerState composer4 = (ComposerState) obj2;
                int intValue4 = (Integer) obj3;
                if (!composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer4.skipToGroupEnd();
                } else {
                    // OK label; case 21 renders the same call.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_ok, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 4:
                ComposerState composer5 = (ComposerState) obj2;
                int intValue5 = (Integer) obj3;
                if (!composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Identical to case 0 and case 12.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 5:
                ComposerState composer6 = (ComposerState) obj2;
                int intValue6 = (Integer) obj3;
                if (!composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.skipToGroupEnd();
                } else {
                    DimensionsSpec dimensionsSpec = DimensionsSpec.INSTANCE;
                    // Font-style icon with a padding modifier in place of a spacer; paddingValues
                    // gets 0.0f, 0.0f, 8.0f, 0.0f and 11, and only the third value is non-zero.
                    IconKt.Icon(FontStyleIcon.get(), null, Assertions.paddingValues(dimensionsSpec, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer6, 432, 8);
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_change_font_style, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 6:
                ComposerState composer7 = (ComposerState) obj2;
                int intValue7 = (Integer) obj3;
                if (!composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer7.skipToGroupEnd();
                } else {
                    DimensionsSpec dimensionsSpec2 = DimensionsSpec.INSTANCE;
                    // Same layout as case 5, with the icon from LazyKt.packageIcon and the
                    // install-package label.
                    IconKt.Icon(LazyKt.packageIcon(), null, Assertions.paddingValues(dimensionsSpec2, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer7, 432, 8);
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_install_package, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 7:
                ComposerState composer8 = (ComposerState) obj2;
                int intValue8 = (Integer) obj3;
                if (!composer8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    composer8.skipToGroupEnd();
                } else {
                    DimensionsSpec dimensionsSpec3 = DimensionsSpec.INSTANCE;
                    // This 16.0f padding modifier is not set directly; it goes through
                    // IconCache.padding with the composer, and that result is written to the node
                    // after endNode.
                    Modifier paddedModifier = Assertions.padding(dimensionsSpec3, 16.0f);
                    float f = 16;
                    ScrollConfig scrollConfig = new ScrollConfig(f, true, new Preconditions2(10));
                    // The ScrollState made from this configuration and DelayProvider.defaultDelay
                    // is obtained before startDefaults, so it exists when the node values are
                    // written below.
                    ScrollState remember = RememberKt.remember(scrollConfig, DelayProvider.defaultDelay, composer8, 6);
                    // Folds the 64-bit compoundKeyHash into an int with Long.hashCode, which XORs
                    // the high and low halves; for example 0x100000002L gives 1 ^ 2 = 3.
                    int hashCodeInt = Long.hashCode(composer8.compoundKeyHash);
                    // Captured before startDefaults, like the hash and the padded modifier,
                    // because all of them are written into the node below.
                    CompositionContext currentCompositionLocalScope = composer8.currentCompositionLocalScope();
                    Modifier padding = IconCache.padding(composer8, paddedModifier);
                    CompositionLocals.Default.getClass();
                    // Opens the group that endGroup(true) closes after the last guide item;
                    // everything emitted in between belongs to it, so the two calls must stay
                    // paired.
                    composer8.startDefaults();
                    // On first insertion a node is started under ComposerKeys.Init; on later
                    // passes skipCurrentGroup is called instead of starting a node.
                    if (composer8.inserting) {
                        composer8.startNode(ComposerKeys.Init);
                    } else {
                        composer8.skipCurrentGroup();
                    }
                    // Values go in before endNode in this order: scroll state, composition
                    // context, key hash, with the hash boxed by Integer.valueOf.
                    Updater.set(SetKeys.scrollState, composer8, remember);
                    Updater.set(SetKeys.compositionContext, composer8, currentCompositionLocalScope);
                    Updater.set(SetKeys.keyHash, composer8, Integer.valueOf(hashCodeInt));
                    // Closes the node that the three Updater.set calls above write to.
                    Updater.endNode(composer8);
                    // Unlike the other three values, the modifier is set after endNode; keep it in
                    // this place if the calls are reordered.
                    Updater.set(SetKeys.modifier, composer8, padding);
                    // Title text for the guide, looked up with the composer like every label in
                    // this class.
                    String string = ReflectionHelper.getString(R.string.samsung_pie_guide_item_title, composer8);
                    Object consume = composer8.consume(ProviderKey.LOCAL);
                    Object consume2 = composer8.consume(ProviderKey.LOCAL);
                    // Title row: TextButton gets the provider text colour, FontWeight.Medium and
                    // the title style, so its trailing numbers are 1572864, 0 and 131002 rather
                    // than the 0, 0, 262142 used with the all-default label calls.
                    Buttons.TextButton(string, null, ((Provider) consume2).colors.textColor, 0L, FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, ((Provider) consume).typography.titleStyle, composer8, 1572864, 0, 131002);
                    // Three guide items numbered by the strings "1", "2" and "3", each with its
                    // own title and description resource, emitted in source order.
                    GuideItems.item(6, composer8, null, "1", ReflectionHelper.getString(R.string.samsung_pie_guide_item_1_title, composer8), ReflectionHelper.getString(R.string.samsung_pie_guide_item_1_desc, composer8));
                    GuideItems.item(6, composer8, null, "2", ReflectionHelper.getString(R.string.samsung_pie_guide_item_2_title, composer8), ReflectionHelper.getString(R.string.samsung_pie_guide_item_2_desc, composer8));
                    GuideItems.item(6, composer8, null, "3", ReflectionHelper.getString(R.string.samsung_pie_guide_item_3_title, composer8), ReflectionHelper.getString(R.string.samsung_pie_guide_item_3_desc, composer8));
                    // Closes the group opened by startDefaults; any early exit added above must
                    // still reach this call.
                    composer8.endGroup(true);
                }
                return Unit.INSTANCE;
            case 8:
                ComposerState composer9 = (ComposerState) obj2;
                int intValue9 = (Integer) obj3;
                if (!composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer9.skipToGroupEnd();
                } else {
                    // Only a spacer, sized by Assertions.padding with 50.0f; this branch emits no
                    // text.
                    SpacerUtils.Spacer(composer9, Assertions.padding(DimensionsSpec.INSTANCE, 50.0f));
                }
                return Unit.INSTANCE;
            case 9:
                ComposerState composer10 = (ComposerState) obj2;
                int intValue10 = (Integer) obj3;
                if (!composer10.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    composer10.skipToGroupEnd();
                } else {
                    // Same lazy cache pattern as case 2, using CartIcons.cart: while the field is
                    // null the block below builds the vector and stores it.
                    ImageVector imageVector2 = CartIcons.cart;
                    if (imageVector2 == null) {
                        // Builder named Rounded.ShoppingCartCheckout, with the same 24.0f
                        // dimensions as the icon in case 2.
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.ShoppingCartCheckout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush solidBrush2 = new SolidBrush(-72057594037927936L);
                        // Four closed subpaths, each after the first begun by moveTo: (7, 18),
                        // then (17, 18), (19, 16) and (11.29, 2.71). reflectiveCurve calls mirror
                        // the previous control point, so they pass only one control point and an
                        // end point.
                        PathBuilder pathBuilder2 = BundleUtils.pathBuilder(7.0f, 18.0f);
                        // Worked: from (7, 18) this curve ends at (5.01, 20); the next three calls
                        // reach (7, 22), (9, 20) and back to (7, 18).
                        pathBuilder2.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder2.reflectiveCurveTo(5.9f, 22.0f, 7.0f, 22.0f);
                        pathBuilder2.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.reflectiveCurveTo(8.1f, 18.0f, 7.0f, 18.0f);
                        pathBuilder2.close();
                        // Repeats the first subpath shifted 10 units right: the same offsets lead
                        // through (15.01, 20), (17, 22) and (19, 20) back to (17, 18).
                        pathBuilder2.moveTo(17.0f, 18.0f);
                        pathBuilder2.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder2.reflectiveCurveToRelative(0.89f, 2.0f, 1.99f, 2.0f);
                        pathBuilder2.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.reflectiveCurveTo(18.1f, 18.0f, 17.0f, 18.0f);
                        pathBuilder2.close();
                        // Third subpath starts at (19, 16), and its last curveTo returns to (19,
                        // 16) before close.
                        pathBuilder2.moveTo(19.0f, 16.0f);
                        pathBuilder2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder2.horizontalLineTo(7.0f);
                        pathBuilder2.lineToRelative(1.1f, -2.0f);
                        pathBuilder2.horizontalLineToRelative(7.45f);
                        pathBuilder2.curveToRelative(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f);
                        pathBuilder2.lineToRelative(3.24f, -6.14f);
                        pathBuilder2.curveToRelative(0.25f, -0.48f, 0.08f, -1.08f, -0.4f, -1.34f);
                        pathBuilder2.curveToRelative(-0.49f, -0.27f, -1.1f, -0.08f, -1.36f, 0.41f);
                        pathBuilder2.lineTo(15.55f, 11.0f);
                        pathBuilder2.horizontalLineTo(8.53f);
                        pathBuilder2.lineTo(4.54f, 2.57f);
                        pathBuilder2.curveTo(4.38f, 2.22f, 4.02f, 2.0f, 3.64f, 2.0f);
                        pathBuilder2.horizontalLineTo(2.0f);
                        pathBuilder2.curveTo(1.45f, 2.0f, 1.0f, 2.45f, 1.0f, 3.0f);
                        pathBuilder2.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder2.horizontalLineToRelative(1.0f);
                        pathBuilder2.lineToRelative(3.6f, 7.59f);
                        pathBuilder2.lineToRelative(-1.35f, 2.44f);
                        pathBuilder2.curveTo(4.52f, 15.37f, 5.48f, 17.0f, 7.0f, 17.0f);
                        pathBuilder2.horizontalLineToRelative(11.0f);
                        pathBuilder2.curveTo(18.55f, 17.0f, 19.0f, 16.55f, 19.0f, 16.0f);
                        pathBuilder2.close();
                        // Last subpath starts at (11.29, 2.71), and the curveTo just before its
                        // close ends there again.
                        pathBuilder2.moveTo(11.29f, 2.71f);
                        pathBuilder2.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        pathBuilder2.lineToRelative(2.59f, 2.59f);
                        pathBuilder2.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder2.lineToRelative(-2.59f, 2.59f);
                        pathBuilder2.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                        pathBuilder2.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder2.lineTo(12.17f, 7.0f);
                        pathBuilder2.lineTo(9.0f, 7.0f);
                        pathBuilder2.curveTo(8.45f, 7.0f, 8.0f, 6.55f, 8.0f, 6.0f);
                        pathBuilder2.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        // Worked: the relative curve from (8, 6) ends at (9, 5), so adding (3.17,
                        // 0) gives (12.17, 5).
                        pathBuilder2.lineToRelative(3.17f, 0.0f);
                        pathBuilder2.lineToRelative(-0.88f, -0.88f);
                        pathBuilder2.curveTo(10.9f, 3.73f, 10.9f, 3.1f, 11.29f, 2.71f);
                        pathBuilder2.close();
                        // All four subpaths go in as one node list painted with one brush.
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.nodes, solidBrush2, 1.0f, 1.0f);
                        imageVector2 = imageVectorBuilder2.build();
                        // Once this store is made, later calls find CartIcons.cart set and skip
                        // the builder.
                        CartIcons.cart = imageVector2;
                    }
                    // Cart icon with the same paddingValues arguments as cases 5 and 6, followed
                    // by the remove-ads purchase label.
                    IconKt.Icon(imageVector2, null, Assertions.paddingValues(DimensionsSpec.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer10, 432, 8);
                    Buttons.TextButton(ReflectionHelper.getString(R.string.ads_remove_buy, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 10:
                ComposerState composer11 = (ComposerState) obj2;
                int intValue11 = (Integer) obj3;
                if (!composer11.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    composer11.skipToGroupEnd();
                } else {
                    DimensionsSpec dimensionsSpec4 = DimensionsSpec.INSTANCE;
                    // This 16.0f padding is passed straight to the text call as its modifier,
                    // unlike case 7, where it goes through IconCache.padding.
                    Modifier textModifier = Assertions.padding(dimensionsSpec4, 16.0f);
                    String string2 = ReflectionHelper.getString(R.string.ads_remove_msg, composer11);
                    // Two lookups of ProviderKey.LOCAL, both cast to Provider: the body style
                    // comes from the first and the text colour from the second.
                    Object consume3 = composer11.consume(ProviderKey.LOCAL);
                    Object consume4 = composer11.consume(ProviderKey.LOCAL);
                    TextStyle textStyle = ((Provider) consume3).typography.bodyStyle;
                    long j = ((Provider) consume4).colors.textColor;
                    // TextStyle.copy receives j as its colour argument, so the body style is
                    // reused with the provider's text colour while the remaining copy arguments
                    // stay at zero or null.
                    ResultChecks.text(string2, textModifier, 0L, 0, TextStyle.copy(textStyle, j, 0L, null, null, null, 0L, 0L, null, null, 16777214), 0, false, 0L, 0L, false, null, composer11, 48, 0, 16776956);
                }
                return Unit.INSTANCE;
            case 11:
                ComposerState composer12 = (ComposerState) obj2;
                int intValue12 = (Integer) obj3;
                if (!composer12.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    composer12.skipToGroupEnd();
                } else {
                    // Confirm label; no other case reads btn_confirm.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_confirm, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 12:
                ComposerState composer13 = (ComposerState) obj2;
                int intValue13 = (Integer) obj3;
                if (!composer13.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    composer13.skipToGroupEnd();
                } else {
                    // Identical to case 0.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 13:
                ComposerState composer14 = (ComposerState) obj2;
                int intValue14 = (Integer) obj3;
                if (!composer14.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    composer14.skipToGroupEnd();
                } else {
                    // Text comes from rename_label, which only this case reads.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.rename_label, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                ComposerState composer15 = (ComposerState) obj2;
                int intValue15 = (Integer) obj3;
                if (!composer15.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    composer15.skipToGroupEnd();
                } else {
                    // Dismiss label, shared with case 17.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_dismiss, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 15:
                ComposerState composer16 = (ComposerState) obj2;
                int intValue16 = (Integer) obj3;
                if (!composer16.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    composer16.skipToGroupEnd();
                } else {
                    // Get-started label; only this case reads btn_get_started.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_get_started, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 16:
                ComposerState composer17 = (ComposerState) obj2;
                int intValue17 = (Integer) obj3;
                if (!composer17.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
                    composer17.skipToGroupEnd();
                } else {
                    // Restore label; only this case reads that resource.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.samsung_oneui_go_to_restore, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 17:
                ComposerState composer18 = (ComposerState) obj2;
                int intValue18 = (Integer) obj3;
                if (!composer18.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    composer18.skipToGroupEnd();
                } else {
                    // Same call as case 14.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_dismiss, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 18:
                ComposerState composer19 = (ComposerState) obj2;
                int intValue19 = (Integer) obj3;
                if (!composer19.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    composer19.skipToGroupEnd();
                } else {
                    // Retry label, used by this case alone.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_retry, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 19:
                ComposerState composer20 = (ComposerState) obj2;
                int intValue20 = (Integer) obj3;
                if (!composer20.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    composer20.skipToGroupEnd();
                } else {
                    // Text from saf_start_btn, which only this case uses.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.saf_start_btn, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 20:
                ComposerState composer21 = (ComposerState) obj2;
                int intValue21 = (Integer) obj3;
                if (!composer21.shouldExecute(intValue21 & 1, (intValue21 & 17) != 16)) {
                    composer21.skipToGroupEnd();
                } else {
                    // Cancel, as in case 0.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 21:
                ComposerState composer22 = (ComposerState) obj2;
                int intValue22 = (Integer) obj3;
                if (!composer22.shouldExecute(intValue22 & 1, (intValue22 & 17) != 16)) {
                    composer22.skipToGroupEnd();
                } else {
                    // OK, as in case 3.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_ok, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 22:
                ComposerState composer23 = (ComposerState) obj2;
                int intValue23 = (Integer) obj3;
                if (!composer23.shouldExecute(intValue23 & 1, (intValue23 & 17) != 16)) {
                    composer23.skipToGroupEnd();
                } else {
                    // Ignore label, used by this case alone.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_ignore, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 23:
                ComposerState composer24 = (ComposerState) obj2;
                int intValue24 = (Integer) obj3;
                if (!composer24.shouldExecute(intValue24 & 1, (intValue24 & 17) != 16)) {
                    composer24.skipToGroupEnd();
                } else {
                    // Uninstall label, used by this case alone.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_uninstall, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 24:
                ComposerState composer25 = (ComposerState) obj2;
                int intValue25 = (Integer) obj3;
                if (!composer25.shouldExecute(intValue25 & 1, (intValue25 & 17) != 16)) {
                    composer25.skipToGroupEnd();
                } else {
                    // Cases 24 and 25 emit the same cancel call.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 25:
                ComposerState composer26 = (ComposerState) obj2;
                int intValue26 = (Integer) obj3;
                if (!composer26.shouldExecute(intValue26 & 1, (intValue26 & 17) != 16)) {
                    composer26.skipToGroupEnd();
                } else {
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 26:
                ComposerState composer27 = (ComposerState) obj2;
                int intValue27 = (Integer) obj3;
                if (!composer27.shouldExecute(intValue27 & 1, (intValue27 & 17) != 16)) {
                    composer27.skipToGroupEnd();
                } else {
                    // Uses filter_btn_clear; case 27 reads the separate btn_clear_all resource.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.filter_btn_clear, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 27:
                ComposerState composer28 = (ComposerState) obj2;
                int intValue28 = (Integer) obj3;
                if (!composer28.shouldExecute(intValue28 & 1, (intValue28 & 17) != 16)) {
                    composer28.skipToGroupEnd();
                } else {
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_clear_all, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 28:
                ComposerState composer29 = (ComposerState) obj2;
                int intValue29 = (Integer) obj3;
                if (!composer29.shouldExecute(intValue29 & 1, (intValue29 & 17) != 16)) {
                    composer29.skipToGroupEnd();
                } else {
                    // Last cancel case; ids 0, 4, 12, 20, 24, 25 and 28 all render this same call.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_cancel, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            default:
                // Reached by any classId outside 0 to 28, such as -1 or 29, and it still runs the
                // same shouldExecute gate.
                ComposerState composer30 = (ComposerState) obj2;
                int intValue30 = (Integer) obj3;
                if (!composer30.shouldExecute(intValue30 & 1, (intValue30 & 17) != 16)) {
                    composer30.skipToGroupEnd();
                } else {
                    // The apply label is the text shown for every id that has no case of its own.
                    Buttons.TextButton(ReflectionHelper.getString(R.string.btn_apply, composer30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }
}
