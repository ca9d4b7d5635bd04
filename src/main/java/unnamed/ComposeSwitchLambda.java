/*
 * A single two-argument callable whose behaviour is picked by an integer kind fixed at
 * construction. The kinds cover many small, unrelated jobs: composable bodies that draw
 * placeholder boxes, titles, descriptions and icons; setters that push modifier, density,
 * lifecycle, saved-state, layout direction and update or release blocks onto a view holder; savers
 * that turn scroll and size state into lists; and string joiners. invoke casts both arguments to
 * the types the chosen kind expects. It returns either a computed value or the shared coroutine
 * singleton.
 */
package unnamed;

import android.view.View;

import com.valrarel.zfont2.R;
import com.unity3d.services.core.network.domain.CleanupDirectory;

import java.io.File;
import java.util.Map;

public final class ComposeSwitchLambda implements BinaryAction {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value falls
     * to the default changelog description.
     */
    public final int kind;

    /**
     * Always sets kind 2; the host argument is not stored.
     */
    public ComposeSwitchLambda(LambdaHost lambdaHost) {
        this.kind = 2;
    }

    /**
     * The first argument is ignored; only i2 becomes the kind.
     */
    public ComposeSwitchLambda(int i, int i2) {
        this.kind = i2;
    }

    public ComposeSwitchLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Returned at the end by every case that breaks out of the switch instead of returning its
        // own value.
        CoroutineSingletons2 coroutineSingletons2 = CoroutineSingletons2.instance;
        switch (i) {
            // Same full-width surface-coloured box as kind 1, but 16 high and with padding applied
            // first.
            case 0: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                // Content is emitted only when shouldCompose agrees. The second argument is false
                // only when the low two bits of the flags are 2, so flags 6 give false and flags 1
                // give true. When composition is refused, the composer skips to the group end.
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    MotionSpec motionSpec = SizeModifiers.size(Assertions.padding(MotionSpecRoot.instance, 0.0f, 4.0f, 0.0f, 0.0f, 13), 16.0f).then(SizeModifiers.fillMaxWidth);
                    LocalKey themeKey = ThemeLocals.theme;
                    // The theme local is read twice, once for the surface colour and once for the
                    // corner shape that clips the background.
                    BoxLayout.box(Backgrounds.background(motionSpec, ((ThemeValues) composerState.consume(themeKey)).colors.surface, ((ThemeValues) composerState.consume(themeKey)).shapes.cornerShape), composerState, 0);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // A 24-high full-width box with no padding, using the theme's surface colour
                    // and corner shape.
                    MotionSpec motionSpec = SizeModifiers.size(MotionSpecRoot.instance, 24.0f).then(SizeModifiers.fillMaxWidth);
                    LocalKey themeKey = ThemeLocals.theme;
                    BoxLayout.box(Backgrounds.background(motionSpec, ((ThemeValues) composerState.consume(themeKey)).colors.surface, ((ThemeValues) composerState.consume(themeKey)).shapes.cornerShape), composerState, 0);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Interop interop = (Interop) obj;
                LayerSlot layerSlot = (LayerSlot) obj2;
                break;
            }
            case 3: {
                ViewScope viewScope = (ViewScope) obj;
                MotionSpec motionSpec = (MotionSpec) obj2;
                // Kinds 3 to 9 each look up the view holder for the scope and push one property
                // into it.
                Assertions.viewHolder(viewScope).setModifier(motionSpec);
                break;
            }
            case 4: {
                ViewScope viewScope = (ViewScope) obj;
                Density density = (Density) obj2;
                Assertions.viewHolder(viewScope).setDensity(density);
                break;
            }
            case 5: {
                ViewScope viewScope = (ViewScope) obj;
                LifecycleOwnerHolder lifecycleOwnerHolder = (LifecycleOwnerHolder) obj2;
                Assertions.viewHolder(viewScope).setLifecycleOwner(lifecycleOwnerHolder);
                break;
            }
            case 6: {
                ViewScope viewScope = (ViewScope) obj;
                SavedStateOwner savedStateOwner = (SavedStateOwner) obj2;
                Assertions.viewHolder(viewScope).setSavedStateRegistryOwner(savedStateOwner);
                break;
            }
            case 7: {
                ViewScope viewScope = (ViewScope) obj;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                View view = Assertions.viewHolder(viewScope);
                // LayoutDirection ordinal 0 maps to view direction 0 and ordinal 1 maps to 1. Any
                // other ordinal reaches the no-branch handler and returns null.
                int ordinal = layoutDirection.ordinal();
                int direction = 0;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        CoroutineUtils.noWhenBranchMatched();
                        return null;
                    }
                    direction = 1;
                }
                view.setLayoutDirection(direction);
                break;
            }
            case 8: {
                ViewScope viewScope = (ViewScope) obj;
                UnaryFunction unaryFunction = (UnaryFunction) obj2;
                Assertions.viewHolder(viewScope).setUpdateBlock(unaryFunction);
                break;
            }
            case 9: {
                ViewScope viewScope = (ViewScope) obj;
                UnaryFunction unaryFunction2 = (UnaryFunction) obj2;
                Assertions.viewHolder(viewScope).setReleaseBlock(unaryFunction2);
                break;
            }
            case 10: {
                TransformOrigin transformOrigin = (TransformOrigin) obj;
                TransformOrigin transformOrigin2 = (TransformOrigin) obj2;
                Map map = AnimationDefaults.thresholds;
                // Every call builds a fresh spring spec from fixed parameters.
                return AnimationSpecs.spring(0.0f, 400.0f, new TransformOrigin(4294967297L), 1);
            }
            case 11: {
                ExitState exitState = (ExitState) obj;
                ExitState exitState2 = (ExitState) obj2;
                // True only when both states are the same and that state is PostExit.
                return exitState == exitState2 && exitState2 == ExitState.PostExit;
            }
            case 12: {
                SaveScope saveScope = (SaveScope) obj;
                // Saves a size pair as a two-element list of its first and second int values, so 3
                // and 7 become [3, 7].
                Integer[] integers = new Integer[2];
                SizePair sizePair = (SizePair) obj2;
                integers[0] = sizePair.first.getIntValue();
                integers[1] = sizePair.second.getIntValue();
                return BottomSheetHost.listOf(integers);
            }
            case 13: {
                ComposerState composerState = (ComposerState) obj;
                ((Integer) obj2).getClass();
                // The render call always receives changed flags built from 1, whatever Integer was
                // passed.
                CoroutineLauncher.render(IntValues.changedFlags(1), composerState);
                break;
            }
            case 14: {
                ((Integer) obj).getClass();
                FileWrapper fileWrapper = (FileWrapper) obj2;
                fileWrapper.getClass();
                String absolutePath = fileWrapper.source.file.getAbsolutePath();
                absolutePath.getClass();
                return absolutePath;
            }
            case 15: {
                SaveScope saveScope = (SaveScope) obj;
                Object[] values = new Object[3];
                ScrollItem scrollItem = (ScrollItem) obj2;
                values[0] = scrollItem.getCurrentIndex();
                // The offset fraction is clamped to [-0.5, 0.5] before saving, so 0.8 is stored as
                // 0.5. The list order of index, offset and count must match the code that restores
                // it.
                values[1] = FloatRangeKt.coerceIn(scrollItem.getOffsetFraction(), -0.5f, 0.5f);
                values[2] = scrollItem.countState.getValue();
                return BottomSheetHost.listOf(values);
            }
            case 16: {
                SaveScope saveScope = (SaveScope) obj;
                Object[] values = new Object[3];
                ScrollItemPair scrollItemPair = (ScrollItemPair) obj2;
                // Like kind 15, but it reads through the pair's scroll item, stores the offset
                // without clamping and takes the count from getItemCount.
                values[0] = scrollItemPair.scrollItem.getCurrentIndex();
                ScrollItem scrollItem = scrollItemPair.scrollItem;
                values[1] = scrollItem.getOffsetFraction();
                values[2] = scrollItem.getItemCount();
                return BottomSheetHost.listOf(values);
            }
            case 17: {
                ComposerState composerState = (ComposerState) obj;
                ((Integer) obj2).getClass();
                // Same pattern as kind 13, but delegates to a different render helper.
                StateHelper.render(IntValues.changedFlags(1), composerState);
                break;
            }
            case 18:
                // Delegates entirely to a helper that takes the pair and the file.
                return CleanupDirectory.a((Pair2) obj, (File) obj2);
            case 19: {
                String str = (String) obj;
                Token token = (Token) obj2;
                str.getClass();
                token.getClass();
                // Fold step for joining tokens. An empty accumulator yields just the token;
                // otherwise ", " and the token are appended. For example, "" with a gives "a",
                // then "a" with b gives "a, b".
                return str.length() == 0 ? token.toString() : str + ", " + token;
            }
            case 20: {
                StringBuilder sb = (StringBuilder) obj;
                Entry entry = (Entry) obj2;
                // The separator is added only when the builder holds more than one character. A
                // builder of length 0 or 1 therefore receives its first entry directly, and later
                // entries follow ", ".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                return sb.append(entry);
            }
            case 21: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Title text from a format resource filled with a fixed version label.
                    TextKt.titleText(LayoutUtils.formattedString(R.string.setting_version_title, new Object[]{"3.9.2.4-sideload"}, composerState), null, false, composerState, 0, 6);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 22: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Icon with the open-with image, described by a localized resource string.
                    IconKt.icon(ExternalIntents.openWithIcon(), LayoutUtils.stringResource(R.string.menu_open_with, composerState), null, 0L, composerState, 0, 12);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 23: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The description resource is formatted with the localized release-date string
                    // as its single argument.
                    TextKt.descriptionText(LayoutUtils.formattedString(R.string.setting_version_desc, new Object[]{LayoutUtils.stringResource(R.string.release_date, composerState)}, composerState), null, false, composerState, 0, 6);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 24: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    VectorIcon systemUpdate = SystemUpdateIcons.systemUpdate;
                    // Builds the icon once and caches it for later calls.
                    if (systemUpdate == null) {
                        // The solid fill and every path coordinate are fixed data in a 24 by 24
                        // viewport. Since the icon is built only once and then cached, editing
                        // them changes what all later calls draw.
                        IconBuilder iconBuilder = new IconBuilder("Rounded.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidFill solidFill = new SolidFill(-72057594037927936L);
                        VectorPath path = AuthorityKt.startPath(17.0f, 1.01f, 7.0f, 1.0f);
                        path.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalBy(18.0f);
                        path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalBy(10.0f);
                        path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(19.0f, 3.0f);
                        path.curveBy(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                        PathSteps.closeAndLine(path, 17.0f, 19.0f, 7.0f, 19.0f);
                        path.lineTo(7.0f, 5.0f);
                        path.horizontalBy(10.0f);
                        path.verticalBy(14.0f);
                        path.close();
                        path.moveTo(14.79f, 13.0f);
                        path.lineTo(13.0f, 13.0f);
                        path.lineTo(13.0f, 9.0f);
                        path.curveBy(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.smoothCurveBy(-1.0f, 0.45f, -1.0f, 1.0f);
                        path.verticalBy(4.0f);
                        path.lineTo(9.21f, 13.0f);
                        path.curveBy(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                        path.lineBy(2.79f, 2.79f);
                        path.curveBy(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                        path.lineBy(2.79f, -2.79f);
                        path.curveBy(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f);
                        path.close();
                        IconBuilder.addPath(iconBuilder, path.nodes, solidFill, 1.0f, 1.0f);
                        systemUpdate = iconBuilder.build();
                        // Storing the built icon in the static field makes the null check above
                        // skip the build on later calls.
                        SystemUpdateIcons.systemUpdate = systemUpdate;
                    }
                    // Drawn with no content description; 48 is passed as the changed flags.
                    IconKt.icon(systemUpdate, null, null, 0L, composerState, 48, 12);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 25: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Title text from the developer-title resource.
                    TextKt.titleText(LayoutUtils.stringResource(R.string.setting_dev_title, composerState), null, false, composerState, 0, 6);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 26: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Description text from the developer-name resource.
                    TextKt.descriptionText(LayoutUtils.stringResource(R.string.setting_dev_name, composerState), null, false, composerState, 0, 6);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 27: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    VectorIcon code = CodeIcons.code;
                    // Builds the icon once and caches it for later calls.
                    if (code == null) {
                        // Same build-once scheme as kind 24. The two subpaths are closed
                        // separately and added as one path with a solid fill.
                        IconBuilder iconBuilder = new IconBuilder("Rounded.Code", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidFill solidFill = new SolidFill(-72057594037927936L);
                        VectorPath path = AuthorityKt.startPath(8.7f, 15.9f, 4.8f, 12.0f);
                        path.lineBy(3.9f, -3.9f);
                        path.curveBy(0.39f, -0.39f, 0.39f, -1.01f, 0.0f, -1.4f);
                        path.curveBy(-0.39f, -0.39f, -1.01f, -0.39f, -1.4f, 0.0f);
                        path.lineBy(-4.59f, 4.59f);
                        path.curveBy(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineBy(4.59f, 4.6f);
                        path.curveBy(0.39f, 0.39f, 1.01f, 0.39f, 1.4f, 0.0f);
                        path.curveBy(0.39f, -0.39f, 0.39f, -1.01f, 0.0f, -1.4f);
                        path.close();
                        path.moveTo(15.3f, 15.9f);
                        path.lineBy(3.9f, -3.9f);
                        path.lineBy(-3.9f, -3.9f);
                        path.curveBy(-0.39f, -0.39f, -0.39f, -1.01f, 0.0f, -1.4f);
                        path.curveBy(0.39f, -0.39f, 1.01f, -0.39f, 1.4f, 0.0f);
                        path.lineBy(4.59f, 4.59f);
                        path.curveBy(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineBy(-4.59f, 4.6f);
                        path.curveBy(-0.39f, 0.39f, -1.01f, 0.39f, -1.4f, 0.0f);
                        path.curveBy(-0.39f, -0.39f, -0.39f, -1.01f, 0.0f, -1.4f);
                        path.close();
                        IconBuilder.addPath(iconBuilder, path.nodes, solidFill, 1.0f, 1.0f);
                        code = iconBuilder.build();
                        CodeIcons.code = code;
                    }
                    IconKt.icon(code, null, null, 0L, composerState, 48, 12);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            case 28: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Title text from the changelog-title resource.
                    TextKt.titleText(LayoutUtils.stringResource(R.string.setting_changelog_title, composerState), null, false, composerState, 0, 6);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
            default: {
                ComposerState composerState = (ComposerState) obj;
                int intValue = (Integer) obj2;
                if (composerState.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Reached by kind 29 and by any other kind not listed above.
                    TextKt.descriptionText(LayoutUtils.stringResource(R.string.setting_changelog_desc, composerState), null, false, composerState, 0, 6);
                } else {
                    composerState.skipToGroupEnd();
                }
                break;
            }
        }
        return coroutineSingletons2;
    }
}
