package com.valrarel.zfont2.utils.fontchanger.Xiaomi;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import io.noties.markwon.Markwon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a font into a MIUI theme (.mtz: description.xml and fonts/Roboto-Regular.ttf) and hands it
 * to the Xiaomi theme manager, or only saves it for a manual apply.
 */
public class XiaomiFontChanger {
    public static final String xiaomiThemePackage = "com.android.thememanager";
    /**
     * Below Android 11 the theme goes straight into MIUI/theme, where the theme manager lists
     * local themes; from 11 on it stays under the app's own font dir.
     */
    public static final File themeDir = Constants.isAndroid11OrAbove() ? new File(Constants.fontDir, "Xiaomi")
            : new File(Environment.getExternalStorageDirectory(), "MIUI" + File.separator + "theme");

    public final ZFontBaseActivity activity;
    public File fontFile;
    public String fontName;
    public boolean isExported;

    public XiaomiFontChanger(ZFontBaseActivity activity) {
        this.activity = activity;
    }

    public final void changeFont(final File font, final String fontName, final boolean isExported) {
        this.fontFile = font;
        this.fontName = fontName;
        this.isExported = isExported;

        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.generating_theme);
        progressDialog.show();

        new TaskRunner().execute(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return buildTheme(font, fontName);
            }
        }, new TaskRunner.Callback<File>() {
            @Override
            public void onSuccess(File themeFile) {
                progressDialog.dismiss();
                if (themeFile == null || !themeFile.exists()) {
                    Toast.makeText(activity, R.string.failed_to_create_theme, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isExported) {
                    ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
                    builder.setIcon(R.drawable.ic_success);
                    builder.setTitle(R.string.success);
                    builder.message = Markwon.create(activity).toMarkdown(activity.getString(R.string.xiaomi_theme_saved, fontName, themeFile.getPath()));
                    builder.setPositiveButton(R.string.ok, null);
                    builder.show();
                } else {
                    applyTheme(themeFile);
                }
            }

            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes "<name>.mtz" into themeDir, replacing an older theme of the same name.
     */
    public static File buildTheme(File font, String fontName) throws IOException {
        if (!themeDir.exists() && !themeDir.mkdirs()) {
            throw new IOException("Can't create " + themeDir);
        }
        File themeFile = new File(themeDir, fontName.replaceAll("[\\\\/:*?\"<>|]", "_") + ".mtz");
        String description = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MIUI-Theme>\n"
                + "    <title>" + fontName.replace("&", "&amp;").replace("<", "&lt;") + "</title>\n"
                + "    <designer>zFont</designer>\n"
                + "    <author>zFont</author>\n"
                + "    <version>1.0</version>\n"
                + "    <uiVersion>10</uiVersion>\n"
                + "</MIUI-Theme>\n";
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(themeFile));
             InputStream in = new FileInputStream(font)) {
            zip.putNextEntry(new ZipEntry("description.xml"));
            zip.write(description.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("fonts/Roboto-Regular.ttf"));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zip.write(buffer, 0, read);
            }
            zip.closeEntry();
        }
        return themeFile;
    }

    /**
     * Asks the theme manager to apply the theme file at once; without the theme manager the user
     * gets an install hint.
     */
    public final void applyTheme(File themeFile) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(xiaomiThemePackage, xiaomiThemePackage + ".ApplyThemeForScreenshot"));
        intent.putExtra("theme_file_path", themeFile.getPath());
        intent.putExtra("api_called_from", "test");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, activity.getString(R.string.installFontChangerApp, "xiaomi".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
