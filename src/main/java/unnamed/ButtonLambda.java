/*
 * Supplies the content for many small composable slots, mostly button labels, from one class. The
 * kind value given at construction picks which branch invoke runs. Each branch casts its three
 * arguments to a scope, a ComposerState and an Integer of flags. It then asks the composer through
 * shouldExecute whether to emit content, and calls skipCurrentGroup when it should not. Most
 * branches emit one localized text, some put a cached vector icon and a spacer before it, case 9
 * builds a remembered painter and modifier chain, and kinds 25 to 28 delegate to private helpers,
 * with every path returning UnitResult.INSTANCE.
 */
package unnamed;

import com.valrarel.zfont2.R;

/**
 * Holds no state apart from kind, so two instances built with the same kind behave the same way on
 * every call.
 */
public final class ButtonLambda implements ComposeFunction3 {
    /**
     * Read once per invoke: values 0 to 28 select the numbered cases, and any other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;

    public ButtonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param1, Object p2, Object i1) {
        int int1 = this.kind;
        // Shared return value: the branches that break reach the final return with it, case 9
        // returns it directly, and the four helpers return the same singleton.
        final UnitResult noFlag6 = UnitResult.INSTANCE;
        // Constant false, so each ternary of the form (flags & 17) != 16 ? true : sdkAtLeast6
        // reduces to the comparison (flags & 17) != 16.
        final boolean sdkAtLeast6 = false;
        switch (int1) {
            case 0: {
                String label = (String) param1;
                ComposerState composer = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                // getClass is called only for its side effect: it throws NullPointerException on a
                // null label, so a null argument fails here before anything is emitted.
                label.getClass();
                // The second argument is false only when bit 16 is set and bit 1 is clear. For
                // example, flags 16 gives 16 & 17 = 16 and so false, flags 17 gives 17 and so
                // true, and flags 0 gives 0 and so true. The low bit is passed on separately as
                // the first argument.
                if (composer.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Passes a literal string together with 48 and a null argument; the incoming
                    // label is only null-checked above and does not reach AdLabel.
                    AdLabelKt.AdLabel(48, composer, null, "Ad");
                } else {
                    // The only alternative to emitting. When shouldExecute returns false, nothing
                    // else in this branch runs and the group is skipped.
                    composer.skipCurrentGroup();
                }
                break;
            }
            case 1: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                // The scope is not used beyond this null check. The label below depends only on
                // the resource id and the composer.
                scope.getClass();
                if (composerVar.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Only the resource id changes between the text-only branches; the other
                    // arguments, 262142 included, are the same in each. A new label kind can copy
                    // this call and swap the id.
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_cancel, composerVar), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar, 0, 0, 262142);
                } else {
                    composerVar.skipCurrentGroup();
                }
                break;
            }
            case 2: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer2 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer2.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Same call shape as the cancel label, with a different resource id.
                    TextComposable.text(LayoutUtils.stringResource(R.string.adb, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipCurrentGroup();
                }
                break;
            }
            case 3: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar2 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar2.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Same call shape as the cancel label, with a different resource id.
                    TextComposable.text(LayoutUtils.stringResource(R.string.root, composerVar2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar2, 0, 0, 262142);
                } else {
                    composerVar2.skipCurrentGroup();
                }
                break;
            }
            case 4: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar3 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar3.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_i_understand, composerVar3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar3, 0, 0, 262142);
                } else {
                    composerVar3.skipCurrentGroup();
                }
                break;
            }
            case 5: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer3 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer3.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Same call shape as the other text-only branches; only the resource id
                    // differs.
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_ignore, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipCurrentGroup();
                }
                break;
            }
            case 6: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar4 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar4.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_close, composerVar4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar4, 0, 0, 262142);
                } else {
                    composerVar4.skipCurrentGroup();
                }
                break;
            }
            case 7: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer4 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer4.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Same call shape as the other text-only branches; only the resource id
                    // differs.
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_report, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipCurrentGroup();
                }
                break;
            }
            case 8: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar5 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar5.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // The icon is built once and cached
                    VectorIcon refresh = RefreshIconHolder.refreshIcon;
                    // The first call that finds the holder null builds the path, builds the icon
                    // and stores it in RefreshIconHolder. Every later call sees a non-null value
                    // and skips the whole block.
                    if (refresh == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Rounded.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        // PathStart.moveTo returns the IconPath that the following calls extend.
                        // Its nodes are handed to the builder only after close.
                        IconPath path = PathStart.moveTo(17.65F, 6.35F);
                        path.curveToRelative(-1.63F, -1.63F, -3.94F, -2.57F, -6.48F, -2.31F);
                        path.curveToRelative(-3.67F, 0.37F, -6.69F, 3.35F, -7.1F, 7.02F);
                        path.curveTo(3.52F, 15.91F, 7.27F, 20.0F, 12.0F, 20.0F);
                        path.curveToRelative(3.19F, 0.0F, 5.93F, -1.87F, 7.21F, -4.56F);
                        path.curveToRelative(0.32F, -0.67F, -0.16F, -1.44F, -0.9F, -1.44F);
                        path.curveToRelative(-0.37F, 0.0F, -0.72F, 0.2F, -0.88F, 0.53F);
                        path.curveToRelative(-1.13F, 2.43F, -3.84F, 3.97F, -6.8F, 3.31F);
                        path.curveToRelative(-2.22F, -0.49F, -4.01F, -2.3F, -4.48F, -4.52F);
                        path.curveTo(5.31F, 9.44F, 8.26F, 6.0F, 12.0F, 6.0F);
                        path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                        path.lineToRelative(-1.51F, 1.51F);
                        path.curveToRelative(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
                        path.horizontalLineTo(19.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineTo(6.41F);
                        path.curveToRelative(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                        path.lineToRelative(-0.64F, 0.65F);
                        path.close();
                        // The path reaches the builder here, after close, together with the fill
                        // and the two 1.0F values. Segments added after this call would not be
                        // part of the icon.
                        VectorIconBuilder.addPath(builder, path.nodes, fill, 1.0F, 1.0F);
                        refresh = builder.build();
                        RefreshIconHolder.refreshIcon = refresh;
                    }
                    // Icon, then a spacer 8.0 wide, then the retry text. They are emitted into the
                    // button scope in this order, so moving a call changes their sequence.
                    IconComposable.icon(refresh, null, null, 0L, composerVar5, 48, 12);
                    ViewUtils spacerSize = SizeModifiers.width(DimensionsSpec.INSTANCE, 8.0F);
                    SpacerComposable.spacer(composerVar5, spacerSize);
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_retry, composerVar5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar5, 0, 0, 262142);
                } else {
                    composerVar5.skipCurrentGroup();
                }
                break;
            }
            case 9: {
                // Unlike the label branches, this one receives a GroupItem, updates its own flags
                // and returns directly instead of breaking out of the switch.
                final GroupItem item = (GroupItem) param1;
                ComposerState composer5 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                item.getClass();
                // When neither bit 2 nor bit 4 is set, the branch computes them here. Bit 8
                // chooses changedInstance over changed, and the result sets 4 when the item
                // changed and 2 when it did not. For flags 0 and a changed item, flags becomes 4;
                // for an unchanged item it becomes 2.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer5.changed(item) : composer5.changedInstance(item)) ? 4 : 2;
                }
                // (flags & 19) != 18 is false only when bits 16 and 2 are set and bit 1 is clear.
                // Flags 18, from 16 with an unchanged item, gives false. Flags 20, from 16 with a
                // changed item, gives 20 & 19 = 16 and so true.
                if (!composer5.shouldExecute((flags & 1), (flags&19) != 18)) {
                    composer5.skipCurrentGroup();
                }else{
                    // Each remembered value below is compared with this sentinel. A match, like a
                    // changed key, makes the branch build a new value and store it with
                    // updateRememberedValue.
                    ModeConstant empty = ComposeRuntimeHolder.Empty;
                    boolean itemChanged = composer5.changed(item);
                    Object supplier = composer5.rememberedValue();

                    if (itemChanged || supplier == empty) {
                        // Like the later slots, this one is keyed on item, so a different item at
                        // this position gets its own derived state.
                        supplier = LayoutUtils.derivedStateOf(new Item2(item, 0));
                        composer5.updateRememberedValue(supplier);
                    }

                    // The remembered derived state is read on every pass, not only when it is
                    // rebuilt. Its current value is cast to VectorIcon before a painter is made
                    // from it, so a value of any other type throws ClassCastException here.
                    IconPainter painter = CollectionUtils2.painterFor((VectorIcon) ((StateValue) supplier).getValue(), composer5);
                    // Takes the item key from the flags instead of calling changed a second time.
                    // (flags & 14) == 4 means the item was reported changed: flags 4 gives true
                    // and flags 2 gives false. When bit 8 is set that test cannot match, so
                    // changedInstance decides.
                    boolean changed = (flags & 14) == 4 || (flags & 8) != 0 && composer5.changedInstance(item) ? true : sdkAtLeast6;
                    Object value = composer5.rememberedValue();
                    if (changed || value == empty) {
                        // Item2 with 1 becomes the action that both the modifier wrapper and the
                        // combiner are keyed on. A new action instance therefore rebuilds both of
                        // them later in this pass.
                        value = new Item2(item, 1);
                        composer5.updateRememberedValue(value);
                    }

                    ComposableAction composableActionVar = (ComposableAction) value;
                    NullableAdapter key = ProviderKey.key;
                    // Both colors come from the same provider key on each pass. Only the two color
                    // values, not the provider object, decide whether ColorPair is rebuilt.
                    long color6 = ((Provider) composer5.consume(key)).colors.primary;
                    long color8 = ((Provider) composer5.consume(key)).colors.secondary;

                    // Uses | rather than ||, so both changed calls run on every pass even when the
                    // first one already reports a change.
                    boolean changed4 = composer5.changed(color6) | composer5.changed(color8);
                    Object colorPair = composer5.rememberedValue();

                    if (changed4 || colorPair == empty) {
                        colorPair = new ColorPair(color6, color8, 1);
                        composer5.updateRememberedValue(colorPair);
                    }

                    ComposeFunction1 watcher = (ComposeFunction1) colorPair;
                    // A fresh ItemMapper is created on every pass and passed to changed. Whether
                    // the wrapper below is rebuilt therefore depends on how changed compares it
                    // with the previous one.
                    ItemMapper predicate = new ItemMapper(16);
                    boolean changed5 = composer5.changed(predicate) | composer5.changed(composableActionVar);
                    Object composeLambdaWrapperVar3 = composer5.rememberedValue();
                    if (changed5 || composeLambdaWrapperVar3 == empty) {
                        composeLambdaWrapperVar3 = new ComposeLambdaWrapper2(29, predicate, composableActionVar);
                        composer5.updateRememberedValue(composeLambdaWrapperVar3);
                    }
                    // The remembered wrapper, built with selector 29 from the mapper and the
                    // action, is passed as a ComposeFunction3 together with
                    // DimensionsSpec.INSTANCE to produce the base modifier.
                    ViewUtils modifier = RequestUtils.build(DimensionsSpec.INSTANCE, (ComposeFunction3) composeLambdaWrapperVar3);
                    boolean changed6 = composer5.changed(watcher) | composer5.changed(composableActionVar);
                    Object combiner = composer5.rememberedValue();
                    if (changed6 || combiner == empty) {
                        // Combiner pairs the color watcher with the action. Because it is keyed on
                        // both, a color change or a new action yields a new Combiner.
                        combiner = new Combiner(watcher, composableActionVar);
                        composer5.updateRememberedValue(combiner);
                    }

                    // The modifier wrapper and the combiner are joined by DelayUtils.combine. The
                    // painter built above from the derived icon is what gets drawn.
                    IconComposable.iconPainter(painter, null, DelayUtils.combine(modifier, (ComposeFunction1) combiner), 0L, composer5, 56, 8);
                }
                // Returns here instead of breaking, with the same UnitResult value that the end of
                // invoke returns.
                return noFlag6;
            }
            case 10: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer6 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer6.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_ok, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipCurrentGroup();
                }
                break;
            }
            case 11: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar6 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar6.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.delete_confirm_btn, composerVar6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar6, 0, 0, 262142);
                } else {
                    composerVar6.skipCurrentGroup();
                }
                break;
            }
            case 12: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer7 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer7.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Shows the same cancel text as kinds 1 and 15. Each of these kinds has to be
                    // edited on its own if one use needs a different label.
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_cancel, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipCurrentGroup();
                }
                break;
            }
            case 13: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar7 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar7.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Shows the same OK text as kind 10 and the okButton helper used for kind 28.
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_ok, composerVar7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar7, 0, 0, 262142);
                } else {
                    composerVar7.skipCurrentGroup();
                }
                break;
            }
            case 14: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar8 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar8.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.file_handler_reset, composerVar8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar8, 0, 0, 262142);
                } else {
                    composerVar8.skipCurrentGroup();
                }
                break;
            }
            case 15: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar9 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar9.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_cancel, composerVar9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar9, 0, 0, 262142);
                } else {
                    composerVar9.skipCurrentGroup();
                }
                break;
            }
            case 16: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer8 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer8.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Shows the same text as kind 14; the two branches are identical apart from
                    // their variable names.
                    TextComposable.text(LayoutUtils.stringResource(R.string.file_handler_reset, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipCurrentGroup();
                }
                break;
            }
            case 17: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer9 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer9.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_dismiss, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipCurrentGroup();
                }
                break;
            }
            case 18: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer10 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer10.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.module_reboot, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipCurrentGroup();
                }
                break;
            }
            case 19: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar10 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar10.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // The icon comes from CollectionUtils2.icon and is not cached here. The
                    // padding puts 8.0 in the third of its four values, and the final 11 is passed
                    // through unchanged.
                    IconComposable.icon(CollectionUtils2.icon(), null, Assertions.paddingOf(DimensionsSpec.INSTANCE, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, composerVar10, 432, 8);
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_change_font_style, composerVar10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar10, 0, 0, 262142);
                } else {
                    composerVar10.skipCurrentGroup();
                }
                break;
            }
            case 20: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer11 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer11.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // Same layout as kind 19, with the install icon and label in place of the
                    // font-style ones.
                    IconComposable.icon(InstallIcons.installIcon(), null, Assertions.paddingOf(DimensionsSpec.INSTANCE, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, composer11, 432, 8);
                    TextComposable.text(LayoutUtils.stringResource(R.string.btn_install_package, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipCurrentGroup();
                }
                break;
            }
            case 21: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer12 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer12.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // The icon is built once and cached
                    VectorIcon value3 = DeleteIconHolder.deleteIcon;
                    // Built once with the same null-check pattern as the refresh icon, but stored
                    // in DeleteIconHolder. The path has two closed subpaths, the second starting
                    // at 19,4.
                    if (value3 == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        IconPath path = PathStart.moveTo(6.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineTo(7.0F);
                        path.horizontalLineTo(6.0F);
                        path.verticalLineToRelative(12.0F);
                        path.close();
                        path.moveTo(19.0F, 4.0F);
                        path.horizontalLineToRelative(-3.5F);
                        path.lineToRelative(-1.0F, -1.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.lineToRelative(-1.0F, 1.0F);
                        path.horizontalLineTo(5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineTo(4.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill, 1.0F, 1.0F);
                        value3 = builder.build();
                        DeleteIconHolder.deleteIcon = value3;
                    }
                    // Emits no text. The icon gets the remove string as its second argument and
                    // its tint from the provider's error color, which is read on every pass.
                    IconComposable.icon(value3, LayoutUtils.stringResource(R.string.remove, composer12), null, ((Provider) composer12.consume(ProviderKey.key)).colors.error, composer12, 0, 4);
                } else {
                    composer12.skipCurrentGroup();
                }
                break;
            }
            case 22: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composer13 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer13.shouldExecute((flags & 1), (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // The icon is built once and cached
                    VectorIcon result = EditIconHolder.editIcon;
                    if (result == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        // Unlike the refresh and delete icons, this path starts from new
                        // IconPath(1) followed by an explicit moveTo. It then draws two subpaths,
                        // each closed before the next one begins.
                        IconPath path = new IconPath(1);
                        path.moveTo(3.0F, 17.25F);
                        path.verticalLineTo(21.0F);
                        path.horizontalLineToRelative(3.75F);
                        path.lineTo(17.81F, 9.94F);
                        path.lineToRelative(-3.75F, -3.75F);
                        path.lineTo(3.0F, 17.25F);
                        path.close();
                        path.moveTo(20.71F, 7.04F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineToRelative(-2.34F, -2.34F);
                        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.lineToRelative(-1.83F, 1.83F);
                        path.lineToRelative(3.75F, 3.75F);
                        path.lineToRelative(1.83F, -1.83F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill, 1.0F, 1.0F);
                        result = builder.build();
                        EditIconHolder.editIcon = result;
                    }
                    // The icon is sized 18.0, then a spacer 8.0 wide separates it from the edit
                    // text.
                    IconComposable.icon(result, null, SizeModifiers.size(DimensionsSpec.INSTANCE, 18.0F), 0L, composer13, 432, 8);
                    SpacerComposable.spacer(composer13, SizeModifiers.width(DimensionsSpec.INSTANCE, 8.0F));
                    TextComposable.text(LayoutUtils.stringResource(R.string.edit, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipCurrentGroup();
                }
                break;
            }
            case 23: {
                ComposeScope scope = (ComposeScope) param1;
                ComposerState composer14 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composer14.shouldExecute(flags & 1, (flags&17) != 16 ? true : sdkAtLeast6)) {
                    FontSpec fontSpec = FieldColorDefaults.defaults;
                    // The field colors are derived from the provider's surface color, with the
                    // other color arguments left at 0L.
                    ComposeNodeBuilderSpec colors = FieldColorDefaults.colors(((Provider) composer14.consume(ProviderKey.key)).colors.surface, 0L, 0L, 0L, composer14, 510);
                    // The content color and text style come from static fields on CloseHelper, not
                    // from the provider.
                    TextFieldComposable.outlinedTextField(null, false, CloseHelper.contentColor, null, null, null, null, colors, null, null, CloseHelper.textStyle, composer14, 0x180, 48, 1787);
                } else {
                    composer14.skipCurrentGroup();
                }
                break;
            }
            case 24: {
                // The only branch whose scope is a TextInputScope. Like the others, it is
                // null-checked and otherwise unused.
                TextInputScope scope = (TextInputScope) param1;
                ComposerState inparam1 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (inparam1.shouldExecute(flags & 1, (flags&17) != 16 ? true : sdkAtLeast6)) {
                    TextComposable.text(LayoutUtils.stringResource(R.string.help_text_input_label, inparam1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, inparam1, 0, 0, 262142);
                } else {
                    inparam1.skipCurrentGroup();
                }
                break;
            }
            case 25:
                // Kinds 25 to 28 go to helpers that repeat the same cast, null check and
                // shouldExecute pattern. They return UnitResult.INSTANCE themselves.
                return this.deviceInfoNote(param1, p2, i1);
            case 26:
                return this.telegramButton(param1, p2, i1);
            case 27:
                return this.emailButton(param1, p2, i1);
            case 28:
                return this.okButton(param1, p2, i1);
            // Any kind not matched above, including negative values and values above 28, ends
            // here.
            default: {
                ButtonScope scope = (ButtonScope) param1;
                ComposerState composerVar11 = (ComposerState) p2;
                int flags = ((Integer) i1).intValue();
                scope.getClass();
                if (composerVar11.shouldExecute(flags & 1, (flags&17) != 16 ? true : sdkAtLeast6)) {
                    // A fixed literal string rather than a string resource, so this text is the
                    // same in every locale.
                    TextComposable.text("v3.9.2.4-sideload", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar11, 0, 0, 262142);
                } else {
                    composerVar11.skipCurrentGroup();
                }
                break;
            }
        }

        // Reached by every branch that breaks out of the switch.
        return noFlag6;
    }

    /**
     * Builds a padded layout node by hand and fills it with an info icon and a note text. The node
     * is started with startRestartGroup, then created or reused, given its shape, locals, key hash
     * and modifier, filled with its two children, and closed by endGroup(true).
     */
    private final Object deviceInfoNote(Object param1, Object p2, Object i1) {
        ComposeScope scope = (ComposeScope) param1;
        ComposerState composerVar = (ComposerState) p2;
        int flags = ((Integer) i1).intValue();
        scope.getClass();
        // 0x11 is 17, so this is the same test that the switch branches use.
        if (composerVar.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ViewUtils paddingVar = Assertions.padding(DimensionsSpec.INSTANCE, 12.0F);
            // The shape and padding are computed before the group starts, on every pass where
            // shouldExecute returns true.
            NodeShape shapeKtVar = ShapeFactory.createShape(new ShapeParams(8.0F, true, new Preconditions2(10)), DelayProvider.INSTANCE, composerVar, 6);
            // Long.hashCode folds the 64-bit compositeKeyHash into an int by XOR-ing its two
            // halves. This int is the value stored with SetCompositeKeyHash below.
            int iHashCode = Long.hashCode(composerVar.compositeKeyHash);
            LocalMap localMap = composerVar.localMap();
            ViewUtils modifierApplyModifier = ModifierUtils.applyModifier(composerVar, paddingVar);
            ComposeStubs.INSTANCE.getClass();
            composerVar.startRestartGroup();
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is used. The set calls that follow apply to whichever node is current.
            if (composerVar.inserting) {
                composerVar.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composerVar.useNode();
            }
            // Shape, locals and key hash are set before NodeUpdater.end, and the modifier after
            // it. The icon and text are emitted only once all four are set.
            NodeUpdater.set(ComposeNodeOps.SetShape, composerVar, shapeKtVar);
            NodeUpdater.set(ComposeNodeOps.SetLocalMap, composerVar, localMap);
            NodeUpdater.set(ComposeNodeOps.SetCompositeKeyHash, composerVar, Integer.valueOf(iHashCode));
            NodeUpdater.end(composerVar);
            NodeUpdater.set(ComposeNodeOps.SetModifier, composerVar, modifierApplyModifier);
            VectorIcon imageVectorInfoIcon = IconDefaults.infoIcon();
            NullableAdapter key = ProviderKey.key;
            // The tint, the body typography and the text color below are all read from the same
            // provider key at the moment they are used.
            long iconTint = ((Provider) composerVar.consume(key)).colors.iconTint;
            IconComposable.icon(imageVectorInfoIcon, null, SizeModifiers.size(DimensionsSpec.INSTANCE, 20.0F), iconTint, composerVar, 432, 0);
            String strStringResource = LayoutUtils.stringResource(R.string.help_device_info_note, composerVar);
            TextAppearance textStyle = ((Provider) composerVar.consume(key)).typography.body;
            // Unlike the button labels, this text passes an explicit color and style, with 131066
            // as the last argument instead of 262142.
            TextComposable.text(strStringResource, null, ((Provider) composerVar.consume(key)).colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerVar, 0, 0, 131066);
            // Pairs with startRestartGroup above. Both calls sit only on the execute path, so the
            // skip path opens no group.
            composerVar.endGroup(true);
        } else {
            composerVar.skipCurrentGroup();
        }

        return UnitResult.INSTANCE;
    }

