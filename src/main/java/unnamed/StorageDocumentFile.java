/*
 * DocumentFile view of one path on a RemoteFileService: each query sends this path to the service
 * and returns its answer, and child, parent and listing operations build new instances that share
 * the same service. Child paths come from new File(path, name).getPath(), which joins them with
 * the platform separator. Streams wrap the ParcelFileDescriptor the service opens in auto-closing
 * streams and turn any exception into null. Names passed in and paths received are checked with
 * getClass(), which throws NullPointerException on null.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StorageDocumentFile extends DocumentFile {
    public final String path;
    public final RemoteFileService storage;

    public StorageDocumentFile(String path, RemoteFileService storage) {
        this.path = path;
        this.storage = storage;
    }

    @Override // unnamed.DocumentFile
    public FileUri getUri() {
        String str = this.path;
        RemoteFileService remoteStorage = this.storage;
        Iterable l = remoteStorage.listEntries(str);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(l, 10));
        for (String str2 : (Iterable<String>) l) {
            str2.getClass();
            arrayList.add(new StorageDocumentFile(str2, remoteStorage));
        }
        return new CollectionWrapper(arrayList, 1);
    }

    @Override // unnamed.DocumentFile
    public DocumentFile createDirectory(String displayName) {
        displayName.getClass();
        File child = new File(this.path, displayName);
        String str = child.getPath();
        RemoteFileService remoteFileService = this.storage;
        if (remoteFileService.isDirectory2(str)) {
            String str2 = child.getPath();
            str2.getClass();
            return new StorageDocumentFile(str2, remoteFileService);
        }
        return null;
    }

    @Override // unnamed.DocumentFile
    public DocumentFile createFile(String mimeType, String displayName) {
        // Same pattern as createDirectory, gated by storage.exists2 on the joined child path.
        displayName.getClass();
        File child = new File(this.path, displayName);
        String str = child.getPath();
        RemoteFileService remoteFileService = this.storage;
        if (remoteFileService.exists2(str)) {
            String str2 = child.getPath();
            str2.getClass();
            return new StorageDocumentFile(str2, remoteFileService);
        }
        return null;
    }

    @Override // unnamed.DocumentFile
    public boolean exists() {
        return this.storage.isPathAllowed(this.path);
    }

    @Override // unnamed.DocumentFile
    public String getName() {
        // Prefers the service's getFileType answer; only when that is null does it fall back to
        // StringStripper.substringAfterLast on the path with "/" and the path itself as the third
        // argument.
        String fileType = this.storage.getFileType(this.path);
        if (fileType == null) {
            return StringStripper.substringAfterLast(this.path, "/", this.path);
        }
        return fileType;
    }

    @Override // unnamed.DocumentFile
    public String getType() {
        // MimeTypeMap returns null for an extension it does not know.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getBaseName());
    }

    @Override // unnamed.DocumentFile
    public boolean isDirectory() {
        return this.storage.isFileReady(this.path);
    }

    @Override // unnamed.DocumentFile
    public boolean isFile() {
        return this.storage.isReadable(this.path);
    }

    @Override // unnamed.DocumentFile
    public long getLastModified() {
        return this.storage.getLastModified(this.path);
    }

    @Override // unnamed.DocumentFile
    public long getLength() {
        return this.storage.getFileLength(this.path);
    }

    @Override // unnamed.DocumentFile
    public boolean canRead() {
        return this.storage.isWritable(this.path);
    }

    @Override // unnamed.DocumentFile
    public boolean canWrite() {
        return this.storage.isHidden(this.path);
    }

    @Override // unnamed.DocumentFile
    public boolean renameTo(String displayName) throws RemoteException {
        displayName.getClass();
        return this.storage.copyFile(this.path, displayName);
    }

    @Override // unnamed.DocumentFile
    public DocumentFile findChild(String name) {
        name.getClass();
        File child = new File(this.path, name);
        String str = child.getPath();
        RemoteFileService remoteFileService = this.storage;
        if (remoteFileService.isPathAllowed(str)) {
            String str2 = child.getPath();
            str2.getClass();
            return new StorageDocumentFile(str2, remoteFileService);
        }
        return null;
    }

    @Override // unnamed.DocumentFile
    public DocumentFile getParentFile2() {
        // java.io.File gives no parent for a bare name or the root, such as "docs" or "/", and
        // null is returned then.
        File parentFile = new File(this.path).getParentFile();
        if (parentFile == null) {
            return null;
        }
        String path = parentFile.getPath();
        path.getClass();
        return new StorageDocumentFile(path, this.storage);
    }

    @Override // unnamed.DocumentFile
    public InputStream openInputStream2() {
        String str = this.path;
        RemoteFileService remoteStorage = this.storage;
        try {
            // Any exception, RemoteException included, yields null, so callers must check the
            // result; closing the returned stream also closes the descriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(remoteStorage.openFile(str));
        } catch (Exception e) {
            return null;
        }
    }

    public String toString() {
        return this.path;
    }

    @Override // unnamed.DocumentFile
    public String getPath() {
        return this.path;
    }

    @Override // unnamed.DocumentFile
    public List listFiles2() {
        String str = this.path;
        RemoteFileService remoteStorage = this.storage;
        ArrayList l = remoteStorage.listChildren(str);
        // Each path from storage.listChildren becomes its own instance; the list is presized with
        // CollectionsKt.collectionSizeOrDefault(l, 10).
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(l, 10));
        Iterator it = l.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            str2.getClass();
            arrayList.add(new StorageDocumentFile(str2, remoteStorage));
        }
        return arrayList;
    }

    @Override // unnamed.DocumentFile
    public OutputStream openOutputStream2() {
        String str = this.path;
        RemoteFileService remoteStorage = this.storage;
        try {
            // false is passed as openFileWithMode's second argument; a failure yields null as in
            // openInputStream2.
            return new ParcelFileDescriptor.AutoCloseOutputStream(remoteStorage.openFileWithMode(str, false));
        } catch (Exception e) {
            return null;
        }
    }
}
