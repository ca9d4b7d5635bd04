/*
 * An empty class with no fields, methods or constructors declared.
 */
package com.valrarel.zfont2.ui.preview;

public class PreviewConstants {
}
