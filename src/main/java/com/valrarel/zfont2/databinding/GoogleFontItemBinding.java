/*
 * Binds the google_font_item layout, whose root is a CardView, to six children: title and subtitle
 * TextViews, a content LinearLayout, a RecyclerView, an ImageButton and a WebView. inflate builds
 * the tree and passes it to bind, and bind finds the children in a fixed order. It builds the
 * binding only when every child exists; otherwise it throws with the name of the first absent id.
 * getRoot returns the card itself, so the root and the cardView field are the same view.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.valrarel.zfont2.R;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

    /**
     * The card comes first and every view is stored as given; bind is the path that checks each
     * one exists before calling this.
     */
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

    @NonNull
    public static GoogleFontItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only supplies the root's layout params here; attaching happens
        // in the addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.google_font_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoogleFontItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run title, content, subtitle, recycler, action button, web view; if the first
        // five are found but web_view is not, id still holds R.id.web_view at the break and the
        // message names it.
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.action_button;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casting the root to CardView makes cardView and getRoot refer to the very view that
            // was passed in, and a root of another type throws ClassCastException.
            return new GoogleFontItemBinding((CardView) rootView, titleView, contentLayout, subtitleView, recyclerView, actionButton, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
