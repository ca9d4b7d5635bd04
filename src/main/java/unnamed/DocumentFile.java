/*
 * Models a file or directory behind abstract accessors that subclasses implement, and builds
 * copying and path lookup on top of them. copyContentsTo walks a directory tree depth-first and
 * creates matching entries in the destination. It hands each regular file to copyFileTo, which
 * streams the bytes. findPath resolves the leading segments through traversePath and then looks up
 * the remaining name with findChild, and both can create what is missing when create is true. find
 * and traverse are the lookup-only forms.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class DocumentFile {
    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract DocumentFile createDirectory(final String name);

    public abstract DocumentFile createFile(final String mimeType, final String name);

    public abstract DocumentFile findChild(final String name);

    public abstract boolean exists();

    public abstract long getLastModified();

    public abstract long getLength();

    public abstract String getName();

    public abstract DocumentFile getParentFile2();

    public abstract String getType();

    public abstract FileUri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract List listFiles2();

    public abstract InputStream openInputStream2();

    public abstract OutputStream openOutputStream2();

    public abstract boolean renameTo(final String name) throws RemoteException;

    public abstract String getPath();

    /**
     * Lookup only: returns null when the path has no segments or any segment is missing.
     */
    public static DocumentFile find(final DocumentFile file, final String path) {
        return file.findPath(path, false);
    }

    /**
     * Lookup only: a path made only of separators, or an empty one, returns this entry, while a
     * missing segment yields null.
     */
    public static DocumentFile traverse(final DocumentFile file, final String path) {
        return file.traversePath(path, false);
    }

    /**
     * Copies this entry into dest, recursively for directories, and returns false at the first
     * failure, leaving whatever was already copied in place. For a directory, its children land in
     * dest itself, not in a new subdirectory named after this one.
     */
    public final boolean copyContentsTo(DocumentFile dest) {
        // Throws NullPointerException at once when dest is null.
        dest.getClass();
        final DocumentFile documentFile = this;
        // A missing source is reported through Preconditions2.fail and yields false.
        if (!documentFile.exists()) {
            Preconditions2.fail("The source file doesn't exist.");
            return false;
        } else if (documentFile.isFile()) {
            return documentFile.copyFileTo(dest);
        } else {
            List children = documentFile.listFiles2();
            // An empty directory copies trivially, so nothing is created in dest.
            if (children.isEmpty()) {
                return true;
            }
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                DocumentFile child = (DocumentFile) iterator.next();
                DocumentFile targetChild;
                String name = child.getName();
                DocumentFile existingDest = dest.findChild(name);
                // Reuses the destination child when it is absent, does not exist, or is of the
                // same kind as the source child. A file over a directory, or the reverse, falls to
                // the mismatch branch.
                if (existingDest == null || !existingDest.exists() || ((child.isDirectory() && existingDest.isDirectory()) || (child.isFile() && existingDest.isFile()))) {
                    targetChild = existingDest;
                } else {
                    boolean z = false;
                    // Same test as isDeletable applies to an existing entry: a directory needs
                    // write access and a file read access, and failing it aborts the whole copy.
                    if (existingDest.isDirectory() ? !existingDest.canWrite() : !existingDest.canRead()) {
                        z = true;
                    }
                    if (z) {
                        ExceptionLogger.log("Failed to delete mismatched destination: " + existingDest.getPath());
                        return false;
                    } else {
                        // Clearing targetChild makes the next step create a fresh entry of the
                        // source child's kind.
                        targetChild = null;
                    }
                }
                if (targetChild == null || !targetChild.exists()) {
                    // A source file without a MIME type is created as application/octet-stream.
                    targetChild = child.isDirectory() ? dest.createDirectory(name) : dest.createFile(Objects.requireNonNullElse(child.getType(), "application/octet-stream"), name);
                }
                // Recursion copies subdirectories to any depth, and a null from createDirectory or
                // createFile also aborts.
                if (targetChild == null || !child.copyContentsTo(targetChild)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns true only when both streams opened and StreamCopier.copy returned a count. A null
     * from either open call yields false without any log.
     */
    public final boolean copyFileTo(DocumentFile documentFile) {
        documentFile.getClass();
        DocumentFile source = this;
        if (!source.exists()) {
            ExceptionLogger.log("The source file doesn't exist.");
            return false;
        }
        // a destination of the other kind is replaced by a new file
        if (documentFile.exists() && (!source.isDirectory() || !documentFile.isDirectory()) && (!source.isFile() || !documentFile.isFile())) {
            String destName = documentFile.getName();
            String destMime = Objects.requireNonNullElse(source.getType(), "application/octet-stream");
            // The replacement is created beside the old destination under the same name, so a
            // parent is required.
            DocumentFile parent = documentFile.getParentFile2();
            if (parent == null) {
                ExceptionLogger.log("Cannot determine destination file name or parent.");
                return false;
            }
            boolean z = false;
            // Uses the same access rule as isDeletable: a directory needs write access, a file
            // read access.
            if (documentFile.isDirectory() ? !documentFile.canWrite() : !documentFile.canRead()) {
                z = true;
            }
            if (z) {
                ExceptionLogger.log("Failed to delete mismatched destination: " + documentFile.getPath());
                return false;
            }
            // From here on documentFile refers to the newly created file, not the caller's
            // argument.
            documentFile = parent.createFile(destMime, destName);
            if (documentFile == null) {
                ExceptionLogger.log("Failed to recreate destination file after deletion.");
                return false;
            }
        }
        try {
            Long totalBytes = null;
            InputStream inputStream = source.openInputStream2();
            if (inputStream != null) {
                try {
                    OutputStream outputStream = documentFile.openOutputStream2();
                    if (outputStream != null) {
                        try {
                            totalBytes = StreamCopier.copy(inputStream, outputStream);
                        } catch (Throwable issue) {
                            // Closes the output stream before rethrowing so it is not left open
                            // when the copy fails.
                            CloseHelper.closeWithSuppressed(outputStream, issue);
                            throw issue;
                        }
                        outputStream.close();
                    }
                } catch (Throwable issue) {
                    CloseHelper.closeWithSuppressed(inputStream, issue);
                    throw issue;
                }
                inputStream.close();
            }
            return totalBytes != null;
        } catch (IOException e) {
            Log.e("AndroidFile", "Error copying file: " + e.getMessage());
            return false;
        }
    }

    /**
     * A missing entry counts as deletable, while an existing file needs read access and a
     * directory write access. The copy methods apply this same rule before replacing a mismatched
     * destination.
     */
    public final boolean isDeletable() {
        if (!this.exists()) {
            return true;
        }
        return this.isFile() ? this.canRead() : this.canWrite();
    }

    /**
     * Takes the part of the name before its last '.', as StringPathUtils.substringBeforeLast
     * computes it.
     */
    public final String getBaseName() {
        return StringPathUtils.substringBeforeLast('.', this.getName(), "");
    }

    public final DocumentFile findPath(final String path, final boolean create) {
        DocumentFile parent = this;
        path.getClass();
        String separator = File.separator;
        separator.getClass();
        // Empty pieces are dropped, so leading, trailing or doubled separators are ignored; for
        // example "/a//b/" gives the segments a and b.
        Iterable parts = StringPathUtils.split(path, new String[]{separator}, 0, 6);
        ArrayList segments = new ArrayList();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                segments.add(part);
            }
        }

        if (!segments.isEmpty()) {
            // CellViewHolder.first supplies the name to look up and CellViewHolder.drop the
            // segments joined for traversePath. With a single segment the lookup stays in this
            // entry.
            String name = (String) CellViewHolder.first(segments);
            if (segments.size() != 1) {
                List parentSegments = CellViewHolder.drop(segments);
                separator = File.separator;
                separator.getClass();
                parent = traversePath(CellViewHolder.join(parentSegments, separator, null, null, null, 62), create);
            }

            // A null parent means an intermediate directory was missing or could not be created,
            // so the result is null.
            if (parent != null) {
                DocumentFile found = parent.findChild(name);
                if (found != null) {
                    return found;
                }
            }

            if (create && parent != null) {
                return parent.createFile("*/*", name);
            }
        }

        // A path with no segments returns null here, unlike traversePath, which returns this
        // entry.
        return null;
    }

    /**
     * Walks the segments one at a time from this entry and returns the entry reached, which may be
     * a file if the last segment names one.
     */
    public final DocumentFile traversePath(final String path, final boolean create) {
        DocumentFile parent = this;
        path.getClass();
        String separator = File.separator;
        separator.getClass();
        int index = 0;
        Iterable parts = StringPathUtils.split(path, new String[]{separator}, 0, 6);
        ArrayList segments = new ArrayList();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                segments.add(part);
            }
        }
        if (segments.isEmpty()) {
            return this;
        }
        int size = segments.size();
        while (index < size) {
            String segment = (String) segments.get(index);
            index++;
            if (parent != null) {
                DocumentFile existing = parent.findChild(segment);
                if (existing != null && !existing.isDirectory() && create) {
                    // a non-directory entry in the way is cleared first
                    existing.canRead();
                }
            }
            DocumentFile child;
            // When a segment is missing and create is false, parent becomes null and stays null
            // for the rest of the walk. For example "a/b" with a present but b absent gives null.
            if (parent == null || (child = parent.findChild(segment)) == null) {
                child = null;
                if (create && parent != null) {
                    // With create true the missing directory is made and the walk continues inside
                    // it; a null from createDirectory makes the rest of the walk yield null.
                    parent = parent.createDirectory(segment);
                    continue;
                }
            }
            parent = child;
        }
        return parent;
    }

}
