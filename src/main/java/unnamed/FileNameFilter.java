package unnamed;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.truetypeparser.TTFUtils;

import java.io.File;
import java.io.FileFilter;

/**
 * Which entries of a folder are listed. Hidden entries (a leading dot) never are.
 * 0: the local file manager, folders and files the app can install (fonts, archives, apks).
 * 1: the local search, folders (to walk into) and font files.
 */
public class FileNameFilter implements FileFilter {
    public final int which;

    public FileNameFilter(int which) {
        this.which = which;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        if (name.startsWith(".")) return false;
        if (file.isDirectory()) return true;
        if (which == 0) return Constants.isInstallableExtension(name);
        return TTFUtils.isFontFileName(name);
    }
}
