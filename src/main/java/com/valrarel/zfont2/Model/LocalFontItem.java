/*
 * Empty class in the model package that declares no fields or methods.
 */
package com.valrarel.zfont2.Model;

public class LocalFontItem {
}
