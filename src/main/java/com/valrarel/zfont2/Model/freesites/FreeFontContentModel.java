/*
 * Describes one font entry listed from a free font site: a fixed name, URL, author, file name,
 * preview and target directory, plus mutable flags for expanded, downloaded and checked state.
 */
package com.valrarel.zfont2.Model.freesites;

import java.io.File;

public class FreeFontContentModel {
    public final String name,url,author,fileName,preview;
    public boolean expanded;
    public boolean downloaded;
    /** Marks an ad row in the site's list. */
    public boolean checked;
    public final File dir;


    public FreeFontContentModel(String name, String url, String author, String fileName, String preview,File dir) {
        this.name = name;
        this.url = url;
        this.author = author;
        this.fileName = fileName;
        this.preview = preview;
        this.dir=dir;
    }

    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final String toString() {
        // Leaves out the downloaded and checked flags.
        return "FreeFontContentModel{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", author='" + author + '\'' +
                ", fileName='" + fileName + '\'' +
                ", preview='" + preview + '\'' +
                ", expand=" + expanded +
                ", dir=" + dir +
                '}';
    }

}
