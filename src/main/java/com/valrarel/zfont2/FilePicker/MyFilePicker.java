/*
 * A file-picker activity that applies a stored theme before it starts and builds a picker fragment
 * that filters its listing by file extension. getFragment reads the allowed extensions and the
 * hidden-file flag from the launching intent into static fields. The nested fragment reads those
 * fields in isItemVisible for every entry, so getFragment must run before the fragment lists
 * anything. The fragment always opens at the root of external storage, whatever start path is
 * passed in.
 */
package com.valrarel.zfont2.FilePicker;

import android.os.Bundle;
import android.os.Environment;

import com.valrarel.zfont2.MyApplication;
import com.nononsenseapps.filepicker.AbstractFilePickerActivity;
import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFilePicker extends AbstractFilePickerActivity<File> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A stored value of 0 keeps the activity's own theme. Any other value is applied as a
        // style over it, before super.onCreate builds the views.
        int theme = MyApplication.sharedPreferences.getInt("cur_app_theme",0);
        if(theme!=0){
            getTheme().applyStyle(theme, true);
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Static, so the value set by one launch carries into later launches in the same process. It
     * starts as false.
     */
    public static boolean showHidden;
    /**
     * A null list allows every extension. Entries are compared with their leading dot, so ".ttf"
     * matches and "ttf" never does.
     */
    public static List<String> allowedExtensions;

    @Override
    public AbstractFilePickerFragment<File> getFragment(String startPath, int mode, boolean allowMultiple, boolean allowDirCreate, boolean allowExistingFile, boolean singleClick) {
        final String[] allowExtensionsArr = getIntent().getStringArrayExtra("allow_extensions");
        // The current static value is the fallback, so an intent without "show_hidden" keeps the
        // value from an earlier launch.
        showHidden = getIntent().getBooleanExtra("show_hidden", showHidden);
        // When the intent has no "allow_extensions" array, allowedExtensions keeps whatever an
        // earlier call set, or stays null.
        if(allowExtensionsArr != null) {
            allowedExtensions = new ArrayList<>(Arrays.asList(allowExtensionsArr));
        }
        FileFilterFragment fragment = new FileFilterFragment();
        // The startPath parameter is overwritten here, so the null check below always passes and
        // the picker always starts at external storage.
        startPath = Environment.getExternalStorageDirectory()+"/";
        // mode 3: new file
        if (mode == 3 && allowMultiple)
            throw new IllegalArgumentException("MODE_NEW_FILE does not support 'allowMultiple'");
        // These checks run before any arguments are built, so an invalid combination throws and no
        // fragment is returned.
        if (singleClick && allowMultiple)
            throw new IllegalArgumentException("'singleClick' can not be used with 'allowMultiple'");
        // The options go into the fragment's argument Bundle under the keys the library fragment
        // reads. An existing Bundle is reused, otherwise a new one is created.
        Bundle args = fragment.getArguments();
        if (args == null) args = new Bundle();
        if (startPath != null) args.putString("KEY_START_PATH", startPath);
        args.putBoolean("KEY_ALLOW_DIR_CREATE", allowDirCreate);
        args.putBoolean("KEY_ALLOW_MULTIPLE", allowMultiple);
        args.putBoolean("KEY_ALLOW_EXISTING_FILE", allowExistingFile);
        args.putBoolean("KEY_SINGLE_CLICK", singleClick);
        args.putInt("KEY_MODE", mode);
        fragment.setArguments(args);
        return fragment;
    }

    public static class FileFilterFragment extends FilePickerFragment {
        @Override
        public boolean isItemVisible(final File file) {
            boolean isDotFile = showHidden;

            // The library's own visibility check runs first. The extension filter below can only
            // hide entries it already shows.
            boolean superValue = super.isItemVisible(file);

            // mode 0: files only, mode 2: files and directories
            if(superValue && !file.isDirectory() && (mode == 0 || mode == 2)) {
                final String extension;
                String filename = file.getPath();
                // lastIndexOf searches the whole path, so "/fonts/My.Font.ttf" yields ".ttf", and
                // a file with no dot gets a null extension.
                int extensionPos = filename.lastIndexOf(".");
                if (extensionPos < 0) extension = null;
                else extension = filename.substring(extensionPos);
                // A file with no extension is hidden. When allowedExtensions is null, any file
                // that has an extension passes. Directories skip this branch and keep the library
                // result.
                return extension != null && (allowedExtensions != null ? allowedExtensions.contains(extension) : true);
            }
            return superValue;
        }
    }

}
