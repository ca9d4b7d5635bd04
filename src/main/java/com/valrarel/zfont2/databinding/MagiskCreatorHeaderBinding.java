/*
 * Binds four TextInputEditText fields (author, id, title and version) found under a given root
 * view. There is no inflate here: callers pass an already inflated view to bind, which finds the
 * fields in that order and throws naming the first missing one. The binding keeps only the four
 * inputs.
 */
package com.valrarel.zfont2.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valrarel.zfont2.R;

public final class MagiskCreatorHeaderBinding implements ViewBinding {
    @NonNull
    public final TextInputEditText authorInput;

    @NonNull
    public final TextInputEditText idInput;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final TextInputEditText versionInput;

    /**
     * Each input is stored as passed; bind is the path that makes sure none of them is null.
     */
    public MagiskCreatorHeaderBinding(@NonNull TextInputEditText authorInput,
                                       @NonNull TextInputEditText idInput,
                                       @NonNull TextInputEditText titleInput,
                                       @NonNull TextInputEditText versionInput) {
        this.authorInput = authorInput;
        this.idInput = idInput;
        this.titleInput = titleInput;
        this.versionInput = versionInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root view is not kept by this binding.
        throw new UnsupportedOperationException();
    }

    @NonNull
    public static MagiskCreatorHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup: with author_input and id_input present but title_input
        // absent, the break leaves id equal to R.id.title_input, and the message shows its
        // resource name.
        missingId: {
            id = R.id.author_input;
            TextInputEditText authorInput = ViewBindings.findChildViewById(rootView, id);
            if (authorInput == null) {
                break missingId;
            }

            id = R.id.id_input;
            TextInputEditText idInput = ViewBindings.findChildViewById(rootView, id);
            if (idInput == null) {
                break missingId;
            }

            id = R.id.title_input;
            TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.version_input;
            TextInputEditText versionInput = ViewBindings.findChildViewById(rootView, id);
            if (versionInput == null) {
                break missingId;
            }

            // The root must be a LinearLayout
            LinearLayout root = (LinearLayout) rootView;
            return new MagiskCreatorHeaderBinding(authorInput, idInput, titleInput, versionInput);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the failing view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
