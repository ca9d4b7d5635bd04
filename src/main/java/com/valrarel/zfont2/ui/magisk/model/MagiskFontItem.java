package com.valrarel.zfont2.ui.magisk.model;

import java.util.List;

/**
 * Row data: title is the heading, details are the listed names the selector edits, and source is
 * the font to copy, a File or a content Uri.
 */
public class MagiskFontItem {

    public String title;
    public List<String> details;
    public Object source;

}
