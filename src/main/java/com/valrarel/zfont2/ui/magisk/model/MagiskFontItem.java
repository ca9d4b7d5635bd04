package com.valrarel.zfont2.ui.magisk.model;

import java.util.List;

/**
 * Row data: title is the heading, and details are the listed names the selector edits.
 */
public class MagiskFontItem {

    public String title;
    public List<String> details;
    public Object tag;

}
