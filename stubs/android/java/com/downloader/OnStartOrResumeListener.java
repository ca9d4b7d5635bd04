/* Stand-in for PRDownloader's callback (library not served by the registry); called on the main thread. */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
