package unnamed;

import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.downloader.FontZipDownloader;

/**
 * FontZipDownloader's dialog: the button cancels the running download; progress turns the bar
 * determinate and shows the bytes received once the size is known.
 */
public class DownloadDialogListener implements SingleClickListener, OnProgressListener {
    public final FontZipDownloader downloader;

    public DownloadDialogListener(FontZipDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onClick() {
        PRDownloader.cancel(downloader.downloadId);
    }

    @Override
    public void onProgress(Progress progress) {
        if (progress.totalBytes <= 0) return;
        MyProgressDialog dialog = downloader.progressDialog;
        dialog.progressBar.setIndeterminate(false);
        dialog.progressBar.setProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
        dialog.setMessage(Constants.formatFileSize(progress.currentBytes) + " / " + Constants.formatFileSize(progress.totalBytes));
    }
}
