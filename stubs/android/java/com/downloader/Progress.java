/* Stand-in for PRDownloader's progress value (library not served by the registry). */
package com.downloader;

import java.io.Serializable;

public class Progress implements Serializable {
    public long currentBytes;
    /** 0 while the server gives no length. */
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
