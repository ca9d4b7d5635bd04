// Stand-in for Fast Android Networking (not served by Maven Central): the listener the app uses.
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
