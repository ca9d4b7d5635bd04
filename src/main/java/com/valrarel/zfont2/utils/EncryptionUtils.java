/*
 * Reverses a text encoding. mapAndStrip turns three Myanmar letters back into Base64 letters and
 * removes a marker string taken from MyApplication. decode then Base64-decodes that result into a
 * string.
 */
package com.valrarel.zfont2.utils;

import android.util.Base64;

import com.valrarel.zfont2.MyApplication;

public class EncryptionUtils {

    //region Decrypt
    public static String decode(String s){
        // Null or empty input gives null, not an empty string.
        if (s != null && !s.isEmpty()) {return new String(Base64.decode(mapAndStrip(s).getBytes(), Base64.DEFAULT));}
        return null;
    }

    // Maps the Myanmar letters back to Base64 characters and strips the marker text
    public static String mapAndStrip(String s) {
        if (s == null) return null;

        StringBuilder result = new StringBuilder();
        // Splitting on the empty pattern yields one string per character, so each of the three
        // Myanmar letters matches a case as a whole; any other character is kept as is.
        for (String part: s.split("")) {
            switch (part) {
                case "က":
                    result.append("A");
                    break;
                case "ခ":
                    result.append("B");
                    break;
                case "ဂ":
                    result.append("C");
                    break;
                default:
                    result.append(part);
                    break;
            }
        }

        return result.toString().replace(MyApplication.getForYou(),"");
    }
    //endregion
}
