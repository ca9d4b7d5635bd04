/*
 * Builds a Magisk module that installs an emoji font, and can flash it right away. A caller sets
 * the name, version, author, description, fonts and the two switches, then calls generate, which
 * hands this object to a GeneratorTask run by TaskRunner and reports the Boolean outcome through
 * successListener or a toast. The write methods fill moduleDir: writeInstaller empties it and
 * recreates it with the installer stub, writeCustomizeScript fills in the customize.sh template
 * from assets, and writeModuleProp writes module.prop. install then flashes whatever moduleDir
 * holds, using the same progress dialog.
 */
package com.valrarel.zfont2.utils.fontchanger.magisk;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.magisk.ui.MagiskFlasherViewModel;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.GeneratorTask;
import unnamed.HtmlBuilder;

public class MagiskEmojiGenerator {
    /** The emoji font's name in the module's system/fonts, where customize.sh finds it. */
    public static final String EMOJI_FONT = "NotoColorEmoji.ttf";
    /**
     * This is the same directory that MagiskFontGenerator uses, and writeInstaller in either class
     * deletes it, so one build overwrites the other's files.
     */
    public final File moduleDir = MagiskConstants.magiskDir;
    public final File customizeScript = new File(moduleDir, "customize.sh");
    public final Activity activity;
    public final MyProgressDialog progressDialog;
    /**
     * generate sets this for the background task, and this class never writes to it itself.
     */
    public OutputStream outputStream;
    public String moduleName;
    public String version;
    public String author;
    public String description;
    public File outputFile;
    /**
     * fonts[0] becomes DEF_FONT in customize.sh and the remaining names become TARGET_FONTS, so
     * the array needs at least one entry before writeCustomizeScript runs.
     */
    public String[] fonts;
    public File fontFile;
    public OnSuccess successListener;
    /**
     * When true, each switch changes its matching "=0" flag in the customize.sh template to "=1".
     */
    public boolean smartMode = true;
    public boolean android12Replace = true;

    public MagiskEmojiGenerator(FragmentActivity activity) {
        this.activity = activity;
        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.generating);
        this.progressDialog = progressDialog;
    }

    public final void writeCustomizeScript() throws IOException {
        // Example: fonts {A.ttf, B.ttf, A.ttf} gives DEF_FONT="A.ttf" and TARGET_FONTS='B.ttf',
        // because every copy of the default name is skipped. A null or empty array throws here.
        String defaultFont = fonts[0];
        String text = StorageUtils.readStream(activity.getAssets().open("source/magisk/customize.sh"))
                .replace("#DEF_FONT",
                        String.format("DEF_FONT=\"%s\"", defaultFont));
        StringBuilder fontListText = new StringBuilder();
        for (String font : fonts) {
            if (!font.equals(defaultFont))
                fontListText.append(" ").append(font);
        }
        text = text.replace("#TARGET_FONTS",
                String.format("TARGET_FONTS='%s'", fontListText.toString().trim()));
        // A flag changes only if the asset contains the exact text ANDROID12_REPLACE=0 or
        // SMART_MODE=0; otherwise that line of the script is left as it is.
        if (android12Replace)
            text = text.replace("ANDROID12_REPLACE=0", "ANDROID12_REPLACE=1");
        if (smartMode)
            text = text.replace("SMART_MODE=0", "SMART_MODE=1");
        StorageUtils.writeText(new File(customizeScript.getPath()), text);
    }

    public final void writeInstaller() throws IOException, InterruptedException {
        final File moduleDir = MagiskEmojiGenerator.this.moduleDir;
        // This deletes the whole previous module recursively, so it has to run before the other
        // write steps or it would erase their output.
        StorageUtils.deleteFile(moduleDir, true);
        moduleDir.mkdirs();
        final File metaInfDir = new File(moduleDir, "META-INF/com/google/android");
        StreamUtils.copyToFile(new File(metaInfDir, "update-binary"),
                activity.getAssets().open("source/magisk/module_installer.sh"));
        // updater-script holds only the #MAGISK marker, while update-binary is copied from the
        // module_installer.sh asset.
        StorageUtils.writeText(new File(metaInfDir, "updater-script"), "#MAGISK");
    }

    public final void writeModuleProp() {
        // Builds module.prop one key=value line at a time: the id from toModuleId, name, a fixed
        // versionCode of 50, version, author, then description with no trailing newline. A null
        // version or author is written as the text null, and a null or empty description falls
        // back to the default_module_description string.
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
        MagiskEmojiGenerator.this.outputStream = outputStream;

        progressDialog.show();
        // Runs asynchronously, and both callbacks dismiss the dialog shown just above before they
        // report anything.
        new TaskRunner().execute(new GeneratorTask(9, this),
                new TaskRunner.Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        progressDialog.dismiss();
                        // The task result is read as a Boolean. True notifies successListener with
                        // the same id that toModuleId put in module.prop, and false shows the
                        // generic error toast.
                        if ((Boolean) result) {
                            if (successListener != null)
                                successListener.onSuccess(MagiskConstants.toModuleId(moduleName), fonts);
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

    /**
     * Flashes the module still in moduleDir through the root shell (MagiskFlasherViewModel). The
     * saved zip's path goes to the console first, so a failed flash's log says where the zip is.
     */
    public final void install(String path) {
        MagiskFlasherViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(MagiskFlasherViewModel.class);
        viewModel.getConsole().add("- Module zip: " + path);
        progressDialog.messageView.setText(R.string.magisk_flashing);
        progressDialog.show();
        // Only EMOJI_FONT is passed as the font list here, while successListener receives the
        // whole fonts array.
        viewModel.startFlashing((FragmentActivity) activity, moduleName, MagiskConstants.toModuleId(moduleName),
                new String[]{EMOJI_FONT}, progressDialog);
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Receives the module id and the font names once generate succeeds.
     */
    public interface OnSuccess {
        void onSuccess(String moduleId, String...fontNames);
    }
}
