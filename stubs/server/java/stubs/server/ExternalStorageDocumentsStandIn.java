/*
 * Stand-in for Android's external storage documents provider (com.android.externalstorage.documents),
 * which Robolectric lacks; it answers DocumentsContract's queries and calls: document ids "primary:<path>" name real files under the shared storage
 * folder, so the app's storage-access grants, folder walks and writes land in real files for checks.
 */
package stubs.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ExternalStorageDocumentsStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    /** The context whose content resolver the app writes through. */
    static Context client;

    /** Registers the provider and the primary storage volume (as the device has them). */
    public static void register(Context context) {
        client = context;
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        if (storage.getStorageVolumes().isEmpty()) Shadows.shadowOf(storage).addStorageVolume(new StorageVolumeBuilder(
                "primary", Environment.getExternalStorageDirectory(), "Internal storage", UserHandle.of(0), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        Robolectric.buildContentProvider(ExternalStorageDocumentsStandIn.class).create(info);
    }

    /** The tree of a storage path, as the folder picker returns it after the user picked the folder. */
    public static Uri treeOf(String path) {
        new File(Environment.getExternalStorageDirectory(), path).mkdirs();
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + path);
    }

    /** Registers the provider and gives the app a persisted write grant on the tree of the given storage path. */
    public static Uri grantTree(Context context, String path) {
        register(context);
        Uri tree = treeOf(path);
        context.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return tree;
    }

    static File file(String documentId) {
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    static String id(File file) {
        String root = Environment.getExternalStorageDirectory().getPath();
        return "primary:" + file.getPath().substring(Math.min(file.getPath().length(), root.length() + 1));
    }

    static void addRow(MatrixCursor cursor, String[] projection, File file) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : projection) {
            switch (column) {
                case Document.COLUMN_DOCUMENT_ID: row.add(id(file)); break;
                case Document.COLUMN_DISPLAY_NAME: row.add(file.getName()); break;
                case Document.COLUMN_MIME_TYPE: row.add(file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream"); break;
                case Document.COLUMN_FLAGS: row.add(Document.FLAG_SUPPORTS_DELETE
                        | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)); break;
                case Document.COLUMN_SIZE: row.add(file.length()); break;
                case Document.COLUMN_LAST_MODIFIED: row.add(file.lastModified()); break;
                default: row.add(null);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A document (…/document/ID) or its children (…/document/ID/children). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (projection == null) projection = COLUMNS;
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = file(DocumentsContract.getDocumentId(uri));
        if (uri.getPath().endsWith("/children")) {
            File[] children = file.listFiles();
            if (children != null) for (File child : children) addRow(cursor, projection, child);
        } else if (file.exists()) {
            addRow(cursor, projection, file);
        }
        return cursor;
    }

    /** DocumentsContract's create and delete calls. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable("uri");
        File file = file(DocumentsContract.getDocumentId(uri));
        Bundle out = new Bundle();
        if ("android:createDocument".equals(method)) {
            File created = new File(file, extras.getString(Document.COLUMN_DISPLAY_NAME));
            try {
                if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? !created.mkdirs() : !created.createNewFile())
                    throw new IllegalStateException("Cannot create " + created);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Uri document = DocumentsContract.buildDocumentUriUsingTree(uri, id(created));
            // Written through a plain file stream: closing Robolectric's ParcelFileDescriptor
            // streams fails on Java 17 without --add-opens java.base/java.io.
            if (created.isFile()) Shadows.shadowOf(client.getContentResolver()).registerOutputStreamSupplier(document, () -> {
                try {
                    return new java.io.FileOutputStream(created);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            out.putParcelable("uri", document);
        } else if ("android:deleteDocument".equals(method)) {
            if (!delete(file)) throw new IllegalStateException("Cannot delete " + file);
        } else {
            throw new UnsupportedOperationException(method);
        }
        return out;
    }

    /** A folder goes with all it holds, as Android's provider deletes a document tree. */
    static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return file(DocumentsContract.getDocumentId(uri)).isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
