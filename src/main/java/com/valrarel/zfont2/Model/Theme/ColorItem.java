/*
 * Holds two nullable Integer values, preview and theme, readable and writable either directly as
 * public fields or through the getters and setters.
 */
package com.valrarel.zfont2.Model.Theme;

public class ColorItem {

    public Integer preview;
    public Integer theme;

    public Integer getPreview() {
        return preview;
    }

    public Integer getTheme() {
        return theme;
    }

    public void setPreview(Integer preview) {
        this.preview = preview;
    }

    public void setTheme(Integer theme) {
        this.theme = theme;
    }
}
