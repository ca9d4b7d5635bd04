/*
 * Binds the text_input_content layout, a LinearLayout root with a TextInputLayout wrapping a
 * TextInputEditText. The single inflate inflates with no parent, finds both children and builds
 * the binding, so the result always comes detached and without layout params from a parent.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrarel.zfont2.R;

public final class TextInputContentBinding implements ViewBinding {
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout rootView;

    public TextInputContentBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextInputLayout inputLayout,
                                    @NonNull TextInputEditText inputEditText) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params from the XML are not applied; whoever adds
        // the view must supply them.
        View rootView = inflater.inflate(R.layout.text_input_content, null, false);
        int id;
        // The layout is checked before the edit text; if input_layout is missing, the message
        // names it even when input_edit_text is also absent.
        missingId: {
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.input_edit_text;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so another root type throws ClassCastException.
            return new TextInputContentBinding((LinearLayout) rootView, inputLayout, inputEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
