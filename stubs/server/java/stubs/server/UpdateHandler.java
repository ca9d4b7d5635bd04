/*
 * Stand-in server part for the app's update address: /update answers the update record (the JSON
 * that AppUpdater reads as UpdateModel), built at request time from data/update/update.properties.
 * A missing data file answers 404, so the app takes its failure path.
 * Point the app at it: ZFONT_UPDATE_URL=http://127.0.0.1:8080/update
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

final class UpdateHandler implements HttpHandler {
    private final Path file;

    UpdateHandler(Path data) {
        this.file = data.resolve("update").resolve("update.properties");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!Files.isRegularFile(file)) {
            StubServer.sendText(exchange, 404, "text/plain", "No update record\n");
            return;
        }
        Properties p = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            p.load(reader);
        }
        String mainServer = p.getProperty("main_server", "").trim();
        StringBuilder json = new StringBuilder("{");
        json.append("\"versionName\":").append(string(p.getProperty("versionName")));
        json.append(",\"versionCode\":").append(Integer.parseInt(p.getProperty("versionCode", "0").trim()));
        json.append(",\"download\":").append(string(p.getProperty("download")));
        json.append(",\"main_server\":").append(string(mainServer.isEmpty() ? StubServer.origin(exchange) : mainServer));
        json.append(",\"playstore\":").append(string(p.getProperty("playstore")));
        json.append(",\"app_gallery\":").append(string(p.getProperty("app_gallery")));
        json.append(",\"title\":").append(string(p.getProperty("title")));
        json.append(",\"message\":").append(string(p.getProperty("message")));
        json.append(",\"force\":").append(Boolean.parseBoolean(p.getProperty("force", "false").trim()));
        json.append(",\"hash\":").append(string(p.getProperty("hash")));
        json.append(",\"update_mode\":{\"all\":").append(Boolean.parseBoolean(p.getProperty("update_mode.all", "true").trim()));
        json.append(",\"manufacturer\":[").append(list(p.getProperty("update_mode.manufacturer"), true)).append(']');
        json.append(",\"sdkVersion\":[").append(list(p.getProperty("update_mode.sdkVersion"), false)).append("]}");
        json.append('}');
        StubServer.sendText(exchange, 200, "application/json", json.toString());
    }

    /** A JSON string, or null for an empty value. */
    private static String string(String value) {
        if (value == null || value.trim().isEmpty()) return "null";
        return "\"" + json(value.trim()) + "\"";
    }

    /** A comma-separated value as JSON list items, quoted or as numbers. */
    private static String list(String value, boolean quoted) {
        StringBuilder items = new StringBuilder();
        if (value == null) return "";
        for (String item : value.split(",")) {
            item = item.trim();
            if (item.isEmpty()) continue;
            if (items.length() > 0) items.append(',');
            items.append(quoted ? "\"" + json(item.toLowerCase()) + "\"" : String.valueOf(Integer.parseInt(item)));
        }
        return items.toString();
    }

    private static String json(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }
}
