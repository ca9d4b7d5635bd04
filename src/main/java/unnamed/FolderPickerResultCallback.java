package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.utils.fontchanger.Honor.MagicUIFontInstaller;

/**
 * Result of the Honor folder picker: keeps the grant on the picked folder and runs the install
 * that was waiting for it again.
 */
public class FolderPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MagicUIFontInstaller installer;

    public FolderPickerResultCallback(MagicUIFontInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        Uri uri = result.getData().getData();
        if (uri == null) return;
        SAFConstants.takeUriPermission(uri, installer.activity,
                Constants.isAndroid12LOrAbove() ? installer.androidDataPath : "Android/data");
        if (installer.fontFile != null) installer.installFont(installer.fontFile, installer.fontName);
    }
}
