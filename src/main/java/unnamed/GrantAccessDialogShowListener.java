package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.utils.fontchanger.Honor.MagicUIFontInstaller;

/**
 * Shown listener of the Honor access dialog: its Cancel (neutral) button, set without a listener,
 * closes the dialog.
 */
public class GrantAccessDialogShowListener implements DialogInterface.OnShowListener {
    public final MagicUIFontInstaller installer;
    public final ZAlertMaterialDialog dialog;

    public GrantAccessDialogShowListener(MagicUIFontInstaller installer, ZAlertMaterialDialog dialog) {
        this.installer = installer;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> shown.dismiss());
    }
}
