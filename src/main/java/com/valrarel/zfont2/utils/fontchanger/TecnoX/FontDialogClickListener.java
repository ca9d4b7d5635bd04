package com.valrarel.zfont2.utils.fontchanger.TecnoX;

import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.constants.SAFConstants;

/**
 * Buttons of TecnoXFontInstaller3's dialogs: 0 opens the font app on the copied font (value: its
 * path); 2 opens the folder picker at the configured folder (value: the StorageManager).
 */
public class FontDialogClickListener implements SingleClickListener {
    public final TecnoXFontInstaller3 installer;
    public final int which;
    public final Object value;

    public FontDialogClickListener(TecnoXFontInstaller3 installer, int which, Object value) {
        this.installer = installer;
        this.which = which;
        this.value = value;
    }

    @Override
    public void onClick() {
        if (which == 0) {
            TecnoXFontUtils.launchFontApp(installer.activity, installer.fontName, (String) value, installer.config.fontName);
        } else if (which == 2) {
            StorageManager sm = (StorageManager) value;
            Intent intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri initialUri = SAFConstants.getTreeUriForPath(sm, installer.config.savedUriKey);
            if (initialUri != null) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
            installer.folderPickerLauncher.launch(intent);
        }
    }
}
