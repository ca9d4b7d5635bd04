/*
 * Pairs a text label with an icon resource id, and toString returns only the label, so anything
 * that renders the item through toString shows just the text.
 */
package com.valrarel.zfont2.Model.local;

import androidx.annotation.NonNull;

public class MenuItemWithIcon {
    public final String label;
    public final int iconResId;

    public MenuItemWithIcon(String label, int iconResId) {
        this.label = label;
        this.iconResId = iconResId;
    }

    @NonNull
    @Override
    public final String toString() {
        return label;
    }
}
