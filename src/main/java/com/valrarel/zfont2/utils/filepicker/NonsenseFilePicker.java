/*
 * Legacy file-picker activity built on the library's AbstractFilePickerActivity. onCreate applies
 * the saved theme before the base class sets up. getFragment copies the launching intent's extras
 * into static fields, which the nested fragment reads each time it decides whether a row is
 * visible.
 */
package com.valrarel.zfont2.utils.filepicker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.nononsenseapps.filepicker.AbstractFilePickerActivity;
import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class NonsenseFilePicker extends AbstractFilePickerActivity<File> {

    /**
     * Static so the nested fragment can read them; they outlive a launch, so an intent without
     * these extras keeps the previous values.
     */
    public static boolean showHidden;
    public static ArrayList<String> allowedExtensions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String theme = pref.getString(
                getString(R.string.zp_theme),
                getString(R.string.def_theme_value));
        Constants.applyTheme(theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final AbstractFilePickerFragment<File> getFragment(@Nullable String startPath, int mode, boolean allowMultiple, boolean allowCreateDir, boolean allowExisting, boolean singleClick) {
        String[] exts = getIntent().getStringArrayExtra("allow_extensions");
        showHidden = getIntent().getBooleanExtra("show_hidden", showHidden);
        if (exts != null) allowedExtensions = new ArrayList<>(Arrays.asList(exts));
        AbstractFilePickerFragment<File> fragment = new CustomFilePickerFragment();
        // Always starts at the external storage root; the startPath argument is not used.
        fragment.setArgs(Environment.getExternalStorageDirectory() + "/",
                mode, allowMultiple, allowCreateDir, allowExisting, singleClick);
        return fragment;
    }

    public static class CustomFilePickerFragment extends FilePickerFragment {

        @Override
        public final boolean isItemVisible(File file) {
            showHiddenItems = showHidden;
            boolean b = super.isItemVisible(file);
            if (!b) return false;
            if (!file.isDirectory()) {
                // extension filtering only applies in the file-selecting modes
                if (mode == 0 || mode == 2) {
                    String path = file.getPath();
                    // The extension keeps its dot and its case: for "/sdcard/a.TTF" it is ".TTF",
                    // which a list holding ".ttf" does not match; a file with no dot is hidden
                    // even when no list was given.
                    int dotposition = path.lastIndexOf(".");
                    String ext = dotposition < 0 ? null : path.substring(dotposition);
                    if (ext == null) return false;
                    return allowedExtensions == null || allowedExtensions.contains(ext);
                }
            }
            return b;
        }
    }
}
