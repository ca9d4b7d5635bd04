package com.valrarel.zfont2.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one Magisk font item with a delete button. The card is the root, and all four views are
 * stored unchecked.
 */
public final class MagiskFontItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public MagiskFontItemBinding(@NonNull CardView cardView, @NonNull ImageButton deleteButton,
                                  @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.cardView = cardView;
        this.deleteButton = deleteButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return cardView;
    }
}
