/* Stand-in for PRDownloader's request builder (library not served by the registry). */
package com.downloader.request;

public class DownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public Object tag;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
