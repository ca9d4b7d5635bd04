/*
 * Coroutine body that sends one HttpRequest as a POST and reports the outcome as a
 * LogHttpResponse. invoke builds a fresh instance through create and runs invokeSuspend on it
 * immediately. The HttpLogger's debugEnabled supplier decides whether each outcome is logged. A
 * throwable raised while opening, writing or reading the connection becomes a failed response
 * rather than propagating.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public final class HttpPostCoroutine extends SuspendLambda implements BinaryAction {
    public final HttpRequest $request;
    public final HttpLogger this$0;

    public HttpPostCoroutine(HttpRequest httpRequest, HttpLogger httpLogger, Continuation continuation) {
        super(2, continuation);
        this.$request = httpRequest;
        this.this$0 = httpLogger;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HttpPostCoroutine(this.$request, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is passed to create but not stored. Only the request, the logger and
        // the continuation carry over.
        return ((HttpPostCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only set once the connection is configured; earlier failures leave nothing to disconnect.
        HttpURLConnection httpURLConnection = null;
        LogHttpResponse response;
        // A failed resume value throws here, before any connection is opened and outside the catch
        // below.
        ResultChecks.throwOnFailure(obj);
        try {
            String url = this.$request.url;
            // The Firebase Performance wrapper is applied first. The cast on the next line
            // requires an http or https URL.
            URLConnection openConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            HttpURLConnection httpURLConnection2 = (HttpURLConnection) openConnection;
            byte[] body = this.$request.body;
            httpURLConnection2.setRequestMethod("POST");
            // Connecting and reading each give up after 10000 ms, and the resulting timeout
            // exception lands in the catch block.
            httpURLConnection2.setConnectTimeout(10000);
            httpURLConnection2.setReadTimeout(10000);
            httpURLConnection2.setDoOutput(true);
            httpURLConnection2.setRequestProperty("Content-Type", this.$request.contentType);
            // Headers are set after Content-Type, so a Content-Type entry in the map replaces the
            // request's contentType.
            for (Map.Entry<String, String> entry : this.$request.headers.entrySet()) {
                httpURLConnection2.setRequestProperty(entry.getKey(), entry.getValue());
            }
            httpURLConnection = httpURLConnection2;
            // try-with-resources closes the stream after the whole body is written, which happens
            // before the response code is requested.
            try (OutputStream outputStream = httpURLConnection2.getOutputStream()) {
                outputStream.write(body);
            }
            int responseCode = httpURLConnection2.getResponseCode();
            // Any 2xx status counts as success: 204 gives true, while 301 or 404 give false.
            boolean z = 200 <= responseCode && responseCode < 300;
            if (z) {
                if (((Boolean) this.this$0.debugEnabled.invoke()).booleanValue()) {
                    LogWriter.log(LogLevel.DEBUG, "OneSignalLogHttpSender: POST " + url + " -> " + responseCode + " OK (" + body.length + "B)", null);
                }
            } else {
                String str = null;
                // getErrorStream can be null when the server sent no error body. In that case the
                // log line prints body=null.
                InputStream errorStream = httpURLConnection2.getErrorStream();
                if (errorStream != null) {
                    try (InputStream stream = errorStream) {
                        str = new String(StreamCopier.readBytes(stream), Charsets.UTF_8);
                    }
                }
                if (((Boolean) this.this$0.debugEnabled.invoke()).booleanValue()) {
                    // The logged error body goes through truncate with a limit of 500, which keeps
                    // large error pages out of the log.
                    LogWriter.write("OneSignalLogHttpSender: POST " + url + " -> " + responseCode + " (ct=" + this.$request.contentType + ", " + body.length + "B) body=" + (str == null ? null : StringPathUtils.truncate(500, str)));
                }
            }
            // No message is attached on this path, even when the status is not 2xx.
            response = new LogHttpResponse(z, responseCode, null, 4, null);
        } catch (Throwable th) {
            try {
                if (((Boolean) this.this$0.debugEnabled.invoke()).booleanValue()) {
                    LogWriter.write("OneSignalLogHttpSender: POST " + this.$request.url + " failed: " + ClassReferences.of(th.getClass()).getSimpleName() + ": " + th.getMessage());
                }
                // This path reports status -1 with the throwable's message. The finally block
                // still disconnects if the connection had been assigned.
                return new LogHttpResponse(false, -1, th.getMessage());
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
        // This line is reached only after the try succeeded, and by then the connection was
        // assigned, so no null check is needed.
        httpURLConnection.disconnect();
        return response;
    }
}
