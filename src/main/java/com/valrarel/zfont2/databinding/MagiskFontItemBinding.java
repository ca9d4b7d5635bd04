/*
 * Binds the magisk_font_item layout, a CardView root holding a delete ImageButton and title and
 * subtitle TextViews. inflate creates the tree and forwards it to bind. bind checks for each child
 * and builds the binding from the root card plus the three children, or throws with the first
 * missing id's name. The card is not looked up by id; it is the root itself.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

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

    @NonNull
    public static MagiskFontItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards keeps the parent's layout
        // params on the root while attaching it at most once.
        View root = inflater.inflate(R.layout.magisk_font_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagiskFontItemBinding bind(@NonNull View rootView) {
        // The variable for the id of the first missing view.
        int id;
        // The delete button is checked first, so a layout lacking both the delete button and the
        // title reports delete_button, not title_view.
        missingId: {
            id = R.id.delete_button;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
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

            // The cast needs a CardView root; any other root type throws ClassCastException even
            // with all children present.
            return new MagiskFontItemBinding((CardView) rootView, deleteButton, subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
