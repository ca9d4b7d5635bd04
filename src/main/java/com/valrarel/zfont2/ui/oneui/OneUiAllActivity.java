/*
 * Checks the device, reads a font path and name from the launching intent, and hands them to an
 * AllOneUI generator that builds an installable font package from one of three base templates
 * under source/samsung/oneui_all/. The generator reports progress through its OnFinished callback,
 * which updates a non-cancelable progress dialog and, on completion, fills two RecyclerViews: one
 * with details of the built package and one with install options. The generator's result fields
 * are copied into the saved state and read back, so a rotation redisplays the lists instead of
 * building again. The chosen base template index is kept in the zOneUI preferences, and changing
 * it from the menu runs generation again.
 */
package com.valrarel.zfont2.ui.oneui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zdialog.ZAlertDialog;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.oneui.OneUIAllButtonAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.ActivitySamsungOneUiBinding;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.utils.fontchanger.Samsung.Generator.AllOneUI;

import java.io.File;
import java.util.ArrayList;

public class OneUiAllActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivitySamsungOneUiBinding binding;
    public MyProgressDialog progressDialog;
    /**
     * Shared by the OnFinished callback, both list builders and the saved-state code; its baseApk*
     * fields hold the results of the last build.
     */
    public AllOneUI generator;
    /**
     * Holds base_font_index, where 1 means circe, 2 means natreel, and 0 or any other value means
     * sans; it is read by startGeneration and by the base-font dialog.
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a non-matching device a toast is built from the fontinst_error_dev_must format with
        // the vendor name in upper case, and the activity closes before any layout is set.
        if(!DeviceUtils.isSamsung()) {
            Toast.makeText(OneUiAllActivity.this, String.format(getString(R.string.fontinst_error_dev_must), "samsung".toUpperCase()), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding = ActivitySamsungOneUiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String filePath = getIntent().getStringExtra("PATH");
        String fontname = getIntent().getStringExtra("zfont_oneui_font_name");
        // Both extras are required; if either is missing the activity closes before prefs, the
        // dialog or the generator are created.
        if (filePath == null || fontname == null) {
            finish();
            return;
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        else if (getActionBar() != null)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        // Mode 0 is MODE_PRIVATE; the same file keeps the base font choice across launches.
        prefs = getSharedPreferences("zOneUI",0);

        File fontFile = new File(filePath);
        binding.secondaryList.setHasFixedSize(true);
        binding.primaryList.setHasFixedSize(true);

        progressDialog = new MyProgressDialog(this);
        // Made non-cancelable so the user cannot dismiss it during a build; it is closed only from
        // onComplete.
        progressDialog.dialogBuilder.cancelable = false;

        //Init generator
        generator = new AllOneUI(OneUiAllActivity.this,fontname,fontFile);
        // Message and title updates are wrapped in runOnUiThread, so the generator can call them
        // from any thread. onComplete closes the dialog and rebuilds both lists from the
        // generator's result fields.
        generator.onFinished = new AllOneUI.OnFinished() {
            @Override
            public void onMessage(String status) {
                runOnUiThread(() -> progressDialog.setMessage(status));
            }

            @Override
            public void onTitle(String status) {
                runOnUiThread(() -> progressDialog.setTitle(status));
            }

            @Override
            public void onComplete() {
                progressDialog.dismiss();
                showApkDetails();
                showResultOptions();
            }
        };

        // Restore on rotation
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState. The font name goes
            // into nameState, not through the constructor, and both lists are rebuilt directly
            // without starting a new build.
            generator.baseApkFile = new File(savedInstanceState.getString("base_apk_state"));
            generator.nameState = savedInstanceState.getString("name_state");
            generator.baseApkString = savedInstanceState.getString("base_apk_string");
            generator.baseApkSignInfo = savedInstanceState.getString("base_apk_sign_info");
            generator.baseApkName = savedInstanceState.getString("base_apk_name");
            generator.baseApkPackageState = savedInstanceState.getString("base_apk_package_state");
            generator.baseApkDisplayName = savedInstanceState.getString("base_apk_display_name");
            showApkDetails();
            showResultOptions();
        } else {
            // On first creation a build starts with the stored base font.
            startGeneration();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oneui_all, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Shows the fallback_fonts array as a single choice with the stored index preselected.
        // Picking an item saves it, closes the dialog and starts a fresh build with that template;
        // Cancel leaves the index unchanged.
        if(item.getItemId()== R.id.menu_switch_base_font){
            String[] baseFonts = getResources().getStringArray(R.array.fallback_fonts);
            int selectedFont = prefs.getInt("base_font_index",0);
            ZAlertDialog.Builder builder = new ZAlertDialog.Builder(this);
            builder.setTitle(R.string.oneui_rem_set_base_font);
            builder.setSingleChoiceItems(baseFonts, selectedFont, (dialogInterface, i) -> {
                prefs.edit().putInt("base_font_index",i).apply();
                dialogInterface.dismiss();
                startGeneration();
            });
            builder.setNegativeButton(android.R.string.cancel,(dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle out) {
        super.onSaveInstanceState(out);
        // Writes the generator's result strings so onCreate can restore them after a rotation;
        // baseApkFile is stored as its path and rebuilt into a File on restore.
        out.putString("name_state", generator.getFontName());
        out.putString("base_apk_string", generator.baseApkString);
        out.putString("base_apk_sign_info", generator.baseApkSignInfo);
        out.putString("base_apk_name", generator.baseApkName);
        out.putString("base_apk_package_state", generator.baseApkPackageState);
        out.putString("base_apk_display_name", generator.baseApkDisplayName);
        out.putString("base_apk_state", generator.baseApkFile.getPath());
    }

    /**
     * Fills primaryList with three rows: a done message with the font name, an install entry and a
     * manual APK entry. Only row 1 has an action; tapping row 0 or row 2 does nothing.
     */
    public final void showResultOptions() {
        ArrayList<String> menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.fontinst_gen_done, generator.getFontName()));
        menuItems.add(getString(R.string.fontinst_gen_inst));
        menuItems.add(getString(R.string.fontinst_gen_apks_manually));

        OneUIAllButtonAdapter buttonAdapter = new OneUIAllButtonAdapter(this, menuItems);
        buttonAdapter.onClickListener = i -> {
            // Row 1 sends the built package to a fixed system font installer activity. It passes a
            // content URI from Constants.getFileUri and grants read permission so that activity
            // can open the file.
            if(i == 1){
                //Install APKs
                startActivity(new Intent("android.intent.action.VIEW")
                        .setDataAndType(Constants.getFileUri(this, generator.baseApkFile), "application/vnd.android.package-archive")
                        .setComponent(new ComponentName("com.sec.android.app.fontapplistfota",
                                "com.sec.android.app.fontapplistfota.FontPackageActivity")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        };
        binding.primaryList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), RecyclerView.VERTICAL, false));
        binding.primaryList.setAdapter(buttonAdapter);
    }

    /**
     * Builds the template folder from the stored index. For example, index 2 gives
     * source/samsung/oneui_all/natreel, while 0 or any unknown value gives the sans folder. The
     * progress dialog is shown after generate is called and stays up until onComplete.
     */
    public final void startGeneration() {
        generator.generate("source/samsung/oneui_all/"+
                switch (prefs.getInt("base_font_index",0)){
                    case 1 -> "circe";
                    case 2 -> "natreel";
                    default -> "sans";
        });
        progressDialog.show();
    }

    /**
     * Fills secondaryList with five rows built from the generator's result fields. Rows 0 and 1
     * show the package name and the display name in toasts, and rows 2 and 3 open dialogs with the
     * signature text and the signing info.
     */
    public final void showApkDetails() {
        ArrayList<String> menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.oneui_rem_font_name, generator.baseApkName));
        menuItems.add(getString(R.string.oneui_rem_display_name, generator.baseApkDisplayName));
        menuItems.add(getString(R.string.oneui_rem_apk_sign));
        menuItems.add(getString(R.string.oneui_rem_apk_sign_info));
        menuItems.add(getString(R.string.oneui_rem_apk_share, generator.baseApkName));

        OneUIAllButtonAdapter buttonAdapter = new OneUIAllButtonAdapter(this, menuItems);
        buttonAdapter.onClickListener = i -> {
            if (i == 0) {
                Toast.makeText(this, generator.baseApkName, Toast.LENGTH_SHORT).show();
            } else if (i == 1) {
                Toast.makeText(this, generator.baseApkDisplayName, Toast.LENGTH_SHORT).show();
            } else if (i == 2) {
                new ZAlertDialog.Builder(OneUiAllActivity.this)
                        .setTitle(R.string.oneui_rem_apk_sign)
                        .setMessage(generator.baseApkString)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
            } else if (i == 3) {
                new ZAlertDialog.Builder(OneUiAllActivity.this)
                        .setTitle(R.string.oneui_rem_apk_sign_info)
                        .setMessage(generator.baseApkSignInfo)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        };
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), RecyclerView.VERTICAL, false));
        binding.secondaryList.setAdapter(buttonAdapter);
    }

    /**
     * Opens a fixed forum credits page through ACTION_VIEW.
     */
    public void creditsTo(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://forum.xda-developers.com/t/google-product-sans-for-android-10-oneui-2-5-samsung-phone.4203153/")));
    }

    // Opens Samsung Cloud backup/restore, falling back to the system settings screens
    public final void openCloudBackupOrRestore(boolean backup) {
        // The backup or restore action is tried first. It is launched as a new task with CLEAR_TOP
        // and RESET_TASK_IF_NEEDED.
        Intent intent = new Intent(backup ? "com.samsung.android.scloud.SCLOUD_BACKUP" : "com.samsung.android.scloud.SCLOUD_RESTORE")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // If no activity answers the action, the same intent is pointed at an explicit backup or
        // restore activity in the cloud app. That target is not resolved first, so if it is
        // missing startActivity throws the ActivityNotFoundException handled below.
        if (intent.resolveActivityInfo(getPackageManager(), 0) == null) {
            intent.setAction(Intent.ACTION_VIEW)
                    .setComponent(new ComponentName("com.samsung.android.scloud",
                            backup ? "com.samsung.android.scloud.backup.SamsungBackup" : "com.samsung.android.scloud.backup.ManualRestoreActivity"));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Second fallback: the settings privacy screen, used only if it resolves, with a short
            // toast naming the entry to pick there.
            if ((intent = new Intent(Intent.ACTION_VIEW)
                    .setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$PrivacySettingsActivity")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED))
                    .resolveActivityInfo(getPackageManager(), 0) != null) {
                try {
                    Toast.makeText(this, backup ? "Backup data" : "Restore data", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                    // If that launch still fails, the general settings screen opens and a long
                    // toast spells out the menu path to follow.
                    Toast.makeText(this, "Accounts and backup -> Backup and restore -> " + (backup ? "Backup data" : "Restore data"), Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                // Same last step when the privacy screen does not resolve at all.
                Toast.makeText(this, "Accounts and backup -> Backup and restore -> " + (backup ? "Backup data" : "Restore data"), Toast.LENGTH_LONG).show();
                startActivity(new Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
