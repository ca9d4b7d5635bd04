/*
 * Reflection helpers that let ApkInstaller build framework objects around binders it got through
 * Shizuku. They build a PackageInstaller from an IPackageInstaller and a PackageInstaller.Session
 * from an IPackageInstallerSession, and read and write the installFlags field of SessionParams.
 * None catches reflection errors; each declared exception goes to the caller, which reports it as
 * a failed install.
 */
package com.valrarel.zfont2.pluginInstaller.installer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.IPackageInstaller;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

@RequiresApi
public class PackageInstallerUtils {

    // The hidden PackageInstaller constructor differs between platform versions.
    @SuppressLint("ObsoleteSdkInt")
    public static PackageInstaller createPackageInstaller(final Context context,
                                                          final IPackageInstaller packageInstaller,
                                                          final String installerPackageName,
                                                          final int userId)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {

        final Constructor<PackageInstaller> constructor;
        final PackageInstaller installer;
        // From API 31 the constructor takes the installer interface, the installer package name, a
        // second string passed as null, and the user id.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            constructor = PackageInstaller.class.getConstructor(
                    IPackageInstaller.class, String.class, String.class,
                    int.class);
            installer = constructor.newInstance(
                    packageInstaller, installerPackageName, null,
                    userId);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 to 30 uses the same arguments without the second string.
            constructor = PackageInstaller.class.getConstructor(
                    IPackageInstaller.class, String.class,
                    int.class);
            installer = constructor.newInstance(
                    packageInstaller, installerPackageName,
                    userId);
        } else {
            // Below API 26 the constructor also needs the Context and its PackageManager ahead of
            // the interface.
            constructor = PackageInstaller.class.getConstructor(
                    Context.class, PackageManager.class, IPackageInstaller.class, String.class, int.class);
            installer = constructor.newInstance(
                    context, context.getPackageManager(), packageInstaller, installerPackageName,
                    userId);
        }
        return installer;
    }

    public static void setInstallFlags(final PackageInstaller.SessionParams params, final int installFlags)
            throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField finds the field only when SessionParams itself declares it; otherwise
        // NoSuchFieldException is thrown.
        final Field field = PackageInstaller.SessionParams.class.getDeclaredField("installFlags");
        field.set(params, installFlags);
    }

    public static int getInstallFlags(final PackageInstaller.SessionParams params)
            throws IllegalAccessException, NoSuchFieldException {
        final Field field = PackageInstaller.SessionParams.class.getDeclaredField("installFlags");
        // The boxed value from Field.get is unboxed by the int cast.
        return (int) field.get(params);
    }

    /**
     * ApkInstaller passes a session already wrapped for Shizuku, so the returned Session's calls
     * go through that wrapper.
     */
    public static PackageInstaller.Session createSession(final IPackageInstallerSession session)
            throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        final Constructor<PackageInstaller.Session> constructor = PackageInstaller.Session.class.getConstructor(IPackageInstallerSession.class);
        return constructor.newInstance(session);
    }
}
