package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.utils.fontchanger.Honor.MagicUIFontInstaller;

import java.io.File;

/**
 * "Grant access" of the Honor installer: opens the folder picker at the theme manager's data
 * folder (from Android 12L) or at Android/data.
 */
public class GrantAccessClickListener implements SingleClickListener {
    public final MagicUIFontInstaller installer;
    public final StorageManager storageManager;
    public final File dataPath;

    public GrantAccessClickListener(MagicUIFontInstaller installer, StorageManager storageManager, File dataPath) {
        this.installer = installer;
        this.storageManager = storageManager;
        this.dataPath = dataPath;
    }

    @Override
    public void onClick() {
        Intent intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
        Uri initialUri = SAFConstants.getTreeUriForPath(storageManager,
                Constants.isAndroid12LOrAbove() && dataPath.exists() ? installer.androidDataPath : "Android/data");
        if (initialUri != null) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        installer.folderPickerLauncher.launch(intent);
    }
}
