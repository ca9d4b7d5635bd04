/* Stand-in for PRDownloader's download task (library not served by the registry): one HTTP GET,
 * resumed with a Range header from the partial file, written to <file>.temp and renamed at the end. */
package com.downloader.internal;

import com.downloader.Error;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {
    /** Progress is reported after each this many bytes, and at the end. */
    static final long PROGRESS_STEP = 64 * 1024;

    public final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.getStatus() == Status.CANCELLED) return;
        if (request.getStatus() == Status.PAUSED) {
            request.deliverPauseEvent();
            return;
        }
        request.setStatus(Status.RUNNING);
        request.deliverStartEvent();
        File temp = request.getTempFile();
        HttpURLConnection connection = null;
        try {
            temp.getParentFile().mkdirs();
            long downloaded = temp.length();
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            connection.setRequestProperty("User-Agent", PRDownloader.config.userAgent);
            if (downloaded > 0) connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
            int code = connection.getResponseCode();
            if (code >= 400) {
                request.deliverError(Error.serverError(code, errorMessage(connection)));
                return;
            }
            // Anything but a partial answer carries the whole file.
            if (code != HttpURLConnection.HTTP_PARTIAL) downloaded = 0;
            long length = connection.getContentLengthLong();
            long total = length >= 0 ? downloaded + length : 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, downloaded > 0)) {
                byte[] buffer = new byte[8192];
                long reported = downloaded;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (stopped()) return;
                    out.write(buffer, 0, read);
                    downloaded += read;
                    if (downloaded - reported >= PROGRESS_STEP) {
                        reported = downloaded;
                        request.deliverProgress(downloaded, total);
                    }
                }
            }
            if (stopped()) return;
            request.deliverProgress(downloaded, total);
            File target = new File(request.getDirPath(), request.getFileName());
            target.delete();
            if (!temp.renameTo(target)) throw new IOException("Cannot move " + temp + " to " + target);
            request.deliverSuccess();
        } catch (IOException | RuntimeException e) {
            if (!stopped()) request.deliverError(Error.connectionError(e));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** A cancel drops the partial file; a pause keeps it and is reported here. */
    private boolean stopped() {
        if (request.getStatus() == Status.CANCELLED) {
            request.getTempFile().delete();
            return true;
        }
        if (request.getStatus() == Status.PAUSED) {
            request.deliverPauseEvent();
            return true;
        }
        return false;
    }

    private static String errorMessage(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getErrorStream();
        if (in == null) return connection.getResponseMessage();
        try (InputStream body = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = body.read(buffer)) != -1) bytes.write(buffer, 0, read);
            String text = bytes.toString("UTF-8").trim();
            return text.isEmpty() ? connection.getResponseMessage() : text;
        }
    }
}
