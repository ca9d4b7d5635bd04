/*
 * Starts the app: it applies the saved theme, asks once for acceptance of the terms, checks
 * storage access and then launches MainActivity, forwarding any file the launching intent carried.
 * With the terms already accepted it goes straight to checkStoragePermission; otherwise it shows a
 * non-cancelable terms dialog whose listeners decide what follows. checkStoragePermission launches
 * MainActivity, shows a permission notice, or shows a prompt on Android 11 and above when a legacy
 * zFont folder exists. Those dialogs hand off to StartingActivityCallback, and launchMainActivity
 * finishes this activity.
 */
package com.valrarel.zfont2.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.preference.PreferenceManager;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.AppUpdater.AppUpdater;
import com.valrarel.zfont2.ExtenstionsKt;
import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.ReadTextFromRAW;

import io.noties.markwon.Markwon;

import java.io.File;

import unnamed.DialogShowListener;
import unnamed.TermsAcceptListener;
import unnamed.TermsDeclineListener;

public class StartingActivity extends AppCompatActivity {

    public static final int initialCount = 0;
    public AppUpdater appUpdater;

    public ActivityResultLauncher<Intent> intentLauncher;
    public StorageManager storageManager;
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        // Apply daynight theme
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        String theme = sharedPreferences.getString(getString(R.string.zp_theme), getString(R.string.def_theme_value));
        // Runs before super.onCreate and setContentView, so whatever applyTheme sets is in place
        // before the layout is inflated.
        Constants.applyTheme(theme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_starting);

        appUpdater = new AppUpdater(this);

        if (Constants.isAndroid11OrAbove()) {

            storageManager = (StorageManager) this.getSystemService(Context.STORAGE_SERVICE);

            // Launchers must be registered during onCreate, before the activity starts. Only the
            // launcher for the running Android version is created, so the other field stays null.
            intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new StartingActivityCallback(this, 0));

        } else {
            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new StartingActivityCallback(this, 1));
        }

        // The "term" flag defaults to false, so the terms dialog keeps appearing until true is
        // stored.
        boolean isTermAccepted = MyApplication.sharedPreferences.getBoolean("term", false);

        if (isTermAccepted) {

            checkStoragePermission();

        } else {
            String tnc = ReadTextFromRAW.Companion.readRawText(getResources(), R.raw.tnc);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.tnc);

            builder.setMessage(Markwon.create(this).toMarkdown(tnc));

            builder.setCancelable(false);

            builder.setPositiveButton(R.string.accept, new TermsAcceptListener(this));

            builder.setNegativeButton(R.string.decline, new TermsDeclineListener(this));

            AlertDialog dialog = builder.create();

            dialog.setOnShowListener(new DialogShowListener(dialog, 2));

            ExtenstionsKt.showDialog(dialog);
        }

    }

    public final void launchMainActivity() {

        final Intent intent = new Intent(StartingActivity.this, MainActivity.class);

        if (getIntent().getExtras() != null) {
            // Each extra is only printed to standard output and has no effect on the intent being
            // built.
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                System.out.println(key + " => " + value);
            }
        }

        // A file is forwarded only for intents with an action. The PATH extra wins, either as a
        // Uri or as a path string naming an existing file; next comes the intent's data, then its
        // EXTRA_STREAM. The first non-null one is passed to MainActivity as EXTRA_STREAM.
        if (getIntent().getAction() != null) {

            Uri uri = null;

            if (getIntent().hasExtra("PATH")) {
                Object value = getIntent().getExtras().get("PATH");

                if (value instanceof Uri) {
                    uri = (Uri) value;
                } else {
                    if (!value.toString().isEmpty()) {
                        File filePath = new File(value.toString());
                        if (filePath.exists()) {
                            uri = Uri.fromFile(filePath);
                        }
                    }
                }
            }

            uri = uri == null ? getIntent().getData() : uri;

            uri = uri == null ? getIntent().getParcelableExtra(Intent.EXTRA_STREAM) : uri;

            if (uri != null) intent.putExtra(Intent.EXTRA_STREAM, uri);

        }

        startActivity(intent);

        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();

    }

    public final void checkStoragePermission() {

        // On Android 11 and above the permission counts as granted; below that only
        // WRITE_EXTERNAL_STORAGE decides.
        boolean granted = Constants.isAndroid11OrAbove()
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        if (!granted) {

            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(this);
            builder.cancelable = false;
            builder.setIcon(R.drawable.ic_warning);
            builder.setTitle(R.string.storage_permission);
            builder.setMessage(R.string.zfont_needs_storage_permission_to_access_fonts);
            builder.setPositiveButton(R.string.ok, new StartingActivityCallback(this, 3));
            builder.show();

        } else {


            // The prompt below appears only on Android 11 or above while a zFont folder still
            // exists at the top of shared external storage; every other case goes straight to
            // MainActivity.
            if (!Constants.isAndroid11OrAbove() || !(new File(Environment.getExternalStorageDirectory(), "zFont")).exists()) {
                launchMainActivity();
                return;
            }

            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(this);
            builder.animated = true;
            builder.setTitle(R.string.action_required);
            builder.cancelable = false;
            builder.setIcon(R.drawable.ic_power);
            builder.showDivider = true;
            builder.message = Markwon.create(this)
                    .toMarkdown(getString(R.string.zfont_ask_acces_external_files_directory));
            builder.setPositiveButton(R.string.next, new StartingActivityCallback(this, 4));

            builder.show();

        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // checkUpdate(false) runs on every resume, not only the first.
        appUpdater.checkUpdate(false);
    }
}
