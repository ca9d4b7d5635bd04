/*
 * Turns an encoded string back into text. It swaps three Myanmar letters for A, B and C, removes
 * each occurrence of a key string from MyApplication, and then Base64-decodes what is left.
 * decrypt runs remapCodes first, so the Base64 step sees the cleaned string.
 */
package com.valrarel.zfont2.utils.encrypt;

import android.util.Base64;

import com.valrarel.zfont2.MyApplication;

public class EncryptionUtils {
    public static String decrypt(String encryptedData) {
        // Null or empty input returns null, not an empty string.
        if (encryptedData == null || encryptedData.isEmpty()) {
            return null;
        }
        encryptedData = remapCodes(encryptedData);

        byte[] decodedBytes = Base64.decode(encryptedData.getBytes(), Base64.DEFAULT);
        // The decoded bytes are turned into a String with the platform default charset.
        return new String(decodedBytes);
    }

    public static String remapCodes(String from) {
        if (from == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // split("") yields one-character strings. Each one is checked against the three cases and
        // appended unchanged if none matches.
        for (String string : from.split("")) {
            switch (string) {
                case "က":
                    string = "A";
                    break;
                case "ခ":
                    string = "B";
                    break;
                case "ဂ":
                    string = "C";
            }
            result.append(string);
        }
        String encryptionKey = MyApplication.getForYou();
        return result.toString().replace(encryptionKey, "");
    }

}
