package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one free font site item. The constructor stores them as given and checks none
 * of them.
 */
public final class FreeFontSiteItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout rootView;

    public FreeFontSiteItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
                                    @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root is the LinearLayout passed in, not the card.
        return rootView;
    }
}
