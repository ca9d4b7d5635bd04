/*
 * Helpers for APK packages: building an install intent, checking whether a package is installed,
 * reading signature digests, and starting an uninstall. getInstalledSignature reads an installed
 * package and getArchiveSignature reads an APK file. Both pass the PackageInfo to
 * getSignatureHash, so their results are strings in the same form and can be compared.
 */
package com.valrarel.zfont2.constants;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valrarel.zdialog.ZAlertDialog;

import com.valrarel.zfont2.R;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.InstallDialogClickListener;

public class ApkConstants {

    /**
     * Returns an intent only when some activity handles the custom action. Otherwise it shows a
     * dialog and returns null, so callers must check for null.
     */
    public static Intent createInstallIntent(Context context, String apkUrl) {
        File fileToInstall = new File(apkUrl);
        Uri uri = Constants.getFileUri(context, fileToInstall);
        // Custom action with the standard APK MIME type; the URI comes from getFileUri, so from
        // Android 7 on it is a content URI and not a file path.
        Intent intent = new Intent("action.open.with.zfile").setDataAndType(uri, "application/vnd.android.package-archive");
        // The read and write grants let the handling activity open the content URI, and NEW_TASK
        // allows starting it from a non-activity context.
        if (context.getPackageManager().resolveActivity(intent, 0) != null)
            return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_RETURN_RESULT, true)
                    .putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        new ZAlertDialog.Builder(context)
                .setTitle(R.string.notice)
                .setMessage("Due to recent Google policy changes, zFont is no longer able to install APK files from outside the Play Store. However, you can still install the APK file manually using any file manager app. We recommend using zFile Manager, as it can handle the installation process automatically, just like before.")
                .setPositiveButton("Install zFile", new InstallDialogClickListener(0, context))
                .setNegativeButton(R.string.cancel, null).show();
        return null;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null name returns false without calling PackageManager.
        if (packageName == null) return false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only whether the lookup throws matters and the result is discarded;
            // NameNotFoundException means the package is not installed.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Nullable
    public static String getInstalledSignature(@NonNull AppCompatActivity activity, @NonNull String PACKAGE_NAME) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageInfo(PACKAGE_NAME, PackageManager.GET_SIGNATURES);
            return getSignatureHash(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Nullable
    public static String getArchiveSignature(@NonNull Activity activity, @Nullable File file) {
        if (file == null || !file.exists()) return null;
        PackageManager pm = activity.getPackageManager();
        // getPackageArchiveInfo reads the file without installing it; if it cannot be parsed, info
        // is null and getSignatureHash returns null.
        PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        return getSignatureHash(info);
    }

    @Nullable
    public static String getSignatureHash(@Nullable PackageInfo info) {
        // Digests of all signatures are joined in array order, so a package with several signers
        // gives one string made of several Base64 blocks.
        StringBuilder sha1 = new StringBuilder();
        if (info != null) {
            for (Signature s : info.signatures) {
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(s.toByteArray());
                    // "SHA" selects SHA-1, and flag 0 is Base64.DEFAULT, which ends each block
                    // with a newline; trim below removes only the outer ones, so inner newlines
                    // stay between blocks.
                    String currentSignature = new String(Base64.encode(md.digest(), 0));
                    sha1.append(currentSignature);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when info is null, there are no signatures, or every digest failed; one signer
        // gives 28 characters, since a 20-byte SHA-1 digest encodes to 28 Base64 characters.
        return !sha1.toString().isEmpty() ? sha1.toString().trim() : null;
    }

    public static void uninstallPackage(Context context, String packageName) {
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ACTION_DELETE takes the target as a package: URI, and the system shows its own
        // confirmation before removing anything.
        uninstallIntent.setData(Uri.parse("package:" + packageName));
        context.startActivity(uninstallIntent);
    }
}
