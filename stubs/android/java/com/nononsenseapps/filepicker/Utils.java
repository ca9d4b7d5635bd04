// Stand-in for the NoNonsense file picker (com.nononsenseapps:filepicker 4.2.1), see AbstractFilePickerActivity:
// the helper that turns a picked Uri back into a File.
package com.nononsenseapps.filepicker;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;

public class Utils {
    /**
     * Accepts file:// Uris and the FileProvider Uris that FilePickerFragment.toUri makes
     * (content://&lt;package&gt;.provider/root/&lt;absolute path without the first slash&gt;).
     */
    @NonNull
    public static File getFileForUri(@NonNull Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = uri.getPath();
        if (path == null) {
            throw new IllegalArgumentException("No path in " + uri);
        }
        int split = path.indexOf('/', 1);
        if (split < 0 || !"root".equals(path.substring(1, split))) {
            throw new IllegalArgumentException("Not a file picker Uri: " + uri);
        }
        return new File(path.substring(split));
    }
}
