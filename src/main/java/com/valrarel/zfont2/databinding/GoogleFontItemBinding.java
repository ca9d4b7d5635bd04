package com.valrarel.zfont2.databinding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one Google font item, including a nested RecyclerView and a WebView. All seven views are
 * required and are stored without checks.
 */
public final class GoogleFontItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final WebView webView;

    public GoogleFontItemBinding(@NonNull CardView cardView, @NonNull TextView titleView,
                                  @NonNull LinearLayout contentLayout, @NonNull TextView subtitleView,
                                  @NonNull RecyclerView recyclerView, @NonNull ImageButton actionButton,
                                  @NonNull WebView webView) {
        this.cardView = cardView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return cardView;
    }
}
