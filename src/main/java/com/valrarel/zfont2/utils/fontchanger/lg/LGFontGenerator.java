/*
 * Uploads a font file to a remote conversion service and reports the resulting TTF back through
 * the OnDone listener. A caller sets fontFile, uploadId and listener, then either calls upload or
 * passes a server reply straight to handleResponse. upload sends the file as a multipart request.
 * The reply goes to handleResponse, which parses the JSON and hands the download link to a
 * FontUploadTask, while network failures go to handleError. Progress, success and error all flow
 * through the single listener field, which may be null.
 */
package com.valrarel.zfont2.utils.fontchanger.lg;

import android.app.Activity;

import androidx.annotation.StringRes;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.encrypt.EncryptionUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FontUploadTask;
import unnamed.UploadProgressHandler;

public class LGFontGenerator {
    /**
     * Callbacks may arrive from a worker thread, and onProgress receives text already resolved
     * from a string resource.
     */
    public interface OnDone {
        void onSuccess(File ttfFile);
        void onError(String error);
        void onProgress(String status);
    }

    public final File tmpDir = new File(Constants.fontDir,".tmp");
    public final Activity activity;
    public final File apkFile;
    /**
     * Server base address, decrypted once when the generator is built; requests append paths and
     * query strings to it.
     */
    public final String baseUrl = EncryptionUtils.decrypt(MyApplication.getLG());
    /**
     * Read here only in the error log line; the installer uses it to choose which server lookup to
     * make.
     */
    public String uploadId;
    public File fontFile;
    public OnDone listener;

    public LGFontGenerator(ZFontBaseActivity activity){
        this.activity = activity;
        this.apkFile = new File(activity.getCacheDir(),"lg.apk");
    }

    /**
     * Resolves the string on the calling thread and forwards it, and does nothing when no listener
     * is set.
     */
    public final void showStatus(@StringRes int resId){
        String message = activity.getString(resId);
        if (listener!=null) listener.onProgress(message);
    }

    public final void upload(){
        showStatus(R.string.upload_font);
        ANRequest.MultiPartBuilder builder = new ANRequest.MultiPartBuilder(baseUrl);
        // fontFile must be assigned before this call; it is sent under the part name "ttf_upload".
        builder.addMultipartFile("ttf_upload",fontFile);
        ANRequest request = builder.build();
        request.setUploadProgressListener(new UploadProgressHandler(this));
        request.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String data) {
                handleResponse(LGFontGenerator.this, data);
            }

            @Override
            public void onError(ANError error) {
                handleError(LGFontGenerator.this, error);
            }
        });
    }

    /**
     * A null reply is ignored and reaches no listener callback. A reply that fails to parse, lacks
     * "data" or "full_name", or has a "data" value of ten characters or fewer is passed verbatim
     * to onError.
     */
    public static void handleResponse(LGFontGenerator generator, String data){
        if (data!=null){
            try {
                System.out.println(data);
                generator.showStatus(R.string.loading);

                JSONObject result = new JSONObject(data);
                String ttfUrl = result.getString("data");
                String ttfName = result.getString("full_name");

                // A "data" value such as "none" (4 characters) fails this check and falls through
                // to the onError call below.
                if (ttfUrl.length()>10){
                    new TaskRunner().execute(new FontUploadTask(generator,ttfName,ttfUrl), new TaskRunner.Callback<File>() {
                        @Override
                        public void onSuccess(File result) {
                            generator.showStatus(R.string.done);
                            if (generator.listener!=null) generator.listener.onSuccess(result);
                        }
                        @Override
                        public void onFailure(String error) {
                            if (generator.listener!=null) generator.listener.onError(error);
                        }
                    });
                    // Returning here skips the error report that follows the try block.
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (generator.listener!=null) generator.listener.onError(data);
        }
    }

    /**
     * Reports only the error detail text; uploadId appears just in the log line.
     */
    public static void handleError(LGFontGenerator generator, ANError e) {
        System.out.println("error: "+e.getErrorDetail() +" | "+generator.uploadId);
        String error = e.getErrorDetail();
        if (generator.listener!=null) generator.listener.onError(error);
    }
}
