package unnamed;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.utils.fontchanger.lg.LGFontInstaller;

import java.io.File;

/**
 * Retry button of LGFontInstaller's "no internet" dialog: runs the same install again.
 */
public class RetryInstallAction implements SingleClickListener {
    public final LGFontInstaller installer;
    public final File tmpFile;
    public final String md5;
    public final String fontName;

    public RetryInstallAction(LGFontInstaller installer, File tmpFile, String md5, String fontName) {
        this.installer = installer;
        this.tmpFile = tmpFile;
        this.md5 = md5;
        this.fontName = fontName;
    }

    @Override
    public void onClick() {
        installer.install(tmpFile, md5, fontName);
    }
}
