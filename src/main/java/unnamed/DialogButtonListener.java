package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

/**
 * Button of the preview's "device not detected" dialog (2): writes to the developer, with the
 * device's maker, model and Android version, so that support can be added.
 */
public class DialogButtonListener implements SingleClickListener {
    public final PreviewActivity activity;
    public final int which;

    public DialogButtonListener(PreviewActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick() {
        if (which == 2) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.contact_developer))
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.device_info, Build.MODEL,
                            Build.VERSION.RELEASE, DeviceUtils.getManufacturer()));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_developer)));
        }
    }
}
