/*
 * Captures every argument of a text field call and replays it: invoke(composer, changed) calls
 * TextFieldRenderer.render with the stored values and the given composer, and ignores its second
 * argument. The first flag word gets its lowest bit set before going through ChangedFlags.update,
 * the second goes through update as stored, and the third is passed unchanged.
 */
package unnamed;

public final class TextFieldComposable implements BinaryAction {
   public final String text;
   public final UnaryFunction onValueChange;
   public final TextStyleSpec textStyle;
   public final boolean singleLine;
   public final boolean enabled;
   public final VisualTransform visualTransformation;
   public final BinaryAction onFocusChanged;
   public final BinaryAction onDone;
   public final BinaryAction onNext;
   public final BinaryAction onSearch;
   public final boolean isFocused;
   public final InteractionTracker interactionSource;
   public final CursorBrush cursorBrush;
   public final SelectionColors selectionColors;
   public final int minLines;
   public final int maxLines;
   public final FieldShape shape;
   public final FieldColors colors;
   /**
    * flagsA through flagsC are bit words forwarded to render, not read here.
    */
   public final int flagsA;
   public final int flagsB;
   public final int flagsC;

   /**
    * The parameters after interactionSource come as colors, shape, minLines, maxLines, cursorBrush
    * and selectionColors, unlike the field order, so callers must follow this list.
    */
   public TextFieldComposable(String text, UnaryFunction onValueChange, TextStyleSpec textStyle, boolean singleLine, boolean enabled,
                              VisualTransform visualTransformation, BinaryAction onFocusChanged, BinaryAction onDone, BinaryAction onNext,
                              BinaryAction onSearch, boolean isFocused, InteractionTracker interactionSource, FieldColors colors,
                              FieldShape shape, int minLines, int maxLines, CursorBrush cursorBrush, SelectionColors selectionColors,
                              int flagsA, int flagsB, int flagsC) {
      this.text = text;
      this.onValueChange = onValueChange;
      this.textStyle = textStyle;
      this.singleLine = singleLine;
      this.enabled = enabled;
      this.visualTransformation = visualTransformation;
      this.onFocusChanged = onFocusChanged;
      this.onDone = onDone;
      this.onNext = onNext;
      this.onSearch = onSearch;
      this.isFocused = isFocused;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.shape = shape;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.cursorBrush = cursorBrush;
      this.selectionColors = selectionColors;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
      this.flagsC = flagsC;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      ComposerState composer = (ComposerState)composerObject;
      // Bit 0 of flagsA is set here on every invoke, whatever the caller stored.
      int changed = ChangedFlags.update(this.flagsA | 1);
      int changed1 = ChangedFlags.update(this.flagsB);
      TextFieldRenderer.render(this.text, this.onValueChange, this.textStyle, this.singleLine, this.enabled, this.visualTransformation, this.onFocusChanged, this.onDone, this.onNext, this.onSearch, this.isFocused, this.interactionSource, this.colors, this.shape, this.minLines, this.maxLines, this.cursorBrush, this.selectionColors, composer, changed, changed1, this.flagsC);
      return Unit.INSTANCE;
   }
}
