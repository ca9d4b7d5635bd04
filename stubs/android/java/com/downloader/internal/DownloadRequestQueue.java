/* Stand-in for PRDownloader's request queue (library not served by the registry). */
package com.downloader.internal;

import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.request.DownloadRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadRequestQueue {
    private static DownloadRequestQueue instance;

    /** The queued, running and paused requests by download id. */
    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();

    public static synchronized DownloadRequestQueue getInstance() {
        if (instance == null) instance = new DownloadRequestQueue();
        return instance;
    }

    public void addRequest(DownloadRequest request) {
        currentRequestMap.put(request.getDownloadId(), request);
        submit(request);
    }

    private void submit(DownloadRequest request) {
        request.setStatus(Status.QUEUED);
        request.setFuture(Core.getInstance().getExecutorSupplier().forDownloadTasks()
                .submit(new DownloadRunnable(request)));
    }

    /** The running download stops at its next read and reports the pause; its bytes are kept. */
    public void pause(int downloadId) {
        DownloadRequest request = currentRequestMap.get(downloadId);
        if (request != null && (request.getStatus() == Status.QUEUED || request.getStatus() == Status.RUNNING)) {
            request.setStatus(Status.PAUSED);
        }
    }

    /** A paused download starts again from the bytes it has. */
    public void resume(int downloadId) {
        DownloadRequest request = currentRequestMap.get(downloadId);
        if (request != null && request.getStatus() == Status.PAUSED) {
            submit(request);
        }
    }

    public void cancel(int downloadId) {
        DownloadRequest request = currentRequestMap.remove(downloadId);
        if (request != null) request.cancel();
    }

    public void cancelAll() {
        for (Integer downloadId : new ArrayList<>(currentRequestMap.keySet())) {
            cancel(downloadId);
        }
    }

    public void finish(DownloadRequest request) {
        currentRequestMap.remove(request.getDownloadId(), request);
    }
}
