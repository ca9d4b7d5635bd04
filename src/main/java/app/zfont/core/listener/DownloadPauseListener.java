package app.zfont.core.listener;

import android.content.Intent;

import com.downloader.OnPauseListener;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Service.DownloadWithNotification;

import app.core.common.AppState;

/**
 * DownloadWithNotification: a download is paused; its notification stops being ongoing and the
 * screens are told.
 */
public class DownloadPauseListener implements OnPauseListener {
    public final DownloadWithNotification service;
    public final String url;
    public final DownloadWithNotification.DownloadState state;

    public DownloadPauseListener(DownloadWithNotification service, String url,
                                 DownloadWithNotification.DownloadState state) {
        this.service = service;
        this.url = url;
        this.state = state;
    }

    @Override
    public void onPause() {
        service.notificationManager.cancel(state.notificationId);
        AppState.downloadStatus.put(url, service.getString(R.string.paused));
        service.sendBroadcast(new Intent(DownloadWithNotification.pauseAction).putExtra("PATH", url));
        service.sendBroadcast(new Intent(DownloadWithNotification.needRefreshAction));
    }
}
