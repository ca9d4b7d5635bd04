/*
 * Publishes one directory tree as a single document root to the system document picker. Document
 * ids are "root" for the root file and "root:" plus a path relative to it for everything below;
 * getDocumentId builds them and getDocumentFile turns them back into files, refusing any path that
 * resolves outside the root. Title, summary, description, MIME filter, file tree and root file are
 * read from lazy wrappers set up in the constructor. Each query fills a MatrixCursor with the
 * requested or default columns through includeFile, which applies the MIME filter. Recent and
 * search queries walk the tree breadth first from the given root.
 */
package com.zalrirel.zfontcompose;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsProvider;

import com.valrarel.zfont2.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.ArrayQueue;
import unnamed.Checks;
import unnamed.CollectionOps;
import unnamed.FileOptions;
import unnamed.FileRelations;
import unnamed.FileTree;
import unnamed.IndexedComparator;
import unnamed.IndexedInitializer;
import unnamed.LazyValue;
import unnamed.ProviderInitializer;
import unnamed.StorageFile;
import unnamed.StringChecks;
import unnamed.StringOps;

public final class ZFontDocumentsProvider extends DocumentsProvider {
    /**
     * Default column sets used whenever a query passes a null projection: queryRoots uses the root
     * set, and the document queries use the document set.
     */
    public final static String[] ROOT_PROJECTION;
    public final static String[] DOCUMENT_PROJECTION;
    /**
     * Each of these is read through getValue; the constructor only wraps initializers and reads no
     * value itself.
     */
    public final LazyValue title;
    public final LazyValue summary;
    public final LazyValue rootDescription;
    public final LazyValue mimeTypes;
    public final LazyValue fileTree;
    public final LazyValue rootFile;

    static {
        ROOT_PROJECTION = new String[]{"root_id", "mime_types", "flags", "icon", "title", "summary", "document_id", "available_bytes"};
        DOCUMENT_PROJECTION = new String[]{"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size"};
    }

    public ZFontDocumentsProvider() {
        super();
        LazyValue lazy;
        ProviderInitializer initializer;
        initializer = new ProviderInitializer(this,0);
        lazy = new LazyValue(initializer);
        title = lazy;
        initializer = new ProviderInitializer(this,1);
        lazy = new LazyValue(initializer);
        summary = lazy;
        ProviderInitializer descriptionInit;
        descriptionInit = new ProviderInitializer(this,2);
        lazy = new LazyValue(descriptionInit);
        rootDescription = lazy;
        IndexedInitializer mimeTypesInit;
        mimeTypesInit = new IndexedInitializer(6);
        lazy = new LazyValue(mimeTypesInit);
        mimeTypes = lazy;
        ProviderInitializer fileTreeInit;
        fileTreeInit = new ProviderInitializer(this,3);
        lazy = new LazyValue(fileTreeInit);
        fileTree = lazy;
        ProviderInitializer rootFileInit;
        rootFileInit = new ProviderInitializer(this,4);
        lazy = new LazyValue(rootFileInit);
        rootFile = lazy;
    }

    public final String getDocumentId(StorageFile document) {
        // The root is checked first, so it is always named plain "root" and never gets a "root:"
        // id with an empty path.
        if (Checks.areEqual(document, getRootFile())) return "root";
        StorageFile rootFile;
        rootFile = getRootFile();
        document.getClass();
        rootFile.getClass();
        String path;
        path = FileRelations.relativeTo(document.location, rootFile.location).getPath();
        path.getClass();
        return "root:"+path;
    }

    public final StorageFile getDocumentFile(String documentId) throws FileNotFoundException {
        StorageFile document;
        if (documentId.equals("root")) {
            document = getRootFile();
            return document;
        } else if (StringChecks.startsWith(documentId,"root:",false)) {
            String relativePath;
            relativePath = StringOps.removePrefix(documentId,"root:");
            FileTree tree;
            tree = (FileTree)fileTree.getValue();
            StorageFile rootFile;
            rootFile = getRootFile();
            tree.getClass();
            // Joins the root path and the relative part with a slash, e.g. the id root:a/b.ttf
            // under a root at /x resolves to /x/a/b.ttf.
            document = tree.resolve(new File(rootFile.pathString()+"/"+relativePath),FileOptions.defaults);
            document.getClass();
            File file;
            file = document.file;
            // Rejects ids whose path, once made canonical, leaves the root, such as root:../other,
            // before any existence check.
            if (!isWithin(rootFile.file, file)) throw new FileNotFoundException("Invalid document ID: "+documentId);
            // An in-root path that does not exist fails with a message naming both the id and the
            // resolved file.
            if (file.exists()) return document;
            StringBuilder sb;
            sb = new StringBuilder();
            sb.append("Missing file for ");
            sb.append(documentId);
            sb.append(" at ");
            sb.append(document);
            throw new FileNotFoundException(sb.toString());
        }
        // Any id that is neither "root" nor prefixed with "root:" is rejected.
        throw new FileNotFoundException("Invalid document ID: "+documentId);
    }

