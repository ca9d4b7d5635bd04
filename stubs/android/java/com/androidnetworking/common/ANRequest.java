// Stand-in for Fast Android Networking (not served by Maven Central): the GET and multipart
// requests the app makes, run with HttpURLConnection on a background thread; the listeners are
// called on the main thread, as the library does.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String url;
    private final Map<String, File> multipartFiles;
    private UploadProgressListener uploadProgressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ANRequest(String url, Map<String, File> multipartFiles) {
        this.url = url;
        this.multipartFiles = multipartFiles;
    }

    public void setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
    }

    public void getAsString(StringRequestListener listener) {
        EXECUTOR.execute(() -> {
            try {
                String body = execute();
                mainHandler.post(() -> listener.onResponse(body));
            } catch (ANError error) {
                mainHandler.post(() -> listener.onError(error));
            }
        });
    }

    private String execute() throws ANError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(120000);
            if (multipartFiles != null) writeMultipart(connection);
            int code = connection.getResponseCode();
            if (code >= 400) {
                InputStream err = connection.getErrorStream();
                throw new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, code, err == null ? null : read(err), null);
            }
            return read(connection.getInputStream());
        } catch (IOException e) {
            throw new ANError(ANError.CONNECTION_ERROR, 0, null, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void writeMultipart(HttpURLConnection connection) throws IOException {
        String boundary = "----" + UUID.randomUUID();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        long total = 0;
        for (File file : multipartFiles.values()) total += file.length();
        connection.setChunkedStreamingMode(8192);
        long sent = 0;
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, File> part : multipartFiles.entrySet()) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                        + "\"; filename=\"" + part.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(part.getValue())) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        sent += read;
                        reportProgress(sent, total);
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void reportProgress(long sent, long total) {
        UploadProgressListener listener = uploadProgressListener;
        if (listener != null) mainHandler.post(() -> listener.onProgress(sent, total));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) out.write(buffer, 0, read);
            return out.toString("UTF-8");
        }
    }

    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(url, null);
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final Map<String, File> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            files.put(key, file);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, files);
        }
    }
}
