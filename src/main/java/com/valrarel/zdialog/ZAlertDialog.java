/*
 * Makes AppCompat alert dialogs open with the DialogAnimation window animation, both for this
 * dialog and for dialogs its Builder shows. Each final show method writes the style into the
 * window attributes just before showing.
 */
package com.valrarel.zdialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class ZAlertDialog extends AlertDialog {
    protected ZAlertDialog(@NonNull Context context) {
        // Theme id 0 makes AlertDialog use the context's default dialog theme.
        super(context, 0);
    }

    @Override
    public final void show() {
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        super.show();
    }

    public static class Builder extends AlertDialog.Builder {
        public Builder(@NonNull Context context) {
            super(context);
        }
        @Override
        public final AlertDialog show() {
            AlertDialog dialog = create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            return dialog;
        }
    }
}
