/*
 * Callback for the unzip task started by FontZipDownloader. On success it ignores the result and
 * posts a ZipResultRunnable for the downloader and index to the main looper. On failure it passes
 * the error text straight to listener, without posting.
 */
package com.valrarel.zfont2.downloader;

import android.os.Handler;
import android.os.Looper;

import com.valrarel.zfont2.Async.TaskRunner;

import unnamed.ZipResultRunnable;

class WorkerThread implements TaskRunner.Callback {

    public final int index;
    public final FontZipDownloader downloader;

    public WorkerThread(FontZipDownloader downloader,int index){
        this.downloader = downloader;
        this.index = index;

    }

    @Override
    public void onSuccess(Object result) {
        new Handler(Looper.getMainLooper()).post(new ZipResultRunnable(downloader,index));
    }

    @Override
    public void onFailure(String error) {
        if (downloader.listener != null)downloader.listener.onZipDownloaded(error);
    }
}
