package unnamed;

import android.content.DialogInterface;
import android.os.Environment;

import com.valrarel.zfont2.ui.preview.PreviewActivity;
import com.valrarel.zfont2.utils.fontchanger.FontChangingUtils;
import com.valrarel.zfont2.utils.fontchanger.TecnoX.TecnoXConfig;
import com.valrarel.zfont2.utils.fontchanger.TecnoX.TecnoXFontInstaller3;

import java.io.File;

/**
 * Item clicks of the preview's dialogs: the changing-mode list (0) stores the chosen position as
 * the mode, and the Tecno/Infinix list (1) sets the installer up for the chosen folder and installs.
 */
public class PreviewDialogListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int which;

    public PreviewDialogListener(PreviewActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        if (which == 0) {
            // The preferences were opened by the menu handler that showed this list.
            FontChangingUtils.preferences.edit().putInt("zfont_changing_mode", position).apply();
        } else if (which == 1) {
            TecnoXFontInstaller3 installer = activity.tecnoInstaller;
            TecnoXConfig config = new TecnoXConfig();
            // 0: the MagicFonts folder at the storage root; 1: the font app's own data folder.
            config.savedUriKey = position == 0 ? "MagicFonts" : "Android/data";
            config.baseDirectory = new File(Environment.getExternalStorageDirectory(), config.savedUriKey);
            config.outputDirName = (position == 0 ? "" : "com.transsion.magicfont/files/MagicFonts/")
                    + "download/fonts/en/zfont";
            // One file name, so each install replaces the font written before.
            config.baseFontName = "font.ttf";
            config.previousFontName = "font.ttf";
            config.fontName = "Magic Font";
            installer.config = config;
            installer.fontFile = activity.fontFile;
            installer.fontName = activity.fontItem.name;
            installer.install();
            dialog.dismiss();
        }
    }
}
