package app.core.common;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.downloader.ZDownloader;

import java.io.File;
import java.net.URI;
import java.util.HashMap;

/**
 * The folders, servers and download states that FontModel, FeaturedModel and
 * DownloadWithNotification read, taken from the program's own Constants and ZDownloader.
 */
public class AppState {
    /** Relative thumbnails and previews are appended to this server address. */
    public static final String baseUrl = Constants.thumbnailServer;
    /** A relative font url that is not downloaded is a bundled asset. */
    public static final String assetBase = "file:///android_asset/";
    public static final String appDir = String.valueOf(Constants.fontDir);
    public static final String fontsDir = Constants.getFontsDir().getPath();
    /** Ends with a separator, so a language folder name can be appended. */
    public static final String downloadDir = fontsDir + File.separator;
    /** Downloads into this folder (archives, temporary files) open no preview. */
    public static final String noPreviewDir = new File(Constants.fontDir, "Temp").getPath();
    /** Download status texts by url, shared with ZDownloader. */
    public static final HashMap<String, String> downloadStatus = ZDownloader.statusByItemId;

    public static String fileName(String url) {
        return Constants.getFileName(path(url));
    }

    public static String fileNameFromUrl(String url) {
        return fileName(url);
    }

    /** The name of the folder that holds the file in the url ("fonts/Myanmar/a.ttf" gives "Myanmar"), or "". */
    public static String languageFromUrl(String url) {
        if (url == null) return null;
        String path = path(url);
        int end = path.lastIndexOf('/');
        if (end <= 0) return "";
        String dir = path.substring(0, end);
        return dir.substring(dir.lastIndexOf('/') + 1);
    }

    public static String dirPathFromUrl(String url) {
        return downloadDir + languageFromUrl(url);
    }

    /** The path part of an http url, or the string itself. */
    private static String path(String url) {
        if (url.startsWith("http")) {
            String path = URI.create(url.replace(" ", "%20")).getPath();
            return path == null ? "" : path;
        }
        return url;
    }
}
