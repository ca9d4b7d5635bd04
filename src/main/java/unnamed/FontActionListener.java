package unnamed;

import android.content.Intent;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

/**
 * Buttons of the "already downloaded" dialog of MainActivity.openFontItem: open the preview (0) or
 * cancel (1).
 */
public class FontActionListener implements SingleClickListener {
    public final ZFontBaseActivity activity;
    public final OnlineFontItem item;
    public final int which;

    public FontActionListener(ZFontBaseActivity activity, OnlineFontItem item, int which) {
        this.activity = activity;
        this.item = item;
        this.which = which;
    }

    @Override
    public void onClick() {
        if (which == 0) {
            activity.startActivityWithAd(new Intent(activity, PreviewActivity.class).putExtra("app_send_object", item));
        }
    }
}
