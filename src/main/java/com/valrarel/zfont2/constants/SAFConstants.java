/*
 * Helpers for the Storage Access Framework: opening the documents app's settings page, taking and
 * finding persisted tree permissions, building a tree URI for a path on primary storage, and
 * finding or creating child folders. takeUriPermission uses findPersistedUri to release an earlier
 * grant for the same path before taking the new one.
 */
package com.valrarel.zfont2.constants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import java.io.File;
import java.util.List;

public class SAFConstants {

    public static void openDocumentsUi(Context context) {
        Toast.makeText(context, R.string.faking_default_fonts, Toast.LENGTH_SHORT).show();
        String DOCUMENTS_UI = "com.android.documentsui";
        boolean isGoogle = false;
        try {
            context.getPackageManager().getPackageInfo(DOCUMENTS_UI, 0);
            isGoogle = true;
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        // com.android.documentsui is used when it is installed; otherwise the Google-named package
        // is passed without checking. Either way, its app details screen opens through
        // createAppDetailsIntent.
        context.startActivity(Constants.createAppDetailsIntent(isGoogle ? DOCUMENTS_UI : "com.google.android.documentsui"));
    }

    @SuppressLint("WrongConstant")
    @RequiresApi
    public static void takeUriPermission(Uri uri, ZFontBaseActivity activity, String sdPath) {
        if (uri == null)
            return;
        // An earlier writable grant whose path ends with sdPath is released first, so it is
        // replaced by the new URI.
        Uri persistedUri = findPersistedUri(activity, sdPath);
        if (persistedUri != null)
            activity.getContentResolver().releasePersistableUriPermission(persistedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
    }


    @SuppressLint("WrongConstant")
    @Nullable
    @RequiresApi
    public static Uri findPersistedUri(ContextWrapper context, String sdPath) {
        List<UriPermission> permissionList = context.getContentResolver().getPersistedUriPermissions();
        if (permissionList.isEmpty()) return null;
        for (UriPermission permission : permissionList) {
            // A grant matches by a suffix test on its URI path plus write access; a match whose
            // tree can no longer be written is released right away, so this lookup also removes
            // stale grants.
            if (permission.getUri().getPath().endsWith(sdPath) && permission.isWritePermission()) {
                DocumentFile documentFile = DocumentFile.fromTreeUri(context, permission.getUri());
                if (documentFile != null && documentFile.canWrite())
                    return permission.getUri();
                else
                    context.getContentResolver().releasePersistableUriPermission(permission.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        return null;
    }

    @Nullable
    @RequiresApi
    public static Uri getTreeUriForPath(StorageManager storageManager, String path) {
        if (path == null || path.isEmpty()) return null;
        // The URI comes from the primary volume's open-tree intent: its initial URI with /root/
        // changed to /document/, then "%3A" and the path with slashes encoded, so
        // "Fonts/Extracted" ends in "%3AFonts%2FExtracted". If the path does not exist on the
        // volume, the plain initial URI is returned.
        StorageVolume storageVolume = storageManager.getPrimaryStorageVolume();
        Intent openDocumentIntent = storageVolume.createOpenDocumentTreeIntent();
        Uri initialUri = openDocumentIntent.getParcelableExtra("android.provider.extra.INITIAL_URI");
        if (initialUri == null) return null;
        if (new File(storageVolume.getDirectory(), path).exists()) {
            if (path.contains("/"))
                path = path.replace("/", "%2F");
            return Uri.parse(initialUri.toString().replace("/root/", "/document/") + "%3A" + path);
        }
        return initialUri;
    }

    public static DocumentFile findDocumentFile(DocumentFile parent, String name) {
        if (parent == null) return null;
        DocumentFile file = parent.findFile(name);
        // A missing child is created as a directory, so null comes back only when the parent is
        // null or createDirectory fails.
        return file == null ? parent.createDirectory(name) : file;
    }
}
