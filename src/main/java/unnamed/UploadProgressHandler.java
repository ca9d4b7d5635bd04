package unnamed;

import com.androidnetworking.interfaces.UploadProgressListener;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.utils.fontchanger.lg.LGFontGenerator;

/**
 * Upload progress of LGFontGenerator, passed to its listener as a percentage text.
 */
public class UploadProgressHandler implements UploadProgressListener {
    public final LGFontGenerator generator;

    public UploadProgressHandler(LGFontGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        if (generator.listener == null || totalBytes <= 0) return;
        int percent = (int) (bytesUploaded * 100 / totalBytes);
        generator.listener.onProgress(generator.activity.getString(R.string.upload_font_progress, percent));
    }
}
