/*
 * Exposes the files under a "Fonts" folder to the system document picker as a single root. It
 * answers root, document, child, recent and search queries with MatrixCursor rows and opens files
 * as descriptors. Every query turns a document id into a File through getFileForDocumentId, which
 * also rejects ids that resolve outside baseDir. Every document row is filled by includeFile,
 * which maps a File back to an id through getDocumentId. baseDir is set in onCreate and read by
 * every other method, and recent and search queries walk the tree breadth-first.
 */
package com.valrarel.zfont2.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import com.valrarel.zfont2.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.PriorityQueue;

import unnamed.FileSortComparator;
import unnamed.PathJoiner;

public class FontsProvider extends DocumentsProvider {

    public static final String[] rootProjection = new String[]{
            Root.COLUMN_ROOT_ID,
            Root.COLUMN_MIME_TYPES,
            Root.COLUMN_FLAGS,
            Root.COLUMN_ICON,
            Root.COLUMN_TITLE,
            Root.COLUMN_SUMMARY,
            Root.COLUMN_DOCUMENT_ID
    };
    public static final String[] documentProjection = new String[]{
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_FLAGS,
            Document.COLUMN_SIZE
    };

    public File baseDir;

    @Override
    public final boolean onCreate() {
        // On Android 11 (API 30) and above the folder is the app's own external files directory
        // named zFont; below that it is a zFont folder at the top of shared external storage. In
        // both cases the fonts live in its Fonts subfolder.
        baseDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                getContext().getExternalFilesDir("zFont") : new File(Environment.getExternalStorageDirectory(), "zFont");

        baseDir = new File(baseDir, "Fonts");

        return true;
    }

    @Override
    public final ParcelFileDescriptor openDocument(String documentId,
                                                   String mode,
                                                   CancellationSignal signal)
            throws FileNotFoundException {
        final File file = getFileForDocumentId(documentId);
        // The id goes through the same parsing and containment check as the queries, so an id
        // outside baseDir fails with FileNotFoundException before anything is opened; parseMode
        // turns strings such as "r" or "rw" into open flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public final Cursor queryRoots(String[] projection) {
        MatrixCursor result = new MatrixCursor(projection != null ? projection : rootProjection);

        MatrixCursor.RowBuilder row = result.newRow();

        row.add(Root.COLUMN_ROOT_ID, "root");
        row.add(Root.COLUMN_SUMMARY, "Access all local fonts in zFont");
        row.add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE
                | Root.FLAG_SUPPORTS_RECENTS
                | Root.FLAG_SUPPORTS_SEARCH);

        row.add(Root.COLUMN_TITLE, getContext().getString(R.string.app_name));

        row.add(Root.COLUMN_DOCUMENT_ID, getDocumentId(baseDir));

        HashSet<String> types = new HashSet<>();

        types.add("font/truetype");
        types.add("font/ttf");

        types.add("application/x-font-ttf");
        types.add("application/x-font-opentype");
        types.add("application/x-font-otf");
        types.add("application/vnd.ms-opentype");
        types.add("font/sfnt");

        StringBuilder mimeTypes = new StringBuilder();

        // The types come from a HashSet, so each appears once but in an unspecified order. Each
        // one is followed by a newline, as the newline-separated root MIME column expects.
        for (String mime : types) {
            mimeTypes.append(mime).append("\n");
        }

        row.add(Root.COLUMN_MIME_TYPES, mimeTypes.toString());

        row.add(Root.COLUMN_ICON, R.mipmap.ic_launcher);

