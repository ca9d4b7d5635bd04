/*
 * Binds the item_progress layout, a LinearLayout root holding a CircularProgressIndicator. The
 * two-argument inflate does the whole job: it inflates, finds the indicator and builds the
 * binding. The three-argument form calls it and then attaches the result to the parent when asked.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valrarel.zfont2.R;

public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final LinearLayout rootView;

    public ItemProgressBinding(@NonNull LinearLayout rootView,
                                @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent) {
        // With attach false the parent supplies layout params only; this overload never attaches
        // the root.
        View rootView = inflater.inflate(R.layout.item_progress, parent, false);
        int id;
        // If the indicator is absent, id still holds R.id.progress_indicator, and its resource
        // name goes into the exception message.
        missingId: {
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            return new ItemProgressBinding((LinearLayout) rootView, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attaching happens only after the binding is built, so a layout missing its indicator
        // throws before anything is added to the parent.
        ItemProgressBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
