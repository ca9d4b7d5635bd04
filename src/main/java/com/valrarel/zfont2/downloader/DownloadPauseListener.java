/*
 * Reacts to a paused download by replacing its ongoing notification with a dismissable one. That
 * notification shows the last known percentage and offers resume and cancel buttons, whose
 * broadcasts DownloadActionReceiver handles. It then records a paused status and posts a PAUSE
 * event.
 */
package com.valrarel.zfont2.downloader;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.downloader.OnPauseListener;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;

class DownloadPauseListener implements OnPauseListener {

    public final ZDownloadService service;
    public final OnlineFontItem item;

    public DownloadPauseListener(ZDownloadService service,OnlineFontItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onPause() {
        // Both broadcasts use downloadId as request code. Their different actions keep them
        // separate PendingIntents, so one does not overwrite the other.
        PendingIntent resumePendingIntent = PendingIntent.getBroadcast(
                service,
                item.downloadId,
                new Intent(service.resumeAction).putExtra("id", item.downloadId),
                service.pendingIntentFlags
        );
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(
                service,
                item.downloadId,
                new Intent(service.cancelAction).putExtra("id", item.downloadId),
                service.pendingIntentFlags
        );
        NotificationCompat.Builder builder = service.createNotificationBuilder(item);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(false);
        builder.setContentText(service.getString(R.string.paused));
        int progress = 0;
        // Uses the progress last stored by DownloadProgressListener. For example, 512 of 2048
        // bytes gives 51200/2048 = 25, while a missing progress or a total of 0 shows 0.
        if (item.progress != null && item.progress.totalBytes > 0)
            progress =  (int) (item.progress.currentBytes*100/item.progress.totalBytes);
        builder.setProgress(100,progress,false);
        builder.addAction(R.drawable.ic_resume, service.getString(R.string.resume), resumePendingIntent);
        builder.addAction(R.drawable.ic_cancel, service.getString(R.string.cancel), cancelPendingIntent);
        Notification notification = builder.build();
        service.notificationManager.notify(item.downloadId,notification);
        // PAUSE is not terminal, so this text stays in the map until a later status replaces it.
        ZDownloader.statusByItemId.put(item.getFullUrl(),service.getString(R.string.paused));
        ZDownloadService.notifyStatus(ZStatus.PAUSE,item);
    }
}
