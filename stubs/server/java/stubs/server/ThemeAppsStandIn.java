/*
 * Stand-ins for the makers' theme apps (Xiaomi's Themes, the Oppo/Realme Theme Store, vivo's
 * i Theme, Huawei's theme manager) and the file manager that installs LG's font packages, which
 * this machine lacks: they are entered in Robolectric's package manager with the entry points the
 * installers look for, so the app's own intents resolve; Robolectric records the activities
 * started. Nothing is applied: the files the installers write stay where they wrote them, for
 * checks. i Theme's APK can be built (aapt): the one that the vivo route installs again (the start
 * builds the preinstalled copy's at its /system path).
 */
package stubs.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

public class ThemeAppsStandIn {

    /** Xiaomi's theme manager, launchable, with the activity that applies a theme file. */
    public static ComponentName installXiaomiThemeManager(Context context) throws PackageManager.NameNotFoundException {
        ComponentName apply = new ComponentName("com.android.thememanager", "com.android.thememanager.ApplyThemeForScreenshot");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(apply);
        installLauncherActivity(context, new ComponentName("com.android.thememanager", "com.android.thememanager.MainActivity"));
        return apply;
    }

    /** A launchable Theme Store under the given package (com.heytap.themestore on ColorOS). */
    public static ComponentName installOppoThemeStore(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return installLauncherActivity(context, new ComponentName(packageName, packageName + ".MainActivity"));
    }

    /** Huawei's theme manager, launchable at the activity HuaweiFontChanger opens. */
    public static ComponentName installHuaweiThemeManager(Context context) throws PackageManager.NameNotFoundException {
        return installLauncherActivity(context, new ComponentName("com.huawei.android.thememanager",
                "com.huawei.android.thememanager.HwThemeManagerActivity"));
    }

    /**
     * vivo's i Theme (com.bbk.theme) with a version, its APK path (a /system path for the
     * preinstalled copy) and its target SDK; launchable.
     */
    public static PackageInfo installVivoThemeApp(Context context, String versionName, String apkPath, int targetSdk)
            throws PackageManager.NameNotFoundException {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.bbk.theme";
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apkPath;
        info.applicationInfo.publicSourceDir = apkPath;
        info.applicationInfo.targetSdkVersion = targetSdk;
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.installPackage(info);
        installLauncherActivity(context, new ComponentName(info.packageName, "com.bbk.theme.Theme"));
        return info;
    }

    /**
     * Builds an APK of i Theme at apk with aapt, as the build makes the app's resource package: its
     * manifest (the version, target SDK and launcher activity above).
     */
    public static File buildVivoThemeApk(File apk, String versionName, int targetSdk) throws IOException, InterruptedException {
        File manifest = Files.createTempDirectory("iTheme").resolve("AndroidManifest.xml").toFile();
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.bbk.theme\""
                + " android:versionName=\"" + versionName + "\"><uses-sdk android:targetSdkVersion=\"" + targetSdk + "\"/><application>"
                + "<activity android:name=\".Theme\"><intent-filter><action android:name=\"android.intent.action.MAIN\"/>"
                + "<category android:name=\"android.intent.category.LAUNCHER\"/></intent-filter></activity></application></manifest>")
                .getBytes(StandardCharsets.UTF_8));
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IOException("aapt could not build " + apk);
        return apk;
    }

    /** The file manager that the app's "Install zFile" button leads to: it takes the packages the app hands it to install. */
    public static ComponentName installFileManager(Context context) throws IntentFilter.MalformedMimeTypeException {
        ComponentName open = new ComponentName("com.valrarel.zfile", "com.valrarel.zfile.ZFileActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(open);
        IntentFilter filter = new IntentFilter("action.open.with.zfile");
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(open, filter);
        return open;
    }

    static ComponentName installLauncherActivity(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
        return component;
    }
}
