/*
 * Holds one font listing (thumbnail, author, name, link and local path) with an ads flag, and
 * turns relative thumbnail and link values into absolute https URLs when they are read.
 */
package com.valrarel.zfont2.Model;

public class DaFontModel {
    public String thumb,author,name,link,path;
    public boolean ads = false;

    public boolean isAds() {
        return ads;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    public String getThumb() {
        return thumb.startsWith("http")? thumb: "https://www.dafont.com/"+thumb;
    }

    public String getAuthor() {
        return author;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link.startsWith("http")? link: "https:"+link;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPath() {
        return path;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
