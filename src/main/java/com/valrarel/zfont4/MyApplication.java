/*
 * Sets up process-wide state when the app starts and exposes it through static getters.
 * attachBaseContext runs first and installs secondary dex files when the VM lacks multidex
 * support. onCreate then records the instance, loads the "zfont4" native library, makes the SDK
 * logger verbose and initializes the SDK with a decoded app id. It finishes by applying saved
 * preferences: the storage path, optional activity-lifecycle tracking with an ad request factory,
 * and the storage access mode. Companion getters and native methods depend on onCreate having run.
 */
package com.valrarel.zfont4;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.zalrirel.ActivityTracker;
import com.zalrirel.AdRequestFactory;
import com.zalrirel.AppSettings;
import com.zalrirel.BackgroundCheck;
import com.zalrirel.Constants;
import com.zalrirel.ContextUtils;
import com.zalrirel.Intrinsics;
import com.zalrirel.Lazy;
import com.zalrirel.LogLevel;
import com.zalrirel.Logger;
import com.zalrirel.LoggerImpl;
import com.zalrirel.MultiDex;
import com.zalrirel.PrefUtils;
import com.zalrirel.ResumeSupport;
import com.zalrirel.Sdk;
import com.zalrirel.ServiceProviderHolder;
import com.zalrirel.StorageAccessMode;

import java.io.File;
import java.util.HashSet;

public final class MyApplication extends Application {
    /**
     * Null until onCreate assigns it, so any lookup made before then reaches the
     * uninitialized-property branch in the Companion getters.
     */
    private static Application application;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public static Application getApplication() {
            Application application2 = MyApplication.application;

            if (application2 != null) {
                return application2;
            }

            // Only reached before onCreate has run; the null return below is hit only if this call
            // returns normally.
            Intrinsics.throwUninitializedPropertyAccessException("application");

            return null;
        }

        /**
         * Returns the application context of the stored instance, not the instance itself, after a
         * non-null check on it.
         */
        public static Context getAppContext() {
            Application application2 = MyApplication.application;

            if (application2 != null) {
                Context applicationContext = application2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return applicationContext;
            }

            Intrinsics.throwUninitializedPropertyAccessException("application");

            return null;
        }

        /**
         * Reads "is_pro" from the app preferences and yields false when the key was never written;
         * it needs onCreate to have run because it goes through getAppContext.
         */
        public static boolean isPro() {
            return PrefUtils.getPreferences(getAppContext()).getBoolean("is_pro", false);
        }

        /**
         * These native methods are bound from the "zfont4" library loaded in onCreate; calling any
         * of them before that load fails at link time.
         */
        public final native int openAt(String str);

        public final native String blog();

        public final native String update();

        public final native String start();

        public final native String end();

        public final native String lg();

        public final native String verify();

        public final native String getFakeKey();
    }

    @Override
    public void attachBaseContext(Context base) {
        // super must run first so the wrapped base context exists before getApplicationInfo is
        // asked for below.
        super.attachBaseContext(base);

        // Installs the secondary dex files unless the VM already supports multidex.
        HashSet set = MultiDex.installedApk;
        Log.i("MultiDex", "Installing application");
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    // A RuntimeException here is treated as a test context; the null it leaves
                    // behind makes the next check skip installation instead of failing.
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Passes the APK path (sourceDir) and the app's private data directory (dataDir)
                // to the installer.
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation error is rethrown with its message, which aborts startup;
                // "install done" below is logged only on success.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before anything else so the Companion getters work for the rest of startup and
        // for every later caller.
        application = this;
        SharedPreferences sharedPreferences = PrefUtils.getPreferences(this);

        // Must precede any call to the Companion's native methods.
        System.loadLibrary("zfont4");

        Lazy sdkLazy = ServiceProviderHolder.sdk;
        // The cast below assumes the SDK's debug logger is a LoggerImpl; any other implementation
        // would make it throw.
        Logger debug = ((Sdk) sdkLazy.getValue()).getDebug();
        ((LoggerImpl) debug).setLogLevel(LogLevel.VERBOSE);
        String key = Constants.KEY;
        // The decoded result is passed as the app id to initWithContext on the same lazily created
        // SDK instance.
        String appId = ResumeSupport.decode("\u101c\u102e\u1038\u101c\u102c\u1038YzY5MmYzNjQtMWI2Zi00NTFjLWE4MzktYT\u1000wZmQ3MTc5MGNi\u1019\u1004\u103a\u1038\u1019\u1031\u101c\u102d\u102f\u1038\u101c\u102d\u102f\u1000\u103a");
        ((Sdk) sdkLazy.getValue()).initWithContext(this, appId);

        // The key name comes from a string resource; a null result means no path was ever saved,
        // so ContextUtils keeps its own default.
        String string = sharedPreferences.getString(getString(R.string.zfont4_path), null);

        if (string != null) {
            ContextUtils.setStoragePath(string);
        }

        // Ad mode defaults to off; only when the flag is true is an ActivityTracker registered to
        // watch every activity of the app.
        if (sharedPreferences.getBoolean(getString(R.string.ad_mode), false)) {
            int[] ids = BackgroundCheck.ids;
            AdRequestFactory factory = new AdRequestFactory(3);

            registerActivityLifecycleCallbacks(new ActivityTracker(factory));
        }

        // Recomputed on every launch: Shizuku when the stored flag is true, SAF otherwise,
        // including when the flag was never saved.
        AppSettings.storageMode = sharedPreferences.getBoolean(getString(R.string.shizuku), false) ? StorageAccessMode.Shizuku : StorageAccessMode.SAF;
    }

    /**
     * Static shortcut for callers that do not go through Companion; it has the same requirement
     * that onCreate has run.
     */
    public static final Context getAppContext() {
        return Companion.getAppContext();
    }
}
