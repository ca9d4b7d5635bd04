/*
 * Copies the installable files of a document tree into a local folder named after the tree, on a
 * background thread. call builds that folder's path and walks the tree depth first through
 * copyDocumentTree, which posts each file to progressHandler before copying it. Files keep their
 * path relative to the tree root, so subfolders are kept.
 */
package com.valrarel.zfont2.utils.local;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

class CopyDocumentTreeTask implements Callable {

    private final File sourceDir;
    private final DocumentFile sourceDocument;
    private final Handler progressHandler;
    private final Activity context;

    CopyDocumentTreeTask(
            File sourceDir,
            DocumentFile sourceDocument,
            Handler progressHandler,
            FragmentActivity context
    ){
        this.sourceDir = sourceDir;
        this.sourceDocument = sourceDocument;
        this.progressHandler = progressHandler;
        this.context = context;
    }

    private void copyDocumentTree(DocumentFile doc, File dest) throws IOException {
        if(doc==null){
            return;
        }
        if (doc.isFile()) {
            final String name = doc.getName();
            if (!Constants.isInstallableExtension(name)) {
                return;
            }
            // The root document's URI path is cut off the front. For example, root path "/x/Fonts"
            // and file path "/x/Fonts/sub/a.ttf" give "sub/a.ttf" once the leading separator is
            // dropped.
            String ex = doc.getUri().getPath().substring(sourceDocument.getUri().getPath().length());
            if (ex.startsWith(File.separator)) {
                ex = ex.substring(1);
            }
            final File dest2 = new File(dest, ex);
            final Handler handler = progressHandler;
            // The message goes out before the copy starts, so the dialog names the file being
            // copied.
            final Message message = handler.obtainMessage();
            message.obj = dest.getName() + File.separator + ex;
            handler.sendMessage(message);
            StreamUtils.copyToFile(
                    dest2,
                    context.getContentResolver().openInputStream(doc.getUri())
            );
        } else {
            DocumentFile[] items = doc.listFiles();
            for (DocumentFile item : items) {
                copyDocumentTree(item, dest);
            }
        }
    }

    @Override
    public Object call() {
        final String name = sourceDocument.getName();
        // requireNonNull throws before any copying if the document has no name; this happens
        // outside the try, so the exception leaves call.
        final File dest2 = new File(sourceDir, Objects.requireNonNull(name));
        final boolean existed = dest2.exists();
        try {
            copyDocumentTree(sourceDocument, dest2);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure, only a folder this call created is removed. A folder that already
            // existed keeps its old contents and whatever was copied before the error.
            if (!existed) {
                try {
                    StorageUtils.deleteFile(dest2, true);
                } catch (IOException | InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Returned whether or not the copy failed; CopyDocumentCallback judges success by whether
        // this folder still exists.
        return dest2;
    }
}
