/*
 * Obtains the system package installer interface with every binder wrapped in
 * ShizukuBinderWrapper, so calls are forwarded through the Shizuku service. The package manager is
 * created once and cached in packageManagerSingleton; the installer interface is fetched and
 * wrapped anew on each call.
 */
package com.valrarel.zfont2.pluginInstaller.installer;

import android.content.pm.IPackageInstaller;
import android.content.pm.IPackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import rikka.shizuku.ShizukuBinderWrapper;
import rikka.shizuku.SystemServiceHelper;

public class ShizukuSystemServerApi {

    public static IPackageInstaller getPackageInstaller2() throws RemoteException {
        final Singleton<IPackageManager> singleton = packageManagerSingleton;
        final IPackageManager pm;
        // Lazily creates the package manager binder once.
        synchronized (singleton) {
            if (singleton.instance == null) {
                singleton.instance = singleton.create();
            }
            pm = singleton.instance;
        }
        // Only the package manager is cached; each call asks it for the installer again.
        IBinder rawBinderIn = pm.getPackageInstaller().asBinder();
        ShizukuBinderWrapper wrappedBinderIn = new ShizukuBinderWrapper(rawBinderIn);
        return IPackageInstaller.Stub.asInterface(wrappedBinderIn);
    }

    public static final Singleton<IPackageManager> packageManagerSingleton = new Singleton<IPackageManager>() {
        @Override
        public IPackageManager create() {
            return IPackageManager.Stub.asInterface(new ShizukuBinderWrapper(SystemServiceHelper.getSystemService("package")));
        }
    };
}
