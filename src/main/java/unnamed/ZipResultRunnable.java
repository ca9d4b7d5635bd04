package unnamed;

import com.valrarel.zfont2.downloader.FontZipDownloader;

/**
 * Runs on the main thread once a downloaded archive is unpacked: closes the progress dialog and
 * tells the listener which row changed.
 */
public class ZipResultRunnable implements Runnable {
    public final FontZipDownloader downloader;
    public final int index;

    public ZipResultRunnable(FontZipDownloader downloader, int index) {
        this.downloader = downloader;
        this.index = index;
    }

    @Override
    public void run() {
        downloader.progressDialog.dismiss();
        if (downloader.listener != null) downloader.listener.onProgress(index);
    }
}
