/*
 * Copies every file under a document tree into Constants.fontDir, keeping each file's path after
 * the last "zFont/" in its URI. It deletes the source tree only when every step succeeded.
 * copyDocument recurses into folders and appends one Boolean per directory creation and per copy
 * to the shared results list, and call checks that list for false afterwards. Each file name is
 * sent to the handler before its copy starts, so progress can be shown.
 */
package com.valrarel.zfont2.ui;

import android.os.Handler;
import android.os.Message;

import androidx.documentfile.provider.DocumentFile;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MoveOldFontsTask implements Callable<Boolean> {
    public final StartingActivity activity;
    public final Handler handler;
    public final DocumentFile rootFile;
    public final List results;
    public MoveOldFontsTask(StartingActivity startingActivity, DocumentFile documentFile, ArrayList arrayList, Handler handler) {
        this.activity = startingActivity;
        this.rootFile = documentFile;
        this.results = arrayList;
        this.handler = handler;
    }

    @Override
    public final Boolean call() throws Exception {
        // An empty source folder is deleted and the task fails with a message that
        // MoveOldFontsCallback recognises and does not show.
        if (this.rootFile.listFiles().length <= 0) {
            this.rootFile.delete();
            throw new Exception(this.activity.getString(R.string.empty_old_folder));
        }
        copyDocument(this.rootFile);
        Boolean bl = false;
        // contains(false) autoboxes to Boolean.FALSE, so a single failed mkdirs or copy leaves the
        // source in place and makes call return false.
        if (!this.results.contains(false)) {
            bl = this.rootFile.delete();
        }
        return bl;
    }

    public final void copyDocument(DocumentFile documentFile) {
        if (documentFile == null) {
            return;
        }
        if (documentFile.isFile()) {
            String relativePath = documentFile.getUri().getPath();
            String separator = "zFont" + File.separator;
            // For a URI path ending in zFont/Fonts/a.ttf the relative path is Fonts/a.ttf, and the
            // target becomes fontDir/Fonts/a.ttf.
            relativePath = relativePath.substring(relativePath.lastIndexOf(separator) + separator.length());
            Message message = this.handler.obtainMessage();
            message.obj = documentFile.getName();
            this.handler.sendMessage(message);
            try {
                File file = new File(Constants.fontDir, relativePath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    this.results.add(parent.mkdirs());
                }
                InputStream inputStream = this.activity.getContentResolver().openInputStream(documentFile.getUri());
                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(file);
                } catch (IOException e) {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    throw e;
                }
                this.results.add(StreamUtils.copyStream(inputStream, outputStream, true));
            } catch (IOException e) {
                // A failed copy adds a false result entry, so it stops the source from being
                // deleted.
                this.results.add(false);
                e.printStackTrace();
            }
        } else if (documentFile.isDirectory()) {
            DocumentFile[] children = documentFile.listFiles();
            for (DocumentFile child : children) {
                copyDocument(child);
            }
        }
    }
}
