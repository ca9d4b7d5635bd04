/*
 * Walks a file tree depth first into foundFiles, then filters that list by name. Directories are
 * listed through FileNameFilter(1) and sorted with FileSortComparator(4) before the walk goes into
 * them, so search results follow that sorted order.
 */
package com.valrarel.zfont2.utils.local;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileNameFilter;
import unnamed.FileSortComparator;

public class LocalSearch {
    /**
     * This list only grows: nothing in this class clears it, so walking the same root twice lists
     * each file twice.
     */
    public final ArrayList<File> foundFiles = new ArrayList<>();

    public final void collectFiles(@NonNull File file) {
        if (file.isFile()) {
            foundFiles.add(file);
        } else {
            File[] files = file.listFiles(new FileNameFilter(1));
            // listFiles returns null when the path is missing or cannot be listed, and in that
            // case nothing is added.
            if (files != null) {
                Arrays.sort(files, new FileSortComparator(4));
                for (File subFile : files)
                    collectFiles(subFile);
            }
        }
    }

    /**
     * The collected files whose name contains the query, without regard to case, in collection
     * order.
     */
    public final ArrayList<File> search(@NonNull String query) {
        ArrayList<File> result = new ArrayList<>();
        String lowerQuery = query.toLowerCase();
        // An empty query matches every collected file.
        for (File file : foundFiles)
            if (file.getName().toLowerCase().contains(lowerQuery))
                result.add(file);
        return result;
    }
}