    public final StorageFile getRootFile() {
        return (StorageFile)rootFile.getValue();
    }

    /**
     * Canonical paths resolve ".." parts and symbolic links before the comparison. The separator
     * is appended to the base so that a sibling such as /x/rootOther does not pass as inside
     * /x/root. The base itself counts as inside, and if either path cannot be resolved the result
     * is false.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adds one row per file unless the MIME filter rejects it; values are added by column name, so
     * columns left out of the projection are simply dropped by MatrixCursor.
     */
    public final void includeFile(MatrixCursor matrixCursor, String documentId, StorageFile document) {
        String mimeType;
        mimeType = document.mimeType();
        LazyValue mimeTypesLazy;
        mimeTypesLazy = mimeTypes;
        Object value;
        value = mimeTypesLazy.getValue();
        // An empty filter list accepts every type; directories are always listed
        if (!((List)value).isEmpty() && !mimeType.equals("vnd.android.document/directory") && !((List)mimeTypesLazy.getValue()).contains(mimeType)) return;
        MatrixCursor.RowBuilder newRow;
        newRow  = matrixCursor.newRow();
        newRow.add("document_id",documentId);
        newRow.add("_display_name",document.entry.name());
        // A missing file reports size 0 instead of failing the query.
        long size = 0;
        File file;
        file = document.file;
        if (file.exists()) size = file.length();
        Long length;
        length = size;
        newRow.add("_size",length);
        newRow.add("mime_type",mimeType);
        length = document.lastModified();
        newRow.add("last_modified",length);
        Integer flags;
        // Flags are 0, so no capability flags are advertised for any document.
        flags = 0;
        newRow.add("flags",flags);
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        documentId.getClass();
        mode.getClass();
        StorageFile document;
        document = getDocumentFile(documentId);
        int accessMode;
        // parseMode turns strings such as "r" or "rw" into access flags and throws
        // IllegalArgumentException for an unknown mode; the file is only opened after its id
        // passed the root check in getDocumentFile.
        accessMode = ParcelFileDescriptor.parseMode(mode);
        File file;
        file = document.file;
        return ParcelFileDescriptor.open(file,accessMode);
    }

