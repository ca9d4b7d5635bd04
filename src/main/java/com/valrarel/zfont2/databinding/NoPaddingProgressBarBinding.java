/*
 * Binds the no_padding_progress_bar layout, whose only view is a ProgressBar that is also the
 * root. inflate builds it and passes it to bind, which just checks for null and casts the root;
 * there are no child lookups.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrarel.zfont2.R;

public final class NoPaddingProgressBarBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;

    public NoPaddingProgressBarBinding(@NonNull ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return progressBar;
    }

    @NonNull
    public static NoPaddingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_padding_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoPaddingProgressBarBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView rather than later; a root that is not a
        // ProgressBar throws ClassCastException in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NoPaddingProgressBarBinding((ProgressBar) rootView);
    }
}
