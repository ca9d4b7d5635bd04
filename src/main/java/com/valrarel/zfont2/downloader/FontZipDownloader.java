/*
 * Downloads a font archive behind a non-cancelable progress dialog and hands the saved file to an
 * unzip task. On one host, a page link without .zip is first resolved by a background task, and
 * download then runs again with the resolved URL. Progress and the dialog's cancel button go
 * through DownloadDialogListener. A finished file goes to ZipFileTask with a WorkerThread
 * callback, and each failure dismisses the dialog and passes a message to listener.
 */
package com.valrarel.zfont2.downloader;

import android.app.Activity;
import android.view.View;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.Interface.OnFontZipDownloaded;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.dialog.MyProgressDialog;

import java.io.File;

import unnamed.DownloadDialogListener;
import unnamed.DownloadLinkTask;
import unnamed.ZipFileTask;

public class FontZipDownloader {

    public final Activity activity;
    public final MyProgressDialog progressDialog;
    /**
     * Holds the id returned by the last request start; each direct download call overwrites it.
     */
    public int downloadId;

    public FontZipDownloader(Activity activity){
        this.activity = activity;
        progressDialog = new MyProgressDialog(activity);
        progressDialog.builder.cancelable = false;
    }

    /**
     * Receives a message on failures. It may be null, so each call in this file is guarded.
     */
    public OnFontZipDownloaded listener;

    public void setListener(OnFontZipDownloaded listener) {
        this.listener = listener;
    }

    public void download(final String url,final File folder,final String fileName,final int index){
        // This dialog setup runs again on the recursive call after link resolution.
        progressDialog.indeterminate = true;
        progressDialog.progressBar.setIndeterminate(true);
        ZAlertMaterialDialog.Builder builder = progressDialog.builder;
        builder.title = fileName;
        progressDialog.setMessage("");
        builder.setPositiveButton(R.string.cancel, new DownloadDialogListener(this));
        View view = progressDialog.dialogView;
        int padding = progressDialog.paddingTop;
        // Left, top and right padding all use paddingTop; the bottom is 0.
        view.setPadding(padding, padding, padding, 0);
        progressDialog.show();
        if (url.contains("fontm.com") && !url.endsWith(".zip")){
            // The page link is resolved first, then the real file is downloaded.
            new TaskRunner().execute(new DownloadLinkTask(3, url), new TaskRunner.Callback() {
                @Override
                public void onSuccess(Object result) {
                    String link = (String) result;
                    // A null or empty link closes the dialog and is reported to the listener.
                    if (link != null && !link.isEmpty()) {
                        String mUrl = link;
                        if (mUrl.startsWith("http:"))
                            mUrl = mUrl.replace("http:", "https:");
                        // A resolved link that passes the same host test and still lacks .zip is
                        // resolved again.
                        download(mUrl, folder, fileName, index);
                    } else {
                        progressDialog.dismiss();
                        if (listener != null)listener.onZipDownloaded(activity.getString(R.string.empty_old_folder));
                    }
                }

                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    if (listener != null)listener.onZipDownloaded(error);
                }
            });
            return;
        }
        DownloadRequestBuilder downloadRequestBuilder = PRDownloader.download(url,folder.getPath(),fileName);
        downloadRequestBuilder.setTag(Constants.getBaseUrl(url));
        DownloadRequest downloadRequest = downloadRequestBuilder.build();
        // A cancel from the library only closes the dialog; listener is not told.
        downloadRequest.setOnCancelListener(progressDialog::dismiss);
        downloadRequest.setOnProgressListener(new DownloadDialogListener(this));
        downloadId = downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // Rebuilds the path from folder and fileName, matching where PRDownloader was told
                // to save it.
                File file = new File(folder,fileName);
                new TaskRunner().execute(new ZipFileTask(file,1, folder), new WorkerThread(FontZipDownloader.this, index));
            }

            @Override
            public void onError(Error error) {
                progressDialog.dismiss();
                if (listener != null)
                    listener.onZipDownloaded(error.getServerErrorMessage() != null && !error.getServerErrorMessage().isEmpty() ? error.getServerErrorMessage() : activity.getString(R.string.empty_old_folder));
            }
        });
    }
}
