// Stand-in for the NoNonsense file picker (com.nononsenseapps:filepicker 4.2.1), see AbstractFilePickerActivity:
// the File version of the picker fragment.
package com.nononsenseapps.filepicker;

import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilePickerFragment extends AbstractFilePickerFragment<File> {
    protected boolean showHiddenItems = false;

    public void showHiddenItems(boolean showHiddenItems) {
        this.showHiddenItems = showHiddenItems;
    }

    public boolean areHiddenItemsShown() {
        return showHiddenItems;
    }

    @Override
    public boolean isDir(@NonNull File path) {
        return path.isDirectory();
    }

    @NonNull
    @Override
    public String getName(@NonNull File path) {
        return path.getName();
    }

    /**
     * The root is its own parent.
     */
    @NonNull
    @Override
    public File getParent(@NonNull File from) {
        File parent = from.getParentFile();
        return parent != null ? parent : from;
    }

    @NonNull
    @Override
    public File getPath(@NonNull String path) {
        return new File(path);
    }

    @NonNull
    @Override
    public String getFullPath(@NonNull File path) {
        return path.getPath();
    }

    @NonNull
    @Override
    public File getRoot() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * A content Uri of the app's FileProvider (authority "&lt;package&gt;.provider") under its
     * "root" path, which the provider serves and Utils.getFileForUri turns back into the File.
     */
    @NonNull
    @Override
    public Uri toUri(@NonNull File file) {
        return new Uri.Builder().scheme("content")
                .authority(requireContext().getApplicationContext().getPackageName() + ".provider")
                .encodedPath("/root" + Uri.encode(file.getAbsolutePath(), "/"))
                .build();
    }

    protected boolean isItemVisible(final File file) {
        return showHiddenItems || !file.isHidden();
    }

    /**
     * Folders first, then by name without regard to case.
     */
    protected int compareFiles(@NonNull File lhs, @NonNull File rhs) {
        if (lhs.isDirectory() && !rhs.isDirectory()) {
            return -1;
        } else if (rhs.isDirectory() && !lhs.isDirectory()) {
            return 1;
        }
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }

    @NonNull
    @Override
    protected List<File> listChildren(@NonNull File dir) {
        List<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (isItemVisible(f)) {
                    result.add(f);
                }
            }
        }
        Collections.sort(result, this::compareFiles);
        return result;
    }
}
