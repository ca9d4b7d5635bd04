/*
 * Holds a label and an OnlineFontItem in two final fields, both set by the constructor.
 */
package com.valrarel.zfont2.image_slider.model;

import com.valrarel.zfont2.Model.OnlineFontItem;

public class ImageSliderItem {
    public final String label;
    public final OnlineFontItem fontItem;

    public ImageSliderItem(String label, OnlineFontItem fontItem) {
        this.label = label;
        this.fontItem = fontItem;
    }
}
