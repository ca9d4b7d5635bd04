/*
 * Callback pair reporting an integer progress value and a path string.
 */
package com.valrarel.zfont2.Interface;

public interface OnFontZipDownloaded {
    void onProgress(int progress);
    void onZipDownloaded(String path);
}
