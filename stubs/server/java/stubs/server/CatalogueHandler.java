/*
 * Stand-in server part for the app's main server (a blog): /search/label/<label> answers a label
 * page built from data/catalogue/fonts.tsv and blog.properties, with font files in data/fonts and
 * thumbnails in data/thumbs. The page holds, as BlogpostGetter's response handler reads it:
 *   <script type="application/json" id="blog-config"> {"font_server":..,"thumbnail_server":..}
 *   div.post (h3.post-title, div.post-body = JSON {"url","file","thumb","size"}, a[rel=tag] labels)
 *   a.blog-pager-older-link (next page, only when more posts follow)
 *   div.widget.FeaturedPost (the slider's posts)   div.widget.Label (li > a name, span (count))
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

final class CatalogueHandler implements HttpHandler {
    private final Path data;

    CatalogueHandler(Path data) {
        this.data = data;
    }

    /** One line of fonts.tsv. */
    static final class Font {
        String name, file, thumb;
        List<String> labels;
        boolean slide;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String label = StubServer.rest(exchange);
        if (label.endsWith("/")) label = label.substring(0, label.length() - 1);
        Properties blog = new Properties();
        try (Reader reader = Files.newBufferedReader(data.resolve("catalogue/blog.properties"), StandardCharsets.UTF_8)) {
            blog.load(reader);
        }
        List<Font> fonts = readFonts();
        Map<String, String> query = StubServer.query(exchange);
        int pageSize = Integer.parseInt(query.getOrDefault("max-results", blog.getProperty("page_size", "20")));
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        String origin = StubServer.origin(exchange);

        List<Font> matching = new ArrayList<>();
        for (Font font : fonts) {
            for (String l : font.labels) {
                if (l.equalsIgnoreCase(label)) {
                    matching.add(font);
                    break;
                }
            }
        }

        StringBuilder html = new StringBuilder();
        String blogTitle = blog.getProperty("title", "Fonts");
        html.append("<!DOCTYPE html>\n<html><head><meta charset='utf-8'><title>")
                .append(esc(blogTitle)).append(": ").append(esc(label)).append("</title>\n")
                .append("<script type=\"application/json\" id=\"blog-config\">")
                .append("{\"font_server\":\"").append(json(origin + "/fonts/"))
                .append("\",\"thumbnail_server\":\"").append(json(origin + "/thumbs/")).append("\"}")
                .append("</script>\n</head><body>\n");

        html.append("<div class=\"blog-posts\">\n");
        if (matching.isEmpty()) {
            html.append("<div class=\"status-msg-body\">No posts with label <b>").append(esc(label)).append("</b>.</div>\n");
        }
        int end = Math.min(matching.size(), start + pageSize);
        for (int i = Math.max(0, start); i < end; i++) {
            appendPost(html, matching.get(i), origin);
        }
        html.append("</div>\n");
        if (end < matching.size()) {
            html.append("<a class=\"blog-pager-older-link\" href=\"").append(esc(origin + "/search/label/"
                    + StubServer.encodePath(label) + "?max-results=" + pageSize + "&start=" + end)).append("\">Older Posts</a>\n");
        }

        html.append("<div class=\"widget FeaturedPost\">\n");
        for (Font font : fonts) {
            if (font.slide) appendPost(html, font, origin);
        }
        html.append("</div>\n");

        // label counts, in order of first appearance
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Font font : fonts) {
            for (String l : font.labels) counts.merge(l, 1, Integer::sum);
        }
        html.append("<div class=\"widget Label\"><ul>\n");
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            html.append("<li><a dir=\"ltr\" href=\"").append(esc(origin + "/search/label/" + StubServer.encodePath(entry.getKey())))
                    .append("\">").append(esc(entry.getKey())).append("</a><span dir=\"ltr\">(")
                    .append(entry.getValue()).append(")</span></li>\n");
        }
        html.append("</ul></div>\n</body></html>\n");
        StubServer.sendText(exchange, 200, "text/html", html.toString());
    }

    private void appendPost(StringBuilder html, Font font, String origin) throws IOException {
        Path file = data.resolve("fonts").resolve(font.file);
        String size = Files.isRegularFile(file) ? size(Files.size(file)) : "";
        html.append("<div class=\"post hentry\">\n<h3 class=\"post-title\"><a href=\"")
                .append(esc(origin + "/fonts/" + StubServer.encodePath(font.file))).append("\">")
                .append(esc(font.name)).append("</a></h3>\n<div class=\"post-body\">")
                .append(esc("{\"url\":\"" + json(StubServer.encodePath(font.file)) + "\",\"file\":\"" + json(font.file)
                        + "\",\"thumb\":\"" + json(font.thumb == null ? "" : StubServer.encodePath(font.thumb))
                        + "\",\"size\":\"" + json(size) + "\"}"))
                .append("</div>\n<div class=\"post-labels\">");
        for (String l : font.labels) {
            html.append("<a rel=\"tag\" href=\"").append(esc(origin + "/search/label/" + StubServer.encodePath(l)))
                    .append("\">").append(esc(l)).append("</a>");
        }
        html.append("</div>\n</div>\n");
    }

    private List<Font> readFonts() throws IOException {
        List<Font> fonts = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("catalogue/fonts.tsv"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cols = line.split("\t");
            Font font = new Font();
            font.name = cols[0].trim();
            font.file = cols[1].trim();
            font.thumb = cols.length > 2 && !cols[2].isBlank() ? cols[2].trim() : null;
            font.labels = new ArrayList<>();
            if (cols.length > 3) {
                for (String l : Arrays.asList(cols[3].split(","))) {
                    if (!l.isBlank()) font.labels.add(l.trim());
                }
            }
            font.slide = cols.length > 4 && cols[4].trim().equalsIgnoreCase("yes");
            fonts.add(font);
        }
        return fonts;
    }

    static String size(long bytes) {
        if (bytes >= 1024 * 1024) return String.format(Locale.ROOT, "%.1f MB", bytes / 1048576.0);
        return String.format(Locale.ROOT, "%.0f KB", bytes / 1024.0);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String json(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