    /**
     * Emits an outlined chat bubble icon, a spacer and a localized label. The icon is built on
     * first use and kept in AnimationSpecs.chatBubbleOutline.
     */
    private final Object telegramButton(Object param1, Object p2, Object i1) {
        int flags;
        ButtonScope scope = (ButtonScope) param1;
        ComposerState composer = (ComposerState) p2;
        flags = ((Integer) i1).intValue();

        scope.getClass();
        if (composer.shouldExecute((flags & 1), (flags & 0x11) != 16)) {
            // The icon is built once and cached
            VectorIcon chatBubbleOutline = AnimationSpecs.chatBubbleOutline;
            if (chatBubbleOutline == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Rounded.ChatBubbleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(-72057594037927936L);
                IconPath path = new IconPath(1);
                // Two subpaths: the inner outline starting at 20,4, which is left open when the
                // next moveTo begins, and the outer shape starting at 20,2, which is closed
                // explicitly.
                path.moveTo(20.0F, 4.0F);
                path.verticalLineToRelative(12.0F);
                path.horizontalLineTo(5.17F);
                path.lineTo(4.0F, 17.17F);
                path.verticalLineTo(4.0F);
                path.horizontalLineTo(20.0F);
                path.moveTo(20.0F, 2.0F);
                path.horizontalLineTo(4.0F);
                path.curveTo(2.9F, 2.0F, 2.0F, 2.9F, 2.0F, 4.0F);
                path.verticalLineToRelative(15.59F);
                path.curveToRelative(0.0F, 0.89F, 1.08F, 1.34F, 1.71F, 0.71F);
                path.lineTo(6.0F, 18.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(4.0F);
                path.curveTo(22.0F, 2.9F, 21.1F, 2.0F, 20.0F, 2.0F);
                path.lineTo(20.0F, 2.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill, 1.0F, 1.0F);
                chatBubbleOutline = builder.build();
                AnimationSpecs.chatBubbleOutline = chatBubbleOutline;
            }
            IconComposable.icon(chatBubbleOutline, null, null, 0L, composer, 48, 12);
            // The spacing comes from ButtonDimens.iconSpacing here, while cases 8 and 22 pass a
            // literal 8.0 width.
            ViewUtils widthVar = SizeModifiers.width(DimensionsSpec.INSTANCE, ButtonDimens.iconSpacing);
            SpacerComposable.spacer(composer, widthVar);
            TextComposable.text(LayoutUtils.stringResource(R.string.telegram, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipCurrentGroup();
        }

        return UnitResult.INSTANCE;
    }

    /**
     * Same icon, spacer and text layout as telegramButton. It uses an email icon cached in
     * ModifierUtils.emailIcon and the send-email label.
     */
    private final Object emailButton(Object param1, Object p2, Object i1) {
        int flags;
        ButtonScope scope = (ButtonScope) param1;
        ComposerState composerVar = (ComposerState) p2;
        flags = ((Integer) i1).intValue();
        scope.getClass();
        if (composerVar.shouldExecute((flags & 1), (flags & 0x11) != 16)) {
            // The icon is built once and cached
            VectorIcon imageVectorEmailIcon = ModifierUtils.emailIcon;
            if (imageVectorEmailIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Rounded.Email", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(-72057594037927936L);
                // moveAndLine starts the path at 20,4 and draws to 4,4 in one call. It returns the
                // path that the remaining segments extend.
                IconPath path = PathSegments.moveAndLine(20.0F, 4.0F, 4.0F, 4.0F);
                path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                path.lineTo(2.0F, 18.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 6.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                // Starts the second closed subpath, the inner envelope flap, after the outer
                // rectangle was closed.
                path.moveTo(19.6F, 8.25F);
                path.lineToRelative(-7.07F, 4.42F);
                path.curveToRelative(-0.32F, 0.2F, -0.74F, 0.2F, -1.06F, 0.0F);
                path.lineTo(4.4F, 8.25F);
                path.curveToRelative(-0.25F, -0.16F, -0.4F, -0.43F, -0.4F, -0.72F);
                path.curveToRelative(0.0F, -0.67F, 0.73F, -1.07F, 1.3F, -0.72F);
                path.lineTo(12.0F, 11.0F);
                path.lineToRelative(6.7F, -4.19F);
                path.curveToRelative(0.57F, -0.35F, 1.3F, 0.05F, 1.3F, 0.72F);
                path.curveToRelative(0.0F, 0.29F, -0.15F, 0.56F, -0.4F, 0.72F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill, 1.0F, 1.0F);
                imageVectorEmailIcon = builder.build();
                ModifierUtils.emailIcon = imageVectorEmailIcon;
            }
            IconComposable.icon(imageVectorEmailIcon, null, null, 0L, composerVar, 48, 12);
            ViewUtils widthVar = SizeModifiers.width(DimensionsSpec.INSTANCE, ButtonDimens.iconSpacing);
            SpacerComposable.spacer(composerVar, widthVar);
            TextComposable.text(LayoutUtils.stringResource(R.string.email_send, composerVar), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerVar, 0, 0, 262142);
        } else {
            composerVar.skipCurrentGroup();
        }

        return UnitResult.INSTANCE;
    }

    /**
     * Text-only label for kind 28, showing the same OK resource as kinds 10 and 13.
     */
    private final Object okButton(Object param1, Object p2, Object i1) {
        int flags;
        ButtonScope scope = (ButtonScope) param1;
        ComposerState composer = (ComposerState) p2;
        flags = ((Integer) i1).intValue();
        scope.getClass();
        if (composer.shouldExecute((flags & 1), (flags&17) != 16)) {
            TextComposable.text(LayoutUtils.stringResource(R.string.btn_ok, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipCurrentGroup();
        }

        return UnitResult.INSTANCE;
    }
}
