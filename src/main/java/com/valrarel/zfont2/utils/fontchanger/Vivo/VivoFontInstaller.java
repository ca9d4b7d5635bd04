package com.valrarel.zfont2.utils.fontchanger.Vivo;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.pluginInstaller.WirelressADBMainActivity;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.HashUtils;
import com.valrarel.zfont2.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * vivo: fonts go through the theme app (com.bbk.theme). A build of it that takes outside fonts is
 * installed by the shell user (ShellVivoFont's script, run through Shizuku or ADB on the
 * installer screen); once such a build is in place the font is put in its font folder.
 */
public class VivoFontInstaller {
    public static final String themePackage = "com.bbk.theme";
    /** Where the theme app keeps its downloaded fonts ("F"). */
    public static final File themeFontDir = new File(Environment.getExternalStorageDirectory(),
            "Android/data/com.bbk.theme/files/.dwd/c/o/m/b/b/k/t/h/e/m/e/F/");
    /** Opens the installer screen on its wireless-debugging page (a deep link of its graph). */
    public static final Uri wirelessAdbUri = Uri.parse("zfont://wireless-adb/pairing");

    public final ZFontBaseActivity context;
    public File fontFile;
    public String fontName;
    /** The theme app build to fetch: its version, address and MD5. */
    public String emojiVersion;
    public String emojiUrl;
    public String emojiMd5;
    /** versionName of the installed theme app. */
    public String themeVersion;
    /** Set when the theme app is the preinstalled system copy. */
    public boolean systemThemeApp;

    public VivoFontInstaller(ZFontBaseActivity context) {
        this.context = context;
    }

    /** The folder the downloaded build, the font copy and the script live in. */
    public final File workDir() {
        File dir = context.getExternalFilesDir("vivo");
        return dir != null ? dir : new File(context.getFilesDir(), "vivo");
    }

    /**
     * Fetches the theme app build at emojiUrl, checks it against emojiMd5, then writes the script
     * and opens the installer screen.
     */
    public final void downloadEmoji() {
        final String url = emojiUrl;
        final String md5 = emojiMd5;
        final File target = new File(workDir(), "iTheme_" + emojiVersion + ".apk");
        MyProgressDialog progressDialog = new MyProgressDialog(context);
        progressDialog.messageView.setText(context.getString(R.string.vivo_downloading_theme_app, emojiVersion));
        progressDialog.show();
        new TaskRunner().execute(new Callable<File>() {
            @Override
            public File call() throws IOException {
                download(url, target);
                String sum = HashUtils.md5OfFile(target);
                if (md5 != null && !md5.equalsIgnoreCase(sum)) {
                    target.delete();
                    throw new IOException(context.getString(R.string.vivo_checksum_failed));
                }
                return ShellVivoFont.writeScript(target, copyFont());
            }
        }, new TaskRunner.Callback<File>() {
            @Override
            public void onSuccess(File script) {
                progressDialog.dismiss();
                openInstaller();
            }

            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                showError(message);
            }
        });
    }

    /**
     * The theme app in place takes outside fonts: the font goes into its font folder and the app
     * is opened to apply it.
     */
    public final void installWithThemeApp() {
        if (fontFile != null && fontFile.exists()) {
            String name = fontName != null ? fontName : Constants.getFileNameWithoutExtension(fontFile.getName());
            File target = new File(themeFontDir, name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".ttf");
            if (!StorageUtils.copyFile(fontFile, target)) {
                showError(context.getString(R.string.vivo_copy_failed, themeFontDir.getPath()));
                return;
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(themePackage);
        if (launch == null) {
            Toast.makeText(context, context.getString(R.string.installFontChangerApp, "vivo".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    /**
     * The theme app is there but can't take the font yet (a preinstalled copy, or its font folder
     * is missing): its own APK is installed again by the shell user, as an update that takes
     * outside fonts, and the font is opened afterwards.
     */
    public final void installFont(File font, String name) {
        this.fontFile = font;
        this.fontName = name;
        String baseApk;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(themePackage, 0);
            baseApk = info.publicSourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.installFontChangerApp, "vivo".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            ShellVivoFont.writeScript(new File(baseApk), copyFont());
        } catch (IOException e) {
            e.printStackTrace();
            showError(e.getMessage());
            return;
        }
        openInstaller();
    }

    /**
     * Copies the chosen font next to the script, where the installer screen opens it from; null
     * without a font.
     */
    public final File copyFont() throws IOException {
        if (fontFile == null || !fontFile.exists()) return null;
        File copy = new File(workDir(), fontFile.getName());
        if (!StorageUtils.copyFile(fontFile, copy)) throw new IOException("Can't copy " + fontFile.getName());
        return copy;
    }

    /**
     * The installer screen: Shizuku or a computer's adb, or from Android 11 on, wireless debugging.
     */
    public final void openInstaller() {
        if (!Constants.isAndroid11OrAbove()) {
            context.startActivity(new Intent(context, WirelressADBMainActivity.class));
            return;
        }
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(context);
        builder.setIcon(R.drawable.ic_help_24dp);
        builder.setTitle(R.string.vivo_install_title);
        builder.setMessage(R.string.vivo_install_message);
        builder.setPositiveButton(R.string.vivo_install_shizuku, () ->
                context.startActivity(new Intent(context, WirelressADBMainActivity.class)));
        builder.setNegativeButton(R.string.vivo_install_wireless, () ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, wirelessAdbUri, context, WirelressADBMainActivity.class)));
        builder.show();
    }

    public final void showError(String message) {
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(context);
        builder.setIcon(R.drawable.ic_help_24dp);
        builder.setTitle(R.string.vivo_install_title);
        builder.setMessage(message == null ? "" : message);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    public static void download(String address, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + " " + address);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }
}
