/*
 * Settles a pending JavaScript dialog when any button is clicked: mode 0 cancels the JsResult and
 * every other mode confirms it. The clicked button index is not consulted.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsDialogClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0: {
                this.result.cancel();
                return;
            }
            default: {
                this.result.confirm();
            }
        }
    }
}
