package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.constants.ApkConstants;
import com.valrarel.zfont2.utils.fontchanger.lg.LGFontGenerator;

import java.io.File;

/**
 * Shown listener of LGFontInstaller's success dialog: its Install button hands the generated font
 * package to the installer and keeps the dialog open, so that it can be pressed again.
 */
public class InstallFontDialogListener implements DialogInterface.OnShowListener, View.OnClickListener {
    public final LGFontGenerator.OnDone listener;
    public final ZAlertMaterialDialog dialog;
    public final File fontFile;

    public InstallFontDialogListener(LGFontGenerator.OnDone listener, ZAlertMaterialDialog dialog, File fontFile) {
        this.listener = listener;
        this.dialog = dialog;
        this.fontFile = fontFile;
    }

    @Override
    public void onShow(DialogInterface d) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Activity activity = dialog.builder.activity;
        // Null when no app takes the install intent; ApkConstants then shows its own dialog.
        Intent intent = ApkConstants.createInstallIntent(activity, fontFile.getPath());
        if (intent != null) activity.startActivity(intent);
    }
}
