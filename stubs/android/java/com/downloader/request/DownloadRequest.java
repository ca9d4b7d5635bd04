/* Stand-in for PRDownloader's download request (library not served by the registry): holds the
 * listeners and hands each event to the main thread. */
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private Future<?> future;
    private OnDownloadListener onDownloadListener;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        tag = builder.tag;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public Object getTag() {
        return tag;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Future<?> getFuture() {
        return future;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    /** The same url, folder and file name give the same id. */
    public int getUniqueId() {
        return (url + File.separator + dirPath + File.separator + fileName).hashCode() & Integer.MAX_VALUE;
    }

    /** Where the bytes go until the download completes. */
    public File getTempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        downloadId = getUniqueId();
        DownloadRequestQueue.getInstance().addRequest(this);
        return downloadId;
    }

    private static Executor mainThread() {
        return Core.getInstance().getExecutorSupplier().forMainThreadTasks();
    }

    public void deliverStartEvent() {
        PRDownloader.remember(this, true);
        mainThread().execute(() -> {
            if (status != Status.CANCELLED && onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
    }

    public void deliverProgress(long currentBytes, long totalBytes) {
        Progress progress = new Progress(currentBytes, totalBytes);
        mainThread().execute(() -> {
            if (status != Status.CANCELLED && onProgressListener != null) onProgressListener.onProgress(progress);
        });
    }

    public void deliverPauseEvent() {
        mainThread().execute(() -> {
            if (status != Status.CANCELLED && onPauseListener != null) onPauseListener.onPause();
        });
    }

    public void deliverSuccess() {
        status = Status.COMPLETED;
        PRDownloader.remember(this, false);
        mainThread().execute(() -> {
            if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
            finish();
        });
    }

    public void deliverError(Error error) {
        status = Status.FAILED;
        // A partial file after a connection error can be resumed; a server's refusal cannot.
        if (error.isServerError()) PRDownloader.remember(this, false);
        mainThread().execute(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(error);
            finish();
        });
    }

    /** Stops the download, drops its partial file and reports the cancel. */
    public void cancel() {
        status = Status.CANCELLED;
        if (future != null) future.cancel(true);
        getTempFile().delete();
        PRDownloader.remember(this, false);
        OnCancelListener listener = onCancelListener;
        mainThread().execute(() -> {
            if (listener != null) listener.onCancel();
        });
    }

    private void finish() {
        DownloadRequestQueue.getInstance().finish(this);
        onDownloadListener = null;
        onStartOrResumeListener = null;
        onProgressListener = null;
        onPauseListener = null;
        onCancelListener = null;
    }
}
