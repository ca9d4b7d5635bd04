package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.StreamUtils;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Background step of HuaweiFontChanger: builds the .hwt theme in themeDir and, on Android 11 and
 * above, copies it into the granted Huawei/Themes folder. Returns the theme file, or null when the
 * theme could not be built or copied.
 */
public class HuaweiThemeTask implements Callable<File> {
    public final HuaweiFontChanger changer;
    public final File fontFile;
    public final String fontName;
    public final boolean isExported;

    public HuaweiThemeTask(HuaweiFontChanger changer, File fontFile, String fontName, boolean isExported) {
        this.changer = changer;
        this.fontFile = fontFile;
        this.fontName = fontName;
        this.isExported = isExported;
    }

    @Override
    public File call() throws Exception {
        if (!HuaweiFontChanger.themeDir.exists()) HuaweiFontChanger.themeDir.mkdirs();
        File theme = new HuaweiFontGenerator(changer.activity, fontFile, fontName).generateTheme(HuaweiFontChanger.themeDir);
        if (!theme.exists()) return null;
        if (Constants.isAndroid11OrAbove()) {
            DocumentFile themes = changer.themeDocument;
            DocumentFile previous = themes.findFile(theme.getName());
            if (previous != null) previous.delete();
            DocumentFile target = themes.createFile("application/octet-stream", theme.getName());
            if (target == null) return null;
            InputStream in = new FileInputStream(theme);
            OutputStream out;
            try {
                out = changer.activity.getContentResolver().openOutputStream(target.getUri());
            } catch (Exception e) {
                in.close();
                throw e;
            }
            if (!StreamUtils.copyStream(in, out, true)) return null;
        }
        return theme;
    }
}
