package com.valrarel.zfont2.Model;

import e.e.p.a;

import java.io.File;

public class LocalModel {

    public File file;
    public String count;
    public a downloadRequest;

    public LocalModel(File file, a downloadRequest,int c) {
        // Stored as text, for example c = 3 gives "3". There is no setter, so the count is fixed
        // after construction.
        count = "" + c;
        this.file = file;
        this.downloadRequest = downloadRequest;
    }

    public File getFile() {
        return file;
    }

    public a getDownloadRequest() {
        return downloadRequest;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setDownloadRequest(a downloadRequest) {
        this.downloadRequest = downloadRequest;
    }

    public String getCount() {
        return count;
    }
}
