/*
 * Pairs a local File with its DownloadRequest and a count kept as text.
 */
package com.valrarel.zfont2.Model;

import com.downloader.request.DownloadRequest;

import java.io.File;

public class LocalModel {

    public File file;
    public String count;
    public DownloadRequest downloadRequest;

    public LocalModel(File file, DownloadRequest downloadRequest,int c) {
        // The int is turned into text once, so 3 becomes "3". There is no setter, so the count is
        // fixed after construction.
        count = "" + c;
        this.file = file;
        this.downloadRequest = downloadRequest;
    }

    public File getFile() {
        return file;
    }

    public DownloadRequest getDownloadRequest() {
        return downloadRequest;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setDownloadRequest(DownloadRequest downloadRequest) {
        this.downloadRequest = downloadRequest;
    }

    public String getCount() {
        return count;
    }
}