    @Override
    public final Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        String[] columns;
        if (projection == null) columns = DOCUMENT_PROJECTION;
        else columns = projection;
        MatrixCursor matrixCursor;
        matrixCursor = new MatrixCursor(columns);
        // A null parent yields an empty cursor; otherwise the parent's direct children are added
        // in the order the tree returns them, each through the MIME filter.
        if (parentDocumentId != null) {
            StorageFile documentFile;
            documentFile = getDocumentFile(parentDocumentId);
            FileTree value;
            value = (FileTree)fileTree.getValue();
            ArrayList children;
            children = value.listChildren(documentFile);
            int size = children.size();
            int i = 0;
            while (i < size) {
                StorageFile child;
                child = (StorageFile)children.get(i);
                i++;
                String childId;
                childId = getDocumentId(child);
                includeFile(matrixCursor,childId,child);
            }
        }
        return matrixCursor;
    }

    @Override
    public final Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        String[] columns;
        if (projection == null) columns = DOCUMENT_PROJECTION;
        else columns = projection;
        MatrixCursor matrixCursor;
        matrixCursor = new MatrixCursor(columns);
        documentId.getClass();
        StorageFile documentFile;
        documentFile = getDocumentFile(documentId);
        includeFile(matrixCursor,documentId,documentFile);
        return matrixCursor;
    }

    @Override
    public final Cursor queryRecentDocuments(String rootId, String[] projection) throws FileNotFoundException {
        String[] columns;
        if (projection == null) columns = DOCUMENT_PROJECTION;
        else columns = projection;
        MatrixCursor matrixCursor;
        matrixCursor = new MatrixCursor(columns);
        rootId.getClass();
        StorageFile documentFile;
        documentFile = getDocumentFile(rootId);
        java.util.Collection list;
        list = new ArrayList();
        // Breadth-first walk collecting every file below the root
        ArrayQueue queue;
        queue = new ArrayQueue();
        queue.addLast(documentFile);
        while (true) {
            boolean hasNext;
            hasNext = !queue.isEmpty();
            if (!hasNext) break;
            Object next;
            next = queue.removeFirst();
            StorageFile current;
            current = (StorageFile)next;
            File file;
            file = current.file;
            // Directories are only expanded into the queue, never collected as results.
            if (file.isDirectory()) {
                FileTree tree;
                tree = (FileTree)fileTree.getValue();
                current.getClass();
                tree.getClass();
                ArrayQueue target;
                target = queue;
                target.addAll((Collection)tree.listChildren(current));
                continue;
            }
            list.add(current);
        }
        // The collected files are sorted with the comparator and only the first 5 are kept; each
        // still goes through the MIME filter, so fewer than 5 rows can come back.
        IndexedComparator comparator;
        comparator = new IndexedComparator(22);
        java.util.Collection sorted;
        sorted = CollectionOps.sortedWith((java.util.Collection)list,comparator);
        java.util.Collection recent;
        recent = CollectionOps.take((List)sorted,5);
        recent.getClass();
        String documentId;
        for (Object element : (List)recent) {
            StorageFile document;
            document = (StorageFile)element;
            documentId = getDocumentId(document);
            includeFile(matrixCursor,documentId,document);
        }
        return matrixCursor;
    }

    @Override
    public final Cursor queryRoots(String[] projection) {
        String[] columns;
        if (projection == null) columns = ROOT_PROJECTION;
        else columns = projection;
        MatrixCursor matrixCursor;
        matrixCursor = new MatrixCursor(columns);
        MatrixCursor.RowBuilder newRow;
        newRow = matrixCursor.newRow();
        newRow.add("root_id","root");
        LazyValue lazy;
        lazy = title;
        Object value;
        value = lazy.getValue();
        newRow.add("title", (String)value);
        lazy = summary;
        value = lazy.getValue();
        newRow.add("summary", (String)value);
        StorageFile rootFile;
        rootFile = getRootFile();
        String rootDocumentId;
        rootDocumentId = getDocumentId(rootFile);
        newRow.add("document_id", rootDocumentId);
        lazy = mimeTypes;
        value = lazy.getValue();
        String joinToString$default;
        joinToString$default = CollectionOps.joinToString((List)value,"\n",null,null,null,62);
        newRow.add("mime_types",joinToString$default);
        rootFile = getRootFile();
        Long freeBytes;
        freeBytes = rootFile.location.getFreeSpace();
        newRow.add("available_bytes",freeBytes);
        Integer intValue;
        intValue = R.mipmap.ic_launcher;
        newRow.add("icon",intValue);
        intValue = 13;
        newRow.add("flags",intValue);
        return matrixCursor;
    }

    @Override
    public final Cursor querySearchDocuments(String rootId, String query, String[] projection) throws FileNotFoundException {
        String[] columns;
        if (projection == null) columns = DOCUMENT_PROJECTION;
        else columns = projection;
        MatrixCursor matrixCursor;
        matrixCursor = new MatrixCursor(columns);
        rootId.getClass();
        query.getClass();
        Locale currentLocale;
        currentLocale = Locale.ROOT;
        String lowerQuery;
        // Both the query and each file name are lowercased with Locale.ROOT, so matching ignores
        // case and does not depend on the device locale.
        lowerQuery = query.toLowerCase(currentLocale);
        lowerQuery.getClass();
        StorageFile documentFile;
        documentFile = getDocumentFile(rootId);
        ArrayQueue queue;
        queue = new ArrayQueue();
        queue.addLast(documentFile);
        while (true) {
            boolean hasNext;
            hasNext = !queue.isEmpty();
            if (!hasNext) break;
            Object next;
            next = queue.removeFirst();
            StorageFile current;
            current = (StorageFile)next;
            File file;
            file = current.file;
            // Directories are expanded, but their own names are never matched against the query.
            if (file.isDirectory()) {
                FileTree tree;
                tree = (FileTree)fileTree.getValue();
                current.getClass();
                tree.getClass();
                ArrayQueue target;
                target = queue;
                target.addAll((Collection)tree.listChildren(current));
            } else {
                String name;
                name = current.entry.name().toLowerCase(currentLocale);
                name.getClass();
                // Only files are matched, by substring of the lowercased name; a match that
                // includeFile filters out adds no row and so does not count toward the limit.
                if (StringOps.contains(name,lowerQuery,false)) {
                    // Stop once 20 matches have been collected
                    if (matrixCursor.getCount() >= 20) {
                        return matrixCursor;
                    }
                    String documentId;
                    documentId = getDocumentId(current);
                    includeFile(matrixCursor,documentId,current);
                }
            }
        }
        return matrixCursor;
    }
}
