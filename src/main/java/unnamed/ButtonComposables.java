/*
 * Renders one small, fixed piece of composable UI, chosen by the kind given at construction, and
 * acts as a three-argument compose function. Each call receives a scope object, the ComposerState
 * and a packed integer of flags. It checks the scope and asks the composer whether to emit. Then
 * it either draws a spacer, a settings group header, a text label from a string resource, an item
 * row, or an icon with a label, or it calls skipGroup. Every branch returns the shared UnitValue
 * instance, so callers get no data back and only the composer's state changes.
 */
package unnamed;

import com.valrarel.zfont2.R;

public final class ButtonComposables implements ComposeFunction3 {
    /**
     * Branch selector fixed at construction. Kinds 0 to 28 have their own case. Every other value,
     * including negatives and anything from 29 up, falls to the default branch, which draws an
     * icon followed by a cancel label.
     */
    public final int kind;

    public ButtonComposables(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // Base modifier from which kinds 0 and 3 and the default branch build their spacer sizes;
        // the text-only branches never read it.
        DimensionsSpec dimensionsSpec = DimensionsSpec.INSTANCE;
        // The single value every branch returns, whether it composed content or skipped.
        UnitValue unit = UnitValue.INSTANCE;
        // each kind renders one fixed piece of UI; the composer skips it when nothing changed
        switch (kind) {
            case 0:
                MotionSpecs scope = (MotionSpecs) obj;
                ComposerState composerState = (ComposerState) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Calling getClass() on a null scope throws NullPointerException, so a missing
                // scope fails here before anything is composed; the scope is not used after this
                // check.
                scope.getClass();
                // The first argument is bit 0 of the flags. The second is false only when bit 4 is
                // set and bit 0 is clear. For example, flags 16 give 16 & 17 = 16, so the call is
                // (0, false); flags 17 give (1, true); flags 0 give (0, true). shouldCompose
                // decides from these two values whether to emit or take the skipGroup path.
                if (composerState.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // Emits a gap whose size comes from SizeModifiers.height applied to the base
                    // modifier with 16.0f.
                    Spacers.spacer(composerState, SizeModifiers.height(dimensionsSpec, 16.0f));
                } else {
                    // Each branch takes exactly one of two paths, emitting its content or calling
                    // skipGroup, never both.
                    composerState.skipGroup();
                }
                return unit;
            case 1:
                MotionSpecs scope2 = (MotionSpecs) obj;
                ComposerState composerState2 = (ComposerState) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                if (composerState2.shouldCompose(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Group header called with 0 as the first argument and null as the third,
                    // titled by the app-settings string resolved through the composer. Kind 2
                    // makes the same call with the about string instead.
                    SettingsComposables.groupHeader(0, composerState2, null, ResourceStrings.getString(R.string.setting_group_app_settings, composerState2));
                } else {
                    composerState2.skipGroup();
                }
                return unit;
            case 2:
                MotionSpecs scope3 = (MotionSpecs) obj;
                ComposerState composerState3 = (ComposerState) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                scope3.getClass();
                if (composerState3.shouldCompose(intValue3 & 1, (intValue3 & 17) != 16)) {
                    SettingsComposables.groupHeader(0, composerState3, null, ResourceStrings.getString(R.string.setting_group_about, composerState3));
                } else {
                    composerState3.skipGroup();
                }
                return unit;
            case 3:
                MotionSpecs scope4 = (MotionSpecs) obj;
                ComposerState composerState4 = (ComposerState) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                scope4.getClass();
                if (composerState4.shouldCompose(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Unlike kind 0's fixed 16.0f, this gap's size comes from
                    // InsetModifiers.barHeight on the base modifier, so it follows whatever that
                    // helper returns.
                    Spacers.spacer(composerState4, InsetModifiers.barHeight(dimensionsSpec));
                } else {
                    composerState4.skipGroup();
                }
                return unit;
            case 4:
                ButtonScope scope5 = (ButtonScope) obj;
                ComposerState composerState5 = (ComposerState) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                scope5.getClass();
                if (composerState5.shouldCompose(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Kinds 4 to 15 and 17 to 28 share this shape. Each resolves one string
                    // resource through the composer and passes it as the first argument of
                    // TextComposables.text, with every other argument at zero, null or false and
                    // the same trailing constants. Only the resource differs between these kinds.
                    TextComposables.text(ResourceStrings.getString(R.string.btn_use_shizuku, composerState5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState5, 0, 0, 262142);
                } else {
                    composerState5.skipGroup();
                }
                return unit;
            case 5:
                ButtonScope scope6 = (ButtonScope) obj;
                ComposerState composerState6 = (ComposerState) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                scope6.getClass();
                if (composerState6.shouldCompose(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Several kinds show the same label: btn_help for 5, 9 and 15, btn_cancel for
                    // 11, 13, 19 and 26 as well as the default, and btn_grant for 10 and 17.
                    // Editing one case changes only that kind, not its twins.
                    TextComposables.text(ResourceStrings.getString(R.string.btn_help, composerState6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState6, 0, 0, 262142);
                } else {
                    composerState6.skipGroup();
                }
                return unit;
            case 6:
                ButtonScope scope7 = (ButtonScope) obj;
                ComposerState composerState7 = (ComposerState) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                scope7.getClass();
                if (composerState7.shouldCompose(intValue7 & 1, (intValue7 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_close, composerState7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState7, 0, 0, 262142);
                } else {
                    composerState7.skipGroup();
                }
                return unit;
            case 7:
                ButtonScope scope8 = (ButtonScope) obj;
                ComposerState composerState8 = (ComposerState) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                scope8.getClass();
                if (composerState8.shouldCompose(intValue8 & 1, (intValue8 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.menu_copy, composerState8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState8, 0, 0, 262142);
                } else {
                    composerState8.skipGroup();
                }
                return unit;
            case 8:
                ButtonScope scope9 = (ButtonScope) obj;
                ComposerState composerState9 = (ComposerState) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                scope9.getClass();
                if (composerState9.shouldCompose(intValue9 & 1, (intValue9 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.shizuku_install, composerState9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState9, 0, 0, 262142);
                } else {
                    composerState9.skipGroup();
                }
                return unit;
            case 9:
                ButtonScope scope10 = (ButtonScope) obj;
                ComposerState composerState10 = (ComposerState) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                scope10.getClass();
                if (composerState10.shouldCompose(intValue10 & 1, (intValue10 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_help, composerState10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState10, 0, 0, 262142);
                } else {
                    composerState10.skipGroup();
                }
                return unit;
            case 10:
                ButtonScope scope11 = (ButtonScope) obj;
                ComposerState composerState11 = (ComposerState) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                scope11.getClass();
                if (composerState11.shouldCompose(intValue11 & 1, (intValue11 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_grant, composerState11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState11, 0, 0, 262142);
                } else {
                    composerState11.skipGroup();
                }
                return unit;
            case 11:
                ButtonScope scope12 = (ButtonScope) obj;
                ComposerState composerState12 = (ComposerState) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                scope12.getClass();
                if (composerState12.shouldCompose(intValue12 & 1, (intValue12 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_cancel, composerState12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState12, 0, 0, 262142);
                } else {
                    composerState12.skipGroup();
                }
                return unit;
            case 12:
                ButtonScope scope13 = (ButtonScope) obj;
                ComposerState composerState13 = (ComposerState) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                scope13.getClass();
                if (composerState13.shouldCompose(intValue13 & 1, (intValue13 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.shizuku_open, composerState13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState13, 0, 0, 262142);
                } else {
                    composerState13.skipGroup();
                }
                return unit;
            case 13:
                ButtonScope scope14 = (ButtonScope) obj;
                ComposerState composerState14 = (ComposerState) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                scope14.getClass();
                if (composerState14.shouldCompose(intValue14 & 1, (intValue14 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_cancel, composerState14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState14, 0, 0, 262142);
                } else {
                    composerState14.skipGroup();
                }
                return unit;
            case 14:
                ButtonScope scope15 = (ButtonScope) obj;
                ComposerState composerState15 = (ComposerState) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                scope15.getClass();
                if (composerState15.shouldCompose(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.shizuku_open, composerState15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState15, 0, 0, 262142);
                } else {
                    composerState15.skipGroup();
                }
                return unit;
            case 15:
                ButtonScope scope16 = (ButtonScope) obj;
                ComposerState composerState16 = (ComposerState) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                scope16.getClass();
                if (composerState16.shouldCompose(intValue16 & 1, (intValue16 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_help, composerState16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState16, 0, 0, 262142);
                } else {
                    composerState16.skipGroup();
                }
                return unit;
            case 16:
                ItemState it = (ItemState) obj;
                ComposerState composerState17 = (ComposerState) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                // If bits 1 and 2 of the caller's flags (mask 6) are both clear, the item's change
                // state is folded in: 4 when the composer reports the item changed, else 2.
                // Otherwise the flags pass through untouched. For example, flags 0 become 4 for a
                // changed item and 2 for an unchanged one, while flags 6 stay 6 without asking the
                // composer.
                int i = (intValue17 & 6) == 0 ? (composerState17.changed(it) ? 4 : 2) | intValue17 : intValue17;
                // This branch tests mask 19 against 18 instead of 17 against 16, so the folded-in
                // change bits take part. Flags 16 with an unchanged item become 18, and 18 & 19 =
                // 18 makes the second argument false. Flags 16 with a changed item become 20, and
                // 20 & 19 = 16 differs from 18, so it is true.
                if (composerState17.shouldCompose(i & 1, (i & 19) != 18)) {
                    // i & 14 keeps bits 1 to 3, so the changed-or-unchanged marker computed above
                    // reaches itemRow together with the item; every other argument is null or
                    // zero.
                    SettingsComposables.itemRow(it, null, null, 0L, 0L, 0L, 0L, 0L, composerState17, i & 14);
                } else {
                    composerState17.skipGroup();
                }
                return unit;
            case 17:
                ButtonScope scope17 = (ButtonScope) obj;
                ComposerState composerState18 = (ComposerState) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                scope17.getClass();
                if (composerState18.shouldCompose(intValue18 & 1, (intValue18 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_grant, composerState18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState18, 0, 0, 262142);
                } else {
                    composerState18.skipGroup();
                }
                return unit;
            case 18:
                ButtonScope scope18 = (ButtonScope) obj;
                ComposerState composerState19 = (ComposerState) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                scope18.getClass();
                if (composerState19.shouldCompose(intValue19 & 1, (intValue19 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_open_setting, composerState19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState19, 0, 0, 262142);
                } else {
                    composerState19.skipGroup();
                }
                return unit;
            case 19:
                ButtonScope scope19 = (ButtonScope) obj;
                ComposerState composerState20 = (ComposerState) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                scope19.getClass();
                if (composerState20.shouldCompose(1 & intValue20, (intValue20 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_cancel, composerState20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState20, 0, 0, 262142);
                } else {
                    composerState20.skipGroup();
                }
                return unit;
            case 20:
                ButtonScope scope20 = (ButtonScope) obj;
                ComposerState composerState21 = (ComposerState) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                scope20.getClass();
                if (composerState21.shouldCompose(1 & intValue21, (intValue21 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_confirm, composerState21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState21, 0, 0, 262142);
                } else {
                    composerState21.skipGroup();
                }
                return unit;
            case 21:
                ButtonScope scope21 = (ButtonScope) obj;
                ComposerState composerState22 = (ComposerState) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                scope21.getClass();
                if (composerState22.shouldCompose(1 & intValue22, (intValue22 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_ok, composerState22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState22, 0, 0, 262142);
                } else {
                    composerState22.skipGroup();
                }
                return unit;
            case 22:
                ButtonScope scope22 = (ButtonScope) obj;
                ComposerState composerState23 = (ComposerState) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                scope22.getClass();
                if (composerState23.shouldCompose(1 & intValue23, (intValue23 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_ignore, composerState23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState23, 0, 0, 262142);
                } else {
                    composerState23.skipGroup();
                }
                return unit;
            case 23:
                ButtonScope scope23 = (ButtonScope) obj;
                ComposerState composerState24 = (ComposerState) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                scope23.getClass();
                if (composerState24.shouldCompose(1 & intValue24, (intValue24 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.theme_installer_oppo_method1, composerState24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState24, 0, 0, 262142);
                } else {
                    composerState24.skipGroup();
                }
                return unit;
            case 24:
                ButtonScope scope24 = (ButtonScope) obj;
                ComposerState composerState25 = (ComposerState) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                scope24.getClass();
                if (composerState25.shouldCompose(1 & intValue25, (intValue25 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.theme_installer_oppo_method2, composerState25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState25, 0, 0, 262142);
                } else {
                    composerState25.skipGroup();
                }
                return unit;
            case 25:
                ButtonScope scope25 = (ButtonScope) obj;
                ComposerState composerState26 = (ComposerState) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                scope25.getClass();
                if (composerState26.shouldCompose(1 & intValue26, (intValue26 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_uninstall, composerState26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState26, 0, 0, 262142);
                } else {
                    composerState26.skipGroup();
                }
                return unit;
            case 26:
                ButtonScope scope26 = (ButtonScope) obj;
                ComposerState composerState27 = (ComposerState) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                scope26.getClass();
                if (composerState27.shouldCompose(1 & intValue27, (intValue27 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_cancel, composerState27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState27, 0, 0, 262142);
                } else {
                    composerState27.skipGroup();
                }
                return unit;
            case 27:
                ButtonScope scope27 = (ButtonScope) obj;
                ComposerState composerState28 = (ComposerState) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                scope27.getClass();
                if (composerState28.shouldCompose(1 & intValue28, (intValue28 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.create_module, composerState28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState28, 0, 0, 262142);
                } else {
                    composerState28.skipGroup();
                }
                return unit;
            case 28:
                ButtonScope scope28 = (ButtonScope) obj;
                ComposerState composerState29 = (ComposerState) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                scope28.getClass();
                if (composerState29.shouldCompose(1 & intValue29, (intValue29 & 17) != 16)) {
                    TextComposables.text(ResourceStrings.getString(R.string.btn_dismiss, composerState29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerState29, 0, 0, 262142);
                } else {
                    composerState29.skipGroup();
                }
                return unit;
            // Reached by every kind without its own case. Emits three pieces in order: the cancel
            // icon, an 8.0f gap built by SizeModifiers.width, and then the cancel label.
            default:
                ButtonScope scope29 = (ButtonScope) obj;
                ComposerState composerSt = (ComposerState) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                scope29.getClass();
                if (composerSt.shouldCompose(intValue30 & 1, (intValue30 & 17) != 16)) {
                    IconComposables.icon(AppIcons.cancelIcon(), null, null, 0L, composerSt, 48, 12);
                    Spacers.spacer(composerSt, SizeModifiers.width(dimensionsSpec, 8.0f));
                    TextComposables.text(ResourceStrings.getString(R.string.btn_cancel, composerSt), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerSt, 0, 0, 262142);
                } else {
                    composerSt.skipGroup();
                }
                return unit;
        }
    }
}
