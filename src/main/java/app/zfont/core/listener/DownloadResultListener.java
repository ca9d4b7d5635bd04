package app.zfont.core.listener;

import android.content.Intent;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.valrarel.zfont2.Model.FontModel;
import com.valrarel.zfont2.Service.DownloadWithNotification;

import java.io.File;

import app.core.common.AppState;

/**
 * DownloadWithNotification: the end of a download. The result notification replaces the progress
 * one under the same id; the status is cleared and the screens are told where the file is.
 */
public class DownloadResultListener implements OnDownloadListener {
    public final DownloadWithNotification service;
    public final String url;
    public final String dirPath;
    public final String fileName;
    public final FontModel model;
    public final DownloadWithNotification.DownloadState state;
    public final String title;

    public DownloadResultListener(DownloadWithNotification service, String url, String dirPath, String fileName,
                                  FontModel model, DownloadWithNotification.DownloadState state, String title) {
        this.service = service;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.model = model;
        this.state = state;
        this.title = title;
    }

    @Override
    public void onDownloadComplete() {
        finish(false);
        service.sendBroadcast(new Intent(DownloadWithNotification.downloadCompleteAction)
                .putExtra("PATH", url).putExtra("FILE", new File(dirPath, fileName).getPath()));
        service.sendBroadcast(new Intent(DownloadWithNotification.needRefreshAction));
    }

    @Override
    public void onError(Error error) {
        finish(true);
        service.sendBroadcast(new Intent(DownloadWithNotification.errorAction).putExtra("PATH", url));
        service.sendBroadcast(new Intent(DownloadWithNotification.needRefreshAction));
    }

    private void finish(boolean isFailed) {
        service.notificationManager.notify(state.notificationId,
                DownloadWithNotification.buildResultNotification(service, title, model, isFailed).build());
        AppState.downloadStatus.remove(url);
    }
}
