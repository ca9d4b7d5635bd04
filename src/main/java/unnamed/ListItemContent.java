/*
 * A composable item-content function for a list. Given a scope, an index, a composer and change
 * flags, it renders the row for items.get(index), and kind chooses the element type and the row
 * layout. Each branch first works out dirty bits for the scope and the index.
 * composer.shouldRender then decides whether to emit the row or skip it, and an emitted row is
 * wrapped in a startGroup/endGroup pair. Click handlers that hold callback and the item are cached
 * through rememberedValue and rebuilt only when the callback or the item changes.
 */
package unnamed;

import java.util.List;

public final class ListItemContent implements QuadFunction {
    /**
     * Values 0 to 6 pick a dedicated branch; any other value uses the default branch, which
     * expects IndexedRecord elements.
     */
    public final int kind;
    /**
     * Elements must have the type the kind's branch casts to, or rendering throws
     * ClassCastException.
     */
    public final List items;
    /**
     * Handed to each row's click handler or content, and checked with composer.changed, so passing
     * a new callback instance rebuilds the cached handlers.
     */
    public final UnaryFunction callback;

    public ListItemContent(List items, UnaryFunction callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object flagsArg) {
        final int kind = this.kind;
        EmptyMotionSpec emptySpec = EmptyMotionSpec.INSTANCE;
        SlotMarker emptySlot = ComposeRuntimeHolder.EMPTY;
        UnaryFunction callback = this.callback;
        UnitValue unit = UnitValue.INSTANCE;
        List items = this.items;
        // The bit values recorded when the index or the scope reports a change. The branches also
        // use the literals 16 and 2 for "unchanged".
        int indexChanged = 32;
        int scopeChanged = 4;
        switch (kind) {
            case 0: {
                CellMotionSpecs cellScope = (CellMotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                // When the caller left the mask 6 bits empty, the composer is asked whether the
                // scope changed: 4 if it did, 2 if not. Otherwise the caller's bits are kept. For
                // example, flags 0 with an unchanged scope gives dirty 2.
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(cellScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                // The index is handled the same way in mask 0x30: 32 on a change, 16 otherwise. So
                // flags 0 with nothing changed gives dirty 2 | 16 = 18.
                if ((flags & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                // The second argument is false only when (dirty & 0x93) equals 146 (0x92): markers
                // 2 and 16 set, bit 0x80 set, bit 1 clear. With flags 0, bit 0x80 stays clear, so
                // 18 & 0x93 = 18, which is not 146, and the row renders.
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    // The item is fetched only on the render path, so an index past the end throws
                    // IndexOutOfBoundsException only when the row is actually rendered.
                    PaletteEntry entry = (PaletteEntry) items.get(index);
                    // Each startGroup is matched by endGroup(false) before returning, and the skip
                    // path calls skipToGroupEnd instead, so the group nesting stays balanced on
                    // both paths.
                    composer.startGroup(-2103631163);
                    PaletteEntryFactory entryFactory = PaletteEntry.Companion;
                    EntryContent.render(entry, callback, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Kinds 1 to 4 and 6 take a MotionSpecs scope; kinds 0 and 5 take a
                // CellMotionSpecs scope.
                MotionSpecs itemScope = (MotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(itemScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    // The same index check as the other kinds, written with the condition
                    // inverted; the result is identical.
                    dirty |= !composer.changedInt(index) ? 16 : indexChanged;
                }
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    SelectableOption option = (SelectableOption) items.get(index);
                    composer.startGroup(6893302);
                    // A 12-unit spacing, resolved through the composer, is applied before the
                    // click modifier.
                    MotionSpec padded = Spacing.apply(emptySpec, DimensionResolver.resolve(12, composer));
                    // The non-short-circuit | runs both comparisons on every pass. With || the
                    // ordinal check would be skipped whenever the callback had changed.
                    boolean invalid = composer.changed(callback) | composer.changedInt(option.ordinal());
                    Object action = composer.rememberedValue();
                    // The cached handler is reused unless the callback or the option changed, or
                    // nothing has been stored yet, which shows up as the empty slot marker.
                    if (invalid || action == emptySlot) {
                        // The handler stores the callback and the option, so a click can report
                        // which option was chosen.
                        action = new ClickHandler(5, callback, option);
                        composer.updateRememberedValue(action);
                    }
                    MotionSpec clickable = Clickables.clickable(padded, false, null, null, (ComposableAction) action, 15);
                    ItemColors colors = ItemColorDefaults.colors(0L, 0L, 0L, 0L, composer, 510);
                    // The headline comes from OptionRowContent and the label lambda is remembered
                    // around an ItemLabel built from the option.
                    ListRows.item(clickable, false, OptionRowContent.HEADLINE, null, null, null, null, colors, null, null,
                            ComposableLambdas.remember(-2019587371, new ItemLabel(option, 1), composer), composer, 384, 48, 1786);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MotionSpecs itemScope = (MotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(itemScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    // Unlike kind 1, the toggle row gets no spacing: the click modifier is applied
                    // to EmptyMotionSpec directly.
                    ToggleOption option = (ToggleOption) items.get(index);
                    composer.startGroup(-1425792372);
                    boolean invalid = composer.changed(callback) | composer.changedInt(option.ordinal());
                    Object action = composer.rememberedValue();
                    if (invalid || action == emptySlot) {
                        action = new ClickHandler(7, callback, option);
                        composer.updateRememberedValue(action);
                    }
                    ComposableAction clickAction = (ComposableAction) action;
                    MotionSpec clickable = Clickables.clickable(EmptyMotionSpec.INSTANCE, false, null, null, clickAction, 15);
                    ItemColors colors = ItemColorDefaults.colors(0L, 0L, 0L, 0L, composer, 510);
                    ListRows.item(clickable, false, ToggleRowContent.HEADLINE, null, null, null, null, colors, null, null,
                            ComposableLambdas.remember(1325764274, new ItemLabel(option, 2), composer), composer, 384, 48, 1786);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                MotionSpecs itemScope = (MotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(itemScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    // Kind 3 applies the colours and spacing like kind 1 but passes null for the
                    // headline slot, with different trailing integer arguments.
                    MenuOption option = (MenuOption) items.get(index);
                    composer.startGroup(205665798);
                    ItemColors colors = ItemColorDefaults.colors(0L, 0L, 0L, 0L, composer, 510);
                    MotionSpec padded = Spacing.apply(emptySpec, DimensionResolver.resolve(12, composer));
                    boolean invalid = composer.changed(callback) | composer.changedInt(option.ordinal());
                    Object action = composer.rememberedValue();
                    if (invalid || action == emptySlot) {
                        action = new ClickHandler(9, callback, option);
                        composer.updateRememberedValue(action);
                    }
                    ListRows.item(Clickables.clickable(padded, false, null, null, (ComposableAction) action, 15), false, null, null, null, null, null, colors, null,
                            null, ComposableLambdas.remember(-1691419560, new ItemLabel(option, 3), composer), composer, 0, 48, 1790);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                MotionSpecs itemScope = (MotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(itemScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    // Kind 4 checks the item with changedInstance, not an ordinal, so a different
                    // LoadParams object rebuilds the handler even when it is equal in value.
                    LoadParams loadParams = (LoadParams) items.get(index);
                    composer.startGroup(-471531830);
                    // The row's motion spec is derived from the item scope instead of
                    // EmptyMotionSpec.
                    MotionSpec itemSpec = MotionSpecs.createMotionSpec(itemScope);
                    boolean invalid = composer.changed(callback) | composer.changedInstance(loadParams);
                    Object action = composer.rememberedValue();
                    if (invalid || action == emptySlot) {
                        action = new LoadClickHandler(callback, loadParams, 2);
                        composer.updateRememberedValue(action);
                    }
                    // The cached action goes to LoadRow.content, which draws the row itself
                    // instead of going through ListRows.item.
                    LoadRow.content(itemSpec, loadParams, (ComposableAction) action, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                CellMotionSpecs cellScope = (CellMotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(cellScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    // Kind 5 mixes headers and fonts in one list. The outer group wraps whichever
                    // inner group is chosen.
                    FontListEntry entry = (FontListEntry) items.get(index);
                    composer.startGroup(1844156322);
                    if (entry instanceof HeaderEntry) {
                        composer.startGroup(-494699152);
                        Headers.header(((HeaderEntry) entry).value, composer, 0);
                        composer.endGroup(false);
                    } else {
                        if (!(entry instanceof FontEntry)) {
                            // An entry that is neither a header nor a font throws from inside the
                            // already opened outer group.
                            throw GroupErrors.invalidBranch(composer, -494700415, false);
                        }
                        composer.startGroup(-494696678);
                        FontItem font = (FontItem) ((FontEntry) entry).value;
                        MotionSpec itemSpec = CellMotionSpecs.createMotionSpec(cellScope);
                        FontFactory fontFactory = FontItem.Companion;
                        // Uses this.callback, the same value as the local copy, and passes the
                        // font row a motion spec derived from the cell scope.
                        ComposableLambdas.fontRow(font, itemSpec, false, this.callback, composer, 0, 4);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                MotionSpecs itemScope = (MotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(itemScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    // Kind 6 rows get a leading label built from the position and a headline label
                    // built from the entry.
                    IndexedEntry entry = (IndexedEntry) items.get(index);
                    composer.startGroup(-2007579441);
                    ItemColors colors = ItemColorDefaults.colors(0L, 0L, 0L, 0L, composer, 510);
                    // The entry is compared by instance, so replacing it with another object
                    // rebuilds the click handler.
                    boolean invalid = composer.changed(callback) | composer.changedInstance(entry);
                    Object action = composer.rememberedValue();
                    if (invalid || action == emptySlot) {
                        action = new ClickHandler(10, callback, entry);
                        composer.updateRememberedValue(action);
                    }
                    ComposableAction clickAction = (ComposableAction) action;
                    // IndexLabel captures the raw index, so the leading label shows the row's
                    // position, not a field of the entry.
                    ListRows.item(Clickables.clickable(EmptyMotionSpec.INSTANCE, false, null, null, clickAction, 15), false,
                            ComposableLambdas.remember(1059003071, new IndexLabel(index, 0), composer),
                            null, null, null, null, colors, null, null,
                            ComposableLambdas.remember(-947761367, new ItemLabel(entry, 5), composer), composer, 384, 48, 1786);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Handles every kind other than 0 to 6 and mirrors kind 6, with IndexedRecord elements
            // and a different handler code.
            default: {
                MotionSpecs itemScope = (MotionSpecs) scope;
                int index = ((Number) indexArg).intValue();
                ComposerState composer = (ComposerState) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (!composer.changed(itemScope) ? 2 : scopeChanged);
                } else {
                    dirty = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
                    IndexedRecord record = (IndexedRecord) items.get(index);
                    composer.startGroup(-1744407735);
                    ItemColors colors = ItemColorDefaults.colors(0L, 0L, 0L, 0L, composer, 510);
                    boolean invalid = composer.changed(callback) | composer.changedInstance(record);
                    Object action = composer.rememberedValue();
                    if (invalid || action == emptySlot) {
                        action = new ClickHandler(11, callback, record);
                        composer.updateRememberedValue(action);
                    }
                    ComposableAction clickAction = (ComposableAction) action;
                    ListRows.item(Clickables.clickable(EmptyMotionSpec.INSTANCE, false, null, null, clickAction, 15), false,
                            ComposableLambdas.remember(-1976306043, new IndexLabel(index, 1), composer),
                            null, null, null, null, colors, null, null,
                            ComposableLambdas.remember(-32520337, new ItemLabel(record, 6), composer), composer, 384, 48, 1786);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                // The skip path returns the same unit value, so callers cannot tell whether the
                // row rendered.
                return unit;
            }
        }
    }
}
