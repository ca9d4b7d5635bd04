package unnamed;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.concurrent.Callable;

/**
 * Resolves a site's download page (FontZipDownloader, 3) to the archive it links to: the first link
 * to a .zip, made absolute; null when the page has none.
 */
public class DownloadLinkTask implements Callable<String> {
    public final int which;
    public final String url;

    public DownloadLinkTask(int which, String url) {
        this.which = which;
        this.url = url;
    }

    @Override
    public String call() throws Exception {
        Element link = Jsoup.connect(url).get().selectFirst("a[href$=.zip]");
        return link == null ? null : link.absUrl("href");
    }
}
