/*
 * Binds the task_item layout, a RelativeLayout root holding an icon ImageView, title and status
 * TextViews and an ImageButton. The one-argument inflate forwards with no parent, and the
 * three-argument one inflates and attaches when asked. Both finish in bind, which finds the four
 * children in order and builds the binding, or throws naming the first missing id. getRoot returns
 * the RelativeLayout.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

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

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the inflater from attaching, so the addView below is the only attach
        // and runs only when asked.
        View root = inflater.inflate(R.layout.task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskItemBinding bind(@NonNull View rootView) {
        int id;
        // The order is icon, title, action button, status; a layout missing only status_view
        // passes three lookups and then throws with status_view's name, since id was set to it
        // just before the break.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.action_button;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new TaskItemBinding((RelativeLayout) rootView, iconView, titleView, actionButton, statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
