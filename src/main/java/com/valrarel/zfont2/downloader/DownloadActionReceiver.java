/*
 * Turns notification button broadcasts into control calls on the shared download queue. The
 * intent's action is compared with the service's cancel, pause and resume strings, and its "id"
 * extra picks the download.
 */
package com.valrarel.zfont2.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.downloader.internal.DownloadRequestQueue;

class DownloadActionReceiver extends BroadcastReceiver {

    public final ZDownloadService service;

    public DownloadActionReceiver(ZDownloadService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int id = intent.getIntExtra("id",-1);
        // A broadcast with no action, or with no "id" extra (default -1), is ignored. An action
        // matching none of the three strings does nothing.
        if (action == null || id== -1) return;
        if (action.equals(service.cancelAction))
            DownloadRequestQueue.getInstance().cancel(id);
        else if (action.equals(service.pauseAction))
            DownloadRequestQueue.getInstance().pause(id);
        else if (action.equals(service.resumeAction))
            DownloadRequestQueue.getInstance().resume(id);
    }
}
