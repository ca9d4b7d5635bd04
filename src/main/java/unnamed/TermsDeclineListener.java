package unnamed;

import android.content.DialogInterface;

import com.valrarel.zfont2.ui.StartingActivity;

/**
 * Decline on the terms dialog leaves the app; the terms are asked again on the next start.
 */
public class TermsDeclineListener implements DialogInterface.OnClickListener {
    public final StartingActivity activity;

    public TermsDeclineListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
