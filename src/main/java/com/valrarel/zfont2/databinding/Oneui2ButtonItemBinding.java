package com.valrarel.zfont2.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * A card holding an icon and a label. The card field is also the root that getRoot returns.
 */
public final class Oneui2ButtonItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    public Oneui2ButtonItemBinding(@NonNull CardView rootView, @NonNull ImageView iconView,
                                    @NonNull TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
