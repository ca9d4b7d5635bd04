package com.valrarel.zfont2.utils.fontchanger.Vivo;

import android.os.Environment;

import com.valrarel.zfont2.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

/**
 * The shell script that the vivo route runs as the shell user (wireless ADB, a computer's adb, or
 * read by the Shizuku installer): BASE_APK is the theme app build to install, TTF_PATH the font
 * to open once it is installed.
 */
public class ShellVivoFont {
    /** Kept in the app's own folder under Android/data, where a shell user may not be let in. */
    public static final File scriptFile = new File(Environment.getExternalStorageDirectory(),
            "Android/data/com.valrarel.zfont2/files/vivo/zfont_vivo.sh");

    /** The command that runs the script on the device. */
    public static String shellCommand() {
        return "sh " + scriptFile.getPath();
    }

    /**
     * Writes the script for the given theme app build and font; ttf may be null when no font is
     * chosen yet.
     */
    public static File writeScript(File baseApk, File ttf) throws IOException {
        File dir = scriptFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        String script = "#!/system/bin/sh\n"
                + "BASE_APK=\"" + baseApk.getPath() + "\"\n"
                + "TTF_PATH=\"" + (ttf == null ? "" : ttf.getPath()) + "\"\n"
                + "echo \"Installing $BASE_APK\"\n"
                // -r keeps the app's data, -d lets an older build replace the newer one
                + "pm install -r -d \"$BASE_APK\"\n";
        if (!StorageUtils.writeText(scriptFile, script)) {
            throw new IOException("Can't write " + scriptFile);
        }
        return scriptFile;
    }
}
