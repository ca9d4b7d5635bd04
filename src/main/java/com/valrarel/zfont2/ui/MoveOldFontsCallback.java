package com.valrarel.zfont2.ui;

import android.widget.Toast;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.dialog.MyProgressDialog;

class MoveOldFontsCallback implements TaskRunner.Callback {
    public final StartingActivity activity;
    public final MyProgressDialog progressDialog;
    public MoveOldFontsCallback(StartingActivity startingActivity, MyProgressDialog myProgressDialog) {
        this.activity = startingActivity;
        this.progressDialog = myProgressDialog;
    }

    @Override
    public final void onSuccess(Object object) {
        Boolean rstResult = (Boolean)object;
        this.progressDialog.dismiss();
        // false means a copy step failed or the source could not be deleted; startup goes on to
        // the main screen, as after a failure.
        if (!rstResult) {
            Toast.makeText(this.activity, R.string.empty_old_folder, Toast.LENGTH_SHORT).show();
            this.activity.launchMainActivity();
        } else {
            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(this.activity);
            builder.message = this.activity.getString(R.string.fonts_moved_to, Constants.fontDir.getPath());
            builder.setTitle(R.string.notice);
            builder.setIcon(R.drawable.ic_warning);
            builder.setPositiveButton(R.string.ok, new DialogClickListener(3, this));
            builder.show();
        }
    }

    @Override
    public final void onFailure(String message) {
        this.progressDialog.dismiss();
        // The empty-folder message from MoveOldFontsTask is compared by text and not shown;
        // other errors are toasted.
        if (!message.equals(this.activity.getString(R.string.empty_old_folder))) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
        // Whatever the failure, startup continues to the main screen.
        this.activity.launchMainActivity();
    }
}
