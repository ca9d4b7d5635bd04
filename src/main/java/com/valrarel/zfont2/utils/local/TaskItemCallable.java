/*
 * Does the work behind LocalUtils.runTaskItem on a background thread, choosing by the item's mode.
 * MOVE and COPY act on the item's file and the target path held in sourceFile. Any other mode
 * opens the file as a zip and writes each font entry into destDir. TaskItemCallback casts the
 * returned value to boolean.
 */
package com.valrarel.zfont2.utils.local;

import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.Model.local.TaskMode;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class TaskItemCallable implements Callable {
    private final TaskItem taskItem;
    private final File sourceFile;
    private final File destDir;

    TaskItemCallable(TaskItem taskItem, File sourceFile, File destDir) {
        this.taskItem = taskItem;
        this.sourceFile = sourceFile;
        this.destDir = destDir;
    }

    @Override
    public Object call() throws IOException {
        final File file = taskItem.file;
        if (taskItem.mode == TaskMode.MOVE) {
            return StorageUtils.moveFile(file, sourceFile);
        } else if (taskItem.mode == TaskMode.COPY) {
            if (file.isFile()) {
                return StorageUtils.copyFile(file, sourceFile);
            } else {
                // A folder copy is judged only by whether the target exists afterwards, not by the
                // files inside it.
                StorageUtils.copyRecursively(file, sourceFile);
                return sourceFile.exists();
            }
        } else {
            final ZipFile zipFile = new ZipFile(file);
            try {
            final ArrayList selectedEntries = LocalUtils.listFontEntries(zipFile);
            // Entries are written under their base name only. Folders in the archive are
            // flattened, and entries with the same name write the same file, with the later one
            // written last.
            ArrayList<ZipEntry> selectedEntriesTmp = new ArrayList<>(selectedEntries);
            if (selectedEntriesTmp.isEmpty()) {
                // An archive with no font entries counts as a failure.
                return false;
            }
            final ArrayList<Boolean> booleans = new ArrayList<>();
            for (ZipEntry zipEntry : selectedEntriesTmp) {
                final InputStream inputStream = zipFile.getInputStream(zipEntry);
                final File dest = new File(destDir, Constants.getFileName(zipEntry.getName()));
                booleans.add(StreamUtils.copyStream(inputStream, new FileOutputStream(dest), true));
            }
            // True only when every entry copy reported success.
            return !booleans.contains(false);
            } finally {
                // The finally closes the zip on every exit, including the early false return and
                // I/O errors.
                zipFile.close();
            }
        }
    }
}
