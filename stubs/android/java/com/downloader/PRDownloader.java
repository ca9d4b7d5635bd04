/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, which the registry does not serve):
 * the members the app calls; downloads run over HttpURLConnection with progress, pause/resume, cancel. */
package com.downloader;

import android.content.Context;
import android.content.SharedPreferences;

import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class PRDownloader {

    /** Kept by initialize; requests read their timeouts and user agent from it. */
    public static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    /** With the database enabled, unfinished downloads are remembered here across runs. */
    public static SharedPreferences database;

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
        database = config.databaseEnabled
                ? context.getSharedPreferences("prdownloader", Context.MODE_PRIVATE) : null;
        DownloadRequestQueue.getInstance();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void pause(int downloadId) {
        DownloadRequestQueue.getInstance().pause(downloadId);
    }

    public static void resume(int downloadId) {
        DownloadRequestQueue.getInstance().resume(downloadId);
    }

    public static void cancel(int downloadId) {
        DownloadRequestQueue.getInstance().cancel(downloadId);
    }

    public static void cancelAll() {
        DownloadRequestQueue.getInstance().cancelAll();
    }

    /**
     * The requests known to the downloader: those in the queue, then the unfinished ones that the
     * database remembers from earlier runs.
     */
    public static List<DownloadRequest> getDownloadRequests(Context context) {
        ArrayList<DownloadRequest> requests =
                new ArrayList<>(DownloadRequestQueue.getInstance().currentRequestMap.values());
        if (database != null) {
            for (Object entry : database.getAll().values()) {
                String[] parts = String.valueOf(entry).split("\n", -1);
                if (parts.length != 3) continue;
                DownloadRequest request = new DownloadRequest(new DownloadRequestBuilder(parts[0], parts[1], parts[2]));
                request.setDownloadId(request.getUniqueId());
                if (!DownloadRequestQueue.getInstance().currentRequestMap.containsKey(request.getDownloadId())) {
                    request.setStatus(Status.PAUSED);
                    requests.add(request);
                }
            }
        }
        return requests;
    }

    /** Database bookkeeping: an unfinished download is remembered, a finished one forgotten. */
    public static void remember(DownloadRequest request, boolean unfinished) {
        if (database == null) return;
        String key = String.valueOf(request.getDownloadId());
        if (unfinished) {
            database.edit().putString(key, request.getUrl() + "\n" + request.getDirPath() + "\n" + request.getFileName()).apply();
        } else {
            database.edit().remove(key).apply();
        }
    }
}
