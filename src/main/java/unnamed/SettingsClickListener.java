package unnamed;

import android.content.Context;
import android.view.View;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.StoreConstants;
import com.valrarel.zfont2.ui.settings.SettingsActivity;

/**
 * Clicks of the settings screen: 0, the about header's views (app icon: the app's store page,
 * fb: the Facebook page, tele: the Telegram channel); 1 to 4, the developer dialog's buttons
 * (Facebook profile, Messenger, GitHub, YouTube).
 */
public class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity.SettingsFragment fragment;
    public final int which;

    public SettingsClickListener(SettingsActivity.SettingsFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        switch (which) {
            case 0:
                if (view.getId() == R.id.app_icon) {
                    StoreConstants.openPlayStore(context, context.getPackageName());
                } else if (view.getId() == R.id.fb) {
                    fragment.openFacebookPage("100000000000003", true);
                } else if (view.getId() == R.id.tele) {
                    Constants.openInBrowser(context, "https://t.me/example_channel");
                }
                break;
            case 1:
                fragment.openFacebookPage("100000000000004", false);
                break;
            case 2:
                Constants.openInBrowser(context, "https://m.me/100000000000004");
                break;
            case 3:
                Constants.openInBrowser(context, "https://github.com/example-dev");
                break;
            case 4:
                Constants.openInBrowser(context, "https://www.youtube.com/channel/UC0000000000000000000001");
                break;
            default:
                break;
        }
    }
}
