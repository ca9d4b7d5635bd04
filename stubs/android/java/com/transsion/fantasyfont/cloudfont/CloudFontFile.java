// Stand-in for a class of the Tecno/Infinix font app (com.transsion.magicfont), which is not
// here: a plain Serializable holder of the font fields that zFont sends it in the "tag" extra.
package com.transsion.fantasyfont.cloudfont;

import java.io.File;
import java.io.Serializable;

public class CloudFontFile implements Serializable {
    private String id;
    private String name;
    private String url;
    private String version;
    private String fileName;
    private String sampleURL;
    private String size;
    private String locale;
    private File subFile;
    private File file;
    private String subURL;
    private String recommend;

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setURL(String url) { this.url = url; }
    public void setVersion(String version) { this.version = version; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setSampleURL(String sampleURL) { this.sampleURL = sampleURL; }
    public void setSize(String size) { this.size = size; }
    public void setLocale(String locale) { this.locale = locale; }
    public void setSubFile(File subFile) { this.subFile = subFile; }
    public void setFile(File file) { this.file = file; }
    public void setSubURL(String subURL) { this.subURL = subURL; }
    public void setRecommend(String recommend) { this.recommend = recommend; }
}
