package app.zfont.core.listener;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.valrarel.zfont2.Model.FontModel;
import com.valrarel.zfont2.Service.DownloadWithNotification;
import com.valrarel.zfont2.utils.Utils;

import app.core.common.AppState;

/**
 * DownloadWithNotification: progress of a download. The notification is refreshed at most once a
 * second (service.startTime holds the last refresh); the status and the broadcast follow every call.
 */
public class DownloadProgressListener implements OnProgressListener {
    public final DownloadWithNotification service;
    public final String url;
    public final DownloadWithNotification.DownloadState state;
    public final String title;
    public final FontModel model;

    public DownloadProgressListener(DownloadWithNotification service, String url,
                                    DownloadWithNotification.DownloadState state, String title, FontModel model) {
        this.service = service;
        this.url = url;
        this.state = state;
        this.title = title;
        this.model = model;
    }

    @Override
    public void onProgress(Progress progress) {
        state.progress = progress.totalBytes > 0 ? (int) (progress.currentBytes * 100 / progress.totalBytes) : 0;
        if (System.currentTimeMillis() - service.startTime > 999) {
            service.startTime = System.currentTimeMillis();
            NotificationCompat.Builder builder = service.buildProgressNotification(state.notificationId, title, model);
            builder.setProgress(100, state.progress, progress.totalBytes <= 0);
            builder.setContentText(Utils.formatSize(progress.currentBytes) + " / "
                    + (progress.totalBytes > 0 ? Utils.formatSize(progress.totalBytes) : "?"));
            builder.setOnlyAlertOnce(true);
            service.notificationManager.notify(state.notificationId, builder.build());
        }
        AppState.downloadStatus.put(url, state.progress + "%");
        service.sendBroadcast(new Intent(DownloadWithNotification.progressAction)
                .putExtra("PATH", url).putExtra("PROGRESS", state.progress));
    }
}
