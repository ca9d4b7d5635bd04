/*
 * Enum with two constants, EditableText and StaticText, and no state.
 */
package unnamed;

public enum TextType {
   EditableText,
   StaticText;

   private TextType() {
   }
}
