/*
 * Holds one downloadable font entry and works out its status, local file and absolute URLs.
 * getStatus checks the disk first, then ZDownloader's in-memory map keyed by the full URL, and
 * falls back to the size text. Equality and hashing use only name, url and fileName, so
 * download-state fields never affect matching in collections.
 */
package com.valrarel.zfont2.Model;

import androidx.annotation.NonNull;

import com.downloader.Progress;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.downloader.ZDownloader;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class OnlineFontItem implements Serializable {
    public String thumb;
    public String size;
    public String category;
    public final String url;
    public final String name;
    public final String fileName;
    public String status;
    public int downloadId=-1;
    public boolean showed;
    public Progress progress;
    public String label;
    public String filePath;
    public boolean selected;

    public OnlineFontItem(String name, String url, String fileName) {
        this.name = name;
        this.url = url;
        this.fileName=fileName;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getStatus() {
        String status;
        // The file is looked for as fileName inside getFile(), which is filePath when that is set,
        // otherwise a folder named label under the fonts directory.
        if(new File(getFile(),fileName).exists()) status= ZDownloader.apiKey;
        else {
            HashMap<String,String> tasks= ZDownloader.statusByItemId;
            if(tasks.containsKey(getFullUrl())) {
                status=tasks.get(getFullUrl());
            }else status=size;
        }
        // Caches the computed value in the status field, which toString prints.
        this.status=status;
        return status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OnlineFontItem))
            return false;

        // If any identity field is null, the item equals no other instance and matches only itself
        // through the reference check above.
        if (name == null ||
                url == null ||
                fileName == null)
            return false;

        OnlineFontItem itemObj = (OnlineFontItem) o;
        return name.equals(itemObj.name) &&
                url.equals(itemObj.url) &&
                fileName.equals(itemObj.fileName);
    }

    @Override
    public final int hashCode() {
        // Null-safe combination of the same three fields that equals compares, so equal items
        // always hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "OnlineFontItem{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", thumb='" + thumb + '\'' +
                ", size='" + size + '\'' +
                ", status='" + status + '\'' +
                ", downloadID=" + downloadId +
                ", showed=" + showed +
                ", progress=" + progress +
                ", label=" + label +
                '}';
    }

    public final File getFile() {
        if(filePath!=null) return new File(filePath);
        else return new File(Constants.getFontsDir(),label);
    }

    public final String getFullUrl(){
        String url=this.url;
        // A url already starting with "http", including "https", is returned unchanged, and a null
        // url is returned as null.
        if(url!=null && !url.startsWith("http")) {
            String server=Constants.fontServer;
            if(server.endsWith("/") && url.startsWith("/"))
                url=server+url.substring(1);
            else url = server + url;
        }
        return url;
    }

    public final String getThumbUrl(){
        String thumb=this.thumb;
        if(thumb==null) return null;
        // Uses the same joining rule as getFullUrl, but against Constants.thumbnailServer.
        if(!thumb.startsWith("http")){
            String server=Constants.thumbnailServer;
            if(server.endsWith("/") && thumb.startsWith("/"))
                thumb=server+thumb.substring(1);
            else thumb=server+thumb;
        }
        return thumb;
    }
}
