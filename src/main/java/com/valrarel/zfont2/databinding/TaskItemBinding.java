package com.valrarel.zfont2.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One task row under a RelativeLayout root, holding an icon, title, status text and action button.
 * All are stored as given without null checks.
 */
public final class TaskItemBinding implements ViewBinding {
    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout rootView;

    public TaskItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
                            @NonNull TextView titleView, @NonNull ImageButton actionButton,
                            @NonNull TextView statusView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
