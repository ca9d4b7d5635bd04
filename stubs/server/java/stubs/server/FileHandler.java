/* Stand-in server part: serves the files of one data folder (font files, thumbnails) by name. */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

final class FileHandler implements HttpHandler {
    private final Path dir;

    FileHandler(Path dir) {
        this.dir = dir.toAbsolutePath().normalize();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Path file = dir.resolve(StubServer.rest(exchange)).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            StubServer.sendText(exchange, 404, "text/plain", "Not found\n");
            return;
        }
        byte[] body = "HEAD".equals(exchange.getRequestMethod()) ? new byte[0] : Files.readAllBytes(file);
        if (body.length == 0) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(Files.size(file)));
        }
        StubServer.send(exchange, 200, type(file.getFileName().toString()), body);
    }

    static String type(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".ttf")) return "font/ttf";
        if (lower.endsWith(".otf")) return "font/otf";
        if (lower.endsWith(".zip")) return "application/zip";
        if (lower.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }
}
