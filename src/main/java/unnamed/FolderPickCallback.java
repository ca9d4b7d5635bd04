package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.utils.fontchanger.TecnoX.TecnoXFontInstaller3;

/**
 * Result of the folder picker of TecnoXFontInstaller3: keeps the grant on the picked folder and
 * runs the install that was waiting for it again.
 */
public class FolderPickCallback implements ActivityResultCallback<ActivityResult> {
    public final TecnoXFontInstaller3 installer;

    public FolderPickCallback(TecnoXFontInstaller3 installer) {
        this.installer = installer;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        Uri uri = result.getData().getData();
        if (uri == null) return;
        SAFConstants.takeUriPermission(uri, installer.activity, installer.config.savedUriKey);
        if (installer.fontFile != null) installer.install();
    }
}
