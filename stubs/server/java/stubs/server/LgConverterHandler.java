/*
 * Stand-in server part for LG's font converter (LGFontGenerator, address from getLG()): /lg.
 * LG's font package format cannot be made on this machine: the stand-in keeps each font it takes and
 * serves that font itself as the converted package, at /lg/package/<md5>.
 * POST /lg (multipart, part "ttf_upload") takes the font: a TrueType/OpenType file is kept by its MD5;
 * anything else is refused with a plain text, which the app's response check rejects and shows as the error.
 * GET /lg/?file_md5=<md5> finds an upload by its MD5; GET /lg/?ttf_upload=<address> a catalogue font by its
 * address (fetched from there and kept the first time). Found or taken, the answer is a converter's JSON
 * {"data": the package's address, "full_name": the font's name}; not found, 404.
 * The uploads are kept in uploads() for checks.
 * Point the app at it: ZFONT_LG_SERVER=<the app's encoding of http://127.0.0.1:8080/lg> (pom: stub.lg)
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LgConverterHandler implements HttpHandler {
    /** Name and size of each font uploaded, as "name (N bytes)". */
    static final List<String> UPLOADS = Collections.synchronizedList(new ArrayList<>());
    /** Each font kept, by its MD5; a catalogue font's MD5 by its address. */
    final Map<String, byte[]> fonts = new ConcurrentHashMap<>();
    final Map<String, String> addresses = new ConcurrentHashMap<>();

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
        String rest = StubServer.rest(exchange);
        if (rest.startsWith("/package/") && fonts.containsKey(rest.substring(9))) {
            StubServer.send(exchange, 200, "application/octet-stream", fonts.get(rest.substring(9)));
            return;
        }
        Map<String, String> query = StubServer.query(exchange);
        String id = query.containsKey("file_md5") ? query.get("file_md5").toLowerCase(Locale.ROOT) : query.get("ttf_upload");
        if (id == null) {
            StubServer.sendText(exchange, 400, "text/plain", "Ask with file_md5 or ttf_upload\n");
            return;
        }
        if (query.containsKey("ttf_upload") && !addresses.containsKey(id)) {
            try (InputStream in = new URL(id).openStream()) {
                byte[] font = in.readAllBytes();
                if (isFont(font)) addresses.put(id, keep(font));
            } catch (IOException e) {
                // Nothing at that address: not found.
            }
        }
        String md5 = addresses.getOrDefault(id, id);
        if (!fonts.containsKey(md5)) {
            StubServer.sendText(exchange, 404, "text/plain", "No converted LG font for " + id + "\n");
            return;
        }
        answer(exchange, md5);
    }

    /** Keeps the font by its MD5, which it returns. */
    String keep(byte[] font) {
        try {
            String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(font));
            fonts.put(md5, font);
            return md5;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A converter's answer: where the package is, and the font's full name read from the font. */
    void answer(HttpExchange exchange, String md5) throws IOException {
        String name;
        try {
            name = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(fonts.get(md5))).getFontName();
        } catch (FontFormatException e) {
            throw new IOException(e);
        }
        StubServer.sendText(exchange, 200, "application/json", "{\"data\":\"" + CatalogueHandler.json(StubServer.origin(exchange)
                + "/lg/package/" + md5) + "\",\"full_name\":\"" + CatalogueHandler.json(name) + "\"}\n");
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
        answer(exchange, keep(font));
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
