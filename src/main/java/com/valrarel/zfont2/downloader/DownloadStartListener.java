/*
 * Runs when a download starts or resumes; it records a pending status and posts a RUNNING event.
 */
package com.valrarel.zfont2.downloader;

import com.downloader.OnStartOrResumeListener;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;

class DownloadStartListener implements OnStartOrResumeListener {

    public final ZDownloadService service;
    public final OnlineFontItem item;

    public DownloadStartListener(ZDownloadService service,OnlineFontItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onStartOrResume() {
        // Posts the progress notification only while showed is false, then flips the flag, so
        // successive calls alternate between posting and skipping. onStartCommand sets showed to
        // true right after start.
        if (!item.showed)
            service.notificationManager.notify(item.downloadId,service.createProgressNotification(item).build());
        item.showed = !item.showed;
        ZDownloader.statusByItemId.put(item.getFullUrl(),service.getString(R.string.pending_title));
        ZDownloadService.notifyStatus(ZStatus.RUNNING,item);
    }
}
