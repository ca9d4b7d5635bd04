/*
 * Stand-in for the program's servers (addresses hidden in native code), run on this machine: one JDK HttpServer.
 * Design: ROUTES maps a path prefix to a handler class of this package, one line each; every handler is built
 * with the data folder (stubs/server/data) and answers from its files at request time, no canned responses.
 * Routes: /search/label/<label>[?start=N&max-results=M] blog label page (feed, slider, labels: CatalogueHandler);
 * /fonts/<file>, /thumbs/<file> data files. App: ZFONT_MAIN_SERVER=http://127.0.0.1:8080, ZFONT_FONT_SERVER=.../fonts/.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {

    /** Path prefix -> handler, built with the data folder. Add one line per handler class. */
    static final Map<String, Function<Path, HttpHandler>> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/search/label/", CatalogueHandler::new);
        ROUTES.put("/fonts/", data -> new FileHandler(data.resolve("fonts")));
        ROUTES.put("/thumbs/", data -> new FileHandler(data.resolve("thumbs")));
        // The free font sites (FreeSiteHandler) and the Google Fonts list (GoogleFontsHandler).
        for (String site : new String[]{"dafont", "1001fonts", "fontspace", "fontm", "ffonts"}) {
            ROUTES.put("/" + site, data -> new FreeSiteHandler(data, site));
        }
        ROUTES.put("/webfonts/", GoogleFontsHandler::new);
        // The update record that AppUpdater reads (UpdateHandler).
        ROUTES.put("/update", UpdateHandler::new);
        // LG's font converter that LGFontGenerator calls (LgConverterHandler).
        ROUTES.put("/lg", LgConverterHandler::new);
    }

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http);
        for (Map.Entry<String, Function<Path, HttpHandler>> route : ROUTES.entrySet()) {
            HttpHandler handler = route.getValue().apply(dataDir);
            http.createContext(route.getKey(), exchange -> stub.handle(handler, exchange));
        }
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return stub;
    }

    private void handle(HttpHandler handler, HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            handler.handle(exchange);
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The requests answered so far, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stub = start(port, data);
        System.out.println("Stub server on " + stub.baseUrl() + " serving " + data.toAbsolutePath());
    }

    // ---- helpers for the handlers of this package ----

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void sendText(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The address the client used to reach this server, e.g. http://127.0.0.1:8080 */
    static String origin(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        return "http://" + host;
    }

    /** Decoded query parameters (first value of each). */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(key, value);
        }
        return params;
    }

    static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String encodePath(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The request path after the handler's prefix, decoded. */
    static String rest(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String prefix = exchange.getHttpContext().getPath();
        return path.length() > prefix.length() ? path.substring(prefix.length()) : "";
    }
}
