/*
 * Implements DocumentFile directly on a java.io.File path. Navigation methods (createDirectory,
 * createFile, findChild, getParentFile2, listFiles2) wrap the resulting File in a new
 * LegacyDocumentFile. Failure is reported as null, or an empty list, rather than thrown. Caught
 * IOExceptions are logged under the tag "LegacyFile".
 */
package unnamed;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LegacyDocumentFile extends DocumentFile {
    public final File file;

    public LegacyDocumentFile(File file) {
        super();
        // getClass serves as a null check, so a null file fails here with NullPointerException
        // rather than on first use.
        file.getClass();
        this.file = file;
    }

    @Override
    public final FileUri getUri() {
        File sourceFile = this.file;
        sourceFile.getClass();
        FileWalk sequence = new FileWalk(sourceFile, WalkDirection.BOTTOM_UP);
        FileWalkLambda onEnter = new FileWalkLambda(1);
        return new WrappedSequence(sequence, onEnter);
    }

    @Override
    public final DocumentFile createDirectory(String displayName) {
        displayName.getClass();
        File targetFile = new File(this.file, displayName);
        // File.mkdirs returns false when the directory already exists, so asking for an existing
        // directory yields null, not a wrapper for it.
        return targetFile.mkdirs() ? new LegacyDocumentFile(targetFile) : null;
    }

    @Override
    public final DocumentFile createFile(String mimeType, String displayName) {
        displayName.getClass();
        File targetFile = new File(this.file, displayName);
        FileUtils.getExtension(targetFile);
        try {
            // createNewFile returns false if the name is already taken, so an existing file also
            // yields null; only a newly created empty file is wrapped.
            return targetFile.createNewFile() ? new LegacyDocumentFile(targetFile) : null;
        } catch (IOException exception) {
            Log.e("LegacyFile", "Error creating file: " + exception.getMessage());
            return null;
        }
    }

    @Override
    public final boolean canRead() {
        return this.file.canRead();
    }

    @Override
    public final boolean canWrite() {
        return FileUtils.isWritable(this.file);
    }

    @Override
    public final DocumentFile findChild(String displayName) {
        displayName.getClass();
        File childFile = new File(this.file, displayName);
        // Only an existing child is wrapped; a missing name gives null rather than a wrapper for a
        // path that could be created later.
        return childFile.exists() ? new LegacyDocumentFile(childFile) : null;
    }

    @Override
    public final boolean exists() {
        return this.file.exists();
    }

    @Override
    public final long getLastModified() {
        return this.file.lastModified();
    }

    @Override
    public final String getType() {
        // getMimeTypeFromExtension returns null for an extension it does not know, so callers must
        // accept a null type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(this.file));
    }

    @Override
    public final String getName() {
        String name = this.file.getName();
        name.getClass();
        return name;
    }

    @Override
    public final DocumentFile getParentFile2() {
        File parentFile = this.file.getParentFile();
        // getParentFile is null for a filesystem root or a relative path with a single name, in
        // which case no wrapper is made.
        return parentFile == null ? null : new LegacyDocumentFile(parentFile);
    }

    @Override
    public final String getPath() {
        String path = this.file.getPath();
        path.getClass();
        return path;
    }

    @Override
    public final long getLength() {
        return this.file.length();
    }

    @Override
    public final boolean isDirectory() {
        return this.file.isDirectory();
    }

    @Override
    public final boolean isFile() {
        return this.file.isFile();
    }

    @Override
    public final List listFiles2() {
        // File.listFiles returns null when the path is not a directory or cannot be read, which
        // falls through to EmptyTopics.INSTANCE.
        File[] childrenFiles = this.file.listFiles();
        if (childrenFiles != null) {
            ArrayList result = new ArrayList(childrenFiles.length);
            for (File childFile : childrenFiles) {
                result.add(new LegacyDocumentFile(Objects.requireNonNull(childFile)));
            }
            return result;
        }
        return EmptyTopics.INSTANCE;
    }

    @Override
    public final InputStream openInputStream2() {
        try {
            return new FileInputStream(this.file);
        } catch (IOException exception) {
            Log.e("LegacyFile", "Error opening input stream: " + exception.getMessage());
            return null;
        }
    }

    @Override
    public final String toString() {
        String absolutePath = this.file.getAbsolutePath();
        absolutePath.getClass();
        return absolutePath;
    }

    @Override
    public final OutputStream openOutputStream2() {
        try {
            // Passing false opens in overwrite mode, so existing contents are truncated;
            // FileNotFoundException is an IOException and is caught below.
            return new FileOutputStream(this.file, false);
        } catch (IOException exception) {
            Log.e("LegacyFile", "Error opening output stream: " + exception.getMessage());
            return null;
        }
    }

    @Override
    public final boolean renameTo(String newName) {
        newName.getClass();
        File currentFile = this.file;
        File parent = currentFile.getParentFile();
        // The new name is resolved in the same parent, so this renames in place and does not move;
        // for example a/b.txt renamed to c.txt becomes a/c.txt.
        File newFile = new File(parent, newName);
        // The final file field still points at the old path after a successful rename, so this
        // wrapper no longer refers to the renamed file.
        return currentFile.renameTo(newFile);
    }
}
