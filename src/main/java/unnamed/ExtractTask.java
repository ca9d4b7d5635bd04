package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.valrarel.zfont2.adapter.local.FontInArchivedAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.StreamUtils;
import com.valrarel.zfont2.utils.truetypeparser.TTFUtils;
import com.valrarel.zfont2.utils.fontchanger.Honor.MagicUIFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Background copy and extract steps, chosen by the last constructor argument.
 * 1: FontInArchivedAdapter (owner) extracts the archive entry (second) into the Extracted folder
 * under the name (first); the result is the file, or null.
 * 2 and 6: a font stream (second) opened in or shared with the app is saved in the fonts folder
 * under its name (first); the result is the file, or null when nothing was written.
 * 4: the font entries of a ZIP stream (first) are written into the Extracted folder, by file name
 * only; the result is the list of written files.
 * 7: a stream (second) is saved as owner (a folder) / first (a name); the result is the file, or
 * null.
 * 3: MagicUIFontInstaller (owner) builds the theme of the font (first) named (second) into its
 * Honor folder and, on Android 11 and above, copies it into the theme manager's granted Themes
 * folder; the result is whether the theme is in place.
 */
public class ExtractTask implements Callable<Object> {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int which;

    public ExtractTask(Object owner, Object first, Object second, int which) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.which = which;
    }

    @Override
    public Object call() throws Exception {
        switch (which) {
            case 1:
                return extractEntry((FontInArchivedAdapter) owner, (String) first, (ZipEntry) second);
            case 2:
            case 6:
                return saveStream(Constants.getFontsDir(), (String) first, (InputStream) second);
            case 3:
                return addHonorTheme((MagicUIFontInstaller) owner, (File) first, (String) second);
            case 4:
                return extractFonts((InputStream) first);
            case 7:
                return saveStream((File) owner, (String) first, (InputStream) second);
            default:
                throw new IllegalStateException("No extract step " + which);
        }
    }

    public static Boolean addHonorTheme(MagicUIFontInstaller installer, File fontFile, String fontName) throws Exception {
        if (!installer.honorDir.exists()) installer.honorDir.mkdirs();
        File theme = new HuaweiFontGenerator(installer.activity, fontFile, fontName).generateTheme(installer.honorDir);
        if (!theme.exists()) return false;
        if (!Constants.isAndroid11OrAbove()) return true;
        DocumentFile themes = installer.targetDocumentDir;
        DocumentFile previous = themes.findFile(theme.getName());
        if (previous != null) previous.delete();
        DocumentFile target = themes.createFile("application/octet-stream", theme.getName());
        if (target == null) return false;
        OutputStream out = installer.activity.getContentResolver().openOutputStream(target.getUri());
        return StreamUtils.copyStream(new FileInputStream(theme), out, true);
    }

    public static File extractEntry(FontInArchivedAdapter adapter, String name, ZipEntry entry) throws Exception {
        File target = new File(Constants.getExtractedDir(), name);
        return StreamUtils.copyToFile(target, adapter.zipFile.getInputStream(entry)) && target.exists() ? target : null;
    }

    /**
     * Only the name's last part is used, so the file lands directly in dir.
     */
    public static File saveStream(File dir, String name, InputStream in) throws Exception {
        if (name == null || in == null) return null;
        File target = new File(dir, Constants.getFileName(name));
        return StreamUtils.copyToFile(target, in) ? target : null;
    }

    public static List<File> extractFonts(InputStream in) throws Exception {
        List<File> files = new ArrayList<>();
        if (in == null) return files;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = Constants.getFileName(entry.getName());
                if (entry.isDirectory() || name.startsWith(".") || !TTFUtils.isFontFile(name)) continue;
                File target = new File(Constants.getExtractedDir(), name);
                // The entry's stream stays open for the next entry.
                try (FileOutputStream out = new FileOutputStream(target)) {
                    if (StreamUtils.copyStream(zip, out, false)) files.add(target);
                }
            }
        }
        return files;
    }
}
