/*
 * A foreground service that waits for the directory named by OppoFontState.themeDir to appear and
 * then copies the font file at OppoFontState.sourceFontPath into a "font/" subfolder inside it.
 * All inputs and the stop flag live in the static OppoFontState, so the caller must fill them in
 * before starting the service. onStartCommand posts a Runnable that checks for the directory once
 * a second and re-posts itself until the directory exists or stopped is set. The notification's
 * Cancel button restarts this service with a stop action that sets stopped, which ends both the
 * service and any pending check.
 */
package com.valrarel.zfont2.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.valrarel.zfont2.R;

import app.zfont.core.utils.FileUtils;
import app.zfont.core.utils.oppo.OppoFontState;

import java.io.File;

public class OppoFontService extends Service {

    public static final int defaultCode = 0;
    public final FileUtils fontCopier = new FileUtils();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null){
            // The flag is set before stopping so a Runnable that is already posted sees it on its
            // next tick and stops as well.
            if (intent.getAction().equals("oppo_service_stop_right_now")){
                OppoFontState.stopped = true;
                stopForeground(true);
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
        }
        String input = getString(R.string.oppo_open_theme_store);
        // Reads fontName from the shared state, so it must be set before the service starts.
        String content = "Download and Apply \"" + OppoFontState.fontName + "\" font.";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "zFontOppoThemeFontServiceChannel",
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        Intent forCancel = new Intent(this, OppoFontService.class);
        forCancel.setAction("oppo_service_stop_right_now");
        // defaultCode, which is 0, is used both as the request code and as the flags value.
        PendingIntent cancelPendingIntent = PendingIntent.getService(this, defaultCode, forCancel, defaultCode);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "zFontOppoThemeFontServiceChannel");
        builder.setContentTitle(input);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.addAction(R.drawable.ic_cancel, getString(R.string.cancel), cancelPendingIntent);
        Notification notification = builder.build();
        // The service has to enter the foreground here, before the polling starts.
        startForeground(1, notification);

        FileUtils.makeDirs(Environment.getExternalStorageDirectory() + "/ColorOS/");

        // A Handler created without a Looper uses the current thread's, and onStartCommand runs on
        // the main thread, so every check runs there.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!OppoFontState.stopped) {
                    File fontFile = new File(OppoFontState.themeDir);
                    if (!fontFile.exists()) {
                        // Re-posts itself every 1000 ms with no retry limit until the directory
                        // exists or the stop flag is set.
                        handler.postDelayed(this, 1000);
                    } else {
                        // themeDir is joined to "font/" by plain concatenation, so it must already
                        // end with a path separator.
                        fontCopier.makeDirs(OppoFontState.themeDir + "font/");
                        fontCopier.copyFile(OppoFontState.sourceFontPath, OppoFontState.themeDir + "font/" + OppoFontState.fontFileName);

                        stopForeground(true);
                        stopSelf();
                    }
                }else {
                    stopForeground(true);
                    stopSelf();
                }
            }
        }, 1000);
        // With START_STICKY the system may restart the service after killing it, passing a null
        // intent; that skips the stop check and runs the whole setup again.
        return START_STICKY;
    }
}
