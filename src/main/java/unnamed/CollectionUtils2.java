package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzagn;
import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zzify;
import com.google.android.gms.internal.ads.zziib;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class CollectionUtils2 implements zzagn {
    public static final int unusedIntA = 0;
    public static final int unusedIntB = 0;
    public static ImageVector iconCacheC;
    public static ImageVector iconCacheD;
    /**
     * Null until the first call to getPaletteIcon, which builds the icon and stores it here so
     * later calls return the same instance.
     */
    public static ImageVector paletteIcon;
    public static ImageVector iconCacheF;
    public static ImageVector iconCacheG;
    public static final int unusedIntH = 0;

    /**
     * Event type 2 is XmlPullParser.START_TAG, so this is true only when the parser is positioned
     * on an opening tag whose name equals tagName exactly, with case counted.
     */
    public static boolean isStartTagNamed(String tagName, XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(tagName);
    }

    /**
     * Both text-style objects are built on first use and stored on the shared TextStyleHolder
     * (bodyCache, labelCache), so later calls reuse them instead of scaling the sizes again. Each
     * is built from the same scaled values plus two copies of one of them at 0.38 alpha.
     */
    public static StyledAttributes createTextStyles(ComposerState composerState) {
        TextStyleHolder style = ((Provider) composerState.get(ProviderKey.KEY)).style;
        BodyTextStyle cachedBody = style.bodyCache;
        BodyTextStyle asBody = cachedBody == null
                ? (style.bodyCache = new BodyTextStyle(TextScale.scaled(style, 14), TextScale.scaled(style, 30), TextScale.scaled(style, 31), TextScale.scaled(style, 18), TextScale.scaled(style, 18),
                AlphaUtils.withAlpha(0.38F, TextScale.scaled(style, 18)), AlphaUtils.withAlpha(0.38F, TextScale.scaled(style, 18)))) : cachedBody;
        // The holder is looked up again through the same provider key; the label cache is filled
        // on this holder, so a second call finds it set.
        TextStyleHolder style2 = ((Provider) composerState.get(ProviderKey.KEY)).style;
        LabelTextStyle asLabel = style2.labelCache;
        if (asLabel == null) {
            asLabel = new LabelTextStyle(TextScale.scaled(style2, 14), TextScale.scaled(style2, 30), TextScale.scaled(style2, 31), TextScale.scaled(style2, 18), TextScale.scaled(style2, 18),
                    AlphaUtils.withAlpha(0.38F, TextScale.scaled(style2, 18)), AlphaUtils.withAlpha(0.38F, TextScale.scaled(style2, 18)));
            style2.labelCache = asLabel;
        }
        StyleSpec spec = StyleFactory.create(0L, 0L, 0L, 0L, 0L, composerState, 255);
        return new StyledAttributes(6, asBody, asLabel, spec);
    }

    /**
     * Sizes the set so it can hold expectedSize entries without rehashing at HashSet's default
     * load factor of 0.75. For example, 12 gives ceil(12 / 0.75) = 16, while 2 gives 3. Negative
     * sizes are all below 3, so each of them reaches checkNonNegative. Sizes of 2^30 and above are
     * clamped to Integer.MAX_VALUE, because the division would give a capacity that does not fit
     * in an int.
     */
    public static HashSet newHashSetWithExpectedSize(int expectedSize) {
        int capacity;
        if (expectedSize < 3) {
            DelayUtils.checkNonNegative(expectedSize, "expectedSize");
            capacity = expectedSize + 1;
        } else {
            capacity = expectedSize < 1073741824 ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
        }
        return new HashSet<>(capacity);
    }

    /**
     * Removes by index, so an empty list makes it call remove(-1), which throws
     * IndexOutOfBoundsException.
     */
    public static final Object removeLastElement(ArrayList arrayList) {
        return arrayList.remove(arrayList.size() - 1);
    }

    // Reads the columns, foreign keys and indices of a table through SQLite PRAGMA queries.
    public static TableInfo readTableInfo(SupportDatabase database, String tableName) {
        // First of three phases, each with its own statement that is closed before the next one is
        // prepared: columns, then foreign keys, then indices. Each table_info row becomes a
        // ColumnInfo keyed by column name.
        SqliteStatement columnStatement = database.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            if (!columnStatement.step()) {
                columns = EmptyMap.INSTANCE;
            } else {
                int nameColumn = StatementUtils.columnIndexOf(columnStatement, "name");
                int typeColumn = StatementUtils.columnIndexOf(columnStatement, "type");
                int notNullColumn = StatementUtils.columnIndexOf(columnStatement, "notnull");
                int primaryKeyColumn = StatementUtils.columnIndexOf(columnStatement, "pk");
                int defaultValueColumn = StatementUtils.columnIndexOf(columnStatement, "dflt_value");
                MapBuilder builder = new MapBuilder();
                do {
                    String name = columnStatement.getText(nameColumn);
                    String type = columnStatement.getText(typeColumn);
                    boolean notNull = columnStatement.getLong(notNullColumn) != 0L;
                    // pk is the column's 1-based position in the primary key, or 0 when the column
                    // is not part of it.
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyColumn);
                    // The isNull check keeps a missing default as Java null rather than reading it
                    // as text.
                    String defaultValue = columnStatement.isNull(defaultValueColumn) ? null : columnStatement.getText(defaultValueColumn);
                    builder.put(name, new ColumnInfo(primaryKeyPosition, 2, name, type, defaultValue, notNull));
                } while (columnStatement.step());
                columns = builder.build();
            }
        } catch (Throwable e) {
            CloseableUtils.closeFinally(columnStatement, e);
            throw e;
        }
        CloseableUtils.closeFinally(columnStatement, null);

        SqliteStatement foreignKeyStatement = database.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        SetBuilder foreignKeys;
        try {
            int idColumn = StatementUtils.columnIndexOf(foreignKeyStatement, "id");
            int seqColumn = StatementUtils.columnIndexOf(foreignKeyStatement, "seq");
            int tableColumn = StatementUtils.columnIndexOf(foreignKeyStatement, "table");
            int onDeleteColumn = StatementUtils.columnIndexOf(foreignKeyStatement, "on_delete");
            int onUpdateColumn = StatementUtils.columnIndexOf(foreignKeyStatement, "on_update");
            // All mapping rows are read up front so that each key can gather its columns. reset
            // then rewinds the statement so the loop below walks the same rows again from the
            // first one.
            Iterable mappings = SerializerBase.readForeignKeyMappings(foreignKeyStatement);
            foreignKeyStatement.reset();
            SetBuilder builder = new SetBuilder();
            while (foreignKeyStatement.step()) {
                // A composite foreign key has one row per column, all with the same id and with
                // seq counting from 0. Keeping only seq-0 rows makes one ForeignKeyInfo per id.
                // For example, id 3 with seq 0 and 1 yields one entry with two from and two to
                // columns.
                if (foreignKeyStatement.getLong(seqColumn) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idColumn);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matching = new ArrayList<>();
                // Mappings are scanned in full for every key, and their order in the iterable
                // decides the column order inside the from and to lists.
                for (Object mapping : mappings) {
                    if (((ForeignKeyMapping) mapping).id == id) {
                        matching.add(mapping);
                    }
                }
                int size = matching.size();
                for (int i = 0; i < size; i++) {
                    ForeignKeyMapping mapping = (ForeignKeyMapping) matching.get(i);
                    fromColumns.add(mapping.from);
                    toColumns.add(mapping.to);
                }
                // Referenced table and the ON DELETE and ON UPDATE actions come from the seq-0
                // row; SQLite repeats them on every row of the key.
                builder.add(new ForeignKeyInfo(foreignKeyStatement.getText(tableColumn), foreignKeyStatement.getText(onDeleteColumn),
                        foreignKeyStatement.getText(onUpdateColumn), fromColumns, toColumns));
            }
            foreignKeys = SetBuilders.build(builder);
        } catch (Throwable e) {
            CloseableUtils.closeFinally(foreignKeyStatement, e);
            throw e;
        }
        CloseableUtils.closeFinally(foreignKeyStatement, null);

        SqliteStatement indexStatement = database.prepare("PRAGMA index_list(`" + tableName + "`)");
        SetBuilder indices;
        try {
            int nameColumn = StatementUtils.columnIndexOf(indexStatement, "name");
            int originColumn = StatementUtils.columnIndexOf(indexStatement, "origin");
            int uniqueColumn = StatementUtils.columnIndexOf(indexStatement, "unique");
            if (nameColumn == -1 || originColumn == -1 || uniqueColumn == -1) {
                indices = null;
            } else {
                SetBuilder builder = new SetBuilder();
                boolean complete = true;
                while (indexStatement.step()) {
                    // SQLite's origin "c" marks an index made by CREATE INDEX; indices from UNIQUE
                    // or PRIMARY KEY constraints ("u", "pk") are skipped.
                    if (!"c".equals(indexStatement.getText(originColumn))) {
                        continue;
                    }
                    IndexInfo index = SerializerBase.readIndex(database, indexStatement.getText(nameColumn), indexStatement.getLong(uniqueColumn) == 1L);
                    // One index whose details cannot be read stops the scan and makes the whole
                    // index set null, so callers never see a partial set.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    builder.add(index);
                }
                indices = complete ? SetBuilders.build(builder) : null;
            }
        } catch (Throwable e) {
            CloseableUtils.closeFinally(indexStatement, e);
            throw e;
        }
        CloseableUtils.closeFinally(indexStatement, null);
        // Columns and foreign keys are never null here; indices is null when index details could
        // not be read.
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    /**
     * The direct executor is returned as is, so tasks on it run without the wrapper. Any other
     * executor is wrapped in a new SerialExecutor on every call.
     */
    public static Executor wrapExecutor(Executor executor, TaskWrapper wrapper) {
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new SerialExecutor(executor, wrapper);
    }

    /**
     * Bits of changed mark omitted arguments: bit 1 replaces the text with "", and bit 2 puts the
     * cursor collapsed at the end of the text. For "abc" that is packRange(3, 3).
     */
    public static final TextFieldState rememberTextFieldState(String initialText, long initialSelectionInChars, ComposerState composer, int changed) {
        if ((changed & 1) != 0) {
            initialText = "";
        }
        if ((changed & 2) != 0) {
            int length = initialText.length();
            initialSelectionInChars = HtmlParser.packRange(length, length);
        }
        Object[] inputs = new Object[0];
        TextFieldStateSaver saver = TextFieldStateSaver.INSTANCE;
        // Non-short-circuit | makes both changed checks run on every call, so the composer sees
        // the same sequence of checks each time.
        boolean invalid = composer.changed(initialText) | composer.changed(initialSelectionInChars);
        Object factory = composer.rememberedValue();
        // A new state factory is made when either initial value changed or nothing was remembered
        // yet; otherwise the stored factory is reused.
        if (invalid || factory == ComposeRuntimeHolder.EMPTY) {
            factory = new TextFieldStateImpl(initialText, initialSelectionInChars);
            composer.updateRememberedValue(factory);
        }
        // Passes no extra inputs, so restoring through the saver depends only on the remembered
        // factory.
        return (TextFieldState) SaveableHelper.rememberSaveable(inputs, saver, (ValueFactory) factory, composer, 48);
    }

    public static final VectorPainter rememberVectorPainter(ImageVector imageVector, ComposerState composer) {
        Density density = (Density) composer.get(CompositionLocals.DENSITY);
        float generationId = imageVector.generationId;
        float densityValue = density.fontScale();
        long idBits = Float.floatToRawIntBits(generationId);
        // Packs the font-scale bits into the low 32 bits and the generation id bits into the high
        // 32, so one changed call covers both keys. A change to either rebuilds the painter.
        boolean invalid = composer.changed(Float.floatToRawIntBits(densityValue) & 0xffffffffL | idBits << 32);
        Object value = composer.rememberedValue();
        if (invalid || value == ComposeRuntimeHolder.EMPTY) {
            // The node tree is rebuilt from the vector's root on every invalidation rather than
            // patched.
            NodeTreeBuilder root = new NodeTreeBuilder();
            buildNodeTree(root, imageVector.root);
            float defaultWidth = density.toPx(imageVector.defaultWidth);
            float defaultHeight = density.toPx(imageVector.defaultHeight);
            // Default width and height, already converted to pixels, are packed as raw float bits:
            // width in the high half and height in the low half.
            long defaultSize = (long) Float.floatToRawIntBits(defaultWidth) << 32 | Float.floatToRawIntBits(defaultHeight) & 0xffffffffL;
            float viewportWidth = imageVector.viewportWidth;
            float viewportHeight = imageVector.viewportHeight;
            // A missing viewport dimension falls back to the default size.
            float width = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;
            float height = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xffffffffL)) : viewportHeight;
            // Packed with the same layout as defaultSize, so a NaN viewport side takes the pixel
            // default for that side only.
            long viewportSize = (long) Float.floatToRawIntBits(width) << 32 | 0xffffffffL & Float.floatToRawIntBits(height);
            VectorPainter painter = new VectorPainter(root);
            String name = imageVector.name;
            long tintColor = imageVector.tintColor;
            int tintBlendMode = imageVector.tintBlendMode;
            // A tintColor of 16 gives no tint filter; any other value is paired with the vector's
            // blend mode.
            ColorValue tint = tintColor != 16L ? new ColorValue(tintColor, tintBlendMode) : null;
            boolean autoMirror = imageVector.autoMirror;
            PackedSize size = new PackedSize(defaultSize);
            // The painter's intrinsic size is the pixel default size, while the viewport size is
            // set separately on the vector component.
            painter.size.setValue(size);
            painter.autoMirror.setValue(autoMirror);
            VectorComponent vector = painter.vector;
            vector.tintFilter.setValue(tint);
            vector.viewportSize.setValue(new PackedSize(viewportSize));
            vector.name = name;
            composer.updateRememberedValue(painter);
            value = painter;
        }
        return (VectorPainter) value;
    }

    /**
     * Replaces the whole text with an empty string inside one edit, normalizes the buffer and
     * applies it. The finally block clears focus both in the focus state and through setFocused,
     * even when the edit throws.
     */
    public static final void clearTextField(TextFieldState textFieldState) {
        MutableState focused = textFieldState.focus;
        EditingBuffer buffer = textFieldState.beginEdit();
        try {
            buffer.replace(0, buffer.text.length(), "");
            EditUtils.normalize(buffer);
            textFieldState.applyBuffer(buffer);
        } finally {
            focused.setValue(Boolean.FALSE);
            textFieldState.setFocused(false);
        }
    }

    /**
     * The returned response is copied from the original through its builder, except that its body
     * is a new ResponseBody carrying only the original body's content type and length.
     */
    public static final ResponseWithBody rebuildResponseWithBody(ResponseWithBody response) {
        ResponseBuilder builder = response.newBuilder();
        ResponseContent body = response.body;
        builder.body = new ResponseBody(body.contentType(), body.contentLength());
        return builder.build();
    }

    /**
     * Always throws; the message names the serial name and the simple class name of the JSON
     * element that was produced instead of an object.
     */
    public static final void throwPolymorphicSerializationError(JsonElement element, String serialName) {
        String message = "Class with serial name " + serialName
                + " cannot be serialized polymorphically because it is represented as " + KClasses.classOf(element.getClass()).getSimpleName() + ".";
        throw new JsonSerializationException(message,
                "Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it.");
    }

    /**
     * Integer mean of item widths, truncated, plus the group's spacing. For widths 10 and 11 with
     * spacing 4, this is 21 / 2 = 10, plus 4, giving 14. An empty group returns 0 with no spacing
     * added.
     */
    public static final int averageItemWidth(ItemGroup itemGroup) {
        List items = itemGroup.items;
        if (items.isEmpty()) {
            return 0;
        }
        int size = items.size();
        int total = 0;
        for (int i = 0; i < size; i++) {
            total += ((LayoutItem) items.get(i)).width;
        }
        return total / items.size() + itemGroup.spacing;
    }

    /**
     * Depth-first walk over an explicit stack that pops from the end, so the last child is visited
     * first. Transparent, invisible or zero-area nodes are dropped along with their subtrees.
     * Nodes with an action and a positive range value are reported at depth + 1 and searched by
     * recursion. Every other visible node only has its children pushed onto the same stack, at
     * unchanged depth.
     */
    public static final void forEachSemanticsNode(SemanticsNode node, int depth, NodeConsumer block) {
        NodeStack stack = new NodeStack(0, new SemanticsNode[16]);
        List children = node.children(false, false);
        while (true) {
            // Children are appended after whatever is still pending, so they are popped before the
            // earlier siblings that remain on the stack.
            stack.addAll(stack.size, children);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsNode semanticsNode = (SemanticsNode) stack.removeAt(size);
                boolean transparent = Objects2.isTransparent(semanticsNode);
                SemanticsConfig config = semanticsNode.config;
                PropertyMap props = config.props;
                if (!transparent && !props.contains(SemanticsProperties.INVISIBLE)) {
                    Coordinator coordinator = semanticsNode.coordinator();
                    if (coordinator == null) {
                        throw Errors.illegalState("Expected semantics node to have a coordinator.");
                    }
                    Rect bounds = RectUtils.toRect(ArrayUtils.boundsInRoot(coordinator, true));
                    // Empty or inverted bounds mean the node covers no area on screen, and its
                    // subtree is skipped.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        BinaryAction action = (BinaryAction) config.props.get(SemanticsKeys.ACTION);
                        ScrollRange range = (ScrollRange) props.get(SemanticsProperties.ENABLED);
                        // The range's value function is called on every visit, and only a value
                        // above 0 counts.
                        if (action != null && range != null && ((Number) range.value.invoke()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            block.invoke(new NodeInfo(semanticsNode, childDepth, bounds, coordinator));
                            // The recursive call uses its own stack, so this node's children are
                            // not also pushed here; the continue skips that step.
                            forEachSemanticsNode(semanticsNode, childDepth, block);
                            continue;
                        }
                        // Descend into this node's children on the next round.
                        children = semanticsNode.children(false, false);
                        // Leaves the inner loop so the outer loop can push these children and then
                        // resume popping.
                        break;
                    }
                }
            }
        }
    }

    /**
     * A non-null builder gets a writer built with flag 1; null gets one with no builder and flag
     * 0.
     */
    public static CollectionUtils2 createStringWriter(StringBuilder builder) {
        if (builder != null) {
            return new BuilderWriter(builder, 1);
        }
        return new BuilderWriter(null, 0);
    }

    /**
     * Each append returns a CollectionUtils2 so calls can be chained.
     */
    public abstract CollectionUtils2 appendChar(char value);

    public abstract CollectionUtils2 appendString(String value);

    /**
     * count is the number of characters to take from chars.
     */
    public abstract CollectionUtils2 appendChars(char[] chars, int count);

    /**
     * The completion is wrapped in RestrictedImpl when its context is EmptyContext and in
     * ContextualImpl otherwise. After ColorStateListLoader.verify(2, action), the action is
     * invoked directly with the receiver and that wrapper.
     */
    public static Object callSuspendFunction(BinaryAction action, Object receiver, Continuation completion) {
        CoroutineContext context = completion.getContext();
        ContinuationBridge continuation;
        if (context == EmptyContext.INSTANCE) {
            continuation = new RestrictedImpl(completion);
        } else {
            continuation = new ContextualImpl(completion, context);
        }
        ColorStateListLoader.verify(2, action);
        return action.invoke(receiver, continuation);
    }

    /**
     * Fast path: a non-negative byte has its continuation bit clear and is the whole value.
     * Otherwise the slow path takes the sign-extended first byte. For bytes 0x96 0x01, the slow
     * path gives 0x16 | 1 << 7 = 150 and returns i + 2.
     */
    public static int readVarint32(byte[] bArr, int i, ParseState parseState) {
        int i2 = i + 1;
        byte b = bArr[i];
        if (b < 0) {
            return readVarint32Slow(b, bArr, i2, parseState);
        }
        parseState.intValue = b;
        return i2;
    }

    /**
     * i is the first byte, already read; i2 indexes the second. Each later byte adds its low 7
     * bits at shifts 7, 14, 21 and 28 until a byte with the top bit clear ends the value.
     */
    public static int readVarint32Slow(int i, byte[] data, int i2, ParseState parseState) {
        byte b;
        int result = i & 127;
        int cursor = i2 + 1;
        byte b2 = data[i2];
        if (b2 >= 0) {
            // The terminating byte is non-negative, so it is shifted in without masking.
            parseState.intValue = result | (b2 << 7);
            return cursor;
        }
        int result2 = result | ((b2 & 127) << 7);
        int cursor2 = cursor + 1;
        byte b3 = data[cursor];
        if (b3 >= 0) {
            parseState.intValue = result2 | (b3 << 14);
            return cursor2;
        }
        int result3 = result2 | ((b3 & 127) << 14);
        int cursor3 = cursor2 + 1;
        byte b4 = data[cursor2];
        if (b4 >= 0) {
            parseState.intValue = result3 | (b4 << 21);
            return cursor3;
        }
        int result4 = result3 | ((b4 & 127) << 21);
        int cursor4 = cursor3 + 1;
        byte b5 = data[cursor3];
        if (b5 >= 0) {
            // Shifting the fifth byte by 28 keeps only its low 4 bits within the int; higher bits
            // fall off the top.
            parseState.intValue = result4 | (b5 << 28);
            return cursor4;
        }
        int result5 = result4 | ((b5 & 127) << 28);
        // Skip the remaining continuation bytes of an oversized varint.
        do {
            int cursor5 = cursor4 + 1;
            b = data[cursor4];
            cursor4 = cursor5;
        } while (b < 0);
        // A varint longer than five bytes, such as a negative int written as 64 bits, keeps only
        // its low 32 bits.
        parseState.intValue = result5;
        return cursor4;
    }

    /**
     * Accumulates 7 bits per byte into a long with no limit on the byte count. For 0xAC 0x02 the
     * value is 0x2C | 2 << 7 = 300, and the method returns position + 2.
     */
    public static int readVarint64(byte[] bArr, int position, ParseState result) {
        // The byte is sign-extended into the long, so x >= 0 means the continuation bit is clear.
        long x = bArr[position];
        int next = position + 1;
        if (x >= 0L) {
            result.longValue = x;
            return next;
        }
        int position2 = position + 2;
        byte b = bArr[next];
        long value = x & 0x7fL | (long) (b & 0x7f) << 7;
        int shift = 7;
        while (b < 0) {
            b = bArr[position2];
            shift += 7;
            value |= (long) (b & 0x7f) << shift;
            position2++;
        }
        result.longValue = value;
        return position2;
    }

    /**
     * Little-endian: the byte at pos is least significant, so 01 00 00 00 gives 1 and 00 00 00 80
     * gives Integer.MIN_VALUE.
     */
    public static int readLittleEndian32(int pos, byte[] buf) {
        return (buf[pos + 2] & 255) << 16 | (buf[pos] & 255) | ((buf[pos + 1] & 255) << 8) | ((buf[pos + 3] & 255) << 24);
    }

    /**
     * Each byte is masked with 255 after widening to long, so a negative byte does not spread sign
     * bits into the higher bytes.
     */
    public static long readLittleEndian64(int pos, byte[] buf) {
        return ((((long) buf[pos]) & 255) | ((((long) buf[pos + 1]) & 255) << 8) | ((((long) buf[pos + 2]) & 255) << 16) | ((((long) buf[pos + 3]) & 255) << 24) | ((((long) buf[pos + 4]) & 255) << 32) | ((((long) buf[pos + 5]) & 255) << 40) | ((((long) buf[pos + 6]) & 255) << 48) | ((((long) buf[pos + 7]) & 255) << 56));
    }

    /**
     * Reads a varint length and then that many UTF-8 bytes. A zero length returns "" without
     * decoding. The returned offset is just past the string bytes.
     */
    public static int readStringField(byte[] bArr, int position, ParseState result) {
        int position2 = readVarint32(bArr, position, result);
        int length = result.intValue;
        if (length >= 0) {
            if (length == 0) {
                result.object = "";
                return position2;
            }
            result.object = Utf8.decode(position2, bArr, length);
            return position2 + length;
        }
        ProtocolErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        return 0;
    }

    /**
     * The length is checked against the bytes left in the whole array, so a field that claims more
     * than remains fails as truncated. A zero length returns without calling zziei.C.
     */
    public static int readBytesField(byte[] bArr, int position, ParseState result) {
        int position2 = readVarint32(bArr, position, result);
        int length = result.intValue;
        if (length >= 0) {
            if (length <= bArr.length - position2) {
                if (length == 0) {
                    result.object = zziei.b;
                    return position2;
                }
                result.object = zziei.C(position2, bArr, length);
                return position2 + length;
            }
            ProtocolErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
        ProtocolErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        return 0;
    }

    /**
     * The first length byte is read inline, and only a multi-byte length goes through
     * readVarint32Slow. The length must fit before limit, the end of the enclosing region. Depth
     * is raised around mergeFrom, and on success parseState.object holds the filled message.
     */
    public static int readMessageField(Object obj, MessageSchema messageSchema, byte[] data, int offset, int limit, ParseState parseState) {
        int cursor = offset + 1;
        int length = data[offset];
        if (length < 0) {
            cursor = readVarint32Slow(length, data, cursor, parseState);
            length = parseState.intValue;
        }
        if (length >= 0 && length <= limit - cursor) {
            checkNestingDepth(++parseState.recursionDepth);
            int end = cursor + length;
            messageSchema.mergeFrom(obj, data, cursor, end, parseState);
            parseState.recursionDepth--;
            parseState.object = obj;
            return end;
        }
        ProtocolErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        return 0;
    }

    /**
     * Group-style message parse: the depth is raised around the schema call, and the returned
     * offset comes straight from that call.
     */
    public static int readMessageWithTag(Object obj, MessageSchema messageSchema, byte[] data, int offset, int limit, int tag, ParseState parseState) {
        com.google.android.gms.internal.ads.v schema = (com.google.android.gms.internal.ads.v) messageSchema;
        checkNestingDepth(++parseState.recursionDepth);
        int newOffset = schema.y(obj, data, offset, limit, tag, parseState);
        parseState.recursionDepth--;
        parseState.object = obj;
        return newOffset;
    }

    /**
     * Non-packed repeated field: the caller has already read the first tag. After each value it
     * reads the next tag; a different tag returns the offset before it, so the caller reads that
     * tag again itself.
     */
    public static int readRepeatedVarint32(int tag, byte[] data, int offset, int limit, zzify list, ParseState parseState) {
        IntArrayList intArrayList = (IntArrayList) list;
        int offset2 = readVarint32(data, offset, parseState);
        intArrayList.addInt(parseState.intValue);
        while (offset2 < limit) {
            int offset3 = readVarint32(data, offset2, parseState);
            if (tag != parseState.intValue) {
                return offset2;
            }
            offset2 = readVarint32(data, offset3, parseState);
            intArrayList.addInt(parseState.intValue);
        }
        return offset2;
    }

    /**
     * Packed field: one varint length, then varints until that many bytes are used. A last varint
     * that runs past the end makes position2 differ from end, and the read fails.
     */
    public static int readPackedVarint32(byte[] bArr, int position, zzify result, ParseState parseState) {
        IntArrayList intArrayList = (IntArrayList) result;
        int position2 = readVarint32(bArr, position, parseState);
        int length = parseState.intValue;
        if (length >= 0) {
            if (length <= bArr.length - position2) {
                int end = length + position2;
                while (position2 < end) {
                    position2 = readVarint32(bArr, position2, parseState);
                    intArrayList.addInt(parseState.intValue);
                }
                if (position2 == end) {
                    return position2;
                }
                ProtocolErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                return 0;
            }
            ProtocolErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
        ProtocolErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        return 0;
    }

    /**
     * Each element is a new schema instance, parsed, made immutable and added to the list in wire
     * order. A different next tag stops the loop at the offset before that tag.
     */
    public static int readRepeatedMessage(MessageSchema messageSchema, int tag, byte[] data, int offset, int limit, zzify list, ParseState parseState) {
        Object next = messageSchema.newInstance();
        int offset2 = readMessageField(next, messageSchema, data, offset, limit, parseState);
        messageSchema.makeImmutable(next);
        parseState.object = next;
        list.add(next);
        while (offset2 < limit) {
            int offset3 = readVarint32(data, offset2, parseState);
            if (tag != parseState.intValue) {
                return offset2;
            }
            Object next2 = messageSchema.newInstance();
            offset2 = readMessageField(next2, messageSchema, data, offset3, limit, parseState);
            messageSchema.makeImmutable(next2);
            parseState.object = next2;
            list.add(next2);
        }
        return offset2;
    }

    /**
     * The low 3 bits of the tag are the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
     * start group, 5 fixed 32-bit. Types 4, 6 and 7 fall to default and fail. A field number of
     * zero also fails. Each value read is passed on to unknownFields with its tag.
     */
    public static int readUnknownField(int tag, byte[] data, int offset, int limit, zziib unknownFields, ParseState parseState) {
        if (tag >>> 3 != 0) {
            switch (tag & 7) {
                case 0: {
                    int position = readVarint64(data, offset, parseState);
                    unknownFields.d(tag, parseState.longValue);
                    return position;
                }
                case 1:
                    unknownFields.d(tag, readLittleEndian64(offset, data));
                    return offset + 8;
                case 2: {
                    int position = readVarint32(data, offset, parseState);
                    int length = parseState.intValue;
                    if (length < 0) {
                        ProtocolErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                        return 0;
                    }
                    if (length > data.length - position) {
                        ProtocolErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                        return 0;
                    }
                    if (length == 0) {
                        unknownFields.d(tag, zziei.b);
                    } else {
                        unknownFields.d(tag, zziei.C(position, data, length));
                    }
                    return position + length;
                }
                case 3: {
                    // The end-group tag has the same field number with wire type 4; start tag 0x0B
                    // (field 1) pairs with 0x0C.
                    int endTag = tag & ~7 | 4;
                    zziib group = zziib.a();
                    checkNestingDepth(++parseState.recursionDepth);
                    int lastTag = 0;
                    // Nested fields are read one tag at a time and collected into group, recursing
                    // for each field until the matching end tag appears.
                    for (; offset < limit; offset = readUnknownField(lastTag, data, offset, limit, group, parseState)) {
                        offset = readVarint32(data, offset, parseState);
                        lastTag = parseState.intValue;
                        if (lastTag == endTag) {
                            break;
                        }
                    }
                    parseState.recursionDepth--;
                    // Input that runs out before the end tag leaves lastTag different from endTag
                    // and fails the parse.
                    if (offset <= limit && lastTag == endTag) {
                        unknownFields.d(tag, group);
                        return offset;
                    }
                    ProtocolErrors.fail("Failed to parse the message.");
                    return 0;
                }
                case 5:
                    unknownFields.d(tag, readLittleEndian32(offset, data));
                    return offset + 4;
                default:
                    ProtocolErrors.fail("Protocol message contained an invalid tag (zero).");
                    return 0;
            }
        }
        ProtocolErrors.fail("Protocol message contained an invalid tag (zero).");
        return 0;
    }

    /**
     * Throws when the actual class has a property whose name equals the JSON class discriminator,
     * because the discriminator key would clash with it. The message names the actual class and
     * either the ALL_JSON_OBJECTS mode, when that mode is set and the base and actual names match,
     * or the base class.
     */
    public static final void checkDiscriminatorConflict(JsonFormat json, KSerializer baseSerializer, KSerializer actualSerializer, String discriminator) {
        SerialDescriptor descriptor = actualSerializer.getDescriptor();
        JsonFormatChecks.checkDescriptor(json, descriptor);
        if (!DescriptorUtils.elementNames(descriptor).contains(discriminator)) {
            return;
        }
        String baseName = baseSerializer.getDescriptor().getSerialName();
        String actualName = actualSerializer.getDescriptor().getSerialName();
        String message = Builders.join(discriminator, "'.",
                Builders.concat("Class '", actualName, "' cannot be serialized ",
                json.configuration.classDiscriminatorMode == ClassDiscriminatorMode.ALL_JSON_OBJECTS && Objects2.isSameName(baseName, actualName) ? "in ALL_JSON_OBJECTS class discriminator mode"
                : LongHash.quote('\'', "as base class '", baseName),
                " because it has property name that conflicts with JSON class discriminator '"));
        throw new JsonSerializationException(message,
                "You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation.");
    }

    /**
     * Uses the same wire-type dispatch as readUnknownField but stores nothing. It returns the
     * offset after the field: 8 or 4 bytes for fixed types, and the length prefix plus its payload
     * for type 2.
     */
    public static int skipField(int tag, byte[] buffer, int start, int limit, ParseState parseState) {
        if (tag >>> 3 != 0) {
            switch (tag & 7) {
                case 0:
                    return readVarint64(buffer, start, parseState);
                case 1:
                    return start + 8;
                case 2:
                    return readVarint32(buffer, start, parseState) + parseState.intValue;
                case 3: {
                    int endTag = tag & ~7 | 4;
                    // Groups are skipped by recursion up to the matching end tag, under the same
                    // depth limit as message reads.
                    checkNestingDepth(++parseState.recursionDepth);
                    int lastTag = 0;
                    for (; start < limit; start = skipField(lastTag, buffer, start, limit, parseState)) {
                        start = readVarint32(buffer, start, parseState);
                        lastTag = parseState.intValue;
                        if (lastTag == endTag) {
                            break;
                        }
                    }
                    parseState.recursionDepth--;
                    if (start <= limit && lastTag == endTag) {
                        return start;
                    }
                    ProtocolErrors.fail("Failed to parse the message.");
                    return 0;
                }
                case 5:
                    return start + 4;
                default:
                    ProtocolErrors.fail("Protocol message contained an invalid tag (zero).");
                    return 0;
            }
        }
        ProtocolErrors.fail("Protocol message contained an invalid tag (zero).");
        return 0;
    }

    /**
     * A non-empty stack is copied into a list. Otherwise a non-null state that is not collapsed
     * yields one token over its start and end with a default style, and everything else yields
     * EmptyTopics.INSTANCE.
     */
    public static final List buildTokenList(DispatchState dispatchState, NodeStack stack) {
        if (stack != null && stack.size != 0) {
            return ListUtils.toList(stack.asList());
        }
        if (dispatchState != null) {
            long packedValue = dispatchState.packedValue;
            if (!DispatchState.isCollapsed(packedValue)) {
                ViewportState decoration = ViewportState.DEFAULT;
                TextStyleSet style = new TextStyleSet(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61439);
                int start = DispatchState.getStart(packedValue);
                int end = DispatchState.getEnd(packedValue);
                return Collections2.listOf(new Token(start, end, style));
            }
        }
        return EmptyTopics.INSTANCE;
    }

    /**
     * Callers raise the depth before checking it, so a depth of 100 fails and at most 99 nested
     * levels are accepted.
     */
    public static void checkNestingDepth(int recursionDepth) {
        if (recursionDepth >= 100) {
            ProtocolErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
    }

    /**
     * A null element counts as a match for any type; an out-of-range index throws from list.get.
     */
    public static boolean isInstanceAt(List list, int index, Class type) {
        Object obj = list.get(index);
        return obj == null || type.isAssignableFrom(obj.getClass());
    }

    /**
     * A non-null element of the wrong type throws ClassCastException naming both classes; null is
     * returned as is.
     */
    public static Object getCheckedAt(List list, int index, Class type) {
        Object obj = list.get(index);
        if (obj != null && !type.isAssignableFrom(obj.getClass())) {
            throw new ClassCastException(StringFog.decrypt("", "")
                    + obj.getClass().getName() + StringFog.decrypt("", "") + type.getName());
        }
        return obj;
    }

    /**
     * Returns a new empty list when the index is past the end or the element is not a List. A null
     * element passes isInstanceAt, so it is returned as null rather than as an empty list.
     */
    public static List getListOrEmpty(int index, List result) {
        ArrayList arrayList = new ArrayList();
        return (result.size() <= index || !isInstanceAt(result, index, List.class)) ? arrayList : (List) getCheckedAt(result, index, List.class);
    }

    /**
     * Checks run in order: enums fail first, then primitives, then polymorphic serializers. Any
     * other serializer returns without a failure.
     */
    public static final void checkPolymorphicSerializer(SerializerBase serializer) {
        if (!(serializer instanceof EnumSerializer)) {
            if (!(serializer instanceof PrimitiveSerializer)) {
                if (serializer instanceof PolymorphicSerializer) {
                    Preconditions2.fail("Actual serializer for polymorphic cannot be polymorphic itself");
                }
                return;
            }
            Preconditions2.fail("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
            return;
        }
        Preconditions2.fail("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
    }

    /**
     * The first Discriminated annotation on the descriptor wins; without one, the configured
     * default discriminator is used.
     */
    public static final String getClassDiscriminator(JsonFormat json, SerialDescriptor descriptor) {
        for (Annotation annotation : (List<Annotation>) descriptor.getAnnotations()) {
            if (annotation instanceof Discriminated) {
                return ((Discriminated) annotation).discriminator();
            }
        }
        return json.configuration.classDiscriminator;
    }

    /**
     * Empties the text in one normalized edit, and in the finally block clears focus both in the
     * focus state and through setFocused, even if the edit throws.
     */
    public static final void clearTextFieldState(TextFieldState textFieldState) {
        MutableState focused = textFieldState.focus;
        EditingBuffer buffer = textFieldState.beginEdit();
        try {
            buffer.replace(0, buffer.text.length(), "");
            EditUtils.normalize(buffer);
            textFieldState.applyBuffer(buffer);
        } finally {
            focused.setValue(Boolean.FALSE);
            textFieldState.setFocused(false);
        }
    }

    /**
     * The error's domain is the fixed mediation string, and no underlying cause is attached.
     */
    public static AdError createAdError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, "com.google.ads.mediation.inmobi", null);
    }

    /**
     * Only 1 selects AlternateStrategy; 0 and every other value give DefaultStrategy.
     */
    public static AnimationStrategy createAnimationStrategy(int strategyType) {
        if (strategyType != 0) {
            if (strategyType != 1) {
                return new DefaultStrategy();
            }
            return new AlternateStrategy();
        }
        return new DefaultStrategy();
    }

    /**
     * A block that is a ContinuationBridge creates its own continuation. Otherwise the block is
     * wrapped in a restricted lambda for an EmptyContext completion, or in a context-carrying
     * lambda otherwise.
     */
    public static Continuation createCoroutineUnintercepted(Continuation receiver, Continuation completion, BinaryAction block) {
        if (block instanceof ContinuationBridge) {
            return ((ContinuationBridge) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new RestrictedSuspendLambda(completion, receiver, block);
        }
        return new SuspendLambda(completion, context, block, receiver);
    }

    /**
     * Mirrors the source tree into render nodes in child order: leaves become LeafLayoutNode and
     * groups become NodeTreeBuilder. Each property copy sets the matching dirty flag (path,
     * stroke, trim, matrix or clip), so values derived from it are rebuilt later. Children of any
     * other type are skipped.
     */
    public static final void buildNodeTree(NodeTreeBuilder nodeTreeBuilder, TreeNode nodeTree) {
        Owner owner = nodeTreeBuilder.owner;
        ArrayList roots = nodeTreeBuilder.children;
        List children = nodeTree.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            TreeChild child = (TreeChild) children.get(i);
            if (child instanceof LeafNode) {
                LeafLayoutNode leaf = new LeafLayoutNode();
                LeafNode leafNode = (LeafNode) child;
                leaf.pathData = leafNode.pathData;
                leaf.pathDirty = true;
                leaf.invalidate();
                int fillType = leafNode.pathFillType;
                leaf.path.setFillType(fillType);
                leaf.invalidate();
                leaf.invalidate();
                leaf.fill = leafNode.fill;
                leaf.invalidate();
                leaf.fillAlpha = leafNode.fillAlpha;
                leaf.invalidate();
                leaf.stroke = leafNode.stroke;
                leaf.invalidate();
                leaf.strokeAlpha = leafNode.strokeAlpha;
                leaf.invalidate();
                leaf.strokeLineWidth = leafNode.strokeLineWidth;
                leaf.strokeDirty = true;
                leaf.invalidate();
                leaf.strokeLineCap = leafNode.strokeLineCap;
                leaf.strokeDirty = true;
                leaf.invalidate();
                leaf.strokeLineJoin = leafNode.strokeLineJoin;
                leaf.strokeDirty = true;
                leaf.invalidate();
                leaf.strokeLineMiter = leafNode.strokeLineMiter;
                leaf.strokeDirty = true;
                leaf.invalidate();
                leaf.trimPathStart = leafNode.trimPathStart;
                leaf.trimPathDirty = true;
                leaf.invalidate();
                leaf.trimPathEnd = leafNode.trimPathEnd;
                leaf.trimPathDirty = true;
                leaf.invalidate();
                leaf.trimPathOffset = leafNode.trimPathOffset;
                leaf.trimPathDirty = true;
                leaf.invalidate();
                // Slot i is overwritten when it exists and appended otherwise, so a reused builder
                // keeps the source order.
                if (i < roots.size()) {
                    roots.set(i, leaf);
                } else {
                    roots.add(leaf);
                }
                nodeTreeBuilder.attach(leaf);
                leaf.setOwner(owner);
                nodeTreeBuilder.invalidate();
            } else if (child instanceof TreeNode) {
                NodeTreeBuilder group = new NodeTreeBuilder();
                TreeNode groupNode = (TreeNode) child;
                group.name = groupNode.name;
                group.invalidate();
                group.rotation = groupNode.rotation;
                group.matrixDirty = true;
                group.invalidate();
                group.scaleX = groupNode.scaleX;
                group.matrixDirty = true;
                group.invalidate();
                group.scaleY = groupNode.scaleY;
                group.matrixDirty = true;
                group.invalidate();
                group.translationX = groupNode.translationX;
                group.matrixDirty = true;
                group.invalidate();
                group.translationY = groupNode.translationY;
                group.matrixDirty = true;
                group.invalidate();
                group.pivotX = groupNode.pivotX;
                group.matrixDirty = true;
                group.invalidate();
                group.pivotY = groupNode.pivotY;
                group.matrixDirty = true;
                group.invalidate();
                group.clipPathData = groupNode.clipPathData;
                group.clipPathDirty = true;
                group.invalidate();
                // Group children are built before the group is placed and attached, so it joins
                // this builder with its subtree already in place.
                buildNodeTree(group, groupNode);
                if (i < roots.size()) {
                    roots.set(i, group);
                } else {
                    roots.add(group);
                }
                nodeTreeBuilder.attach(group);
                group.setOwner(owner);
                nodeTreeBuilder.invalidate();
            }
        }
    }

    /**
     * Equal when both are the same object, or when the other is a Set of the same size and this
     * set contains all of its elements. NullPointerException or ClassCastException thrown by
     * containsAll is read as not equal.
     */
    public static boolean isSetEqual(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Collection other = (Set) object;
            try {
                if (set.size() == other.size() && set.containsAll(other)) {
                    return true;
                }
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }

    /**
     * Filtering an already filtered set unwraps it and ANDs the old predicate before the new one,
     * so filters never nest. A sorted input stays a FilteredSortedSet.
     */
    public static FilteredSet combineWithComparator(Set set, Predicate predicate) {
        if (set instanceof SortedSet) {
            SortedSet set2 = (SortedSet) set;
            if (set2 instanceof FilteredSet) {
                FilteredSet filtered = (FilteredSet) set2;
                Predicate current = filtered.predicate;
                List predicates = Arrays.asList(new Predicate[]{current, predicate});
                AndPredicate combined = new AndPredicate(predicates);
                SortedSet source = (SortedSet) filtered.set;
                return new FilteredSortedSet(source, combined);
            }
            return new FilteredSortedSet(set2, predicate);
        }
        if (set instanceof FilteredSet) {
            FilteredSet filtered = (FilteredSet) set;
            Predicate current = filtered.predicate;
            List predicates = Arrays.asList(new Predicate[]{current, predicate});
            AndPredicate combined = new AndPredicate(predicates);
            Set source = (Set) filtered.set;
            return new FilteredSet(source, combined);
        }
        return new FilteredSet(set, predicate);
    }

    /**
     * Linear scan that returns the first attribute whose name matches exactly, or null when none
     * does.
     */
    public static String getAttributeValueByName(String attributeName, XmlPullParser parser) {
        int attributeCount = parser.getAttributeCount();
        for (int attributeIndex = 0; attributeIndex < attributeCount; attributeIndex++) {
            if (parser.getAttributeName(attributeIndex).equals(attributeName)) {
                return parser.getAttributeValue(attributeIndex);
            }
        }
        return null;
    }

    /**
     * Builds the 24 by 24 icon once and caches it in paletteIcon. The first path has two closed
     * subpaths. Each dot after it is a circle of radius 1.5: moving to (6.5, 11.5), stepping 1.5
     * left to (5, 11.5), then two half-circle arcs of 3 across and back around the centre.
     */
    public static final ImageVector getPaletteIcon() {
        ImageVector cached = paletteIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidFill outlineFill = new SolidFill(-72057594037927936L);
        PathBuilder outline = Builders.pathMovedTo(12.0F, 22.0F);
        outline.curveTo(6.49F, 22.0F, 2.0F, 17.51F, 2.0F, 12.0F);
        outline.reflectiveCurveTo(6.49F, 2.0F, 12.0F, 2.0F);
        outline.reflectiveCurveToRelative(10.0F, 4.04F, 10.0F, 9.0F);
        outline.curveToRelative(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
        outline.horizontalLineToRelative(-1.77F);
        outline.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
        outline.curveToRelative(0.0F, 0.12F, 0.05F, 0.23F, 0.13F, 0.33F);
        outline.curveToRelative(0.41F, 0.47F, 0.64F, 1.06F, 0.64F, 1.67F);
        outline.curveTo(14.5F, 20.88F, 13.38F, 22.0F, 12.0F, 22.0F);
        outline.close();
        outline.moveTo(12.0F, 4.0F);
        outline.curveToRelative(-4.41F, 0.0F, -8.0F, 3.59F, -8.0F, 8.0F);
        outline.reflectiveCurveToRelative(3.59F, 8.0F, 8.0F, 8.0F);
        outline.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
        outline.curveToRelative(0.0F, -0.16F, -0.08F, -0.28F, -0.14F, -0.35F);
        outline.curveToRelative(-0.41F, -0.46F, -0.63F, -1.05F, -0.63F, -1.65F);
        outline.curveToRelative(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
        outline.horizontalLineTo(16.0F);
        outline.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
        outline.curveTo(20.0F, 7.14F, 16.41F, 4.0F, 12.0F, 4.0F);
        outline.close();
        ImageVectorBuilder.addPath(builder, outline.nodes, outlineFill, 1.0F, 1.0F);
        // The four colour dots of the palette.
        SolidFill dotFill1 = new SolidFill(-72057594037927936L);
        // Each dot's node list is created with room for 32 nodes, more than the four it receives.
        ArrayList dot1 = new ArrayList<>(32);
        dot1.add(new MoveToNode(6.5F, 11.5F));
        dot1.add(new RelativeHorizontalToNode(-1.5F, 0.0F));
        dot1.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
        dot1.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
        ImageVectorBuilder.addPath(builder, dot1, dotFill1, 1.0F, 1.0F);
        SolidFill dotFill2 = new SolidFill(-72057594037927936L);
        ArrayList dot2 = new ArrayList<>(32);
        dot2.add(new MoveToNode(9.5F, 7.5F));
        dot2.add(new RelativeHorizontalToNode(-1.5F, 0.0F));
        dot2.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
        dot2.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
        ImageVectorBuilder.addPath(builder, dot2, dotFill2, 1.0F, 1.0F);
        SolidFill dotFill3 = new SolidFill(-72057594037927936L);
        ArrayList dot3 = new ArrayList<>(32);
        dot3.add(new MoveToNode(14.5F, 7.5F));
        dot3.add(new RelativeHorizontalToNode(-1.5F, 0.0F));
        dot3.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
        dot3.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
        ImageVectorBuilder.addPath(builder, dot3, dotFill3, 1.0F, 1.0F);
        SolidFill dotFill4 = new SolidFill(-72057594037927936L);
        ArrayList dot4 = new ArrayList<>(32);
        dot4.add(new MoveToNode(17.5F, 11.5F));
        dot4.add(new RelativeHorizontalToNode(-1.5F, 0.0F));
        dot4.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
        dot4.add(new RelativeArcToNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
        ImageVectorBuilder.addPath(builder, dot4, dotFill4, 1.0F, 1.0F);
        // Assigns the cache and returns the same instance in one step.
        return paletteIcon = builder.build();
    }

    /**
     * Returns the holder's value only when it is a MeasuredValue, and null for anything else,
     * including null.
     */
    public static final MeasuredValue findLayoutResult(LayoutHolder layoutInput) {
        Object value = layoutInput.getValue();
        if (value instanceof MeasuredValue) {
            return (MeasuredValue) value;
        }
        return null;
    }

    /**
     * Pairs a new Selection built from the buffer's selection with the current text length; a
     * buffer with no selection gives null.
     */
    public static final SelectionRange createSelectionRange(EditingBuffer editingBuffer) {
        Selection selection = editingBuffer.selection;
        if (selection != null) {
            Selection copy = new Selection(selection, false);
            return new SelectionRange(copy, editingBuffer.text.length());
        }
        return null;
    }

    /**
     * A missing measured value counts as 0.
     */
    public static final float getLayoutValueOrZero(MeasuredValue measuredValue) {
        if (measuredValue != null) {
            return measuredValue.value;
        }
        return 0.0f;
    }

    /**
     * Sum of element hash codes, with int overflow wrapping and nulls counting 0, so the result
     * does not depend on iteration order. The double bitwise complement leaves the sum unchanged.
     */
    public static int computeSetHashCode(Set set) {
        Iterator iterator = set.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            hash = ~~(hash + (obj != null ? obj.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Returns the intercepted continuation when the receiver is a ContinuationBase that provides
     * one; otherwise the receiver itself.
     */
    public static Continuation interceptContinuation(Continuation receiver) {
        ContinuationBase continuationBase = receiver instanceof ContinuationBase ? (ContinuationBase) receiver : null;
        if (continuationBase != null) {
            Continuation intercepted = continuationBase.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return receiver;
    }

    /**
     * Both sets are checked for null under the names set1 and set2 and then passed to a new
     * UnionSet.
     */
    public static UnionSet unionOf(Set set, SetView set2) {
        ArrayUtils.checkNotNull(set, "set1");
        ArrayUtils.checkNotNull(set2, "set2");
        return new UnionSet(set, set2);
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG, so this matches only a closing tag with exactly this
     * name.
     */
    public static boolean isEndTagNamed(String tagName, XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(tagName);
    }

    public static final boolean isNotEmpty(ArrayList arrayList) {
        return !arrayList.isEmpty();
    }
}
