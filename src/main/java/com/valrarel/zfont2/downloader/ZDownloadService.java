/*
 * Runs notification-backed font downloads through PRDownloader. onStartCommand starts, cancels or
 * stops downloads according to the intent action. Each started request gets five listeners that
 * share one OnlineFontItem; they update its notification, keyed by downloadId, write
 * ZDownloader.statusByItemId and post a MessageEvent via notifyStatus. Notification buttons send
 * broadcasts with the three action strings, and the receiver registered in onCreate turns them
 * into queue calls until onDestroy unregisters it.
 */
package com.valrarel.zfont2.downloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.downloader.PRDownloader;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZDownloadService extends Service {

    public static final int DEFAULT_ID = 0;
    public BroadcastReceiver actionReceiver;
    public NotificationManager notificationManager;
    public String channelId;
    /**
     * Set at construction, so the throttle skips progress notifications in the first second after
     * the service is created.
     */
    public long lastUpdateTime = System.currentTimeMillis();
    /**
     * Built from the runtime class name, for example "ZDownloadService_cancel". The same strings
     * feed both the IntentFilter and the button PendingIntents, so they must stay equal.
     */
    public final String cancelAction = this.getClass().getSimpleName() + "_cancel";
    public final String pauseAction = this.getClass().getSimpleName() + "_pause";
    public final String resumeAction = this.getClass().getSimpleName() + "_resume";
    /**
     * FLAG_ONE_SHOT lets each button PendingIntent fire once; onCreate adds FLAG_IMMUTABLE from
     * API 23.
     */
    public int pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT;


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Spaces in the resource string become underscores and a fixed suffix is appended, so
        // "Font downloads" would give "Font_downloads_" plus that suffix.
        channelId = getString(R.string.downloader_channel).replace(" ", "_") + "_by_SampleDev";
        String channelName = getString(R.string.download_channel_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId,channelName, NotificationManager.IMPORTANCE_DEFAULT)
            );
        actionReceiver = new DownloadActionReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(cancelAction);
        intentFilter.addAction(pauseAction);
        intentFilter.addAction(resumeAction);
        registerReceiver(actionReceiver,intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent under the default onStartCommand result,
        // which this check covers.
        if (intent != null && intent.getAction() != null){
            String action = intent.getAction();
            if (action.equals("action_start")){
                OnlineFontItem item = (OnlineFontItem) intent.getSerializableExtra("sample_send_object");
                if (item != null){
                    // The listeners get the item before its downloadId is assigned; they read
                    // item.downloadId when called, not when built.
                    DownloadRequestBuilder downloadRequestBuilder = PRDownloader.download(item.getFullUrl(),item.getFile().getPath(),item.fileName);
                    downloadRequestBuilder.setTag(Constants.getBaseUrl(item.getFullUrl()));
                    DownloadRequest downloadRequest = downloadRequestBuilder.build();
                    downloadRequest.setOnStartOrResumeListener(new DownloadStartListener(this, item));
                    downloadRequest.setOnProgressListener(new DownloadProgressListener(this, item));
                    downloadRequest.setOnPauseListener(new DownloadPauseListener(this, item));
                    downloadRequest.setOnCancelListener(new DownloadCancelListener(this, item));
                    // The returned id serves as notification id, PendingIntent request code and
                    // queue key for cancel, pause and resume.
                    item.downloadId = downloadRequest.start(new DownloadResultListener(this, item));
                    // Marks the notification as already posted here, so an onStartOrResume that
                    // sees true skips posting and flips the flag.
                    item.showed = true;
                    Notification notification = createProgressNotification(item).build();
                    notificationManager.notify(item.downloadId,notification);
                    ZDownloader.statusByItemId.put(item.getFullUrl(),getString(R.string.pending_title));
                    notifyStatus(ZStatus.RUNNING,item);
                }
            } else if (action.equals("action_stop")) {
                // Reads the id as a long under the same extra key that action_start uses for the
                // item; -1 means no id was sent.
                long downloadId = intent.getLongExtra("sample_send_object",-1L);
                if (downloadId != -1L){
                    Iterator<Map.Entry<Integer, DownloadRequest>> iterator =
                            DownloadRequestQueue.getInstance().currentRequestMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // The Integer key is unboxed and widened for comparison, so key 7 matches
                        // 7L, and the int cast passes that id to cancel.
                        if (iterator.next().getKey() == downloadId) PRDownloader.cancel((int) downloadId);
                    }
                }
            } else if (action.equals("action_stop_all")){
                stopSelf();
                DownloadRequestQueue.getInstance().cancelAll();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds on the common builder with no progress bar or buttons. The result is dismissable and
     * alerts again, and posting it under the same id replaces the ongoing progress notification.
     */
    public static NotificationCompat.Builder buildFinishedNotification(ZDownloadService context,OnlineFontItem item,boolean error){
        NotificationCompat.Builder builder = context.createNotificationBuilder(item);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(false);
        builder.setContentText(context.getString(error ? R.string.download_fail : R.string.download_completed));
        return builder;
    }

    public static void notifyStatus(ZStatus status,OnlineFontItem item){
        // COMPLETE, CANCEL and ERROR end a download, so its status entry is dropped. Every status,
        // these included, is still posted as a MessageEvent.
        if (status == ZStatus.COMPLETE || status == ZStatus.CANCEL || status == ZStatus.ERROR)
            ZDownloader.statusByItemId.remove(item.getFullUrl());
        EventBus.getDefault().post(new MessageEvent(status,item));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(actionReceiver);
    }

    public NotificationCompat.Builder createNotificationBuilder(OnlineFontItem item){
        String title = item.name;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,channelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
        }
        // Tapping opens PreviewActivity with the item as an extra. FLAG_UPDATE_CURRENT refreshes
        // that extra in an existing PendingIntent with the same request code, and FLAG_IMMUTABLE
        // is added only from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                item.downloadId,
                new Intent(this, PreviewActivity.class)
                        .putExtra("app_send_object",item),
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0)
                        | PendingIntent.FLAG_UPDATE_CURRENT
        );
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.setContentTitle(title);
        builder.setContentIntent(pendingIntent);
        return builder;
    }

    public NotificationCompat.Builder createProgressNotification(OnlineFontItem item){
        // Local flags with the same values as the field, computed again on each build.
        int pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        NotificationCompat.Builder builder = createNotificationBuilder(item);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setProgress(100,0,true);
        builder.setOnlyAlertOnce(false);
        // Pause and cancel share downloadId as request code but differ in action, so they stay
        // separate PendingIntents for DownloadActionReceiver.
        builder.addAction(R.drawable.ic_pause, getString(R.string.pause), PendingIntent.getBroadcast(
                this,
                item.downloadId,
                new Intent(pauseAction).putExtra("id", item.downloadId),
                pendingIntentFlags
        ));
        builder.addAction(R.drawable.ic_cancel, getString(R.string.cancel), PendingIntent.getBroadcast(
                this,
                item.downloadId,
                new Intent(cancelAction).putExtra("id", item.downloadId),
                pendingIntentFlags
        ));
        return builder;
    }
}
