/*
 * Handles progress callbacks. Each callback stores the progress on the item, where the pause
 * listener reads it later, writes a percentage status and posts a PROGRESS event. The notification
 * is rebuilt only when the throttle allows.
 */
package com.valrarel.zfont2.downloader;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.utils.Utils;

class DownloadProgressListener implements OnProgressListener {

    public final ZDownloadService service;
    public final OnlineFontItem item;

    public DownloadProgressListener(ZDownloadService service,OnlineFontItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onProgress(Progress p) {
        item.progress = p;
        // The notification is refreshed at most once per second.
        if ((System.currentTimeMillis() - service.lastUpdateTime) > 999){
            service.lastUpdateTime = System.currentTimeMillis();
            NotificationCompat.Builder builder = service.createProgressNotification(item);
            String current = Utils.formatSize(p.currentBytes);
            String total = Utils.formatSize(p.totalBytes);
            // A formatted total equal to "0" is shown as "?".
            builder.setContentText(current+" / "+(total.equals("0") ? "?" : total));
            builder.setOnlyAlertOnce(true);
            int percent = p.totalBytes > 0 ? (int) (p.currentBytes*100/p.totalBytes) : 0;
            builder.setProgress(100, percent, false);
            Notification notification = builder.build();
            service.notificationManager.notify(item.downloadId,notification);
        }
        // Written on every callback, throttled or not. For example, 750 of 1000 bytes stores
        // "75%", and a total of 0 stores "0%".
        ZDownloader.statusByItemId.put(item.getFullUrl(),(p.totalBytes > 0 ? (p.currentBytes*100)/p.totalBytes : 0)+"%");
        ZDownloadService.notifyStatus(ZStatus.PROGRESS,item);
    }
}
