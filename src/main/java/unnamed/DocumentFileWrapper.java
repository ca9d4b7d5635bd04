/*
 * Adapts an AbstractStep to the DocumentFile API and pairs it with a Context. Most queries go
 * straight to the wrapped step. Each step it returns (children, parent, created entries) is
 * wrapped in a new instance with the same Context, and a null step becomes a null result. Streams
 * are opened through the Context's ContentResolver on the step's Uri. getPath maps the Uri to a
 * filesystem path by scheme and provider authority; when no mapping succeeds, it builds a relative
 * path from the names on the parent chain.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class DocumentFileWrapper extends DocumentFile {
    public final Context context;
    public final AbstractStep file;

    public DocumentFileWrapper(AbstractStep abstractdocumentfile, Context context2) {
        file = abstractdocumentfile;
        context = context2;
    }

    // Lazily yields the wrapped child files.
    public final FileUri getUri() {
        ChildFilesBlock block = new ChildFilesBlock(this, null, 3);
        return new BlockSequence(block, 3);
    }

    public final DocumentFile createDirectory(String s) {
        AbstractStep documentfile;
        // getClass throws NullPointerException on a null name; a null from the wrapped step,
        // meaning creation failed, is passed on as null.
        s.getClass();
        if ((documentfile = file.createDirectory(s)) == null) {
            return null;
        } else {
            return new DocumentFileWrapper(documentfile, context);
        }
    }

    public final DocumentFile createFile(String s, String s1) {
        AbstractStep documentfile;
        // Only the second argument is null-checked here; the first goes to the wrapped step
        // unchecked.
        s1.getClass();
        if ((documentfile = file.createFile(s, s1)) == null) {
            return null;
        } else {
            return new DocumentFileWrapper(documentfile, context);
        }
    }

    public final boolean canRead() {
        return file.canRead();
    }

    public final boolean canWrite() {
        // Walks the sequence from getUri and answers false as soon as an element exists but cannot
        // be read; an empty sequence gives true.
        SequenceIterator iterator = SequenceBuilders.iterator((BinaryAction) ((BlockSequence) getUri()).block);
        while (iterator.hasNext()) {
            DocumentFile df = (DocumentFile) iterator.next();
            if (!df.canRead() && df.exists()) {
                return false;
            }
        }
        return true;
    }

    public final DocumentFile findChild(String s) {
        s.getClass();
        AbstractStep[] children = file.listFiles();
        int i, j;
        i = 0;
        j = children.length;
        AbstractStep documentfile;
        // Linear scan with exact, case-sensitive String.equals; when names repeat, the first child
        // in listFiles order wins, and no match gives null.
        while (true) {
            if (i >= j) {
                documentfile = null;
                break;
            }
            documentfile = children[i];
            if (s.equals(documentfile.getName())) {
                break;
            }
            i++;
        }
        if (documentfile == null) {
            return null;
        } else {
            return new DocumentFileWrapper(documentfile, context);
        }
    }

    public final boolean exists() {
        return file.exists();
    }

    public final long getLastModified() {
        return file.lastModified();
    }

    public final String getType() {
        return file.getType();
    }

    public final String getName() {
        String s;
        if ((s = file.getName()) == null) {
            // An absent name is reported as the empty string, never null.
            s = "";
        }
        return s;
    }

    public final DocumentFile getParentFile2() {
        AbstractStep documentfile;
        // A step with no parent yields null at the top of the chain.
        if ((documentfile = (AbstractStep) file.parent) == null) {
            return null;
        } else {
            return new DocumentFileWrapper(documentfile, context);
        }
    }

    // Resolves a filesystem path for the document; falls back to the joined document names.
    public final String getPath() {
        AbstractStep file = this.file;
        Context context = this.context;
        Uri uri = file.getUri();
        uri.getClass();
        boolean documentUri = DocumentsContract.isDocumentUri(context, uri);
        String wStr = null;
        // Document Uris are resolved per provider authority; any branch that finds nothing leaves
        // wStr null, which triggers the name-joining fallback below.
        if (documentUri) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                documentId.getClass();
                List idList = StringPathUtils.split(documentId, new String[]{":"}, 0, 6);
                String volumeId = (String) idList.get(0);
                if ("primary".equalsIgnoreCase(volumeId)) {
                    // An id with no relative part maps to the storage directory itself.
                    if (idList.size() > 1) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        Object relativePath = idList.get(1);
                        wStr = externalStorageDirectory + "/" + relativePath;
                    } else {
                        wStr = Environment.getExternalStorageDirectory().toString();
                    }
                } else {
                    String relativePath = (String) CollectionUtils.getOrNull(1, idList);
                    // Other volumes are looked up as existing entries with the same name under
                    // /storage, so XXXX-XXXX:Music gives /storage/XXXX-XXXX/Music; if nothing
                    // matches or /storage cannot be listed, wStr stays null.
                    File[] volumes = new File("/storage").listFiles();
                    if (volumes != null) {
                        for (File volume : volumes) {
                            if (Objects2.areEqual(volume.getName(), volumeId) && volume.exists()) {
                                if (relativePath != null) {
                                    wStr = LongHash.concat(volume.getAbsolutePath(), "/", relativePath);
                                    break;
                                }
                                wStr = volume.getAbsolutePath();
                                break;
                            }
                        }
                    }
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                documentId.getClass();
                // Ids carrying the raw: marker already hold a path, which is returned with the
                // marker removed.
                if (StringExt.startsWith(documentId, "raw:", false)) {
                    wStr = StringExt.replace(documentId, "raw:", "");
                } else {
                    Pattern numericPattern = Pattern.compile("\\d+");
                    numericPattern.getClass();
                    // An all-digit id is looked up as a row of the public downloads table; any
                    // other id is looked up under my_downloads, where any exception yields null.
                    if (numericPattern.matcher(documentId).matches()) {
                        Uri rawPath = Uri.parse("content://downloads/public_downloads");
                        rawPath.getClass();
                        Uri w = Uri.withAppendedPath(rawPath, documentId);
                        w.getClass();
                        wStr = ContentResolverPaths.queryDataColumn(context, w, null, null);
                    } else {
                        try {
                            Uri downloadsPath = Uri.parse("content://downloads/my_downloads");
                            downloadsPath.getClass();
                            Uri w2 = Uri.withAppendedPath(downloadsPath, documentId);
                            w2.getClass();
                            wStr = ContentResolverPaths.queryDataColumn(context, w2, null, null);
                        } catch (Exception e) {
                            wStr = null;
                        }
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                documentId.getClass();
                // The id splits into a media type and a row id, so image:42 queries the external
                // images table with _id=42; the switch on hashCode is confirmed by equals, and
                // types other than audio, image and video leave wStr null.
                List idList = StringPathUtils.split(documentId, new String[]{":"}, 0, 6);
                String type = (String) idList.get(0);
                switch (type.hashCode()) {
                    case 93166550:
                        if (type.equals("audio")) {
                            Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            String[] selectionArgs = new String[]{(String) idList.get(1)};
                            contentUri.getClass();
                            wStr = ContentResolverPaths.queryDataColumn(context, contentUri, "_id=?", selectionArgs);
                        }
                        break;
                    case 100313435:
                        if (type.equals("image")) {
                            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            String[] selectionArgs = new String[]{(String) idList.get(1)};
                            contentUri.getClass();
                            wStr = ContentResolverPaths.queryDataColumn(context, contentUri, "_id=?", selectionArgs);
                        }
                        break;
                    case 112202875:
                        if (type.equals("video")) {
                            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            String[] selectionArgs = new String[]{(String) idList.get(1)};
                            contentUri.getClass();
                            wStr = ContentResolverPaths.queryDataColumn(context, contentUri, "_id=?", selectionArgs);
                        }
                        break;
                    default:
                        break;
                }
            } else if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                // For this authority the last path segment is used as the path, with no query.
                wStr = uri.getLastPathSegment();
            } else {
                wStr = ContentResolverPaths.queryDataColumn(context, uri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                wStr = uri.getLastPathSegment();
            } else {
                wStr = ContentResolverPaths.queryDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries its path; schemes other than content and file fall
            // through with null.
            wStr = uri.getPath();
        }

        if (wStr == null) {
            List names = new ArrayList<>();
            // Walks up the parent chain and prepends each non-null name, so root Docs with child
            // a.txt yields Docs/a.txt; this path is relative, not rooted at a volume.
            for (AbstractStep documentfile = file; documentfile != null; documentfile = (AbstractStep) documentfile.parent) {
                String name = documentfile.getName();
                if (name != null) {
                    names.add(0, name);
                }
            }
            wStr = CollectionUtils.joinToString(names, "/", null, null, null, 62);
            // An empty join means no name on the chain was non-null; the step's own name is
            // checked again and otherwise Unknown is returned, so getPath never returns null.
            if (wStr.length() == 0) {
                wStr = file.getName();
                if (wStr == null) {
                    wStr = "Unknown";
                }
            }
        }
        return wStr;
    }

    public final long getLength() {
        return file.length();
    }

    public final boolean isDirectory() {
        return file.isDirectory();
    }

    public final boolean isFile() {
        return file.isFile();
    }

    public final List listFiles2() {
        AbstractStep[] children = file.listFiles();
        // A null array from listFiles fails here with NullPointerException, and a null element
        // fails in requireNonNull, rather than giving an empty or partial list.
        children.getClass();
        ArrayList files = new ArrayList<>(children.length);
        for (AbstractStep child : children) {
            files.add(new DocumentFileWrapper(Objects.requireNonNull(child), context));
        }
        return files;
    }

    public final InputStream openInputStream2() {
        try {
            // Only FileNotFoundException is caught and turned into a logged null; other exceptions
            // from the resolver propagate.
            return context.getContentResolver().openInputStream(file.getUri());
        } catch (FileNotFoundException e) {
            Log.e("DocumentFileWrapper", "Error opening input stream: " + e.getMessage());
            return null;
        }
    }

    public final String toString() {
        String w;
        // The text form is the wrapped step's Uri string.
        w = file.getUri().toString();
        w.getClass();
        return w;
    }

    public final OutputStream openOutputStream2() {
        try {
            // Opened in mode "w"; a missing target is logged and reported as null, as in
            // openInputStream2.
            return context.getContentResolver().openOutputStream(file.getUri(), "w");
        } catch (FileNotFoundException e) {
            Log.e("DocumentFileWrapper", "Error opening output stream: " + e.getMessage());
            return null;
        }
    }

    public final boolean renameTo(String s) {
        return file.renameTo(s);
    }
}
