package app.zfont.core.listener;

import android.content.Intent;

import com.downloader.OnCancelListener;
import com.valrarel.zfont2.Model.FontModel;
import com.valrarel.zfont2.Service.DownloadWithNotification;

import app.core.common.AppState;

/**
 * DownloadWithNotification: a download is cancelled; its notification and status go away.
 */
public class DownloadCancelListener implements OnCancelListener {
    public final DownloadWithNotification service;
    public final String url;
    public final DownloadWithNotification.DownloadState state;
    public final String title;
    public final FontModel model;

    public DownloadCancelListener(DownloadWithNotification service, String url,
                                  DownloadWithNotification.DownloadState state, String title, FontModel model) {
        this.service = service;
        this.url = url;
        this.state = state;
        this.title = title;
        this.model = model;
    }

    @Override
    public void onCancel() {
        service.notificationManager.cancel(state.notificationId);
        AppState.downloadStatus.remove(url);
        service.sendBroadcast(new Intent(DownloadWithNotification.cancelAction).putExtra("PATH", url));
        service.sendBroadcast(new Intent(DownloadWithNotification.needRefreshAction));
    }
}
