/*
 * Launch screen that applies the saved theme, starts an update check and a font list load, and
 * opens the main screen once its conditions hold. onResume checks three conditions: the
 * install-packages permission (API 26 and up), storage permission and AppState.isRestricted. If
 * any fails it opens PermissionActivity; otherwise it calls checkConnectionThenProceed when
 * checkPending is true. That method either builds an offline dialog whose OK button calls
 * openMainActivity, or calls openMainActivity directly. openMainActivity re-checks the same
 * conditions, forwards a file path or URI from the launching intent, starts MainActivity and
 * finishes the splash.
 */
package com.valrarel.zfont2.UI;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;

import zfont.app.core.AppState;
import zfont.app.core.dialog.DialogBuilder;
import zfont.app.core.fontlist.FontListCallback;
import zfont.app.core.fontlist.FontListHolder;
import zfont.app.core.fontlist.FontListLoader;
import zfont.app.core.ui.ActivityHelper;
import zfont.app.core.ui.util.files.FileUtils;
import zfont.app.core.update.UpdateChecker;

import java.io.File;

public class SplashActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    /**
     * Holds the most recently built offline dialog, so a repeated call can dismiss the earlier one
     * before building another.
     */
    public e.h.a.a.b offlineDialog;
    /**
     * Read only in onResume; when true, the connectivity check runs after the permission checks
     * pass.
     */
    public boolean checkPending = false;

    public final void checkConnectionThenProceed() {
        // No network: show an offline notice before continuing
        if (!e.j.a.a.a()) {
            // Offline mode resets the shared AppState.pendingFile to null before the notice is
            // built.
            AppState.pendingFile = null;
            if (offlineDialog != null) offlineDialog.dismiss();
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setTitle(R.string.offline_mode);
            dialogBuilder.setDismissible(true);
            dialogBuilder.setHeaderColor(R.color.color_yellow);
            dialogBuilder.config.setIcon(R.drawable.ic_info);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage(R.string.no_internet_title);
            dialogBuilder.setPositiveButton(R.string.ok, new DialogBuilder.
                    ButtonCallback() {
                @Override
                public void onClick(e.h.a.a.b dialog) {
                    // Tapping OK leads to the same permission-checked launch as the online branch.
                    openMainActivity();
                }
            });
            offlineDialog = dialogBuilder.build();
        } else
            openMainActivity();
    }

    public final void openMainActivity() {
        // Repeats the onResume conditions, so if any is missing this does nothing and the splash
        // stays open. Below API 26 the install-packages check is skipped and counts as passed.
        if (ContextCompat.checkSelfPermission(SplashActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getPackageManager().canRequestPackageInstalls() : true)
                && !AppState.isRestricted(SplashActivity.this)) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent i = getIntent();
            String action = i.getAction();
            if (action != null) {
                // compareTo == 0 is an exact match. For this action the path comes from the "PATH"
                // extra and is forwarded only if it is non-null and FileUtils.isValidFile accepts
                // it. Any other non-null action takes the URI branch, and a null action forwards
                // nothing.
                if (action.compareTo("open.from.zfonttool") == 0) {
                    String path = i.getStringExtra("PATH");
                    if (path != null && FileUtils.isValidFile(new File(path)))
                        intent.putExtra("PATH", path);
                } else {
                    // Forward a shared or opened file to the main screen
                    Uri uri = i.getData();
                    // Intent data is used first, with EXTRA_STREAM as the fallback; either way the
                    // URI is passed on under EXTRA_STREAM.
                    if (uri == null) uri = (Uri) i.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (uri != null) intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read from shared preferences, with 0 when unset, and applied before super.onCreate.
        AppState.setDarkTheme(MyApplication.sharedPreferences.getInt("dark_theme", 0));
        super.onCreate(savedInstanceState);
        int cur_theme = MyApplication.sharedPreferences.getInt("cur_app_theme", 0);
        // 0 means no stored style; any other value is applied as a style resource with force=true
        // before setContentView, so the layout inflates with it.
        if (cur_theme != 0)
            getTheme().applyStyle(cur_theme, true);

        setContentView(R.layout.activity_splash);

        UpdateChecker updateChecker = new UpdateChecker(SplashActivity.this, "https://updates.example/2020/12/app.html");
        updateChecker.silent = false;
        updateChecker.forced = false;
        updateChecker.check();

        System.out.println(AppState.fontListUrl);
        System.out.println(AppState.updateUrl);
        FontListHolder fontListHolder = new FontListHolder();
        ActivityHelper activityHelper = new ActivityHelper(SplashActivity.this);
        // The loaded list goes to FontListCallback together with the holder, this activity and the
        // helper.
        new FontListLoader(SplashActivity.this).load(AppState.fontListUrl, new FontListCallback(fontListHolder, SplashActivity.this, activityHelper));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Install-from-unknown-sources and storage permission are both required
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getPackageManager().canRequestPackageInstalls() : true)
                && ContextCompat.checkSelfPermission(SplashActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && !AppState.isRestricted(this)) {
            // When the checks pass and checkPending is false, nothing happens here and the splash
            // stays up.
            if (checkPending) checkConnectionThenProceed();
        } else {
            // A missing condition opens PermissionActivity on every resume, including on return
            // from it while a condition still fails.
            startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
        }
    }
}
