package unnamed;

import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Makes the links of a shown text dialog clickable: the changelog (0), the about text (1) and the
 * terms (2).
 */
public class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int which;

    public DialogShowListener(AlertDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
