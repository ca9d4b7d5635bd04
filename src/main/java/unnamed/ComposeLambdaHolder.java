/*
 * Holds the bodies of many composable lambdas in one class, so a single `invoke` entry point can
 * draw many different screens and sections. The `kind` value, fixed at construction, chooses which
 * body runs. Each body reads its inputs from the four capture fields, then takes the scope, the
 * composer and a packed change-flags integer from the call. Most bodies share one pattern: decide
 * through `composer.shouldExecute` whether to run or skip to the group end, then remember each
 * callback in a composer slot. A callback is rebuilt only when an input it depends on reports a
 * change or the slot still holds the EMPTY marker. Every kind returns `UnitValue.INSTANCE` except
 * the default branch, which returns a modifier for stylus input.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valrarel.zfont2.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Composable lambda bodies shared by several screens; {@link #kind} selects the body and the four captures hold its
 * inputs.
 */
public final class ComposeLambdaHolder implements ComposeFunction3 {
    /**
     * Selects the body that `invoke` runs. Kinds 0 to 17 each have their own case. Kinds 12 and 14
     * to 17 hand off to the private `show…` methods. Any other value falls into the default
     * branch, which builds the stylus modifier. The value is final, so one holder always draws the
     * same body.
     */
    public final int kind;
    /**
     * The captures are declared as Object and get their types only inside the branch that reads
     * them. A holder built with captures that do not match its kind therefore fails with a
     * ClassCastException the first time it is invoked, not when it is built.
     */
    public final Object secondCapture;
    public final Object firstCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Builds a kind 9 holder, which draws a clickable header row followed by one row per list
     * entry. The entry list goes into the first capture and the click handler into the second,
     * even though the handler is the first parameter here.
     */
    public ComposeLambdaHolder(UnaryFunction secondCapture, List firstCapture, HeaderInfo thirdCapture,
            String fourthCapture) {
        kind = 9;
        this.secondCapture = secondCapture;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * Draws the kind 12 body. It shows a small guide text in the theme's bodySmall style and
     * secondary-text colour, then the preview entry list. The list is wired to a select callback
     * and a change callback, both built around the shared `PreviewState`, and to the dismiss
     * action passed in unchanged.
     */
    private final Object showFontChangingGuide(Object scopeArg, Object composerArg, Object flagsArg) {
        PreviewState previewState = (PreviewState) this.firstCapture;
        UnaryFunction onSelect = (UnaryFunction) this.secondCapture;
        BinaryAction onChange = (BinaryAction) this.thirdCapture;
        ComposableAction onDismiss = (ComposableAction) this.fourthCapture;
        SectionScope scope = (SectionScope) scopeArg;
        ComposerState composer = (ComposerState) composerArg;
        int flags = (Integer) flagsArg;
        // Calling getClass on the scope makes a null scope throw right away. The scope is not
        // otherwise used in this body.
        scope.getClass();
        // Bit 0 of the flags is the force bit. The second argument is false only when the masked
        // flags equal 16, that is bit 4 set and bit 0 clear. Only then may the composer skip this
        // body. For example, flags 16 gives `shouldExecute(0, false)`, while flags 0 gives
        // `shouldExecute(0, true)` and the body must run.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            String guide = StringResources.getString(R.string.font_changing_guide, composer);
            LocalKey themeKey = ThemeLocals.THEME;
            // The theme is read twice from the same local key, once for the text style and once
            // for the colour. Each read goes through `composer.consume`, which looks the current
            // value up from the composition.
            TextAppearance bodyStyle = ((AppTheme) composer.consume(themeKey)).typography.bodySmall;
            long textColor = ((AppTheme) composer.consume(themeKey)).colors.secondaryText;
            // Padding is built from the default modifier with the values 0 and 12. The trailing
            // literals 48, 0 and 131064 are the flag words passed through to the text renderer.
            TextRenderer.text(guide, Paddings.symmetric(DimensionsSpec.defaultSpec, 0.0F, 12.0F, 1), textColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
            EntryList entries = previewState.entries;
            // The non-short-circuit `|` makes both `changed` calls run every time, so each one
            // records its input in the composer. With `||`, a true first result would leave the
            // second input unrecorded and throw off later comparisons.
            boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(previewState);
            Object selectCallback = composer.nextSlot();
            EmptyMarker empty = ComposeRuntimeHolder.EMPTY;
            // A fresh `EntrySelectLambda` is built only when the handler or the preview state
            // instance changed, or on first composition, when the slot still holds EMPTY.
            // Otherwise the remembered callback is reused, so the entry list sees the same object
            // and can skip.
            if (selectChanged || selectCallback == empty) {
                selectCallback = new EntrySelectLambda(onSelect, previewState, 2);
                composer.updateSlot(selectCallback);
            }
            ComposableAction selectAction = (ComposableAction) selectCallback;
            // The change callback gets a slot of its own, read right after the select slot. Slot
            // reads must happen in the same order on every run, so these two blocks must keep
            // their order.
            boolean changeChanged = composer.changed(onChange) | composer.changedInstance(previewState);
            Object changeCallback = composer.nextSlot();
            if (changeChanged || changeCallback == empty) {
                changeCallback = new EntryChangeLambda(onChange, previewState, 1);
                composer.updateSlot(changeCallback);
            }
            // Only the dismiss action is passed through as given. The select and change callbacks
            // are the remembered wrappers built above.
            PreviewScreens.entryList(entries, null, selectAction, (UnaryFunction) changeCallback, onDismiss, composer, 0);
        } else {
            // When execution is not needed, the composer jumps past everything this body would
            // have emitted and keeps the earlier output.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the kind 14 body. It unwraps the observed ad and UI state, shows the preview content
     * with the native ad, then shows the preview section. Both parts report actions to the view
     * model's `handleAction` method through method references. The section also gets a value
     * callback and a trigger callback built around the shared action reference.
     */
    private final Object showPreviewActions(Object scopeArg, Object composerArg, Object flagsArg) {
        FontToolsViewModel viewModel = (FontToolsViewModel) this.firstCapture;
        ActionReference actions = (ActionReference) this.secondCapture;
        ObservedState adState = (ObservedState) this.thirdCapture;
        ObservedState uiState = (ObservedState) this.fourthCapture;
        ContentPadding padding = (ContentPadding) scopeArg;
        ComposerState composer = (ComposerState) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        // Bits 1 and 2 being both clear means the caller did not say whether the padding changed.
        // In that case the body asks the composer itself and sets 4 for changed or 2 for
        // unchanged. For example, incoming flags 0 with unchanged padding becomes 2.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // The check forces execution unless the masked flags are exactly 18: bit 4 set, bit 1
        // (unchanged) set and bit 0 clear. For example, flags 18 allows a skip, while flags 20
        // (padding changed) gives 20 & 0x13 = 16, which is not 18, so the body runs.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Both state values are read during composition, which presumably ties this body to
            // later changes in the ad and in the preview UI state.
            NativeAd nativeAd = (NativeAd) adState.getValue();
            PreviewUiState previewUiState = (PreviewUiState) uiState.getValue();
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object contentAction = composer.nextSlot();
            EmptyMarker empty = ComposeRuntimeHolder.EMPTY;
            if (viewModelChanged || contentAction == empty) {
                // The reference is rebuilt only when the view model instance changes or the slot
                // is empty. That keeps the callback identity stable across recompositions with the
                // same view model.
                ViewModelReference reference = new ViewModelReference(1, viewModel, FontToolsViewModel.class,
                        "handleAction", "handleAction(Lcom/zalrirel/zfontcompose/ui/screen/preview/PreviewAction;)V", 0,
                        22);
                composer.updateSlot(reference);
                contentAction = reference;
            }
            // `flags & 0xe` passes the padding's change bits (bits 1 to 3) down, so the callee can
            // reuse the change check made above.
            PreviewComponents.previewContent(padding, nativeAd, previewUiState,
                    (UnaryFunction) (ActionReference) contentAction, composer, flags & 0xe);
            // The UI state is read a second time for the section. The section gets its own
            // remembered `handleAction` reference in the next slot; the two references differ only
            // in their last constructor argument.
            PreviewUiState sectionState = (PreviewUiState) uiState.getValue();
            boolean sectionViewModelChanged = composer.changedInstance(viewModel);
            Object sectionAction = composer.nextSlot();
            if (sectionViewModelChanged || sectionAction == empty) {
                ViewModelReference reference = new ViewModelReference(1, viewModel, FontToolsViewModel.class,
                        "handleAction", "handleAction(Lcom/zalrirel/zfontcompose/ui/screen/preview/PreviewAction;)V", 0,
                        23);
                composer.updateSlot(reference);
                sectionAction = reference;
            }
            UnaryFunction onAction = (UnaryFunction) (ActionReference) sectionAction;
            // The value callback and the trigger callback both depend only on the action
            // reference. Each is checked against it separately because each `changed` call reads
            // its own composer slot.
            boolean actionsChanged = composer.changed(actions);
            Object valueCallback = composer.nextSlot();
            if (actionsChanged || valueCallback == empty) {
                valueCallback = new ValueActionLambda(actions, 11);
                composer.updateSlot(valueCallback);
            }
            UnaryFunction onValue = (UnaryFunction) valueCallback;
            boolean triggerActionsChanged = composer.changed(actions);
            Object triggerCallback = composer.nextSlot();
            if (triggerActionsChanged || triggerCallback == empty) {
                triggerCallback = new TriggerActionLambda(actions, 20);
                composer.updateSlot(triggerCallback);
            }
            // The final 0 flags tell the section that none of its inputs carry change information
            // from here, so it does its own change checks.
            PreviewComponents.previewSection(sectionState, onAction, onValue, (ComposableAction) triggerCallback,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the kind 15 body: a clickable row whose click runs a `ToggleLambda` over the
     * controller, the target and the two value states. The row is disabled while `runningState`
     * holds true.
     */
    private final Object showToggleSection(Object scopeArg, Object composerArg, Object flagsArg) {
        ToggleController controller = (ToggleController) this.firstCapture;
        ToggleTarget target = (ToggleTarget) this.secondCapture;
        ValueState runningState = (ValueState) this.thirdCapture;
        ValueState resultState = (ValueState) this.fourthCapture;
        SectionScope scope = (SectionScope) scopeArg;
        ComposerState composer = (ComposerState) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            // 54 is passed as the flag word for building the row modifier.
            MotionSpec rowModifier = ModifierHelpers.rowModifier(DimensionsSpec.defaultSpec, composer, 54);
            // The click is enabled only while the running state holds false, which blocks a second
            // toggle while one is still running.
            boolean enabled = !(Boolean) runningState.getValue();
            // The click lambda is rebuilt only when the controller or target instance changes. The
            // two states are captured, not compared, so the lambda reads their current values when
            // it runs.
            boolean changed = composer.changedInstance(controller) | composer.changedInstance(target);
            Object onClick = composer.nextSlot();
            if (changed || onClick == ComposeRuntimeHolder.EMPTY) {
                onClick = new ToggleLambda(controller, target, runningState, resultState);
                composer.updateSlot(onClick);
            }
            ToolService.toggleRow(UiHelpers.clickable(rowModifier, enabled, null, null, (ComposableAction) onClick, 14),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the kind 16 body: a settings panel built from the captured `SettingsState`. The font
     * and theme callbacks are passed through directly. The enabled toggle is wrapped in a
     * `PairLambda` that captures both the callback and the settings.
     */
    private final Object showSplitSection(Object scopeArg, Object composerArg, Object flagsArg) {
        SettingsState settings = (SettingsState) this.firstCapture;
        UnaryFunction onFontSelected = (UnaryFunction) this.secondCapture;
        UnaryFunction onThemeSelected = (UnaryFunction) this.thirdCapture;
        UnaryFunction onEnabledChanged = (UnaryFunction) this.fourthCapture;
        SectionScope scope = (SectionScope) scopeArg;
        ComposerState composer = (ComposerState) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            FontPreset selectedFont = settings.selectedFont;
            boolean enabled = settings.enabled;
            ThemeKey selectedTheme = settings.selectedTheme;
            CategoryInfo category = settings.category;
            // The toggle wrapper depends on both the callback and the settings value, so a new
            // settings object also rebuilds the wrapper and it never holds stale settings.
            boolean changed = composer.changed(onEnabledChanged) | composer.changed(settings);
            Object onToggle = composer.nextSlot();
            if (changed || onToggle == ComposeRuntimeHolder.EMPTY) {
                onToggle = new PairLambda(21, onEnabledChanged, settings);
                composer.updateSlot(onToggle);
            }
            ToolService.settingsPanel(null, selectedTheme, selectedFont, enabled, category, onFontSelected,
                    onThemeSelected, (ComposableAction) onToggle, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the kind 17 body: a preview item inside a centred box. It fades and shrinks when its
     * item is the selected one, and its semantics carry the selection state and the description.
     * `scopeArg` is the content block drawn inside the box, not a layout scope.
     */
    private final Object showFontPreviewRow(Object scopeArg, Object composerArg, Object flagsArg) {
        PreviewItem current = (PreviewItem) this.firstCapture;
        PreviewItem selected = (PreviewItem) this.secondCapture;
        SelectionHandler handler = (SelectionHandler) this.thirdCapture;
        String description = (String) this.fourthCapture;
        BinaryAction content = (BinaryAction) scopeArg;
        ComposerState composer = (ComposerState) composerArg;
        int flags = (Integer) flagsArg;
        // Here the change bits come from the content block's instance identity, because the first
        // argument is a lambda rather than a stable value.
        if ((flags & 6) == 0) {
            flags |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Selection is decided by equality, not identity, so an equal but distinct selected
            // item still counts as selected.
            boolean isSelected = Equality.areEqual(current, selected);
            // 4 and later 1 are the arguments passed to `rememberTarget` for the fade and the
            // scale specs.
            AnimatedTarget fadeSpec = AnimatedValues.rememberTarget(4, composer);
            boolean clickChanged = composer.changed(current) | composer.changedInstance(handler);
            Object onSelect = composer.nextSlot();
            EmptyMarker empty = ComposeRuntimeHolder.EMPTY;
            if (clickChanged || onSelect == empty) {
                onSelect = new PairLambda(23, current, handler);
                composer.updateSlot(onSelect);
            }
            ComposableAction selectAction = (ComposableAction) onSelect;
            // The alpha controller is created once, on first composition. It starts at 0 for a
            // selected item and 1 otherwise. After that the launched effect below drives it, not
            // this initial value.
            Object alphaSlot = composer.nextSlot();
            float fullScale = 1.0F;
            if (alphaSlot == empty) {
                alphaSlot = FloatStates.mutableFloatOf(!isSelected ? 1.0F : 0.0F);
                composer.updateSlot(alphaSlot);
            }
            AnimationController alpha = (AnimationController) alphaSlot;
            Boolean alphaKey = isSelected;
            // All four `changed` calls run because of the non-short-circuit `|`. The fade effect
            // is rebuilt when the controller, the selection flag, the spec or the select action
            // changes.
            boolean alphaChanged = composer.changedInstance(alpha) | composer.changedBoolean(isSelected)
                    | composer.changedInstance(fadeSpec) | composer.changed(selectAction);
            Object alphaEffect = composer.nextSlot();
            if (alphaChanged || alphaEffect == empty) {
                // The select action goes to the fade effect as well, so the effect can call it.
                // The trailing null is passed as is.
                alphaEffect = new FadeEffectLambda(alpha, isSelected, fadeSpec, selectAction, null);
                composer.updateSlot(alphaEffect);
            }
            // The effect is keyed on the boxed selection flag. Flipping selection restarts it, and
            // the restarted effect animates alpha towards the new state.
            EffectHelpers.launchedEffect((BinaryAction) alphaEffect, composer, alphaKey);
            AnimationState alphaState = alpha.state;
            AnimatedTarget scaleSpec = AnimatedValues.rememberTarget(1, composer);
            Object scaleSlot = composer.nextSlot();
            if (scaleSlot == empty) {
                // The scale starts at 0.8 for a selected item and 1.0 otherwise, and like alpha it
                // is created only when the slot is empty.
                scaleSlot = FloatStates.mutableFloatOf(isSelected ? 0.8F : fullScale);
                composer.updateSlot(scaleSlot);
            }
            AnimationController scale = (AnimationController) scaleSlot;
            Boolean scaleKey = isSelected;
            boolean scaleChanged = composer.changedInstance(scale) | composer.changedBoolean(isSelected)
                    | composer.changedInstance(scaleSpec);
            Object scaleEffect = composer.nextSlot();
            if (scaleChanged || scaleEffect == empty) {
                // The scale effect does not capture the select action, so only the fade effect can
                // call it.
                ScaleEffectLambda effect = new ScaleEffectLambda(scale, isSelected, scaleSpec, null, 3);
                composer.updateSlot(effect);
                scaleEffect = effect;
            }
            EffectHelpers.launchedEffect((BinaryAction) scaleEffect, composer, scaleKey);
            AnimationState scaleState = scale.state;
            // The same animated scale value is used for both X and Y, so the item scales
            // uniformly. For example, a selected item starts at 0.8 on both axes at alpha 0.
            float scaleX = ((Number) scaleState.current.getValue()).floatValue();
            float scaleY = ((Number) scaleState.current.getValue()).floatValue();
            float alphaValue = ((Number) alphaState.current.getValue()).floatValue();
            // The layer gets the scale and alpha values plus zeros for the next two parameters.
            // 1048568 is the flag mask for the parameters left at their defaults.
            MotionSpec layered = ComposeLayouts.layer(DimensionsSpec.defaultSpec, scaleX, scaleY, alphaValue, 0.0F, 0.0F,
                    null, false, 1048568);
            // The semantics lambda is rebuilt when the selection flag, the item or the description
            // changes, so accessibility text follows the visible state.
            boolean semanticsChanged = composer.changedBoolean(isSelected) | composer.changed(current)
                    | composer.changed(description);
            Object semantics = composer.nextSlot();
            if (semanticsChanged || semantics == empty) {
                semantics = new SemanticsLambda(isSelected, description, current, 6);
                composer.updateSlot(semantics);
            }
            MotionSpec withSemantics = SemanticsModifiers.semantics(layered, false, (UnaryFunction) semantics);
            // The box measure policy uses centre alignment. Its second argument, false, is passed
            // to `rememberBoxPolicy` as given.
            LayoutPolicy boxPolicy = BoxLayouts.rememberBoxPolicy(DelayProvider.centerAlignment, false);
            // The composite key hash is read before the node starts, because the value set on the
            // node must be the hash of the group that emits it.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals locals = composer.currentCompositionLocals();
            MotionSpec resolved = ComposeLayouts.resolveModifier(composer, withSemantics);
            ComposeNodes.COMPANION.getClass();
            // A layout node is emitted by hand. The composer creates one while inserting,
            // otherwise it reuses the existing one. The policy, locals, key hash and modifier are
            // then applied in that order before the content is drawn.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer boxedHash = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, boxedHash);
            NodeUpdater.markNode(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, resolved);
            // The content block draws inside the box. The padding change bits narrowed with 0xe
            // are passed so it can skip if unchanged.
            content.invoke(composer, flags & 0xe);
            // `end(true)` closes the node group opened by `startReusableNode`. Leaving it out
            // would unbalance the composer's group stack.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on `kind` to one of the bodies, passing on the scope argument, the composer and
     * the boxed change flags. Each case casts the captures to the types its body needs. The shared
     * locals below are read once so every case can use them.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        MotionSpec defaultModifier = DimensionsSpec.defaultSpec;
        EmptyMarker empty = ComposeRuntimeHolder.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        // Constant false that some cases use as the alternative in their force check. With it, `x
        // ? true : false` evaluates to x.
        boolean alwaysFalse = false;
        switch (kind) {
            case 0:
                {
                    int unchangedFlag = 2;
                    RefreshUiState state = (RefreshUiState) first;
                    UnaryFunction onAction = (UnaryFunction) second;
                    RefreshIndicatorState indicatorState = (RefreshIndicatorState) fourth;
                    UnaryFunction onItemAction = (UnaryFunction) third;
                    ContentPadding padding = (ContentPadding) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    // Padding change bits are filled in only when the caller left bits 1 and 2
                    // clear. 4 means changed, and `unchangedFlag` (2) means unchanged.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : unchangedFlag;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The replaceable group wraps the scrollable choice, so the nested-scroll
                        // modifier gets its own group and its composer state stays separate from
                        // the rest of this body.
                        composer.startReplaceableGroup(969345610);
                        MotionSpec padded = Paddings.padding(SizeModifiers.fillSize, padding);
                        // With `state.scrollable` set, the padded full-size modifier is wrapped
                        // for nested scrolling. Otherwise the plain padded modifier is used.
                        MotionSpec modifier = state.scrollable ? ScrollModifiers.withNestedScroll(padded, composer, 0)
                                : padded;
                        // Closes the group opened for the scroll modifier before any slot reads,
                        // so the refresh callback's slot lies outside that group.
                        composer.end(false);
                        boolean refreshing = state.refreshing;
                        BoxAlignment alignment = DelayProvider.contentAlignment;
                        boolean changed = composer.changed(onAction);
                        Object onRefresh = composer.nextSlot();
                        // The refresh callback wraps `onAction` and is rebuilt only when that
                        // handler changes.
                        if (changed || onRefresh == empty) {
                            onRefresh = new CallbackLambda(17, onAction);
                            composer.updateSlot(onRefresh);
                        }
                        // The indicator and the content are remembered composable lambdas under
                        // fixed keys. Their captures are the indicator state, the UI state and the
                        // two handlers. 100884480 is the packed flag word passed with these
                        // arguments.
                        ListComposables.refreshBox(refreshing, (ComposableAction) onRefresh, modifier, indicatorState,
                                alignment,
                                ComposableLambdas.remember(227996893, new IndicatorLambda(10, indicatorState, state),
                                        composer),
                                false, 0.0F,
                                ComposableLambdas.remember(-112834592,
                                        new RefreshContentLambda(10, state, onAction, onItemAction), composer),
                                composer, 100884480);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LoadState loadState = (LoadState) first;
                    UnaryFunction onOpen = (UnaryFunction) second;
                    UnaryFunction onSelect = (UnaryFunction) third;
                    ComposableAction onRetry = (ComposableAction) fourth;
                    ContainerScope scope = (ContainerScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Throwable error = loadState.error;
                        // A non-null error switches the body to the error screen. Each branch
                        // opens a replaceable group with its own key, so switching between them
                        // swaps the group rather than mixing their slots.
                        if (error == null) {
                            composer.startReplaceableGroup(2087980296);
                            FolderEntry entry = loadState.entry;
                            boolean loading = loadState.loading;
                            FolderEntry root = FolderEntry.ROOT;
                            // The folder entry and the loading flag are drawn with the open and
                            // select handlers. The final 0 means no change bits are passed on.
                            ScreenComponents.folderContent(entry, loading, onOpen, onSelect, composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(2088267852);
                            // The error view fills the size and scrolls vertically with a
                            // remembered scroll state. It shows the failed-to-load string, the
                            // error itself and the retry action.
                            CommonComponents.errorContent(
                                    ScrollHelpers.verticalScroll(SizeModifiers.fillSize,
                                            ScrollHelpers.rememberScrollState(composer), false, 14),
                                    StringResources.getString(R.string.error_failed_to_load, composer), error, onRetry,
                                    composer, 0);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 sets up a subcomposing lazy layout. It builds an item content factory
                    // and a subcompose state once. When prefetching is on it registers a prefetch
                    // scheduler, then lays out with a measure lambda over the factory and the
                    // measurer.
                    PrefetchState prefetchState = (PrefetchState) first;
                    MotionSpec modifier = (MotionSpec) second;
                    LayoutMeasurer measurer = (LayoutMeasurer) third;
                    ValueState itemProvider = (ValueState) fourth;
                    SaveableHolder saveableHolder = (SaveableHolder) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    ((Integer) flagsArg).getClass();
                    // The factory is created only when the slot is empty, so it keeps the first
                    // `saveableHolder` it saw. It reads items through a lambda over
                    // `itemProvider`, which lets it follow the provider's current value.
                    Object factorySlot = composer.nextSlot();
                    if (factorySlot == empty) {
                        factorySlot = new ItemContentFactory(saveableHolder, new ItemProviderLambda(itemProvider, 11));
                        composer.updateSlot(factorySlot);
                    }
                    ItemContentFactory factory = (ItemContentFactory) factorySlot;
                    Object stateSlot = composer.nextSlot();
                    // The subcompose state uses a reuse policy over the factory. It too is created
                    // only on first composition.
                    if (stateSlot == empty) {
                        stateSlot = new SubcomposeState(new ReusePolicy(factory));
                        composer.updateSlot(stateSlot);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) stateSlot;
                    // Prefetching happens only when a prefetch state is given. Otherwise an empty
                    // group with its own key keeps the group structure apart from the prefetch
                    // branch.
                    if (prefetchState != null) {
                        composer.startReplaceableGroup(1743490539);
                        composer.startReplaceableGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchScheduler scheduler;
                        // Robolectric has no real view to run prefetch work on
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startReplaceableGroup(1345548711);
                            Object schedulerSlot = composer.nextSlot();
                            if (schedulerSlot == empty) {
                                schedulerSlot = new TestPrefetchScheduler();
                                composer.updateSlot(schedulerSlot);
                            }
                            scheduler = (TestPrefetchScheduler) schedulerSlot;
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(1345729441);
                            // On a real device the scheduler is looked up again whenever the host
                            // view changes.
                            View view = (View) composer.consume(AndroidLocals.VIEW);
                            boolean viewChanged = composer.changed(view);
                            Object schedulerSlot = composer.nextSlot();
                            if (viewChanged || schedulerSlot == empty) {
                                // One scheduler per view, shared through the view's tag
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                // A tag that is not a `PrefetchScheduler`, including a missing
                                // tag, counts as none. A new view scheduler is then created and
                                // stored in the tag, so later layouts on the same view share it.
                                if (tag instanceof PrefetchScheduler) {
                                    schedulerSlot = (PrefetchScheduler) tag;
                                } else {
                                    schedulerSlot = null;
                                }
                                if (schedulerSlot == null) {
                                    ViewPrefetchScheduler viewScheduler = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                                    schedulerSlot = viewScheduler;
                                }
                                composer.updateSlot(schedulerSlot);
                            }
                            scheduler = (PrefetchScheduler) schedulerSlot;
                            composer.end(false);
                        }
                        composer.end(false);
                        // The key array and the `changed` checks cover the same four values. The
                        // registration lambda is rebuilt, and the disposable effect rerun, when
                        // any of them changes.
                        Object[] keys = {prefetchState, factory, subcomposeState, scheduler};
                        boolean changed = composer.changed(prefetchState) | composer.changedInstance(factory)
                                | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object registration = composer.nextSlot();
                        if (changed || registration == empty) {
                            PrefetchRegistrationLambda registrationLambda = new PrefetchRegistrationLambda(prefetchState,
                                    factory, subcomposeState, scheduler, 9);
                            composer.updateSlot(registrationLambda);
                            registration = registrationLambda;
                        }
                        // The disposable effect runs the registration lambda. A later key change
                        // or leaving the composition disposes the previous registration.
                        EffectHelpers.disposableEffect(keys, (UnaryFunction) registration, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(1744076749);
                        composer.end(false);
                    }
                    if (prefetchState != null) {
                        // The prefetch modifier element is chained after the given modifier only
                        // when prefetching is on. The null check leaves the modifier unchanged if
                        // `then` gives back null.
                        MotionSpec prefetchModifier = modifier.then(new PrefetchModifierElement(prefetchState));
                        if (prefetchModifier != null) {
                            modifier = prefetchModifier;
                        }
                    }
                    // The measure lambda is rebuilt when either the factory or the measurer
                    // changes. 8 is the flag word passed to the layout call.
                    boolean measureChanged = composer.changed(factory) | composer.changed(measurer);
                    Object measureSlot = composer.nextSlot();
                    if (measureChanged || measureSlot == empty) {
                        measureSlot = new MeasureLambda(12, factory, measurer);
                        composer.updateSlot(measureSlot);
                    }
                    SubcomposeLayouts.layout(subcomposeState, modifier, (BinaryAction) measureSlot, composer, 8);
                    return unit;
                }
            case 3:
                {
                    int changedFlag = 4;
                    // Kind 3 shows a selection header with the item count and the selected count,
                    // a weighted list that fills the remaining height, and a confirm button below.
                    Collection items = (SelectionList) first;
                    CountedCollection selection = (CategoryInfo) third;
                    UnaryFunction onSelectionChange = (UnaryFunction) second;
                    ComposableAction onConfirm = (ComposableAction) fourth;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    // With no change bits from the caller, the scope's own change state sets 4 or
                    // 2.
                    if ((flags & 6) == 0) {
                        flags |= !composer.changed(scope) ? 2 : changedFlag;
                    }
                    // `alwaysFalse` is false, so this is the usual check: the body runs unless the
                    // masked flags equal 18.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18 ? true : alwaysFalse)) {
                        int size = items.size();
                        int selectedCount = selection.count();
                        // The select-all callback wraps the handler and the items collection. A
                        // new collection instance rebuilds it.
                        boolean headerChanged = composer.changed(onSelectionChange) | composer.changedInstance(items);
                        Object onSelectAll = composer.nextSlot();
                        if (headerChanged || onSelectAll == empty) {
                            onSelectAll = new SelectionLambda(7, onSelectionChange, items);
                            composer.updateSlot(onSelectAll);
                        }
                        ListComponents.selectionHeader(size, selectedCount, false, (UnaryFunction) onSelectAll, composer,
                                0);
                        // The list takes the weighted share of the column and expands from the
                        // default modifier, so header and button keep their natural size.
                        MotionSpec listModifier = ColumnContentScope.weighted(scope,
                                LayoutModifiers.expanded(defaultModifier));
                        // The list content lambda depends on the items, the current selection and
                        // the handler. A selection change rebuilds it, so rows draw fresh checked
                        // states.
                        boolean listChanged = composer.changedInstance(items) | composer.changed(selection)
                                | composer.changed(onSelectionChange);
                        Object listContent = composer.nextSlot();
                        if (listChanged || listContent == empty) {
                            listContent = new ListContentLambda(8, items, selection, onSelectionChange);
                            composer.updateSlot(listContent);
                        }
                        LazyLists.column(listModifier, null, null, null, null, null, false, null,
                                (UnaryFunction) listContent, composer, 0, 510);
                        // The button is padded with 16 on one side and then symmetrically with 16
                        // and 0, and it fills the width. 805306416 and 508 are the flag and
                        // default masks passed to the button.
                        Buttons.button(onConfirm,
                                Paddings.symmetric(Paddings.sides(SizeModifiers.fillWidth, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                                        16.0F, 0.0F, 2),
                                false, null, null, null, null, PreviewComponents.BUTTON_LABEL, composer, 805306416, 508);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    int changedFlag = 4;
                    TransitionHolder transition = (TransitionHolder) second;
                    AnimatedContentHost host = (AnimatedContentHost) third;
                    ComposableBlock content = (ComposableBlock) fourth;
                    ContentTransitionScope scope = (ContentTransitionScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    // The scope's change bits come from value equality when bit 3 is clear and
                    // from instance identity when it is set. Then 4 or 2 is written as in the
                    // other cases.
                    if ((flags & 6) == 0) {
                        flags |= !((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 2
                                : changedFlag;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // `first` is the content's target key. It is not cast, because the
                        // transition and host only need it as a key.
                        boolean changed = composer.changed(transition) | composer.changedInstance(first)
                                | composer.changedInstance(host);
                        Object effect = composer.nextSlot();
                        if (changed || effect == empty) {
                            effect = new TransitionLambda(2, transition, first, host);
                            composer.updateSlot(effect);
                        }
                        // The content effect is keyed on both the scope and the target key. Its
                        // lambda is rebuilt when the transition, the key or the host changes.
                        EffectHelpers.contentEffect(scope, first, (UnaryFunction) effect, composer);
                        StateMap targets = host.targets;
                        scope.getClass();
                        // Records the scope's current target under this content key in the host's
                        // target map. The host can then tell, for each key, which target it is
                        // animating towards.
                        targets.put(first, ((ContentTransitionScopeImpl) scope).target);
                        // The content scope object is created once and reused for every later
                        // render of this key.
                        Object contentScope = composer.nextSlot();
                        if (contentScope == empty) {
                            contentScope = new ContentScope();
                            composer.updateSlot(contentScope);
                        }
                        content.render((ContentScope) contentScope, first, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    BinaryAction labelProvider = (BinaryAction) first;
                    LabelDefaults defaults = (LabelDefaults) second;
                    ComposeFunction3 icon = (ComposeFunction3) third;
                    ComposableAction onClick = (ComposableAction) fourth;
                    LabelScope scope = (LabelScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The label comes from calling the provider with the composer and flags 0.
                        String label = (String) labelProvider.invoke(composer, 0);
                        // A blank label is passed to `Checks.illegalArgument` with a message. A
                        // label with at least one non-blank character goes on to the chip.
                        if (TextChecks.isBlank(label)) {
                            Checks.illegalArgument("Label must not be blank");
                        }
                        defaults.getClass();
                        // `flags << 9 & 0x1c00` moves the scope's change bits 1 to 3 up to bits 10
                        // to 12, where the chip expects the change bits for its scope argument.
                        // For example, flags 4 becomes 2048.
                        EffectHelpers.labelChip.chip(label, Boolean.TRUE, scope, icon, onClick, composer,
                                flags << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    String packageName = (String) first;
                    ComposableAction onInstall = (ComposableAction) second;
                    ComposableAction onChangeRegion = (ComposableAction) third;
                    ComposableAction onChangeFont = (ComposableAction) fourth;
                    SectionScope scope = (SectionScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The column spaces its children 16 apart and centres them horizontally. 6
                        // is the flag word for the policy builder.
                        ColumnPolicy columnPolicy = ColumnPolicies.create(
                                new SpacedArrangement(16.0F, true, new AlignmentLambda(10)),
                                DelayProvider.horizontalAlignment, composer, 6);
                        // The column node is emitted by hand in the same order as the preview box:
                        // key hash and locals first, then create or reuse the node, then set
                        // policy, locals, hash and modifier.
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocals locals = composer.currentCompositionLocals();
                        MotionSpec resolved = ComposeLayouts.resolveModifier(composer, defaultModifier);
                        ComposeNodes.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeConstructors.LAYOUT_NODE);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer boxedHash = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, boxedHash);
                        NodeUpdater.markNode(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, resolved);
                        // The install card formats its title with the package name. Its note and
                        // action text come from string resources, and the action calls
                        // `onInstall`.
                        GuideComponents.guideCard(
                                StringResources.getFormattedString(R.string.dai_install_package_title,
                                        new Object[]{packageName}, composer),
                                StringResources.getString(R.string.dai_install_package_note, composer),
                                StringResources.getString(R.string.dai_install_package_action, composer),
                                PackageIcons.install(), onInstall, composer, 0);
                        StaticLocalKey adConfigKey = AdLocals.AD_CONFIG;
                        // A banner is placed between the install card and the region card unless
                        // the ad config disables ads. Both outcomes open a replaceable group with
                        // a distinct key, so the slot layout stays stable when the setting flips.
                        if (!((AdConfig) composer.consume(adConfigKey)).adsDisabled) {
                            composer.startReplaceableGroup(-1882349754);
                            // The ad width is the window's container size converted to
                            // density-independent units and then cut to an int.
                            int adWidth = (int) DpUnits.width(
                                    ((WindowInfoImpl) (WindowInfo) composer.consume(UiLocals.WINDOW_INFO))
                                            .containerSize());
                            AdSize size;
                            // The config's `fixedWidth` flag decides which of the two `AdSize`
                            // factories gets the width. The second one also needs the current
                            // Context.
                            if (((AdConfig) composer.consume(adConfigKey)).fixedWidth) {
                                composer.startReplaceableGroup(-1389157798);
                                composer.end(false);
                                size = AdSize.b(adWidth);
                            } else {
                                composer.startReplaceableGroup(-1389155373);
                                size = AdSize.c((Context) composer.consume(AndroidLocals.CONTEXT), adWidth);
                                composer.end(false);
                            }
                            BannerAds.banner(null, null, size, composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(-1882270952);
                            composer.end(false);
                        }
                        String regionTitle = StringResources.getString(R.string.dai_change_region_title, composer);
                        // The SDK level is read once and used to choose the note and action
                        // strings of both later cards. Level 30 and above gets one set of strings,
                        // and lower levels get the legacy set.
                        int sdkInt = Build.VERSION.SDK_INT;
                        GuideComponents.guideCard(regionTitle,
                                StringResources.getString(sdkInt >= 30 ? R.string.dai_change_region_note
                                        : R.string.dai_change_region_legacy_note,
                                composer),
                                StringResources.getString(sdkInt >= 30 ? R.string.dai_change_region_action
                                        : R.string.dai_change_region_legacy_action, composer),
                                ToolService.regionIcon(), onChangeRegion, composer, 0);
                        GuideComponents.guideCard(StringResources.getString(R.string.dai_change_font_title, composer),
                                StringResources.getString(sdkInt >= 30 ? R.string.dai_change_font_note
                                        : R.string.dai_change_font_legacy_note, composer),
                                StringResources.getString(sdkInt >= 30 ? R.string.dai_change_region_action
                                        : R.string.dai_change_region_legacy_action, composer),
                                FontIcons.font(), onChangeFont, composer, 0);
                        // `end(true)` closes the column node opened with `startReusableNode`.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ListScrollState scrollState = (ListScrollState) first;
                    BrowseUiState uiState = (BrowseUiState) third;
                    UnaryFunction onEvent = (UnaryFunction) second;
                    Context context = (Context) fourth;
                    ContentPadding padding = (ContentPadding) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // `hasSelection` is true when the selection is not empty. The list gets
                        // both this flag and the selection itself.
                        boolean hasSelection = !uiState.selection.isEmpty();
                        CategoryInfo selection = uiState.selection;
                        // The click and long-click callbacks both wrap `onEvent`. Each has its own
                        // slot and is rebuilt only when the handler changes.
                        boolean clickChanged = composer.changed(onEvent);
                        Object onItemClick = composer.nextSlot();
                        if (clickChanged || onItemClick == empty) {
                            onItemClick = new EventLambda(5, onEvent);
                            composer.updateSlot(onItemClick);
                        }
                        UnaryFunction itemClick = (UnaryFunction) onItemClick;
                        boolean longClickChanged = composer.changed(onEvent);
                        Object onItemLongClick = composer.nextSlot();
                        if (longClickChanged || onItemLongClick == empty) {
                            onItemLongClick = new EventLambda(6, onEvent);
                            composer.updateSlot(onItemLongClick);
                        }
                        BrowseComponents.itemList(padding, scrollState, hasSelection, selection, itemClick,
                                (UnaryFunction) onItemLongClick, composer, flags & 0xe);
                        // The scroll button is drawn only when the UI state asks for it, padded by
                        // the scaffold padding. The empty else-group keeps the group layout stable
                        // when the flag flips.
                        boolean showScrollButton = uiState.showScrollButton;
                        DimensionsSpec baseModifier = DimensionsSpec.defaultSpec;
                        if (showScrollButton) {
                            composer.startReplaceableGroup(-854610404);
                            MotionSpec buttonModifier = Paddings.padding(baseModifier, padding);
                            boolean scrollChanged = composer.changed(onEvent);
                            Object onScrollClick = composer.nextSlot();
                            if (scrollChanged || onScrollClick == empty) {
                                onScrollClick = new CallbackLambda(1, onEvent);
                                composer.updateSlot(onScrollClick);
                            }
                            BrowseComponents.scrollButton(0, (ComposableAction) onScrollClick, composer, buttonModifier);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(-854447995);
                            composer.end(false);
                        }
                        if (uiState.loading) {
                            composer.startReplaceableGroup(-854377687);
                            // The dismiss callback of the loading indicator does nothing and is
                            // created only once. 384 and 2 are the flag and default masks for the
                            // indicator.
                            Object onDismiss = composer.nextSlot();
                            if (onDismiss == empty) {
                                onDismiss = new NoOpLambda(27);
                                composer.updateSlot(onDismiss);
                            }
                            ListComponents.loadingIndicator(baseModifier, null, (ComposableAction) onDismiss, composer,
                                    384, 2);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(-854289275);
                            composer.end(false);
                        }
                        // Dialogs are drawn last, so they compose after the list, the button and
                        // the loading indicator. They get the pending file, the dialog state, the
                        // context and the event handler.
                        BrowseComponents.dialogs(uiState.pendingFile, uiState.dialogState, context, onEvent, composer,
                                0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    List entries = (List) first;
                    Context context = (Context) fourth;
                    UnaryFunction onEntryAction = (UnaryFunction) second;
                    UnaryFunction onEntryClick = (UnaryFunction) third;
                    MenuScope scope = (MenuScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if ((flags & 6) == 0) {
                        flags |= ((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // Menu entries are walked with a running index. The index is part of each
                        // entry's semantics and change key.
                        Iterator iterator = entries.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // The index can only turn negative by overflowing int. In that case
                            // `IndexChecks.overflow` is called before the loop goes on.
                            if (index < 0) {
                                IndexChecks.overflow();
                                throw null;
                            }
                            MenuEntry entry = (MenuEntry) next;
                            // The semantics lambda for each entry is rebuilt when the index, the
                            // list, the context or the action handler changes. It captures the
                            // whole list and the index rather than the entry alone.
                            boolean semanticsChanged = composer.changedInt(index) | composer.changed(entries)
                                    | composer.changedInstance(context) | composer.changed(onEntryAction);
                            Object semantics = composer.nextSlot();
                            if (semanticsChanged || semantics == empty) {
                                semantics = new EntrySemanticsLambda(index, entries, context, onEntryAction);
                                composer.updateSlot(semantics);
                            }
                            MotionSpec entryModifier = SemanticsModifiers.semantics(defaultModifier, false,
                                    (UnaryFunction) semantics);
                            // Each entry's click lambda depends only on the click handler and that
                            // entry.
                            boolean clickChanged = composer.changed(onEntryClick) | composer.changed(entry);
                            Object onClick = composer.nextSlot();
                            if (clickChanged || onClick == empty) {
                                onClick = new EntryClickLambda(4, onEntryClick, entry);
                                composer.updateSlot(onClick);
                            }
                            // Each item's label and trailing content are remembered lambdas under
                            // fixed keys. `flags & 0xe | 0xd80` passes the scope's change bits and
                            // adds fixed flag bits for the other arguments.
                            CommonComponents.menuItem(scope, (ComposableAction) onClick,
                                    ComposableLambdas.remember(-614787504, new EntryLabelLambda(entry, 0), composer),
                                    ComposableLambdas.remember(-910830289, new EntryLabelLambda(entry, 1), composer),
                                    entryModifier, 0L, 0L, composer, flags & 0xe | 0xd80);
                            // The index advances only after the entry's slots are read. Every
                            // entry therefore reads the same fixed number of slots, in list order.
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    UnaryFunction onEntryClick = (UnaryFunction) second;
                    Iterable entries = (List) first;
                    HeaderInfo header = (HeaderInfo) third;
                    String subtitle = (String) fourth;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The header's icon, title and subtitle are remembered composable lambdas
                        // under fixed keys. The icon and title wrap the header info, and the
                        // subtitle wraps the subtitle text.
                        ComposableBlock headerIcon = ComposableLambdas.remember(-505039742, new HeaderLambda(header, 2),
                                composer);
                        ComposableBlock headerTitle = ComposableLambdas.remember(1916714017, new HeaderLambda(header, 3),
                                composer);
                        ComposableBlock headerSubtitle = ComposableLambdas.remember(43500480,
                                new TextLambda(subtitle, 16), composer);
                        // Clicking the header calls the same `onEntryClick` handler, wrapped in a
                        // `CallbackLambda`. It is rebuilt only when that handler changes.
                        boolean changed = composer.changed(onEntryClick);
                        Object onHeaderClick = composer.nextSlot();
                        if (changed || onHeaderClick == empty) {
                            onHeaderClick = new CallbackLambda(13, onEntryClick);
                            composer.updateSlot(onHeaderClick);
                        }
                        EffectHelpers.listItem(null, headerIcon, headerTitle, headerSubtitle,
                                (ComposableAction) onHeaderClick, composer, 3504, 1);
                        // A divider separates the header from the entry rows.
                        ComposeLayouts.divider(null, 0.0F, 0L, composer, 0, 7);
                        // Each entry gets an icon, a title and a click lambda. There is no
                        // subtitle, and 432 and 9 are the flag and default masks. An empty list
                        // draws only the header and the divider.
                        for (ListEntry entry : (Iterable<ListEntry>) entries) {
                            ComposableBlock entryIcon = ComposableLambdas.remember(1081448234,
                                    new ListEntryLambda(entry, 0), composer);
                            ComposableBlock entryTitle = ComposableLambdas.remember(-1121989525,
                                    new ListEntryLambda(entry, 1), composer);
                            boolean entryChanged = composer.changed(onEntryClick) | composer.changed(entry);
                            Object onClick = composer.nextSlot();
                            if (entryChanged || onClick == empty) {
                                onClick = new EntryClickLambda(5, onEntryClick, entry);
                                composer.updateSlot(onClick);
                            }
                            EffectHelpers.listItem(null, entryIcon, entryTitle, null, (ComposableAction) onClick,
                                    composer, 432, 9);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    DetailInfo detail = (DetailInfo) first;
                    String title = (String) third;
                    DetailOptions options = (DetailOptions) fourth;
                    UnaryFunction onEvent = (UnaryFunction) second;
                    ContainerScope scope = (ContainerScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    // With `alwaysFalse` false, the body runs unless the masked flags equal 16.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : alwaysFalse)) {
                        // The close callback and the value callback both wrap `onEvent` in
                        // separate slots and are rebuilt only when it changes.
                        boolean closeChanged = composer.changed(onEvent);
                        Object closeCallback = composer.nextSlot();
                        if (closeChanged || closeCallback == empty) {
                            closeCallback = new CallbackLambda(22, onEvent);
                            composer.updateSlot(closeCallback);
                        }
                        ComposableAction onClose = (ComposableAction) closeCallback;
                        boolean valueChanged = composer.changed(onEvent);
                        Object onValue = composer.nextSlot();
                        if (valueChanged || onValue == empty) {
                            onValue = new EventLambda(18, onEvent);
                            composer.updateSlot(onValue);
                        }
                        // The detail content gets the detail info, the title, the options and the
                        // two callbacks. The null is passed through for the parameter after the
                        // callbacks.
                        PreviewComponents.detailContent(detail, title, options, onClose, (UnaryFunction) onValue, null,
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    PreviewState previewState = (PreviewState) first;
                    ActionReference actions = (ActionReference) second;
                    ObservedState adState = (ObservedState) third;
                    ObservedState screenState = (ObservedState) fourth;
                    ContentPadding padding = (ContentPadding) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The native ad is read from its observed state on each run of this body.
                        NativeAd nativeAd = (NativeAd) adState.getValue();
                        // Six callbacks are built around the same action reference, each in its
                        // own slot and each rebuilt only when the reference changes: text, pair,
                        // reset, share, apply and size. Their slot order must stay fixed.
                        boolean textChanged = composer.changed(actions);
                        Object textCallback = composer.nextSlot();
                        if (textChanged || textCallback == empty) {
                            textCallback = new ValueActionLambda(actions, 6);
                            composer.updateSlot(textCallback);
                        }
                        UnaryFunction onTextChange = (UnaryFunction) textCallback;
                        boolean pairChanged = composer.changed(actions);
                        Object pairCallback = composer.nextSlot();
                        if (pairChanged || pairCallback == empty) {
                            pairCallback = new PairActionLambda(actions, 1);
                            composer.updateSlot(pairCallback);
                        }
                        BinaryAction onPairChange = (BinaryAction) pairCallback;
                        boolean resetChanged = composer.changed(actions);
                        Object resetCallback = composer.nextSlot();
                        if (resetChanged || resetCallback == empty) {
                            resetCallback = new TriggerActionLambda(actions, 13);
                            composer.updateSlot(resetCallback);
                        }
                        ComposableAction onReset = (ComposableAction) resetCallback;
                        boolean shareChanged = composer.changed(actions);
                        Object shareCallback = composer.nextSlot();
                        if (shareChanged || shareCallback == empty) {
                            shareCallback = new TriggerActionLambda(actions, 14);
                            composer.updateSlot(shareCallback);
                        }
                        ComposableAction onShare = (ComposableAction) shareCallback;
                        boolean applyChanged = composer.changed(actions);
                        Object applyCallback = composer.nextSlot();
                        if (applyChanged || applyCallback == empty) {
                            applyCallback = new TriggerActionLambda(actions, 15);
                            composer.updateSlot(applyCallback);
                        }
                        ComposableAction onApply = (ComposableAction) applyCallback;
                        boolean sizeChanged = composer.changed(actions);
                        Object sizeCallback = composer.nextSlot();
                        if (sizeChanged || sizeCallback == empty) {
                            sizeCallback = new ValueActionLambda(actions, 7);
                            composer.updateSlot(sizeCallback);
                        }
                        // `flags << 6 & 0x380` moves the padding's change bits 1 to 3 to bits 7 to
                        // 9, which lines up with the padding's position as the third argument. For
                        // example, flags 2 becomes 128.
                        PreviewScreens.previewBody(previewState, nativeAd, padding, onTextChange, onPairChange, onReset,
                                onShare, onApply, (UnaryFunction) sizeCallback, composer, flags << 6 & 0x380);
                        // The dialog is chosen from the current screen state by equality. No
                        // dialog gives an empty group. The confirm and info dialogs each get their
                        // own group and their own pair of callbacks.
                        DialogType dialog = ((PreviewScreenState) screenState.getValue()).dialog;
                        if (Equality.areEqual(dialog, NoDialog.INSTANCE)) {
                            composer.startReplaceableGroup(-866475830);
                            composer.end(false);
                        } else if (Equality.areEqual(dialog, ConfirmDialog.INSTANCE)) {
                            composer.startReplaceableGroup(-866474106);
                            boolean confirmChanged = composer.changed(actions);
                            Object confirmCallback = composer.nextSlot();
                            if (confirmChanged || confirmCallback == empty) {
                                confirmCallback = new TriggerActionLambda(actions, 16);
                                composer.updateSlot(confirmCallback);
                            }
                            ComposableAction onConfirm = (ComposableAction) confirmCallback;
                            boolean cancelChanged = composer.changed(actions);
                            Object cancelCallback = composer.nextSlot();
                            if (cancelChanged || cancelCallback == empty) {
                                cancelCallback = new TriggerActionLambda(actions, 17);
                                composer.updateSlot(cancelCallback);
                            }
                            PreviewComponents.confirmDialog(onConfirm, (ComposableAction) cancelCallback, composer, 0);
                            composer.end(false);
                        } else {
                            // A dialog value that is none of the three known instances ends the
                            // body by throwing the error from `Errors.unexpectedGroup`.
                            if (!Equality.areEqual(dialog, InfoDialog.INSTANCE)) {
                                throw Errors.unexpectedGroup(composer, -866477327, false);
                            }
                            composer.startReplaceableGroup(-866464503);
                            boolean confirmChanged = composer.changed(actions);
                            Object confirmCallback = composer.nextSlot();
                            if (confirmChanged || confirmCallback == empty) {
                                confirmCallback = new TriggerActionLambda(actions, 18);
                                composer.updateSlot(confirmCallback);
                            }
                            ComposableAction onConfirm = (ComposableAction) confirmCallback;
                            boolean cancelChanged = composer.changed(actions);
                            Object cancelCallback = composer.nextSlot();
                            if (cancelChanged || cancelCallback == empty) {
                                cancelCallback = new TriggerActionLambda(actions, 19);
                                composer.updateSlot(cancelCallback);
                            }
                            UiHelpers.infoDialog(onConfirm, (ComposableAction) cancelCallback, composer, 0);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kinds 12 and 14 to 17 have their bodies in the private methods above and return
            // whatever those methods return.
            case 12:
                return showFontChangingGuide(scopeArg, composerArg, flagsArg);
            case 13:
                {
                    ToggleState toggleState = (ToggleState) first;
                    UnaryFunction onEvent = (UnaryFunction) second;
                    ToggleOptions options = (ToggleOptions) third;
                    ComposableAction onDismiss = (ComposableAction) fourth;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The header toggle shows the current checked state. Its callback wraps
                        // `onEvent` and is rebuilt only when that handler changes.
                        boolean checked = toggleState.checked;
                        boolean changed = composer.changed(onEvent);
                        Object onToggle = composer.nextSlot();
                        if (changed || onToggle == empty) {
                            onToggle = new ToggleCallbackLambda(18, onEvent);
                            composer.updateSlot(onToggle);
                        }
                        BrowseComponents.headerToggle(checked, (ComposableAction) onToggle, composer, 0);
                        // The options receive the dismiss action, the event handler, the options
                        // and the toggle state, plus the flag value 0.
                        ToggleComponents.options(0, onDismiss, onEvent, composer, options, toggleState);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                return showPreviewActions(scopeArg, composerArg, flagsArg);
            case 15:
                return showToggleSection(scopeArg, composerArg, flagsArg);
            case 16:
                return showSplitSection(scopeArg, composerArg, flagsArg);
            case 17:
                return showFontPreviewRow(scopeArg, composerArg, flagsArg);
            // Any kind not listed above builds a stylus handwriting modifier. It returns that
            // modifier, or the plain default modifier when the conditions are not met.
            default:
                {
                    ColorValue color = (ColorValue) first;
                    EditorState editor = (EditorState) second;
                    TextFieldState field = (TextFieldState) third;
                    // The selection is packed in a long and is read once, then used for both the
                    // collapse check and the effect key.
                    long selection = field.selection;
                    LayoutResultHolder layoutResult = (LayoutResultHolder) fourth;
                    MotionSpec modifier = (MotionSpec) scopeArg;
                    ComposerState composer = (ComposerState) composerArg;
                    ((Integer) flagsArg).getClass();
                    // This outer group is closed at the end of the branch, after the inner
                    // conditional group, so both branches of the condition stay inside it.
                    composer.startReplaceableGroup(-84507373);
                    // The handler is rebuilt when stylus support changes, so it always reflects
                    // the current support flag.
                    boolean stylusSupported = (Boolean) composer.consume(UiLocals.STYLUS_SUPPORTED);
                    boolean changed = composer.changedBoolean(stylusSupported);
                    int one = 1;
                    Object handlerSlot = composer.nextSlot();
                    if (changed || handlerSlot == empty) {
                        handlerSlot = new StylusHandler(stylusSupported);
                        composer.updateSlot(handlerSlot);
                    }
                    StylusHandler handler = (StylusHandler) handlerSlot;
                    // 16 is the packed value of an unspecified color
                    int colorSpecified = color.packed == 16L ? 0 : one;
                    // The stylus modifier is attached only if all four conditions hold: the window
                    // is focused, the editor is editable, the selection is a caret and not a
                    // range, and the colour is specified. If any fails, the default modifier is
                    // returned.
                    if (((WindowInfoImpl) (WindowInfo) composer.consume(UiLocals.WINDOW_INFO)).isFocused()
                            && editor.isEditable() && SelectionRange.isCollapsed(selection) && colorSpecified != 0) {
                        composer.startReplaceableGroup(-707487962);
                        AnnotatedText text = field.text;
                        // The launched effect is keyed on the text and the selection range, so
                        // editing or moving the caret restarts it.
                        SelectionRange range = new SelectionRange(selection);
                        boolean handlerChanged = composer.changedInstance(handler);
                        Object effect = composer.nextSlot();
                        if (handlerChanged || effect == empty) {
                            effect = new StylusEffectLambda(handler, null, 27);
                            composer.updateSlot(effect);
                        }
                        EffectHelpers.launchedEffectWithKeys(text, range, (BinaryAction) effect, composer);
                        // The gesture lambda is rebuilt when the handler, the layout result, the
                        // field, the editor or the colour changes.
                        boolean gestureChanged = composer.changedInstance(handler) | composer.changedInstance(layoutResult)
                                | composer.changed(field) | composer.changedInstance(editor) | composer.changed(color);
                        Object gesture = composer.nextSlot();
                        if (gestureChanged || gesture == empty) {
                            gesture = new StylusModifierLambda(handler, layoutResult, field, editor, color, 5);
                            composer.updateSlot(gesture);
                        }
                        // The stylus input is chained onto the modifier that came in through
                        // `scopeArg`. The result replaces the local default, so it is what this
                        // branch returns.
                        defaultModifier = ScreenComponents.withStylusInput(modifier, (UnaryFunction) gesture);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-705473241);
                        composer.end(false);
                    }
                    // Closes the outer group opened before reading stylus support.
                    composer.end(false);
                    // This is the only branch that returns a modifier rather than
                    // `UnitValue.INSTANCE`.
                    return defaultModifier;
                }
        }
    }

    /**
     * Builds a kind 0 holder for the refreshable list. The parameter order differs from the slot
     * order: the indicator state goes into the fourth capture and the item handler into the third.
     */
    public ComposeLambdaHolder(RefreshUiState firstCapture, UnaryFunction secondCapture,
            RefreshIndicatorState fourthCapture, UnaryFunction thirdCapture) {
        kind = 0;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Builds a kind 3 holder for the selection list. The selection goes into the third capture and
     * the selection handler into the second.
     */
    public ComposeLambdaHolder(SelectionList firstCapture, CategoryInfo thirdCapture, UnaryFunction secondCapture,
            ComposableAction fourthCapture) {
        kind = 3;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * Builds a kind 5 holder for the labelled chip, with the captures in their natural order.
     */
    public ComposeLambdaHolder(BinaryAction firstCapture, LabelDefaults secondCapture, ComposeFunction3 thirdCapture,
            ComposableAction fourthCapture) {
        kind = 5;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * Builds a kind 10 holder for the detail screen. The title goes into the third capture and the
     * event handler into the second.
     */
    public ComposeLambdaHolder(DetailInfo firstCapture, String thirdCapture, DetailOptions fourthCapture,
            UnaryFunction secondCapture) {
        kind = 10;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Builds a kind 7 holder for the browse screen. The UI state goes into the third capture, the
     * event handler into the second and the context into the fourth.
     */
    public ComposeLambdaHolder(ListScrollState firstCapture, BrowseUiState thirdCapture, UnaryFunction secondCapture,
            Context fourthCapture) {
        kind = 7;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * General constructor for any kind. The caller must put each capture into the slot the chosen
     * branch reads, because nothing here checks the types.
     */
    public ComposeLambdaHolder(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture,
            int kind) {
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * Builds a kind 8 holder for the menu entries. The context goes into the fourth capture, the
     * action handler into the second and the click handler into the third.
     */
    public ComposeLambdaHolder(List firstCapture, Context fourthCapture, UnaryFunction secondCapture,
            UnaryFunction thirdCapture) {
        kind = 8;
        this.firstCapture = firstCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }
}
