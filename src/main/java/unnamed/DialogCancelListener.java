/*
 * A zabr subclass that keeps the DialogHost and the AlertDialog it was built with; its a override
 * casts the host's apiHelper to zap.
 */
package unnamed;

import android.app.AlertDialog;

import com.google.android.gms.common.api.internal.zabr;
import com.google.android.gms.common.api.internal.zap;

public final class DialogCancelListener extends zabr {
    public final DialogHost apiClientHolder;
    public final AlertDialog dialog;

    public DialogCancelListener(DialogHost apiClientHolder, AlertDialog dialog) {
        this.apiClientHolder = apiClientHolder;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        ((zap) this.apiClientHolder.apiHelper).getClass();
        throw new NullPointerException();
    }
}
