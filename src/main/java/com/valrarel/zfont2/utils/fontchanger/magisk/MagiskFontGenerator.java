/*
 * Builds a Magisk module that places fonts from local files or content URIs under system/fonts,
 * and can flash it. Each MagiskFontItem pairs one source with the file names it is installed as.
 * The caller sets the module fields and fontItems, then calls generate, which passes this object
 * to a GeneratorTask run by TaskRunner and reports the Boolean result through successListener or a
 * toast. writeInstaller empties and recreates moduleDir, copyFonts fills system/fonts and
 * writeModuleProp writes module.prop. install then flashes the resulting directory with the same
 * progress dialog.
 */
package com.valrarel.zfont2.utils.fontchanger.magisk;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.magisk.ui.MagiskFlasherViewModel;
import com.valrarel.zfont2.ui.magisk.model.MagiskFontItem;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import unnamed.GeneratorTask;
import unnamed.HtmlBuilder;
import unnamed.PathUtils;

public class MagiskFontGenerator {
    /**
     * This is the same directory as MagiskEmojiGenerator.moduleDir, and writeInstaller in either
     * class wipes it.
     */
    public final File moduleDir = MagiskConstants.magiskDir;
    public final Activity activity;
    public final MyProgressDialog progressDialog;
    public OutputStream outputStream;
    public String moduleName;
    public String version;
    public String author;
    public String description;
    /**
     * Each item's details are the file names its source is copied under, and one name may appear
     * in several items.
     */
    public List<MagiskFontItem> fontItems;
    public OnSuccess successListener;

    public MagiskFontGenerator(FragmentActivity activity) {
        this.activity = activity;
        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.generating);
        this.progressDialog = progressDialog;
    }

    public final void copyFonts() throws IOException {
        for (MagiskFontItem item : fontItems) {
            for (String fontName : item.details) {
                // Example: one item whose details are Roboto-Regular.ttf and Roboto-Bold.ttf gets
                // two copies of the same source. If a later item repeats a name, its copy
                // overwrites the earlier one.
                File destFile = new File(moduleDir, PathUtils.join("system/fonts/", fontName));
                // the source is either a local file or a content uri
                if (item.source instanceof File) {
                    StorageUtils.copyFile((File) item.source, destFile);
                } else {
                    // Any source that is not a File is cast to Uri, so a source of any other type
                    // throws ClassCastException.
                    StreamUtils.copyToFile(destFile, activity.getContentResolver().openInputStream((Uri) item.source));
                }
            }
        }
    }

    public final void writeModuleProp() {
        // Uses the same layout as the emoji generator's module.prop: id, name, versionCode fixed
        // at 50, version, author and description. The description falls back to
        // default_module_description when it is null or empty, and it is written without a
        // trailing newline.
        @SuppressWarnings("StringBufferMayBeStringBuilder")
        String str = HtmlBuilder.toBuilder(String.format("id=%s\n", MagiskConstants.toModuleId(moduleName)))
                .append(String.format("name=%s\n", moduleName))
                .toString();
        str = HtmlBuilder.toBuilder(str)
                .append(String.format("versionCode=%s\n", 50))
                .toString();
        str = HtmlBuilder.toBuilder(str)
                .append(String.format("version=%s\n", version))
                .toString();
        str = HtmlBuilder.toBuilder(str)
                .append(String.format("author=%s\n", author))
                .toString();
        str = HtmlBuilder.toBuilder(str)
                .append(String.format("description=%s", isNullOrEmpty(description) ?
                        activity.getString(R.string.default_module_description) : description))
                .toString();
        StorageUtils.writeText(new File(moduleDir, "module.prop"), str);
    }

    public final void generate(@NonNull OutputStream outputStream) {
        MagiskFontGenerator.this.outputStream = outputStream;

        progressDialog.show();
        // Runs asynchronously, and both callbacks dismiss the dialog shown above before they
        // report anything.
        new TaskRunner().execute(new GeneratorTask(10, this),
                new TaskRunner.Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        progressDialog.dismiss();
                        if ((Boolean) result) {
                            if (successListener != null) {
                                // the map keeps each font name only once
                                Map<String, String> allFontNames = new HashMap<>();
                                for (MagiskFontItem item : fontItems)
                                    for (String name : item.details)
                                        allFontNames.put(name, name);
                                // HashMap key order is unspecified, so the listener gets the names
                                // in no fixed order, unlike install, which keeps the order in
                                // which names first appear.
                                String[] fontNames = allFontNames.keySet().toArray(new String[0]);
                                successListener.onSuccess(MagiskConstants.toModuleId(moduleName), fontNames);
                            }
                        } else
                            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(@NonNull String message) {
                        progressDialog.dismiss();
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public final void writeInstaller() throws IOException, InterruptedException {
        final File moduleDir = MagiskFontGenerator.this.moduleDir;
        // Recursively deletes any earlier module, so this must run before copyFonts and
        // writeModuleProp or their files are lost.
        StorageUtils.deleteFile(moduleDir, true);
        moduleDir.mkdirs();
        final File metaInfDir = new File(moduleDir, "META-INF/com/google/android");
        StreamUtils.copyToFile(new File(metaInfDir, "update-binary"),
                activity.getAssets().open("source/magisk/module_installer.sh"));
        StorageUtils.writeText(new File(metaInfDir, "updater-script"), "#MAGISK");
    }

    /**
     * Flashes the module still in moduleDir through the root shell (MagiskFlasherViewModel). The
     * saved zip's path goes to the console first, so a failed flash's log says where the zip is.
     */
    public final void install(String path) {
        // Other modules that replace any of these names are disabled after the flash
        LinkedHashSet<String> fontNames = new LinkedHashSet<>();
        // The LinkedHashSet drops names repeated across items and keeps them in the order they
        // first appear. For example, items [A, B] and [B, C] give A, B, C.
        for (MagiskFontItem item : fontItems)
            fontNames.addAll(item.details);
        MagiskFlasherViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(MagiskFlasherViewModel.class);
        viewModel.getConsole().add("- Module zip: " + path);
        progressDialog.messageView.setText(R.string.magisk_flashing);
        progressDialog.show();
        // Passes the display name, the derived id and the deduplicated font names. By now the
        // dialog shows the flashing message, and it is handed to the view model.
        viewModel.startFlashing((FragmentActivity) activity, moduleName, MagiskConstants.toModuleId(moduleName),
                fontNames.toArray(new String[0]), progressDialog);
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Receives the module id and the deduplicated font names once generate succeeds.
     */
    public interface OnSuccess {
        void onSuccess(String moduleId, String...fontNames);
    }
}
