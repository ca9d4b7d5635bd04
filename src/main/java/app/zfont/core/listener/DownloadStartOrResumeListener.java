package app.zfont.core.listener;

import android.content.Intent;

import com.downloader.OnStartOrResumeListener;
import com.valrarel.zfont2.Model.FontModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Service.DownloadWithNotification;

import app.core.common.AppState;

/**
 * DownloadWithNotification: a download starts or resumes; its progress notification is posted
 * again (a pause may have replaced it) and the screens are told.
 */
public class DownloadStartOrResumeListener implements OnStartOrResumeListener {
    public final DownloadWithNotification service;
    public final FontModel model;
    public final String url;
    public final DownloadWithNotification.DownloadState state;
    public final String title;

    public DownloadStartOrResumeListener(DownloadWithNotification service, FontModel model, String url,
                                         DownloadWithNotification.DownloadState state, String title) {
        this.service = service;
        this.model = model;
        this.url = url;
        this.state = state;
        this.title = title;
    }

    @Override
    public void onStartOrResume() {
        service.notificationManager.notify(state.notificationId,
                service.buildProgressNotification(state.notificationId, title, model).build());
        AppState.downloadStatus.put(url, service.getString(R.string.pending_title));
        service.sendBroadcast(new Intent(DownloadWithNotification.startOrResumeAction).putExtra("PATH", url));
        service.sendBroadcast(new Intent(DownloadWithNotification.needRefreshAction));
    }
}
