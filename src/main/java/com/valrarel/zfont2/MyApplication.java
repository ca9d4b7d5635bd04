/*
 * Sets up process-wide state at app start. attachBaseContext installs MultiDex and, on Android 9
 * and later, exempts the android/content signature prefix from hidden API checks. onCreate stores
 * itself and shared preferences in static fields, loads the native library, configures the
 * downloader, push notifications and ads, and chooses the font directory. These statics hold their
 * values only after onCreate, and the native methods need that library loaded first.
 */
package com.valrarel.zfont2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.res.ResourcesCompat;
import androidx.multidex.MultiDex;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.request.DownloadRequest;
import com.valrarel.zfont2.Ads.AdsUtils;
import com.valrarel.zfont2.Ads.MyAppOpenAds;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.downloader.ZDownloader;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

public class MyApplication extends Application {
    /**
     * Null until onCreate assigns it, so getAppContext returns null before then.
     */
    private static MyApplication context;
    public static SharedPreferences sharedPreferences;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String[] newExemptions = new String[]{"Landroid/content"};
            HashSet<String> newExemptionSet = new HashSet<>();
            newExemptionSet.addAll(Arrays.asList(newExemptions));
            String[] total = new String[newExemptionSet.size()];
            newExemptionSet.toArray(total);
            // Merged with the library's existing set, so entries added earlier stay exempt.
            HiddenApiBypass.addHiddenApiExemptions(total);
        }
    }

    public static Context getAppContext() {
        return MyApplication.context;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.context = this;
        sharedPreferences = getSharedPreferences("com.valrarel.zfont2",Context.MODE_PRIVATE);

        //Load NDK
        System.loadLibrary("native-lib");

        new AdsUtils(this);
        // Android 11 and later use the app's own external files folder zFont; earlier versions use
        // a zFont folder at the root of shared external storage.
        Constants.fontDir = Constants.isAndroid11OrAbove() ?
                getExternalFilesDir("zFont") : new File(Environment.getExternalStorageDirectory(), "zFont");
        ZDownloader.baseUrl = getString(R.string.base_url);
        ZDownloader.apiKey = getString(R.string.base_token);
        ZDownloader.tempFolder = getString(R.string.temp);
        ZDownloader.fontFolder = getString(R.string.pending_title);
        ZDownloader.userAgent = getString(R.string.user_agent);

        // Verbose logcat output and no on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);

        String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        PRDownloaderConfig config;
        PRDownloaderConfig.Builder configBuilder = PRDownloaderConfig.newBuilder();
        // The database keeps download records across restarts, which the loop below reads back.
        configBuilder.setDatabaseEnabled(true);
        config = configBuilder.build();
        PRDownloader.initialize(this, config);

        // Must follow initialize() and the fontFolder assignment above: each stored request is
        // re-registered by URL with fontFolder as its status, and the cast throws
        // ClassCastException if the list is not an ArrayList.
        ArrayList<DownloadRequest> downloadIds = (ArrayList<DownloadRequest>) PRDownloader.getDownloadRequests(this);
        for (DownloadRequest downloadItem : downloadIds) {
            ZDownloader.statusByItemId.put(downloadItem.getUrl(), ZDownloader.fontFolder);
        }
        new MyAppOpenAds(this);
        Constants.typeface = ResourcesCompat.getFont(this, R.font.padaukbook);
    }

    /**
     * Implemented in native-lib; calling any of these before System.loadLibrary in onCreate throws
     * UnsatisfiedLinkError.
     */
    public native static String getFontServer();
    public native static String getThumbnailServer();
    public native static String getMainServer();
    public native static String daiPublic();
    public native static String daiPrivate();
    public native static String getUpdateURL();
    public native static String vivoAndroid12Script();
    public native static String getLG();
    public native static String getFakeKey();
    public native static String getForYou();
}
