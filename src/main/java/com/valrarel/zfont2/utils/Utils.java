/*
 * Formats byte counts as readable sizes, and shows a Snackbar from any thread by posting it to the
 * main looper.
 */
package com.valrarel.zfont2.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;

public class Utils {
    public static String formatSize(long size) {
        // Zero and negative sizes return "0" with no unit.
        if (size <= 0) return "0";
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Picks the power of 1024 for the unit. For 1536, log10(1536)/log10(1024) is about 1.06,
        // which truncates to 1, giving 1.5 KB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static void postOnMainThread(ViewGroup view,String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Snackbar.make(view,message,Snackbar.LENGTH_LONG).show();
        });
    }
}
