/*
 * Binds the free_font_site_item layout, a LinearLayout root holding a CardView and two TextViews.
 * inflate builds the view tree and hands it to bind, which finds each child by id and either
 * returns a binding holding all four views or throws naming the first id it could not find.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.valrarel.zfont2.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
        return rootView;
    }

    @NonNull
    public static FreeFontSiteItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent, while attaching is left to the explicit addView below, so the root is added at
        // most once.
        View root = inflater.inflate(R.layout.free_font_site_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeFontSiteItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names the first missing
        // view; with card_view found but subtitle_view absent, the message carries subtitle_view's
        // resource name.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException even when all three children exist.
            return new FreeFontSiteItemBinding((LinearLayout) rootView, cardView, subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
