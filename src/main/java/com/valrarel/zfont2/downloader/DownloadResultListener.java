/*
 * Reports the final outcome of a service download. Both callbacks post a dismissable finished
 * notification under the same id, which replaces the progress one, then record a status and post a
 * COMPLETE or ERROR event.
 */
package com.valrarel.zfont2.downloader;

import android.app.Notification;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;

class DownloadResultListener implements OnDownloadListener {

    public final ZDownloadService service;
    public final OnlineFontItem item;

    public DownloadResultListener(ZDownloadService service,OnlineFontItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onDownloadComplete() {
        Notification notification = ZDownloadService.buildFinishedNotification(service,item,false).build();
        service.notificationManager.notify(item.downloadId,notification);
        // notifyStatus removes the entry for both COMPLETE and ERROR, so this text is dropped once
        // the event is posted.
        ZDownloader.statusByItemId.put(item.getFullUrl(),service.getString(R.string.downloaded));
        ZDownloadService.notifyStatus(ZStatus.COMPLETE,item);
    }

    @Override
    public void onError(Error error) {
        Notification notification = ZDownloadService.buildFinishedNotification(service,item,true).build();
        service.notificationManager.notify(item.downloadId,notification);
        ZDownloader.statusByItemId.put(item.getFullUrl(),service.getString(R.string.download_error));
        ZDownloadService.notifyStatus(ZStatus.ERROR,item);
    }
}
