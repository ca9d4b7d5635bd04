package unnamed;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.utils.fontchanger.Honor.MagicUIFontInstaller;

/**
 * Two small helpers under one name: a StringBuilder started from a text (the lines of a Magisk
 * module.prop, a site's paged address), and the reboot button of the Honor installer's success
 * dialog, which restarts the theme manager.
 */
public class HtmlBuilder implements SingleClickListener {
    public final MagicUIFontInstaller installer;

    public HtmlBuilder(MagicUIFontInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void onClick() {
        MagicUIFontInstaller.restartThemeManager(installer.activity);
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
