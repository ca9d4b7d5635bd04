/*
 * Stand-in server part for the free font sites that FreeFontGetter reads. One instance per site,
 * served under /<site> (dafont, 1001fonts, fontspace, fontm, ffonts); each answers from
 * data/sites/fonts.tsv at request time, with font files from data/fonts and previews from
 * data/thumbs:
 *   a listing page (the site's paging address) or a search result (its search address, all
 *   matches), in the markup that FreeFontGetter.parseHtml picks apart for that site. Pages follow
 *   FreeFontGetter's paging: the site's root is the first page_size fonts (sites.properties) and
 *   page N the next ones after N pages (fontm: its /page/N/ counts from 1, as the getter asks);
 *   a page past the last is empty;
 *   <...>/<slug>.zip, <...>/<slug>.download or ?f=<slug>: the font's archive, built from its files;
 *   <...>/<name>.png: a preview image.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class FreeSiteHandler implements HttpHandler {
    private final Path data;
    private final String site;

    FreeSiteHandler(Path data, String site) {
        this.data = data;
        this.site = site;
    }

    /** One line of data/sites/fonts.tsv. */
    static final class Font {
        String site, name, author, preview, category;
        List<String> files;

        String slug() {
            return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        }
    }

    static List<Font> readFonts(Path data, String site) throws IOException {
        List<Font> fonts = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("sites/fonts.tsv"), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] cols = line.split("\t");
            if (cols.length < 6 || !cols[0].equals(site)) continue;
            Font font = new Font();
            font.site = cols[0];
            font.name = cols[1];
            font.author = cols[2];
            font.files = Arrays.asList(cols[3].split(","));
            font.preview = cols[4];
            font.category = cols[5];
            fonts.add(font);
        }
        return fonts;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The path below /<site>; FreeFontGetter joins addresses with an extra '/' at times.
        String rest = exchange.getRequestURI().getPath().substring(("/" + site).length()).replaceAll("/+", "/");
        Map<String, String> query = StubServer.query(exchange);
        List<Font> fonts = readFonts(data, site);

        String last = rest.substring(rest.lastIndexOf('/') + 1);
        if (last.endsWith(".png")) {
            Path file = data.resolve("thumbs").resolve(last).normalize();
            if (!file.startsWith(data.resolve("thumbs").normalize()) || !Files.isRegularFile(file)) {
                StubServer.sendText(exchange, 404, "text/plain", "Not found\n");
                return;
            }
            StubServer.send(exchange, 200, "image/png", Files.readAllBytes(file));
            return;
        }
        String slug = query.get("f");
        if (last.endsWith(".zip")) slug = last.substring(0, last.length() - 4);
        if (last.endsWith(".download")) slug = last.substring(0, last.length() - 9);
        if (slug != null) {
            sendArchive(exchange, fonts, slug);
            return;
        }

        // Search: dafont and 1001fonts /search.php?q=, fontspace /search?q=, fontm /?s=
        String search = null;
        if (rest.equals("/search.php") || rest.equals("/search")) search = query.get("q");
        else if (query.containsKey("s")) search = query.get("s");
        int page;
        if (search != null) {
            page = 0;
        } else {
            page = pageOf(rest, query);
            if (page < 0) {
                StubServer.sendText(exchange, 404, "text/plain", "Not found\n");
                return;
            }
        }

        List<Font> shown = new ArrayList<>();
        for (Font font : fonts) {
            if (search == null || font.name.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                shown.add(font);
            }
        }
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(data.resolve("sites/sites.properties"), StandardCharsets.UTF_8)) {
            props.load(reader);
        }
        if (search == null) {
            int pageSize = Integer.parseInt(props.getProperty("page_size", "10"));
            int from = Math.min(shown.size(), page * pageSize);
            shown = shown.subList(from, Math.min(shown.size(), from + pageSize));
        }
        StubServer.sendText(exchange, 200, "text/html", page(shown, StubServer.origin(exchange) + "/" + site));
    }

    /** The listing page a path asks for (0 for the site's root), or -1 for a path that is none. */
    private int pageOf(String rest, Map<String, String> query) {
        if (rest.isEmpty() || rest.equals("/")) return 0;
        Matcher m;
        switch (site) {
            case "dafont":
                if (rest.equals("/new.php")) return Integer.parseInt(query.getOrDefault("page", "0"));
                break;
            case "1001fonts":
                m = Pattern.compile("/new-fonts-(\\d+)\\.php").matcher(rest);
                if (m.matches()) return Integer.parseInt(m.group(1));
                break;
            case "fontspace":
                if (rest.equals("/new/fonts")) return Integer.parseInt(query.getOrDefault("p", "0"));
                break;
            case "fontm":
                m = Pattern.compile("/page/(\\d+)/?").matcher(rest);
                if (m.matches()) return Math.max(0, Integer.parseInt(m.group(1)) - 1);
                break;
            case "ffonts":
                m = Pattern.compile("/new-fonts-(\\d+)\\.html").matcher(rest);
                if (m.matches()) return Integer.parseInt(m.group(1));
                break;
        }
        return -1;
    }

    private void sendArchive(HttpExchange exchange, List<Font> fonts, String slug) throws IOException {
        for (Font font : fonts) {
            if (!font.slug().equals(slug)) continue;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry(font.slug() + "/readme.txt"));
                zip.write((font.name + " by " + font.author + "\n").getBytes(StandardCharsets.UTF_8));
                for (String file : font.files) {
                    zip.putNextEntry(new ZipEntry(font.slug() + "/" + file));
                    zip.write(Files.readAllBytes(data.resolve("fonts").resolve(file)));
                }
            }
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + slug + ".zip\"");
            StubServer.send(exchange, 200, "application/zip", bytes.toByteArray());
            return;
        }
        StubServer.sendText(exchange, 404, "text/plain", "No such font\n");
    }

    /** The site's markup for these fonts; base is the site's address on this server. */
    private String page(List<Font> fonts, String base) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset='utf-8'><title>")
                .append(esc(site)).append("</title></head><body>\n");
        switch (site) {
            case "dafont":
                for (Font f : fonts) {
                    html.append("<div class=\"lv1left dfbg\"><a href=\"").append(base).append("/").append(f.slug())
                            .append(".font\"><strong>").append(esc(f.name)).append("</strong></a> by <a href=\"")
                            .append(base).append("/author.php\">").append(esc(f.author)).append("</a></div>\n")
                            .append("<div class=\"preview\" style=\"background-image:url(/img/preview/")
                            .append(esc(f.preview)).append(")\"></div>\n")
                            .append("<a class=\"dl\" href=\"").append(base).append("/dl/?f=").append(f.slug())
                            .append("\">Download</a>\n");
                }
                break;
            case "1001fonts":
                html.append("<ul class=\"fontListingList\">\n");
                for (Font f : fonts) {
                    String link = base + "/" + f.slug() + "-font.html";
                    html.append("<li class=\"fontPreviewWrapper\">\n")
                            .append(" <div class=\"fontPreviewTitle\"><a href=\"").append(link).append("\">")
                            .append(esc(f.name)).append("</a></div>\n")
                            .append(" <div class=\"fontPreviewTitle\"><a href=\"").append(link).append("\">")
                            .append(esc(f.name)).append("</a> by <a href=\"").append(base).append("/users/\">")
                            .append(esc(f.author)).append("</a></div>\n")
                            .append(" <div class=\"fontPreviewImageWrapperWrapper\"><div class=\"fontPreviewImageWrapper\"")
                            .append(" style=\"background-image: url(").append(base).append("/previews/")
                            .append(esc(f.preview)).append(")\"></div></div>\n")
                            .append(" <div class=\"downloadButtonElement\"><a href=\"/download/").append(f.slug())
                            .append(".zip\">Download</a></div>\n</li>\n");
                }
                html.append("</ul>\n");
                break;
            case "fontspace":
                for (Font f : fonts) {
                    html.append("<div class=\"font-container\">\n")
                            .append(" <div class=\"font-name\">").append(esc(f.name)).append("</div>\n")
                            .append(" <div class=\"designer-name\">").append(esc(f.author)).append("</div>\n")
                            .append(" <div class=\"font-image\"><img src=\"").append(base).append("/images/")
                            .append(esc(f.preview)).append("\" alt=\"\"></div>\n")
                            .append(" <div class=\"action-buttons\"><a href=\"/get/").append(f.slug())
                            .append(".zip\">Download</a></div>\n</div>\n");
                }
                break;
            case "fontm":
                html.append("<div class=\"post-list group\">\n");
                for (Font f : fonts) {
                    html.append("<div class=\"post-inner\">\n")
                            .append(" <div class=\"fontPreviewHeader\"><a href=\"").append(base).append("/")
                            .append(f.slug()).append("/\">").append(esc(f.name)).append("</a> by <a href=\"")
                            .append(base).append("/designer/\">").append(esc(f.author)).append("</a></div>\n")
                            .append(" <img src=\"").append(base).append("/uploads/").append(esc(f.preview)).append("\" alt=\"\">\n")
                            .append(" <a class=\"btn medium green\" href=\"").append(base).append("/download/")
                            .append(f.slug()).append(".zip\">Download</a>\n</div>\n");
                }
                html.append("</div>\n");
                break;
            case "ffonts":
                html.append("<ul class=\"fontlist\">\n");
                for (Font f : fonts) {
                    html.append("<li class=\"cardthirdgridlayoutbox\">\n")
                            .append(" <a href=\"").append(base).append("/").append(f.slug()).append(".font\">")
                            .append(esc(f.name)).append("</a>\n")
                            .append(" <span class=\"blk\">by ").append(esc(f.author)).append(" - ")
                            .append(f.files.size()).append(" files</span>\n")
                            .append(" <img data-src=\"").append(base).append("/preview/").append(esc(f.preview))
                            .append("\" alt=\"\">\n")
                            .append(" <a class=\"butn\" href=\"").append(base).append("/d/").append(f.slug())
                            .append(".download\">Download</a>\n</li>\n");
                }
                html.append("</ul>\n");
                break;
        }
        return html.append("</body></html>\n").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
