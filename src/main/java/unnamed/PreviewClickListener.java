package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrarel.zfont2.downloader.ZDownloadService;
import com.valrarel.zfont2.downloader.ZDownloader;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

/**
 * Clicks of the preview screen: the preview text (0) puts the cursor in the input, the action
 * button (1) installs a downloaded font or starts its download, the info button (2) explains the
 * install steps and the back button (3) leaves the screen.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;
    public final int which;

    public PreviewClickListener(PreviewActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0:
                activity.binding.inputText.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.binding.inputText, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 1:
                if (activity.fontFile.exists()) {
                    activity.applyFontByMode();
                } else if (!ZDownloader.statusByItemId.containsKey(activity.fontItem.getFullUrl())) {
                    // Not yet queued: ZDownloadService takes the item under this key with
                    // "action_start". A queued or paused download is left to its notification.
                    activity.startService(new Intent(activity, ZDownloadService.class)
                            .setAction("action_start")
                            .putExtra("sample_send_object", activity.fontItem));
                }
                break;
            case 2:
                activity.showFontInfoDialog();
                break;
            case 3:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
