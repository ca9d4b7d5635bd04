package com.valrarel.zfont2.utils.truetypeparser;

import java.util.Locale;

/**
 * Name checks for font files: TrueType (.ttf) and OpenType (.otf), in any letter case.
 */
public class TTFUtils {
    public static boolean isFontFileName(String name) {
        if (name == null) return false;
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".ttf") || lower.endsWith(".otf");
    }

    public static boolean isFontFile(String name) {
        return isFontFileName(name);
    }

    public static boolean isTTF(String path) {
        return isFontFileName(path);
    }
}
