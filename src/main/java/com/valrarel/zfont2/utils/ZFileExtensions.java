/*
 * Declares an empty class with no fields or methods.
 */
package com.valrarel.zfont2.utils;

public class ZFileExtensions {
}
