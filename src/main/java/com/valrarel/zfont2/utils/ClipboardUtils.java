/*
 * Puts text on the system clipboard as a plain-text clip and reports whether that worked.
 */
package com.valrarel.zfont2.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static boolean copyToClipboard(Context context, CharSequence text) {
        ClipData clipData = ClipData.newPlainText("label", text);
        boolean isSuccess = false;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            // Reached only if setPrimaryClip returns without throwing. Any exception, such as a
            // null service, leaves the result false.
            isSuccess = true;
        } catch (Exception e) {}
        return isSuccess;
    }
}
