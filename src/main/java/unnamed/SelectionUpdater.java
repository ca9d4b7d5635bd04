/*
 * Replaces the active composition with text, or the selection when there is no composition. It
 * then collapses the selection to a cursor placed relative to the new selection start and clamped
 * to the buffer.
 */
package unnamed;

public final class SelectionUpdater implements UnaryFunction {
    public final String text;
    public final int cursorOffset;
    public final boolean keepCursor;

    public SelectionUpdater(String str, int i, boolean z) {
        this.text = str;
        this.cursorOffset = i;
        this.keepCursor = z;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        EditingBuffer invoke = (EditingBuffer) obj;
        TextRange textRange = invoke.composition;
        if (textRange != null) {
            long j = textRange.packedValue;
            // The packed range holds the start in the high 32 bits and the end in the low 32 bits,
            // which the mask below extracts.
            int g = (int) (j >> 32);
            EditProcessor.replace(invoke, g, (int) (j & 4294967295L), this.text);
        } else {
            EditProcessor.replace(invoke, TextRange.start(invoke.selection), TextRange.end(invoke.selection), this.text);
        }
        int g2 = TextRange.start(invoke.selection);
        int i = this.cursorOffset;
        // With a start of 5, an offset of 1 gives 5 and an offset of 2 gives 6. Offsets of 0 or
        // less count back from the start minus the text length: offset 0 with text "abc" gives 2,
        // and offset -1 gives 1.
        int length = i > 0 ? (g2 + i) - 1 : (g2 + i) - this.text.length();
        invoke.keepCursor = this.keepCursor;
        // Clamping keeps the cursor within the buffer, so a computed -3 becomes 0 and a value past
        // the end becomes the length.
        int coerced = FloatRangeKt.coerceIn(length, 0, invoke.buffer.length());
        invoke.setSelection(HtmlParser.packRange(coerced, coerced));
        return Unit.INSTANCE;
    }
}
