/*
 * Stand-in server part for LG's font converter (LGFontGenerator, address from getLG()): /lg.
 * GET /lg/?file_md5=<md5> and /lg/?ttf_upload=<id> look up a converted package: none is kept here,
 * so they answer 404 (the app then uploads, or reports the error). POST /lg (multipart, part
 * "ttf_upload") takes the font and checks that it is a TrueType/OpenType file; making LG's font
 * package cannot be done on this machine, so the answer is a plain text that the app's response
 * check rejects and shows as the error. The uploads are kept in uploads() for checks.
 * Point the app at it: ZFONT_LG_SERVER=<the app's encoding of http://127.0.0.1:8080/lg> (pom: stub.lg)
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class LgConverterHandler implements HttpHandler {
    /** Name and size of each font uploaded, as "name (N bytes)". */
    static final List<String> UPLOADS = Collections.synchronizedList(new ArrayList<>());

    LgConverterHandler(Path data) {
    }

    static List<String> uploads() {
        synchronized (UPLOADS) {
            return new ArrayList<>(UPLOADS);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            handleUpload(exchange);
            return;
        }
        Map<String, String> query = StubServer.query(exchange);
        String id = query.containsKey("file_md5") ? query.get("file_md5") : query.get("ttf_upload");
        if (id == null) {
            StubServer.sendText(exchange, 400, "text/plain", "Ask with file_md5 or ttf_upload\n");
            return;
        }
        StubServer.sendText(exchange, 404, "text/plain", "No converted LG font for " + id + "\n");
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            StubServer.sendText(exchange, 400, "text/plain", "Expected a multipart upload\n");
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String fileName = null;
        byte[] font = null;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"ttf_upload\"")) {
                int nameAt = headers.indexOf("filename=\"");
                fileName = nameAt < 0 ? "font" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // the part ends with CRLF before the boundary
                font = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, font, 0, font.length);
                break;
            }
            start = next;
        }
        if (font == null) {
            StubServer.sendText(exchange, 400, "text/plain", "No ttf_upload part\n");
            return;
        }
        if (!isFont(font)) {
            StubServer.sendText(exchange, 200, "text/plain", fileName + " is not a TrueType or OpenType font\n");
            return;
        }
        UPLOADS.add(fileName + " (" + font.length + " bytes)");
        StubServer.sendText(exchange, 200, "text/plain",
                "Received " + fileName + " (" + font.length + " bytes), but LG font packages cannot be made on this server\n");
    }

    static boolean isFont(byte[] font) {
        if (font.length < 12) return false;
        int tag = ((font[0] & 0xff) << 24) | ((font[1] & 0xff) << 16) | ((font[2] & 0xff) << 8) | (font[3] & 0xff);
        return tag == 0x00010000 || tag == 0x4F54544F || tag == 0x74727565 || tag == 0x74746366;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
