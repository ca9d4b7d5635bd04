/*
 * Binds the oneui2_button_item layout, a CardView root with an icon ImageView and a label
 * TextView. Both inflate overloads end in bind, which finds the icon and then the label and builds
 * the binding, or throws naming the first missing id. The one-argument inflate passes no parent
 * and never attaches.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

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

    @NonNull
    public static Oneui2ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to derive the root's layout params from,
        // and attachToParent false keeps addView from running.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Oneui2ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.oneui2_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Oneui2ButtonItemBinding bind(@NonNull View rootView) {
        int id;
        // If icon_view is found but label_view is not, id was last set to R.id.label_view, so that
        // is the name in the thrown message.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            // This cast only succeeds when the root is a CardView; another root type throws
            // ClassCastException.
            return new Oneui2ButtonItemBinding((CardView) rootView, iconView, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
