/*
 * Renders a pane through a restart-group protocol. renderPane fills in the default motionSpec and
 * remembers one ComposeViewUpdater per call site. It then forwards to renderPaneImpl with its
 * change bits realigned. renderPaneImpl creates or reuses a node and pushes the updater, parent
 * context, content, local map, modifier and key hash into it. Both methods end by installing a
 * restart action that holds their arguments so the scope can run them again.
 */
package unnamed;

public abstract class ComposeSurface {

    public static final IndexedLambda fallbackHolder = new IndexedLambda(19);
    public static final Object lock = new Object();

    public static final void renderPane(MotionSpec motionSpec, BinaryAction binaryaction, ComposerState composerstate, int i, int j) {
        int k;
        composerstate.startRestartGroup(-1298353104);
        k = i;
        // Bit 1 of j marks motionSpec as omitted; its change slot is then set to 6, so no change
        // check is made for it.
        if ((j & 1) != 0) {
            k |= 6;
        } else if ((i & 6) == 0) {
            k |= composerstate.changed(motionSpec) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            k |= composerstate.changedInstance(binaryaction) ? 32 : 16;
        }
        // The body runs unless both parameter slots carry the unchanged code (2 and 16, summing to
        // 18); otherwise the group is skipped.
        if (composerstate.shouldExecute(k & 1, (k & 19) != 18)) {
            if ((j & 1) != 0) {
                motionSpec = DimensionsSpec.DEFAULT;
            }
            // The updater is created only when the slot holds the EMPTY sentinel, so one instance
            // is kept across recompositions at this position.
            Object composeviewupdater = composerstate.rememberedValue();
            if (composeviewupdater == ComposeRuntimeHolder.EMPTY) {
                composeviewupdater = new ComposeViewUpdater(ReusePolicies.NONE);
                composerstate.updateRememberedValue(composeviewupdater);
            }
            // Shifting by 3 moves the motionSpec bits from 6 to 48 and the binaryaction bits from
            // 48 to 384, and the mask 1008 clears the low bits so renderPaneImpl checks the
            // updater itself; for example k = 20 (motionSpec changed, binaryaction unchanged)
            // becomes 160 = 32 + 128.
            renderPaneImpl((ComposeViewUpdater) composeviewupdater, motionSpec, binaryaction, composerstate, k << 3 & 1008);
        } else {
            composerstate.skipToGroupEnd();
        }
        ScopeUpdate scopeupdatescope = composerstate.endRestartGroup();
        if (scopeupdatescope != null) {
            // The restart action gets the original i and j, so a re-run works out the default and
            // the change bits again from scratch.
            scopeupdatescope.block = new PaneRestartAction(motionSpec, binaryaction, i, j);
        }
        return;
    }

    public static final void renderPaneImpl(ComposeViewUpdater composeviewupdater, MotionSpec motionSpec, BinaryAction binaryaction, ComposerState composerstate, int i) {
        composerstate.startRestartGroup(-511989831);
        int j;
        if ((i & 6) == 0) {
            j = (composerstate.changedInstance(composeviewupdater) ? 4 : 2) | i;
        } else {
            j = i;
        }
        if ((i & 48) == 0) {
            j |= composerstate.changed(motionSpec) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            j |= composerstate.changedInstance(binaryaction) ? 256 : 128;
        }
        // 147 selects bit 0 and the three parameter slots; 146 is the value when all three report
        // unchanged.
        if (composerstate.shouldExecute(j & 1, (j & 147) != 146)) {
            int hashCode = Long.hashCode(composerstate.compoundKeyHash);
            ParentContext c = CompositionContexts.rememberParentContext(composerstate);
            MotionSpec materialized = MotionSpecs.materialize(composerstate, motionSpec);
            LocalValueMap localMap = composerstate.currentLocalMap();
            composerstate.startReusableNode();
            // A fresh node is created only while inserting; otherwise the existing node at this
            // position is reused and the setters below update it.
            if (composerstate.inserting) {
                composerstate.createNode(NodeFactories.CREATE_NODE);
            } else {
                composerstate.useNode();
            }
            NodeUpdaters.set(composeviewupdater.rootSetter, composerstate, composeviewupdater);
            NodeUpdaters.set(composeviewupdater.contextSetter, composerstate, c);
            NodeUpdaters.set(composeviewupdater.contentSetter, composerstate, binaryaction);
            UiNodes.COMPANION.getClass();
            NodeUpdaters.set(NodeSetters.SET_LOCAL_MAP, composerstate, localMap);
            NodeUpdaters.commit(composerstate);
            NodeUpdaters.set(NodeSetters.SET_MODIFIER, composerstate, materialized);
            Integer integer = hashCode;
            NodeUpdaters.set(NodeSetters.SET_KEY_HASH, composerstate, integer);

            composerstate.end(true);
            if (composerstate.isSkipping()) {
                composerstate.startReplaceGroup(-1259187287);
                composerstate.end(false);
            } else {
                composerstate.startReplaceGroup(-1259245908);
                boolean changed = composerstate.changedInstance(composeviewupdater);
                Object cm = composerstate.rememberedValue();
                // A new DeferredInit is remembered when the updater instance changed or nothing
                // was stored yet.
                if (changed || cm == ComposeRuntimeHolder.EMPTY) {
                    cm = new DeferredInit(composeviewupdater, 25);
                    composerstate.updateRememberedValue(cm);
                }
                ComposableAction composableaction = (ComposableAction) cm;
                Effects.sideEffect(composableaction, composerstate);
                composerstate.end(false);
            }
        } else {
            composerstate.skipToGroupEnd();
        }
        ScopeUpdate scopeupdatescope = composerstate.endRestartGroup();
        if (scopeupdatescope != null) {
            scopeupdatescope.block = new IndexedRestartAction(composeviewupdater, motionSpec, binaryaction, i, 26);
        }
        return;
    }
}
