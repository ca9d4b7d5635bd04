/*
 * A serializable font entry that Gson maps from one- and two-letter JSON keys. getThumbnail
 * resolves a relative thumbnail against AppState.baseUrl. getUrl prefers a local copy of the font:
 * first the url itself as a path, then the download directory, then the download directory plus a
 * language folder, then the fonts directory. It falls back to the remote or asset address when no
 * copy exists. getLanguage derives the language from the url when none was given.
 */
package com.valrarel.zfont2.Model;

import app.core.common.AppState;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class FontModel implements Serializable {
    @SerializedName("n")
    public String name;
    @SerializedName("u")
    public String url;
    @SerializedName("t")
    public String thumbnail;
    @SerializedName("l")
    public String language;
    @SerializedName("s")
    public String size;
    @SerializedName("a")
    public String author;
    @SerializedName("in")
    public boolean isNew;
    @SerializedName("m")
    public int min;
    public String dir = null;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * The constructor does not set min, so it stays 0 for objects built here.
     */
    public FontModel(String name, String url, String thumbnail, String size, String author, String language, boolean isNew, String dir) {
        this.dir = dir;
        this.name = name;
        this.url = url;
        this.thumbnail = thumbnail;
        this.size = size;
        this.language = language;
        this.isNew = isNew;
        this.author = author;
    }

    public String getThumbnail() {
        // A null or "http" thumbnail is returned unchanged. A relative one gets AppState.baseUrl
        // in front, or only its AppState.fileName when baseUrl contains "i.imgur".
        return thumbnail!=null && !thumbnail.startsWith("http")?
                AppState.baseUrl.contains("i.imgur")? AppState.baseUrl+AppState.fileName(thumbnail)
                        :AppState.baseUrl+thumbnail : thumbnail;
    }

    public String getDir() {
        return dir;
    }

    public int getMin() {
        return min;
    }

    public String getAuthor() {
        return author;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        // A null url returns null at once, so the file lookups below never see a null url.
        if(url==null)return null;
        String path = AppState.appDir;
        if(url!=null) {
            File f = new File(url);
            if(f.exists()){
                path = url;
            }
            else {
                // Every lookup below uses this name under a different directory.
                String fontName = AppState.fileName(url);
                File file;
                file = new File(AppState.downloadDir, fontName);
                if (file.exists()) {
                    path = file.getPath();
                }
                else {
                    // The language folder is concatenated straight onto downloadDir, with no
                    // separator added here.
                    file = new File(AppState.downloadDir + AppState.languageFromUrl(url), fontName);
                    if (file.exists()) {
                        path = file.getPath();
                    }
                    else {
                        file = new File(AppState.fontsDir, fontName);
                        // null here means no local copy was found, which selects the remote form
                        // in the return below.
                        path = file.exists() ? file.getPath() : null;
                    }
                }

            }
        }

        // With no local copy, "http..." is returned as it is, and a relative url such as
        // "en/a.ttf" becomes AppState.assetBase + "en/a.ttf".
        return path == null? url.startsWith("http")? url: AppState.assetBase+url : path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLanguage() {
        // A language from the JSON or a setter takes priority. Otherwise it is derived from url by
        // AppState.languageFromUrl.
        return language!=null? language : AppState.languageFromUrl(url);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
