package com.valrarel.zfont2.utils.fontchanger.TecnoX;

import java.io.File;

public class TecnoXConfig {
    // Basic file config
    public File baseDirectory;
    public String baseFontName;
    public String outputDirName;

    // Storage / SAF
    public String savedUriKey;

    // Naming
    public String fontName;
    /**
     * Name of the file deleted from the output directory before baseFontName is written.
     */
    public String previousFontName;
}
