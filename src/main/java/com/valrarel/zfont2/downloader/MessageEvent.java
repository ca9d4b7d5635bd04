/*
 * Immutable pair of a status and its item, posted on the default EventBus by
 * ZDownloadService.notifyStatus.
 */
package com.valrarel.zfont2.downloader;

import com.valrarel.zfont2.Model.OnlineFontItem;

public class MessageEvent {
    public final ZStatus status;
    public final OnlineFontItem item;

    public MessageEvent(ZStatus status, OnlineFontItem item) {
        this.status = status;
        this.item = item;
    }
}
