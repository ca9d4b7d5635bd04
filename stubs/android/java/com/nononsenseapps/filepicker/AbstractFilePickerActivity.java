// Stand-in for the NoNonsense file picker (com.nononsenseapps:filepicker 4.2.1): the served AAR is built on the
// old com.android.support libraries, which clash with androidx, so its called members are written here on androidx.
package com.nononsenseapps.filepicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the picker fragment that getFragment builds from the intent extras and returns the picked
 * Uri (or Uris) as the activity result.
 */
public abstract class AbstractFilePickerActivity<T> extends AppCompatActivity
        implements AbstractFilePickerFragment.OnFilePickedListener {
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    public static final String EXTRA_ALLOW_CREATE_DIR = "nononsense.intent.ALLOW_CREATE_DIR";
    public static final String EXTRA_SINGLE_CLICK = "nononsense.intent.SINGLE_CLICK";
    public static final String EXTRA_ALLOW_MULTIPLE = "android.intent.extra.ALLOW_MULTIPLE";
    public static final String EXTRA_ALLOW_EXISTING_FILE = "android.intent.extra.ALLOW_EXISTING_FILE";
    public static final String EXTRA_PATHS = "nononsense.intent.PATHS";
    public static final int MODE_FILE = AbstractFilePickerFragment.MODE_FILE;
    public static final int MODE_FILE_AND_DIR = AbstractFilePickerFragment.MODE_FILE_AND_DIR;
    public static final int MODE_NEW_FILE = AbstractFilePickerFragment.MODE_NEW_FILE;
    public static final int MODE_DIR = AbstractFilePickerFragment.MODE_DIR;
    protected static final String TAG = "filepicker_fragment";

    protected String startPath = null;
    protected int mode = MODE_FILE;
    protected boolean allowCreateDir = false;
    protected boolean allowMultiple = false;
    private boolean allowExistingFile = true;
    protected boolean singleClick = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            startPath = intent.getStringExtra(EXTRA_START_PATH);
            mode = intent.getIntExtra(EXTRA_MODE, mode);
            allowCreateDir = intent.getBooleanExtra(EXTRA_ALLOW_CREATE_DIR, allowCreateDir);
            allowMultiple = intent.getBooleanExtra(EXTRA_ALLOW_MULTIPLE, allowMultiple);
            allowExistingFile = intent.getBooleanExtra(EXTRA_ALLOW_EXISTING_FILE, allowExistingFile);
            singleClick = intent.getBooleanExtra(EXTRA_SINGLE_CLICK, singleClick);
        }
        setResult(RESULT_CANCELED);
        // A restored activity gets its fragment back from the fragment manager.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG) == null) {
            AbstractFilePickerFragment<T> fragment = getFragment(startPath, mode, allowMultiple,
                    allowCreateDir, allowExistingFile, singleClick);
            if (fragment != null) {
                fm.beginTransaction().replace(android.R.id.content, fragment, TAG).commit();
            }
        }
    }

    protected abstract AbstractFilePickerFragment<T> getFragment(@Nullable final String startPath,
            final int mode, final boolean allowMultiple, final boolean allowCreateDir,
            final boolean allowExistingFile, final boolean singleClick);

    @Override
    public void onFilePicked(Uri file) {
        Intent i = new Intent();
        i.setData(file);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onFilesPicked(List<Uri> files) {
        Intent i = new Intent();
        i.putExtra(EXTRA_ALLOW_MULTIPLE, true);
        ArrayList<String> paths = new ArrayList<>();
        for (Uri file : files) {
            paths.add(file.toString());
        }
        i.putStringArrayListExtra(EXTRA_PATHS, paths);
        if (!files.isEmpty()) {
            ClipData clip = ClipData.newRawUri(null, files.get(0));
            for (int n = 1; n < files.size(); n++) {
                clip.addItem(new ClipData.Item(files.get(n)));
            }
            i.setClipData(clip);
            i.setData(files.get(0));
        }
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
