package com.valrarel.zfont2.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The progress bar is the whole layout, so getRoot returns it directly.
 */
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
}
