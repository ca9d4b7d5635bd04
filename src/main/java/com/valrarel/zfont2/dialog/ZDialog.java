package com.valrarel.zfont2.dialog;

import android.app.Activity;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;

/**
 * A plain message dialog with an OK button and, unless hidden, a Cancel button; both only close
 * it.
 */
public class ZDialog {
    public final ZAlertMaterialDialog.Builder builder;
    public boolean showCancelButton = true;

    public ZDialog(Activity activity) {
        builder = new ZAlertMaterialDialog.Builder(activity);
    }

    public final ZDialog setTitle(String title) {
        builder.title = title;
        return this;
    }

    public final ZDialog setMessage(CharSequence message) {
        builder.message = message;
        return this;
    }

    public final ZDialog hideCancelButton() {
        showCancelButton = false;
        return this;
    }

    public final void show() {
        builder.setIcon(R.drawable.ic_success);
        builder.setPositiveButton(R.string.ok, null);
        if (showCancelButton) builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
