package com.valrarel.zfont2.ui;

import android.content.Intent;
import android.net.Uri;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.StoreConstants;

/**
 * Dialog buttons of the main screens: 0, rate (opens the app's store page); 1, later; 2, send
 * feedback by e-mail; 3, the fonts-moved notice of MoveOldFontsCallback, which goes on to the main
 * screen.
 */
public class DialogClickListener implements SingleClickListener {
    public final int which;
    public final Object target;

    public DialogClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick() {
        switch (which) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                StoreConstants.openPlayStore(activity, activity.getPackageName());
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) target;
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedbackTitle));
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedbackBtn)));
                break;
            }
            case 3:
                ((MoveOldFontsCallback) target).activity.launchMainActivity();
                break;
        }
    }
}
