/*
 * Empty class in the theme color model package; it declares no members.
 */
package com.valrarel.zfont2.Model.ThemeColor;

public class ColorItem {
}
