/*
 * Process-wide static settings and shared download state.
 */
package com.valrarel.zfont2.downloader;

import java.util.HashMap;

public class ZDownloader {
    public static String baseUrl;
    public static String apiKey;
    public static String userAgent;
    public static String fontFolder;
    public static String tempFolder;
    /**
     * Maps an item's full URL to its status text; notifyStatus removes the entry on terminal
     * statuses.
     */
    public final static HashMap<String,String> statusByItemId = new HashMap<>();
}
