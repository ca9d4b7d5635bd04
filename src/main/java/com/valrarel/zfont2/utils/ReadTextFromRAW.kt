/*
 * Reads a raw resource as text and closes the stream after reading.
 */
package com.valrarel.zfont2.utils

import android.content.res.Resources
import androidx.annotation.RawRes
import kotlin.io.use

class ReadTextFromRAW {
    companion object {
        fun readRawText(
            resources: Resources,
            @RawRes rawResId: Int
        ): String = resources.openRawResource(rawResId).bufferedReader().use { it.readText() }
    }
}
