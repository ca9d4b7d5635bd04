/*
 * One Google Fonts entry with a name and URL, able to tell whether its folder under the fonts
 * directory holds any files.
 */
package com.valrarel.zfont2.Model.freesites;

import com.valrarel.zfont2.constants.Constants;

import java.io.File;

public class GoogleFontsModel {
    public final String name;
    public final String url;
    public boolean downloaded;
    public boolean expanded;

    public GoogleFontsModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public final boolean isDownloaded() {
        // True only if GFonts/name under the fonts directory exists, lists as a directory and
        // holds at least one entry; the downloaded field is not consulted.
        return getFontFile().exists() && getFontFile().list()!=null &&!(getFontFile().list().length <= 0);
    }
    public final File getFontFile(){
        return new File(new File(Constants.getFontsDir(),"GFonts"),name);
    }

    public final String getUrl() {
        String url;
        if(this.url==null) return null;
        else {
            url=this.url;
            if(url.startsWith("https://"))
            return url;
            else return url.replace("http://","https://");
        }


    }
}
