package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * File orders, picked by index.
 * 2: newest first (last modified, descending), for the recent documents of FontsProvider.
 * 3: folders first, then by name without regard to case, for the local file manager.
 * 4: by name without regard to case, for the local search's walk.
 */
public class FileSortComparator implements Comparator<File> {
    public final int which;

    public FileSortComparator(int which) {
        this.which = which;
    }

    @Override
    public int compare(File a, File b) {
        switch (which) {
            case 2:
                return Long.compare(b.lastModified(), a.lastModified());
            case 3:
                if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
                return a.getName().compareToIgnoreCase(b.getName());
            default:
                return a.getName().compareToIgnoreCase(b.getName());
        }
    }
}
