/*
 * Handles a cancelled service download: it removes the item's notification, records a cancelled
 * status and posts a CANCEL event.
 */
package com.valrarel.zfont2.downloader;

import com.downloader.OnCancelListener;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;

class DownloadCancelListener implements OnCancelListener {

    public final ZDownloadService service;
    public final OnlineFontItem item;

    public DownloadCancelListener(ZDownloadService service,OnlineFontItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onCancel() {
        service.notificationManager.cancel(item.downloadId);
        // notifyStatus removes this entry again for CANCEL, so the text does not stay in the map
        // after the call.
        ZDownloader.statusByItemId.put(item.getFullUrl(),service.getString(R.string.cancelled));
        ZDownloadService.notifyStatus(ZStatus.CANCEL,item);
    }
}
