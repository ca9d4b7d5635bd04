/*
 * Declares an empty type with no fields or methods.
 */
package com.valrarel.zfont2.Model.freesites;

public class GoogleFontListModel {
}
