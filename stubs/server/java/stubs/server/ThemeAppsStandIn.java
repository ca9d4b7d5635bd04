/*
 * Stand-ins for the makers' theme apps (Xiaomi's Themes, the Oppo/Realme Theme Store, vivo's
 * i Theme, Huawei's theme manager), which this machine lacks: they are entered in Robolectric's package manager with the
 * entry points the installers look for, so the app's own intents resolve; Robolectric records the
 * activities started. Nothing is applied: the files the installers write stay where they wrote
 * them, for checks.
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