        return result;
    }

    @Override
    public final Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor result = new MatrixCursor(projection != null ? projection : documentProjection);
        includeFile(result, documentId, null);
        return result;
    }

    @Override
    public final Cursor queryRecentDocuments(String rootId, String[] projection) throws FileNotFoundException {

        MatrixCursor result = new MatrixCursor(projection != null ? projection : documentProjection);

        final File parent = getFileForDocumentId(rootId);

        final int MAX_RECENT_FILES = 5;
        final int MAX_LAST_MODIFIED = 2;
        // Every file found is queued here, and FileSortComparator, built with the value 2, decides
        // which come out first. The capacity of 5 is only the initial size, so the whole tree is
        // held.
        final PriorityQueue<File> pending = new PriorityQueue<>(MAX_RECENT_FILES, new FileSortComparator(MAX_LAST_MODIFIED));
        final Deque<File> stack = new LinkedList<>();
        stack.add(parent);

        while (!stack.isEmpty()) {
            // Children are appended at the tail and taken from the head, so the deque works as a
            // queue and the walk is breadth-first; only non-directories are queued.
            final File file = stack.removeFirst();

            if (file.isDirectory()) {
                final File[] files = file.listFiles();
                if (files != null) {
                    Collections.addAll(stack, files);
                }
            } else {
                pending.add(file);
            }
        }

        // Runs at most MAX_RECENT_FILES times, which is 5, and stops early if fewer files were
        // found.
        final int count = Math.min(MAX_RECENT_FILES, pending.size());
        for (int i = 0; i < count; i++) {
            final File file = pending.remove();

            includeFile(result, null, file);
        }

        return result;
    }

    @Override
    public final Cursor querySearchDocuments(String rootId, String query, String[] projection) throws FileNotFoundException {

        MatrixCursor result = new MatrixCursor(projection != null ? projection : documentProjection);

        final File parent = getFileForDocumentId(rootId);

        final Deque<File> stack = new LinkedList<>();
        stack.add(parent);

        // The row count is checked before each dequeue, so the walk stops as soon as 20 matches
        // are in the cursor, possibly leaving deeper folders unvisited.
        while (!stack.isEmpty() && result.getCount() < 20) {
            final File file = stack.removeFirst();

            if (file.isDirectory()) {
                final File[] files = file.listFiles();
                if (files != null) {
                    Collections.addAll(stack, files);
                }
            } else {
                // Case-insensitive substring test on the file name only; for example, the query
                // "ROBO" matches "Roboto-Bold.ttf". Directories are expanded but never matched
                // themselves.
                if (file.getName().toLowerCase().contains(query.toLowerCase())) {
                    includeFile(result, null, file);
                }
            }
        }

        return result;
    }

    /**
     * Uses exactly one of documentId and file: a non-null id wins and replaces file with its
     * resolution, otherwise the id is derived from file. The write flag is set only when the file
     * is writable.
     */
    public final void includeFile(MatrixCursor result, String documentId, File file) throws FileNotFoundException {
        if (documentId == null) {
            documentId = getDocumentId(file);
        } else {
            file = getFileForDocumentId(documentId);
        }

        int flags = file.canWrite() ? Document.FLAG_SUPPORTS_WRITE : 0;

        final String displayName = file.getName();

        final String mimeType;

        if (file.isDirectory()) {
            mimeType = Document.MIME_TYPE_DIR;
        } else {

            // The text after the last occurrence of this character is looked up as an extension in
            // MimeTypeMap; names without it, or with an unknown extension, fall back to
            // application/octet-stream.
            final int lastDot = file.getName().lastIndexOf(46);

            if (lastDot >= 0) {
                final String extension = file.getName().substring(lastDot + 1);

                final String typeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                mimeType = typeFromExtension != null ? typeFromExtension : "application/octet-stream";
            } else {
                mimeType = "application/octet-stream";
            }

        }

        final MatrixCursor.RowBuilder row = result.newRow();

        row.add(Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(Document.COLUMN_DISPLAY_NAME, displayName);
        row.add(Document.COLUMN_SIZE, file.length());
        row.add(Document.COLUMN_MIME_TYPE, mimeType);
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(Document.COLUMN_FLAGS, flags);

        row.add(Document.COLUMN_ICON, R.drawable.ic_font);
    }

    @Override
    public final Cursor queryChildDocuments(String parentDocumentId,
                                            String[] projection,
                                            String sortOrder) throws FileNotFoundException {

        MatrixCursor result = new MatrixCursor(projection != null ? projection : documentProjection);

        final File parent = getFileForDocumentId(parentDocumentId);
        // If listFiles returns null, for example when the id names a plain file, requireNonNull
        // throws NullPointerException rather than FileNotFoundException.
        for (File file : Objects.requireNonNull(parent.listFiles())) {
            includeFile(result, null, file);
        }
        return result;
    }

    /**
     * Strips baseDir's path and one separator from the absolute path and passes the rest, with
     * "root:", to PathJoiner. For baseDir /x/zFont/Fonts and file /x/zFont/Fonts/Sans/a.ttf the
     * remainder is Sans/a.ttf, and baseDir itself gives an empty remainder.
     */
    public final String getDocumentId(File file) {
        final String path = file.getAbsolutePath();

        final String rootPath = baseDir.getPath();

        String newPath;

        if (rootPath.equals(path)) {
            newPath = "";
        } else {
            newPath = path.substring(rootPath.endsWith("/") ? rootPath.length() : rootPath.length() + 1);
        }

        return PathJoiner.join("root:", newPath);
    }

    public final File getFileForDocumentId(String documentId) throws FileNotFoundException {
        File target = baseDir;

        if (documentId.equals("root")) {
            return target;
        }

        // The search starts at index 1, so a colon in the first position is ignored. For
        // "root:Sans/a.ttf" the colon is at index 4 and Sans/a.ttf is resolved against baseDir; an
        // id with no later colon fails as a missing root.
        final int splitIndex = documentId.indexOf(':', 1);

        if (splitIndex < 0) {
            throw new FileNotFoundException("Missing root for " + documentId);
        } else {
            target = new File(target, documentId.substring(splitIndex + 1));

            if (!isWithinBaseDir(target)) {
                throw new FileNotFoundException("Missing file for " + documentId);
            }

            if (target.exists()) {
                return target;
            } else {
                throw new FileNotFoundException("Missing file for " + documentId + " at " + target);
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so "root:../x" counts as
     * outside. The trailing separator on the prefix keeps /x/Fonts2 from matching base /x/Fonts,
     * and an IOException counts as outside.
     */
    private boolean isWithinBaseDir(File file) {
        try {
            final String base = baseDir.getCanonicalPath();
            final String path = file.getCanonicalPath();
            final String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
