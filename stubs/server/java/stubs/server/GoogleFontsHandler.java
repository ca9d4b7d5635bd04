/*
 * Stand-in server part for the Google Fonts list that GoogleFontFragment reads:
 * /webfonts/v1/webfonts answers {"kind":"webfonts#webfontList","items":[{"family","category",
 * "variants","files":{"regular":url,...}}]} built at request time from the "webfonts" lines of
 * data/sites/fonts.tsv; the file addresses point at this server's /fonts/ (data/fonts).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

final class GoogleFontsHandler implements HttpHandler {
    private final Path data;

    GoogleFontsHandler(Path data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().replaceAll("/+$", "").equals("/webfonts/v1/webfonts")) {
            StubServer.sendText(exchange, 404, "text/plain", "Not found\n");
            return;
        }
        String fontsUrl = StubServer.origin(exchange) + "/fonts/";
        List<FreeSiteHandler.Font> fonts = FreeSiteHandler.readFonts(data, "webfonts");
        StringBuilder json = new StringBuilder("{\n  \"kind\": \"webfonts#webfontList\",\n  \"items\": [");
        for (int i = 0; i < fonts.size(); i++) {
            FreeSiteHandler.Font font = fonts.get(i);
            json.append(i == 0 ? "\n" : ",\n")
                    .append("    {\"kind\": \"webfonts#webfont\", \"family\": \"").append(json(font.name))
                    .append("\", \"category\": \"").append(json(font.category)).append("\", \"variants\": [");
            StringBuilder files = new StringBuilder();
            for (int j = 0; j < font.files.size(); j++) {
                String file = font.files.get(j);
                // The first file is the family's regular style; others are named by their suffix.
                String variant = j == 0 ? "regular" : file.replaceAll("^.*-|\\.[^.]*$", "").toLowerCase();
                json.append(j == 0 ? "" : ", ").append('"').append(json(variant)).append('"');
                files.append(j == 0 ? "" : ", ").append('"').append(json(variant)).append("\": \"")
                        .append(json(fontsUrl + StubServer.encodePath(file))).append('"');
            }
            json.append("], \"files\": {").append(files).append("}}");
        }
        json.append("\n  ]\n}\n");
        StubServer.sendText(exchange, 200, "application/json", json.toString());
    }

    static String json(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
