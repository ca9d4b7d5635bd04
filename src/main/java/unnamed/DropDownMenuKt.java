/*
 * Composable drop-down menu pieces. DropDownMenu drives a transition from the expand state,
 * animates scale (0.8 to 1.0) and alpha (0.0 to 1.0) along it, applies both through a remembered
 * layer block, and hands its content to MenuSurface. DropDownMenuContent lays out one clickable
 * row, and calculateOffset places the overlap of menu and anchor as fractions of the menu's size.
 * Both composables start a restart group, pack per-argument change bits into flags, skip their
 * body when nothing changed, and register a restart object holding their arguments.
 */
package unnamed;

public abstract class DropDownMenuKt {

    public static final int minWidth;

    static {
        minWidth = 0;
        // The results of these spacing calls are not kept. lazyFlag's value is read once at class
        // load, and getClass on it throws if that value is null.
        SpacingHelpers.spacingOf(2, 4.0f);
        SpacingHelpers.spacingBetween(4.0f, 2.0f);
        ((Boolean) RuntimeFlags.lazyFlag.getValue()).getClass();
    }

    public static final void DropDownMenu(MotionSpec motionSpec, MenuExpandState expandState, ComposableAction state_, MenuScroll scrollState, SurfaceShape shape, long j, float f, ComposableLambda kw, ComposerState r, int i) {
        r.startRestartGroup(-1278879194);
        // Each argument owns a three-bit slot starting at bit 1, and the flags are OR'd over the
        // caller's i. A slot gets 4<<3k if changed() reports a change and 2<<3k if not; for
        // example, expandState is slot 1, so it adds 32 when changed and 16 when unchanged.
        int flags = i | (r.changed(motionSpec) ? 4 : 2) | (r.changed(expandState) ? 32 : 16) | (r.changedInstance(state_) ? 256 : 128)
                | (r.changed(scrollState) ? 2048 : 1024) | (r.changed(shape) ? 16384 : 8192) | (r.changedLong(j) ? 131072 : 65536)
                | (r.changedFloat(0.0f) ? 1048576 : 524288) | (r.changedFloat(f) ? 8388608 : 4194304)
                | (r.changed(null) ? 67108864 : 33554432) | (r.changedInstance(kw) ? 536870912 : 268435456);
        // The mask keeps bit 0 and the low bit of every slot. The masked value equals 306783378
        // only when bit 0 is clear and all ten slots carry the unchanged bit, so a single changed
        // argument (such as expandState adding 32 instead of 16) makes the second argument true.
        if (r.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378)) {
            // The expandState slot (bits 4 to 6) is shifted down into the callee's first slot.
            // Both bits of the callee's second slot, which holds the label, are set, and
            // everything above bit 6 is dropped.
            TransitionState dropdownMenuState = TransitionSupport.rememberTransition(expandState, "DropDownMenu", r, ((((flags >> 3) & 0xe) | 0x30) & 0x7e));
            AnimSpec scaleSpec = AnimationSpecs.specFor(1, r);
            AnimSpec alphaSpec = AnimationSpecs.specFor(4, r);
            EasingCurve easing = Easings.menuEasing;
            boolean seeking = dropdownMenuState.isSeeking();
            TransitionStateHolder stateHolder = dropdownMenuState.stateHolder;
            CoroutineBody noObserver = null;
            EmptyMarker empty = ComposerDefaults.EMPTY;
            Object currentState;
            // When not seeking, the current state is remembered and re-read only when the
            // transition object changes or nothing is stored yet. When seeking, it is read on
            // every pass.
            if (!seeking) {
                r.startReplaceGroup(1666573488);
                boolean stateChanged = r.changed(dropdownMenuState);
                currentState = r.rememberedValue();
                if (stateChanged || currentState == empty) {
                    SnapshotScope snapshot = Snapshots.current();
                    CoroutineBody readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    // The read runs with observation turned off. The finally block restores the
                    // previous snapshot and read observer even if currentState throws.
                    SnapshotScope previous = Snapshots.enterNonObservable(snapshot);
                    try {
                        currentState = stateHolder.currentState();
                    } finally {
                        Snapshots.restoreObservable(snapshot, previous, readObserver);
                    }
                    r.updateRememberedValue(currentState);
                }
                r.endGroup(false);
            } else {
                // An empty group is opened and closed under a key different from the other
                // branch's, so each branch leaves its own group.
                r.startReplaceGroup(1666827533);
                r.endGroup(false);
                currentState = stateHolder.currentState();
            }
            boolean initiallyExpanded = (Boolean) currentState;
            r.startReplaceGroup(-904349302);
            // Example: a menu that starts expanded begins at scale 1.0, and a collapsed one begins
            // at 0.8.
            float initialScaleValue = initiallyExpanded ? 1.0f : 0.8f;
            r.endGroup(false);
            Float initialScale = initialScaleValue;
            boolean scaleTargetChanged = r.changed(dropdownMenuState);
            Object scaleTargetState = r.rememberedValue();
            if (scaleTargetChanged || scaleTargetState == empty) {
                // Derived state over reader index 0 is remembered per transition and read as the
                // Boolean scale target. Indices 1, 2 and 3 below supply the scale segment, the
                // alpha target and the alpha segment.
                scaleTargetState = StateFactories.derived(new TransitionStateReader(dropdownMenuState, 0));
                r.updateRememberedValue(scaleTargetState);
            }
            boolean targetExpanded = (Boolean) ((ValueState) scaleTargetState).getValue();
            r.startReplaceGroup(-904349302);
            float targetScaleValue = targetExpanded ? 1.0f : 0.8f;
            r.endGroup(false);
            Float targetScale = targetScaleValue;
            boolean scaleSegmentChanged = r.changed(dropdownMenuState);
            Object scaleSegmentState = r.rememberedValue();
            if (scaleSegmentChanged || scaleSegmentState == empty) {
                scaleSegmentState = StateFactories.derived(new TransitionStateReader(dropdownMenuState, 1));
                r.updateRememberedValue(scaleSegmentState);
            }
            SegmentValue scaleSegment = (SegmentValue) ((ValueState) scaleSegmentState).getValue();
            r.startReplaceGroup(-257488561);
            r.endGroup(false);
            // Animates from initialScale to targetScale along the transition, using scaleSpec and
            // the shared menu easing; alpha below does the same with alphaSpec, from 1.0 for
            // visible to 0.0 for hidden.
            AnimatedValue scale = TransitionSupport.animateValue(dropdownMenuState, initialScale, targetScale, scaleSpec, easing, r, 0);
            Object alphaState;
            if (!dropdownMenuState.isSeeking()) {
                r.startReplaceGroup(1666573488);
                boolean stateChanged = r.changed(dropdownMenuState);
                alphaState = r.rememberedValue();
                if (stateChanged || alphaState == empty) {
                    SnapshotScope snapshot = Snapshots.current();
                    CoroutineBody readObserver = snapshot != null ? snapshot.readObserver() : noObserver;
                    SnapshotScope previous = Snapshots.enterNonObservable(snapshot);
                    try {
                        alphaState = stateHolder.currentState();
                    } finally {
                        Snapshots.restoreObservable(snapshot, previous, readObserver);
                    }
                    r.updateRememberedValue(alphaState);
                }
                r.endGroup(false);
            } else {
                r.startReplaceGroup(1666827533);
                r.endGroup(false);
                alphaState = stateHolder.currentState();
            }
            boolean initiallyVisible = (Boolean) alphaState;
            r.startReplaceGroup(2062693622);
            float initialAlphaValue = initiallyVisible ? 1.0f : 0.0f;
            r.endGroup(false);
            Float initialAlpha = initialAlphaValue;
            boolean alphaTargetChanged = r.changed(dropdownMenuState);
            Object alphaTargetState = r.rememberedValue();
            if (alphaTargetChanged || alphaTargetState == empty) {
                alphaTargetState = StateFactories.derived(new TransitionStateReader(dropdownMenuState, 2));
                r.updateRememberedValue(alphaTargetState);
            }
            boolean targetVisible = (Boolean) ((ValueState) alphaTargetState).getValue();
            r.startReplaceGroup(2062693622);
            float targetAlphaValue = targetVisible ? 1.0f : 0.0f;
            r.endGroup(false);
            Float targetAlpha = targetAlphaValue;
            boolean alphaSegmentChanged = r.changed(dropdownMenuState);
            Object alphaSegmentState = r.rememberedValue();
            if (alphaSegmentChanged || alphaSegmentState == empty) {
                alphaSegmentState = StateFactories.derived(new TransitionStateReader(dropdownMenuState, 3));
                r.updateRememberedValue(alphaSegmentState);
            }
            SegmentValue alphaSegment = (SegmentValue) ((ValueState) alphaSegmentState).getValue();
            r.startReplaceGroup(-1585412933);
            r.endGroup(false);
            AnimatedValue alpha = TransitionSupport.animateValue(dropdownMenuState, initialAlpha, targetAlpha, alphaSpec, easing, r, 0);
            boolean inspectionMode = (Boolean) r.consume(InspectionLocals.inspectionMode);
            // The single | evaluates every change check on each pass. (flags & 0x70) == 32 holds
            // when expandState's slot reports a change, and (flags & 0x380) == 256 holds when
            // state_'s slot does.
            boolean layerChanged = r.changedBoolean(inspectionMode) | r.changed(scale) | ((flags & 0x70) == 32) | r.changed(alpha) | ((flags & 0x380) == 256);
            Object layerBlock = r.rememberedValue();
            // The layer block is rebuilt only when one of those inputs changed or nothing is
            // remembered; otherwise the stored MenuLayerBlock is reused.
            if (layerChanged || layerBlock == empty) {
                MenuLayerBlock block = new MenuLayerBlock(inspectionMode, expandState, state_, scale, alpha);
                r.updateRememberedValue(block);
                layerBlock = block;
            }
            CoroutineBody layer = (CoroutineBody) layerBlock;
            MotionSpec menuModifier = ModifierExtensions.withLayer(BaseMotionSpec.INSTANCE, layer);
            ComposableLambda content = ComposableLambdas.remember(-816027071, new DispatchLambda(22, motionSpec, scrollState, kw), r);
            int shifted9 = flags >> 9;
            int shifted6 = flags >> 6;
            // Moves each caller slot to the callee's slot for the same argument. The 9-bit shift
            // moves shape from bits 13–15 to 4–6 and j from 16–18 to 7–9. The 6-bit shift moves
            // the 0.0f, f and null slots from bits 19–27 to 13–21. 0xc00000 fills the content
            // slot, and slot 0 for the modifier stays clear.
            MenuSurface.render(menuModifier, shape, j, 0L, 0.0f, f, null, content, r,
                    shifted9 & 0x380 | (shifted9 & 0x70 | 0xc00000) | 0xe000 & shifted6 | 0x70000 & shifted6 | shifted6 & 0x380000, 8);
        } else {
            r.skipToGroupEnd();
        }
        ScopeUpdate px = r.endRestartGroup();
        if (px != null) {
            // The restart object keeps every argument and the original i, not the computed flags.
            px.updateScope = new DropDownMenuRestart(motionSpec, expandState, state_, scrollState, shape, j, f, kw, i);
        }
    }

    public static final void DropDownMenuContent(ComposableLambda kw, ComposableAction state_, MotionSpec motionSpec, BinaryFunction q, boolean z, RowStyle rowPaddingValue, PaddingSpec paddingValue, ComposerState r, int i) {
        r.startRestartGroup(-1325192924);
        int flags;
        // A slot the caller already filled in i is kept as given, and change checks run only for
        // slots whose two bits are zero. For example, an i with 0x30 set skips
        // changedInstance(state_).
        if ((i & 6) == 0) {
            flags = (r.changedInstance(kw) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= r.changedInstance(state_) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= r.changed(motionSpec) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags |= r.changedInstance(q) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags |= r.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            flags |= r.changedBoolean(z) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            flags |= r.changed(rowPaddingValue) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            flags |= r.changed(paddingValue) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            flags |= r.changed(null) ? 67108864 : 33554432;
        }
        // This function has nine slots, so the mask is 0x2492493 and the all-unchanged value is
        // 38347922.
        if (r.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
            // The item modifier chain is clickable with the ripple, z and state_, then full width,
            // then size bounds 112, 48 and 280, with paddingValue applied last.
            MotionSpec modifierDropdownMenuContent = SpacingHelpers.withPadding(SizeModifiers.sizeIn(ClickableModifiers.clickable(motionSpec, null, Ripples.create(true, 0.0f, 0L, null, 254), z, null, state_, 24).then(SizeModifiers.fillWidth), 112.0f,
                    48.0f, 280.0f, 8), paddingValue);
            VerticalAlignment alignment = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, alignment, r, 48);
            int hashCode = Long.hashCode(r.compoundKeyHash);
            LocalValues locals = r.currentCompositionLocalMap();
            MotionSpec materialized = ModifierExtensions.materialize(r, modifierDropdownMenuContent);
            UiNode.Companion.getClass();
            // A new node is created only while inserting; otherwise the existing node is reused,
            // and the setters below update it in either case.
            r.startReusableNode();
            if (r.inserting) {
                r.createNode(NodeFactories.nodeConstructor);
            } else {
                r.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, r, rowPolicy);
            NodeUpdater.set(NodeSetters.setLocals, r, locals);
            Integer integer = hashCode;
            NodeUpdater.set(NodeSetters.setKeyHash, r, integer);
            NodeUpdater.applyKeyHash(r);
            NodeUpdater.set(NodeSetters.setModifier, r, materialized);
            // Row content is wrapped so that it gets typography.styleForToken9 as its text style;
            // RowContentBlock receives q, rowPaddingValue, z and kw.
            TextStyleProvider.provide(((Provider) r.consume(ProviderKey.local)).typography.styleForToken9, ComposableLambdas.remember(865999929, new RowContentBlock(q, rowPaddingValue, z, kw, 9), r), r, 48);
            r.endGroup(true);
        } else {
            r.skipToGroupEnd();
        }
        ScopeUpdate px2 = r.endRestartGroup();
        if (px2 != null) {
            px2.updateScope = new MenuContentRestart(kw, state_, motionSpec, q, z, rowPaddingValue, paddingValue, i);
        }
    }

    // Fractions of the menu's width and height at the middle of its overlap with the anchor, packed together.
    public static final long calculateOffset(IntBounds anchor, IntBounds menu) {
        // Local names: i and i3 are the menu's left and right, and i4 and i2 its top and bottom;
        // i8 and i5 are the anchor's left and right, and i6 and i7 its top and bottom.
        int i = menu.left;
        int i2 = menu.bottom;
        int i3 = menu.right;
        int i4 = menu.top;
        int i5 = anchor.right;
        int i6 = anchor.top;
        int i7 = anchor.bottom;
        int i8 = anchor.left;
        float fractionY = 1.0f;
        float fractionX;
        // A menu starting at or right of the anchor's right edge gets 0, and one ending at or left
        // of the anchor's left edge gets 1. Otherwise the result is the overlap's midpoint from
        // the menu's left edge, divided by its width. Example: anchor 100..200 and menu 150..350
        // of width 200 give (200 + 150) / 2 - 150 = 25, so 0.125.
        if (i < i5) {
            if (i3 <= i8) {
                fractionX = 1.0f;
            } else if (menu.width() != 0) {
                int max = Math.max(i8, i);
                // The sum is halved in int arithmetic before dividing, so an odd sum truncates;
                // for example, 351 / 2 is 175.
                fractionX = (float) ((Math.min(anchor.right, i3) + max) / 2 - i) / menu.width();
            } else {
                fractionX = 0.0f;
            }
        } else {
            fractionX = 0.0f;
        }
        // The vertical fraction works the same way, except that a menu whose bottom is at or above
        // the anchor's top keeps the initial 1.0; a zero-height menu gets 0.
        if (i4 < i7) {
            if (i2 > i6) {
                if (menu.height() != 0) {
                    int max = Math.max(i6, i4);
                    fractionY = (float) ((Math.min(i7, i2) + max) / 2 - i4) / menu.height();
                } else {
                    fractionY = 0.0f;
                }
            }
        } else {
            fractionY = 0.0f;
        }
        return Offsets.pack(fractionX, fractionY);
    }
}
