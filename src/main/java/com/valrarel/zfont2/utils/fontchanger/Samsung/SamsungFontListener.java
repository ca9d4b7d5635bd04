package com.valrarel.zfont2.utils.fontchanger.Samsung;

import android.content.DialogInterface;

import java.io.File;

/**
 * The Samsung choices of the preview: 0 builds and installs the FlipFont APK, 1 opens the font
 * style settings.
 */
public class SamsungFontListener implements DialogInterface.OnClickListener {
    public final SamsungFontInstaller installer;
    public final File fontFile;
    public final String fontName;
    public final String[] items;

    public SamsungFontListener(SamsungFontInstaller installer, File fontFile, String fontName, String[] items) {
        this.installer = installer;
        this.fontFile = fontFile;
        this.fontName = fontName;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            installer.installFont(fontFile, fontName);
        } else if (which == 1) {
            installer.openFontSettings();
        }
    }
}
