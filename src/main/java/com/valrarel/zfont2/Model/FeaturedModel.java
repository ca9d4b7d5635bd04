/*
 * A Gson-mapped featured entry with url, size, title, category, preview, thumbnail and a web flag.
 * Only getPreview does any work: it turns a relative preview path into a full address built from
 * AppState.baseUrl. Every other getter returns its field as it is.
 */
package com.valrarel.zfont2.Model;

import app.core.common.AppState;
import com.google.gson.annotations.SerializedName;

public class FeaturedModel {

    @SerializedName("url")
    private String url;
    @SerializedName("size")
    private String size;
    @SerializedName("title")
    private String title;
    @SerializedName("cat")
    private String cat;
    @SerializedName("preview")
    private String preview;
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * Gson creates this class through its no-argument constructor, so when the JSON has no "web"
     * key the default false stays. An explicit JSON null still sets the field to null.
     */
    @SerializedName("web")
    private Boolean web = false;

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getCat() {
        return cat;
    }

    public String getPreview() {
        return preview!=null && !preview.startsWith("http")?
                AppState.baseUrl.contains("i.imgur")? AppState.baseUrl+AppState.fileName(preview)
                :AppState.baseUrl+preview : preview;

    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Boolean getWeb() {
        return web;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWeb(Boolean web) {
        this.web = web;
    }
}
