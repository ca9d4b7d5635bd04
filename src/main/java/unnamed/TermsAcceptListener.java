package unnamed;

import android.content.DialogInterface;

import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.ui.StartingActivity;

/**
 * Accept on the terms dialog: remembers the choice, so later starts skip the dialog, and goes on
 * to the storage check.
 */
public class TermsAcceptListener implements DialogInterface.OnClickListener {
    public final StartingActivity activity;

    public TermsAcceptListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyApplication.sharedPreferences.edit().putBoolean("term", true).apply();
        activity.checkStoragePermission();
    }
}
