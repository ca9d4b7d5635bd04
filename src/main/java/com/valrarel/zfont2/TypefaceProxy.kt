/*
 * Loads a font file into a Typeface, falling back to a shared default whenever the file is
 * missing, empty or fails to parse.
 */
package com.valrarel.zfont2

import android.graphics.Typeface

import com.valrarel.zfont2.constants.Constants

import java.io.File

class TypefaceProxy {
    companion object {
        @JvmField
        val defaultTypeface: Typeface = Constants.typeface ?: Typeface.DEFAULT

        @JvmStatic
        fun loadTypeface(file: File): Typeface {
            var finalTypeface: Typeface = defaultTypeface
            if (file.exists() && file.length() > 0) {
                try {
                    finalTypeface = Typeface.createFromFile(file)
                } catch (e: Exception) {
                }
            }
            return finalTypeface
        }
    }
}
