/*
 * A started Android service that downloads a font file with PRDownloader when it receives a
 * "start_download" intent carrying a serialized FontModel, and shows one ongoing notification per
 * download with Pause and Cancel buttons. A receiver registered in onCreate turns those button
 * broadcasts back into downloader pause, cancel or resume calls, keyed by the download id stored
 * in each intent. Listener objects from the core listener package each receive this service, the
 * URL and a DownloadState that is created per download and shared among them. The same service
 * also handles "stop_download", which stops it and cancels every request the downloader reports.
 * Notification request codes come from an atomic counter so that PendingIntents from different
 * notifications do not collide.
 */
package com.valrarel.zfont2.Service;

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
import android.widget.Toast;

import com.valrarel.zfont2.Model.FontModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

import app.network.util.NetworkUtils;
import app.core.common.AppState;
import app.zfont.core.listener.DownloadCancelListener;
import app.zfont.core.listener.DownloadPauseListener;
import app.zfont.core.listener.DownloadProgressListener;
import app.zfont.core.listener.DownloadResultListener;
import app.zfont.core.listener.DownloadStartOrResumeListener;

import androidx.core.app.NotificationCompat;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadWithNotification extends Service {
    /**
     * Action names are the class's simple name plus a suffix, so each is distinct; in this file
     * the service itself only sends startOrResumeAction and needRefreshAction.
     */
    public static String startOrResumeAction = DownloadWithNotification.class.getSimpleName() + "_onStartOrResume";
    public static String pauseAction = DownloadWithNotification.class.getSimpleName() + "_onPause";
    public static String cancelAction = DownloadWithNotification.class.getSimpleName() + "_onCancel";
    public static String progressAction = DownloadWithNotification.class.getSimpleName() + "_onProgress";
    public static String downloadCompleteAction = DownloadWithNotification.class.getSimpleName() + "_onDownloadComplete";
    public static String errorAction = DownloadWithNotification.class.getSimpleName() + "_onError";
    public static String needRefreshAction = DownloadWithNotification.class.getSimpleName() + "_NeedRefresh";
    public NotificationManager notificationManager;
    public long startTime = System.currentTimeMillis();

    /**
     * Checks connectivity first and shows a toast instead of starting when offline; the action
     * "start_download" and extra key "Serializable_Object" must match what onStartCommand reads.
     */
    public static void startDownload(Context context, FontModel model){
        if (NetworkUtils.isConnected()){
            context.startService(new Intent(context, DownloadWithNotification.class)
                    .setAction("start_download")
                    .putExtra("Serializable_Object", model));
        } else {
            Toast.makeText(context, R.string.no_internet_title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be driven through startService intents
        // such as the ones sent from startDownload.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public String channelId, channelName;
    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channel for Android O
        channelId = getString(R.string.app_name) + getClass().getSimpleName();
        channelName = getString(R.string.app_name);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id passed to its builder, so skipping creation there is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The three intent action fields are declared further down but are initialised at
        // construction, before onCreate runs, so they are already set here.
        final IntentFilter filters = new IntentFilter();
        filters.addAction(cancelIntentAction);
        filters.addAction(pauseIntentAction);
        filters.addAction(resumeIntentAction);
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (action != null) {
                    // A missing "id" extra yields 0, and 0 is treated as no download, so such
                    // broadcasts do nothing.
                    final int id = intent.getIntExtra("id", 0);
                    if (action.equals(cancelIntentAction)) {
                        if (id != 0) PRDownloader.cancel(id);
                    } else if (action.equals(pauseIntentAction)) {
                        if (id != 0) PRDownloader.pause(id);
                    } else if (action.equals(resumeIntentAction)) {
                        if (id != 0){
                            // Resume does not go through PRDownloader; it looks the paused request
                            // up in the queue's currentRequestMap, marks it QUEUED and submits a
                            // new DownloadRunnable to the download executor, storing the returned
                            // Future on the request. If the id is no longer in the map, nothing
                            // happens.
                            final DownloadRequest request = DownloadRequestQueue.getInstance().currentRequestMap.get(id);
                            if (request != null){
                                request.setStatus(Status.QUEUED);
                                request.setFuture(Core.getInstance().getExecutorSupplier().forDownloadTasks().submit(new DownloadRunnable(request)));
                            }
                        }
                    }
                }
            }
        };

        // Registered for the lifetime of the service and paired with unregisterReceiver in
        // onDestroy.
        registerReceiver(receiver, filters);
    }

    public BroadcastReceiver receiver;
    public final String cancelIntentAction = DownloadWithNotification.class.getSimpleName() + "_cancel";
    public final String pauseIntentAction = DownloadWithNotification.class.getSimpleName() + "_pause";
    public final String resumeIntentAction = DownloadWithNotification.class.getSimpleName() + "_resume";

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Every notification from this service uses the channel created in onCreate; priority and
     * category are only set on Android N and above.
     */
    public final NotificationCompat.Builder createNotificationBuilder(){
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setCategory("service");
        }
        return builder;
    }

    /**
     * Static so it can be called with the service passed in; builds the dismissible notification
     * shown once a download finishes or fails. A fresh id from nextNotificationId is used as the
     * PendingIntent request code, so each result notification keeps its own tap intent. When the
     * model's dir equals AppState.noPreviewDir there is no tap action; a null or any other dir
     * opens PreviewActivity, with the model attached only when its URL is non-null. isFailed picks
     * between the failure and completion text.
     */
    public static NotificationCompat.Builder buildResultNotification(DownloadWithNotification service, String title, FontModel model, boolean isFailed){
        final int nid = service.nextNotificationId();
        NotificationCompat.Builder notificationBuilder = service.createNotificationBuilder();
        // Not ongoing and auto-cancel, so unlike the progress notification it can be swiped away
        // and clears itself when tapped.
        notificationBuilder.setOngoing(false);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setOnlyAlertOnce(false);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        notificationBuilder.setContentTitle(title);
        if (model.getDir() != null){
            if (model.getDir().equals(AppState.noPreviewDir)) {
                // No content intent for this directory
            } else {
                Intent intent1 = new Intent(service, PreviewActivity.class);
                if (model.getUrl() != null)
                    intent1.putExtra("Serializable_Object", model);
                PendingIntent pendingIntent = PendingIntent.getActivity(service, nid, intent1, PendingIntent.FLAG_ONE_SHOT);
                notificationBuilder.setContentIntent(pendingIntent);
            }
        } else {
            Intent intent1 = new Intent(service, PreviewActivity.class);
            if (model.getUrl() != null)
                intent1.putExtra("Serializable_Object", model);
            PendingIntent pendingIntent = PendingIntent.getActivity(service, nid, intent1, PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder.setContentIntent(pendingIntent);
        }
        if (isFailed){
            notificationBuilder.setContentText(service.getString(R.string.download_fail));
        } else{
            notificationBuilder.setContentText(service.getString(R.string.download_completed));
        }
        return notificationBuilder;
    }

    /**
     * Builds the ongoing notification for a running download: an indeterminate progress bar (max
     * 100, value 0, indeterminate true) plus Pause and Cancel buttons whose broadcasts carry
     * downloadId for the receiver in onCreate. Both button PendingIntents share the request code
     * nid but have different actions, so Android keeps them as separate PendingIntents. Unlike
     * buildResultNotification, the model is always attached to the PreviewActivity intent here.
     */
    public final NotificationCompat.Builder buildProgressNotification(int downloadId, String title, FontModel model){
        final int nid = nextNotificationId();
        final Intent cancelIntent = new Intent(cancelIntentAction)
                .putExtra("id", downloadId);
        final Intent pauseIntent = new Intent(pauseIntentAction)
                .putExtra("id", downloadId);

        final PendingIntent cancelPendingIntent =
                PendingIntent.getBroadcast(this, nid, cancelIntent, PendingIntent.FLAG_ONE_SHOT);
        final PendingIntent pausePendingIntent =
                PendingIntent.getBroadcast(this, nid, pauseIntent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = createNotificationBuilder();
        notificationBuilder.setAutoCancel(false);
        // Ongoing and not auto-cancel, so the user cannot dismiss it while the download runs.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setProgress(100, 0, true);
        notificationBuilder.setOnlyAlertOnce(false);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.addAction(R.drawable.ic_pause, getString(R.string.pause), pausePendingIntent);
        notificationBuilder.addAction(R.drawable.ic_cancel, getString(R.string.cancel), cancelPendingIntent);
        if (model.getDir() != null){
            if (model.getDir().equals(AppState.noPreviewDir)) {
                // No content intent for this directory
            } else {
                Intent intent1 = new Intent(DownloadWithNotification.this, PreviewActivity.class);
                intent1.putExtra("Serializable_Object", model);
                PendingIntent pendingIntent = PendingIntent.getActivity(DownloadWithNotification.this, nid, intent1, PendingIntent.FLAG_ONE_SHOT);
                notificationBuilder.setContentIntent(pendingIntent);
            }
        } else {
            Intent intent1 = new Intent(DownloadWithNotification.this, PreviewActivity.class);
            intent1.putExtra("Serializable_Object", model);
            PendingIntent pendingIntent = PendingIntent.getActivity(DownloadWithNotification.this, nid, intent1, PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder.setContentIntent(pendingIntent);
        }
        return notificationBuilder;
    }

    /**
     * Starts at 0 and incrementAndGet is applied before reading, so the first id handed out is 1,
     * then 2, 3 and so on.
     */
    public final AtomicInteger notificationIdCounter = new AtomicInteger(0);

    public final int nextNotificationId() {
        return notificationIdCounter.incrementAndGet();
    }

    // Download State for holding Download parameters
    public class DownloadState {
        public int notificationId;
        public int progress = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null){
            // stopSelf only requests the stop, so the loop still runs and cancels every request
            // returned by PRDownloader; onDestroy later unregisters the receiver.
            if (intent.getAction().equals("stop_download")){
                stopSelf();
                List<DownloadRequest> downloads = PRDownloader.getDownloadRequests(DownloadWithNotification.this);
                for (DownloadRequest request : downloads) {
                    PRDownloader.cancel(request.getDownloadId());
                }
            } else if (intent.getAction().equals("start_download")){
                // A null model, for example if the extra is missing, skips the download silently.
                final FontModel model = (FontModel) intent.getSerializableExtra("Serializable_Object");
                if (model != null) {
                    // The model name is used as the file name only when it ends in ".ttf";
                    // otherwise the name is derived from the URL. For a model named "Roboto", the
                    // file name comes from the URL while the title stays "Roboto". The directory
                    // is the model's dir or, when that is null, one derived from the URL.
                    final String fileName = model.getName() != null && model.getName().endsWith(".ttf") ? model.getName() : AppState.fileNameFromUrl(model.getUrl());
                    final String dirPath = ((model.getDir()) == null) ? AppState.dirPathFromUrl(model.getUrl()) : model.getDir();
                    final String title = model.getName() != null ? model.getName() : fileName;
                    final String url = model.getUrl();
                    final DownloadState state = new DownloadState();

                    // The request is built directly from a builder and started with request.start,
                    // instead of going through PRDownloader.download.
                    DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(url, dirPath, fileName);
                    DownloadRequest request = new DownloadRequest(requestBuilder);

                    request.setOnProgressListener(new DownloadProgressListener(
                           DownloadWithNotification.this,
                           url, state, title, model));
                    request.setOnCancelListener(new DownloadCancelListener(
                            DownloadWithNotification.this,
                            url, state, title, model));
                    request.setOnPauseListener(new DownloadPauseListener(
                            DownloadWithNotification.this,
                            url, state));

                    request.setOnStartOrResumeListener(new DownloadStartOrResumeListener(
                            DownloadWithNotification.this,
                            model, url, state, title));

                    // All listeners are attached before start is called. They share a state object
                    // whose notificationId is only filled in after start returns the download id.
                    final int downloadId = request.start(new DownloadResultListener(
                            DownloadWithNotification.this,
                            url, dirPath, fileName, model,
                            state, title));

                    // The download id also serves as the id passed to notify below and is the id
                    // the Pause and Cancel intents carry.
                    state.notificationId = downloadId;
                    final Notification notification = buildProgressNotification(downloadId, title, model).build();
                    // Any later notify using the same downloadId replaces this notification
                    // instead of adding another.
                    notificationManager.notify(downloadId, notification);

                    // Fire broadcasts
                    sendBroadcast(new Intent(startOrResumeAction).putExtra("PATH", url));
                    // The status map is keyed by URL; it is set to pending before
                    // needRefreshAction is sent, so receivers of that broadcast can see the new
                    // value.
                    AppState.downloadStatus.put(url, getString(R.string.pending_title));
                    sendBroadcast(new Intent(needRefreshAction));
                }
            }
        }

        // Returns the base Service default, START_STICKY for apps targeting current SDK levels,
        // for every action, including unknown ones and a null intent.
        return super.onStartCommand(intent, flags, startId);
    }
}
