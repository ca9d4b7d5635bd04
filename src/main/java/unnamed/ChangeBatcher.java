/*
 * Turns editing calls into opcodes written to the writer's operation buffer, holding back insert
 * counts, pending values and removals so that they are emitted together. Removals at the same
 * index are merged into one count, and flushRemovals runs flushValues first, so held inserts and
 * values always land in the buffer before the remove opcode. Seeks are written as forward
 * distances from lastSeekIndex. Each int-carrying opcode is written first, and its int arguments
 * are then filled in at intArgsSize minus that opcode's intCount.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeBatcher {
    public final ComposerState composer;
    /**
     * Becomes true once a StartGroupOp or InsertSlotsOp has been written; while it is true,
     * flushInsertedSlots does not write another StartGroupOp.
     */
    public boolean dirty;
    /**
     * Reader position reached by the last written SeekOp; later seeks carry only the distance
     * beyond it, so it never decreases.
     */
    public int lastSeekIndex;
    public int pendingInsertCount;
    public int pendingRemoveCount;
    public final ArrayList pendingValues;
    public int removeEnd;
    /**
     * -1 means no single-index removal is held, and flushRemovals then takes the
     * removeStart/removeEnd branch instead.
     */
    public int removeIndex;
    public int removeStart;
    public final IntList seenIndices;
    public boolean started;
    public ComposableSingletons writer;

    public ChangeBatcher(ComposerState composerState, ComposableSingletons writer) {
        this.composer = composerState;
        this.writer = writer;
        this.seenIndices = new IntList(2, false);
        this.started = true;
        this.pendingValues = new ArrayList();
        this.removeIndex = -1;
        this.removeStart = -1;
        this.removeEnd = -1;
    }

    /**
     * Writes held removals first, then either drops the most recently held value or, when none is
     * held, counts one more pending insert for flushValues to emit.
     */
    public final void flush() {
        flushRemovals();
        ArrayList arrayList = this.pendingValues;
        if (CollectionUtils2.isNotEmpty(arrayList)) {
            CollectionUtils2.removeLastElement(arrayList);
        } else {
            this.pendingInsertCount++;
        }
    }

    public final void flushValues() {
        int i = this.pendingInsertCount;
        if (i > 0) {
            Buffer2 buffer2 = this.writer.operations;
            buffer2.writeOpcode(InsertCountOp.INSTANCE);
            // the int arguments of the last written opcode start at intArgsSize minus its int count
            buffer2.intArgs[buffer2.intArgsSize - buffer2.opCodes[buffer2.opCodesSize - 1].intCount] = i;
            this.pendingInsertCount = 0;
        }
        ArrayList arrayList = this.pendingValues;
        if (CollectionUtils2.isNotEmpty(arrayList)) {
            ComposableSingletons writer = this.writer;
            int size = arrayList.size();
            Object[] objArr = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                objArr[i2] = arrayList.get(i2);
            }
            if (size != 0) {
                Buffer2 buffer2 = writer.operations;
                buffer2.writeOpcode(PendingValuesOp.INSTANCE);
                ArrayUtils.writeObjects(buffer2, 0, objArr);
            }
            arrayList.clear();
        }
    }

    public final void flushRemovals() {
        int i = this.pendingRemoveCount;
        if (i > 0) {
            int i2 = this.removeIndex;
            if (i2 >= 0) {
                // Flushing here keeps held insert counts and values ahead of the remove opcode in
                // the buffer.
                flushValues();
                Buffer2 buffer2 = this.writer.operations;
                buffer2.writeOpcode(RemoveNodeOp.INSTANCE);
                int i5 = buffer2.intArgsSize - buffer2.opCodes[buffer2.opCodesSize - 1].intCount;
                int[] intArgs = buffer2.intArgs;
                // For remove(5, 2) followed by remove(5, 3), this writes one RemoveNodeOp with
                // arguments 5 and 5.
                intArgs[i5] = i2;
                intArgs[i5 + 1] = i;
                this.removeIndex = -1;
            } else {
                int i3 = this.removeEnd;
                int i4 = this.removeStart;
                flushValues();
                Buffer2 buffer2 = this.writer.operations;
                buffer2.writeOpcode(RemoveNodesOp.INSTANCE);
                int i5 = buffer2.intArgsSize - buffer2.opCodes[buffer2.opCodesSize - 1].intCount;
                int[] intArgs = buffer2.intArgs;
                intArgs[i5 + 1] = i3;
                intArgs[i5] = i4;
                intArgs[i5 + 2] = i;
                this.removeStart = -1;
                this.removeEnd = -1;
            }
            this.pendingRemoveCount = 0;
        }
    }

    /**
     * z selects the reader's end index, otherwise its start index; for lastSeekIndex 3 and a
     * target of 10, a SeekOp carrying 7 is written and lastSeekIndex becomes 10.
     */
    public final void seekTo(boolean z) {
        int i;
        PrefetchHolder c = this.composer.reader;
        if (z) {
            i = c.endIndex;
        } else {
            i = c.startIndex;
        }
        int i2 = i - this.lastSeekIndex;
        // A backward target is only logged; nothing is written and lastSeekIndex is left
        // unchanged, and a zero distance also writes nothing.
        if (i2 < 0) {
            Log2.log("Tried to seek backward");
        }
        if (i2 > 0) {
            Buffer2 buffer2 = this.writer.operations;
            buffer2.writeOpcode(SeekOp.INSTANCE);
            buffer2.intArgs[buffer2.intArgsSize - buffer2.opCodes[buffer2.opCodesSize - 1].intCount] = i2;
            this.lastSeekIndex = i;
        }
    }

    public final void flushInsertedSlots() {
        PrefetchHolder c = this.composer.reader;
        if (c.count > 0) {
            int i = c.endIndex;
            IntList intList = this.seenIndices;
            if (intList.get(-2) != i) {
                // The group start is written only once, before the first slot insertion, after
                // seeking to the reader's start index.
                if (!this.dirty && this.started) {
                    seekTo(false);
                    this.writer.operations.writeOpcode(StartGroupOp.INSTANCE);
                    this.dirty = true;
                }
                // An end index of 0 inserts no slots, although the group start above may still
                // have been written.
                if (i > 0) {
                    ObjectList objectList = c.slotsFor(i);
                    intList.add(i);
                    seekTo(false);
                    Buffer2 buffer2 = this.writer.operations;
                    buffer2.writeOpcode(InsertSlotsOp.INSTANCE);
                    ArrayUtils.writeObjects(buffer2, 0, objectList);
                    this.dirty = true;
                }
            }
        }
    }

    /**
     * Calls at the same index only grow the held count; a different index first writes the held
     * removal and then starts a new one, and a count of zero or less does nothing.
     */
    public final void remove(int i, int i2) {
        if (i2 > 0) {
            // A negative index is logged but is still recorded as the pending removal index.
            if (i < 0) {
                Log2.log("Invalid remove index " + i);
            }
            if (i == this.removeIndex) {
                this.pendingRemoveCount += i2;
                return;
            }
            flushRemovals();
            this.removeIndex = i;
            this.pendingRemoveCount = i2;
        }
    }
}
