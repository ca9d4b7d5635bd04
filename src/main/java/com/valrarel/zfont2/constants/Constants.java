/*
 * Shared static state and helpers: server addresses, the font directory, file-name parsing, size
 * formatting, theme switching, and intents for settings, the browser and file URIs. The static
 * block runs on first use of the class and reads two encrypted server entries from
 * MyApplication.sharedPreferences, so that store must exist before anything here is touched.
 * fontDir is never assigned in this class, and getFontsDir, getExtractedDir and getOrCreateDir all
 * build paths under it, so it has to be set before they are called.
 */
package com.valrarel.zfont2.constants;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.utils.encrypt.EncryptionUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class Constants {
    public static final DecimalFormat sizeFormat;
    public static Typeface typeface;
    public static File fontDir;
    public static String defaultFontName;
    public static final String fontServer;
    public static final String thumbnailServer;

    static {
        // A stored encrypted address overrides the built-in one; whenever decrypt returns null,
        // the default comes from MyApplication.
        String server = EncryptionUtils.decrypt(MyApplication.sharedPreferences.getString("font_server", null));
        fontServer = (server == null ? MyApplication.getFontServer() : server);
        server = EncryptionUtils.decrypt(MyApplication.sharedPreferences.getString("thumbnail_server", null));
        thumbnailServer = (server == null ? MyApplication.getThumbnailServer() : server);
        defaultFontName = "sample_user_name";
        // Grouping separators and at most one decimal: 1536.0 formats as "1,536" and 1.5 as "1.5".
        sizeFormat = new DecimalFormat("#,##0.#");
    }

    public static boolean isInstallableExtension(String filePath) {
        String fileExtension = getFileExtension(filePath);
        // Matches the text after the last dot case-sensitively, so "font.TTF" is not installable;
        // isArchiveFile accepts the same set except .ttf and .otf.
        return switch (fileExtension) {
            case ".apk", ".zip", ".mtz" -> true;
            case ".ttf", ".otf" -> true;
            case ".itz" -> true;
            default -> false;
        };
    }

    public static boolean isArchiveFile(@NonNull File sourceFile) {
        String fileExtension = getFileExtension(sourceFile.getName());
        return switch (fileExtension) {
            case ".apk", ".zip", ".mtz" -> true;
            case ".itz" -> true;
            default -> false;
        };
    }

    public static boolean isAndroid11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid12LOrAbove() {
        // S_V2 is API level 32, the 12L release.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2;
    }

    public static void performHapticFeedback(@NonNull View view) {
        if (!view.isHapticFeedbackEnabled())
            view.setHapticFeedbackEnabled(true);
        // FLAG_IGNORE_GLOBAL_SETTING makes the feedback fire even when system haptics are turned
        // off.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    public static String formatFileSize(long sizeInBytes) {
        // Zero and negative sizes give a bare "0" with no unit.
        if (sizeInBytes <= 0) return "0";
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the base-1024 exponent: for 1536 bytes, log10(1536)/log10(1024) ≈ 1.06
        // truncates to 1, and 1536/1024 = 1.5 gives "1.5 KB".
        int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
        return sizeFormat.format(sizeInBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String getFileNameWithoutExtension(String str) {
        String fileName = getFileName(str);
        // Only the last dot splits, so "a.tar.gz" gives "a.tar", and ".nomedia" gives an empty
        // string.
        return fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
    }

    public static String getFileExtension(String str) {
        // The dot is kept, so "font.ttf" gives ".ttf"; null, empty or dotless input gives "",
        // which the switches above send to default.
        return (str == null || str.isEmpty() || !str.contains(".")) ? "" : (str.substring(str.lastIndexOf(".")));
    }

    public static String getFileName(String str) {
        // Keeps everything after the last slash; a path ending in "/" gives an empty string.
        return str.substring(str.contains("/") ? str.lastIndexOf("/") + 1 : 0);
    }

    public static File getFontsDir() {
        return getOrCreateDir("Fonts");
    }

    public static File getExtractedDir() {
        File file = new File(getFontsDir(), "Extracted");
        if (!file.exists()) {
            boolean isCreated = file.mkdirs();
            System.out.println(file.getName() + "created => " + isCreated);
        }
        return file;
    }

    public static Uri getFileUri(Context context, @NonNull File file) {
        // From Android 7 on, a content URI from the FileProvider registered as the package name
        // plus ".provider" is used, because plain file URIs cannot be shared with other apps
        // there; older versions get a file URI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file) : Uri.fromFile(file);
    }

    public static File getOrCreateDir(String dirName) {
        File dir = new File(Constants.fontDir, dirName);
        if (!dir.exists()) {
            // mkdirs also creates missing parents; its result is only logged, so the File is
            // returned even if creation failed.
            boolean isCreated = dir.mkdirs();
            System.out.println(dir.getName() + "created => " + isCreated);
        }
        return dir;
    }

    public static Intent createAppDetailsIntent(String packageName) {
        // Names the Settings component explicitly instead of letting the action resolve, and
        // passes the package as a package: URI.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails"))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.fromParts("package", packageName, null));
    }

    public static void applyTheme(String theme) {
        switch (theme) {
            case "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            case "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            case "system" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @NonNull
    public static String toHexColor(int color) {
        // Drops the alpha byte and pads to six hex digits: 0xFF00FF80 gives "#00FF80".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    @NonNull
    public static String getPackageSignature(@NonNull Context context,
                                             @NonNull String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed, and any failure, including a missing package,
            // ends in "" rather than null; unlike getSignatureHash, the trailing newline from
            // Base64.DEFAULT is not trimmed.
            Signature sig = signatures[0];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA");
            messageDigest.update(sig.toByteArray());
            return Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void openInBrowser(@NonNull Context context, @NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.open_with)));
    }

    @NonNull
    public static String getBaseUrl(@NonNull String str) {
        try {
            URL url = new URL(str);
            return url.getProtocol() + "://" + url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static long calculateSize(File file) {
        long size = 0;
        // Walks directories recursively and adds up file lengths; a directory that cannot be
        // listed counts as 0, and directory entries add nothing themselves.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File subFile : files) {
                    size += calculateSize(subFile);
                }
            }
        } else {
            size = file.length();
        }
        return size;
    }

}
