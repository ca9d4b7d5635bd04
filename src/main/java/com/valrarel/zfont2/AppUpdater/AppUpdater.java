/*
 * Checks a server for a newer app version and decides whether to show AppUpdaterDialog.
 * checkUpdate can show a progress dialog, then runs FetchUpdateCallable through TaskRunner. The
 * UpdateModel result comes back on the main thread, where the main server value is saved to shared
 * preferences and the installed version code is attached. If the model's hash is empty, or equals
 * both the package signature and getFakeKey() (&& binds tighter than ||), the up-to-date and
 * UpdateMode targeting checks run and can end the flow; otherwise they are skipped. A version gap
 * above two forces the update, and a silent, unforced check shows nothing unless skipNextCheck is
 * set.
 */
package com.valrarel.zfont2.AppUpdater;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.dialog.ZDialog;

import unnamed.FetchUpdateCallable;

public class AppUpdater {
    public final MyProgressDialog progressDialog;
    public final Activity activity;
    /**
     * When set, the next check that reaches the final decision shows the update dialog even if it
     * is silent and unforced; the flag is cleared as soon as it is used.
     */
    public boolean skipNextCheck = false;
    public boolean showProgress;
    /**
     * Set before the background fetch and cleared in both callbacks; while it is true, checkUpdate
     * returns at once, so one AppUpdater runs only one fetch at a time.
     */
    public boolean isChecking = false;

    @RequiresPermission
    public AppUpdater(Activity activity) {
        this.activity = activity;
        progressDialog = new MyProgressDialog(activity);
        String message = activity.getString(R.string.message_check_update);
        progressDialog.messageView.setText(message);
    }

    public final void checkUpdate(boolean showProgress) {
        if(isChecking) return;
        // Kept in a field because the callbacks read it later; the isChecking guard stops a second
        // call from changing it mid-check.
        this.showProgress=showProgress;
        if(showProgress) progressDialog.show();
        isChecking = true;
        // Each check gets a new TaskRunner; FetchUpdateCallable runs on its worker thread and both
        // callbacks are posted to the main thread.
        new TaskRunner().execute(new FetchUpdateCallable(), new TaskRunner.Callback<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel result) {
                isChecking = false;
                if(AppUpdater.this.showProgress) progressDialog.dismiss();
                // A null result ends the check with nothing saved and no dialog beyond dismissing
                // the progress dialog.
                if (result != null) {

                    //Save Main Server
                    MyApplication.sharedPreferences.edit().putString("main_server", result.mainServer).apply();

                    // Stays 0 if the package lookup fails, so any positive server versionCode then
                    // counts as newer.
                    int versionCode=0;
                    try {
                        versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    //Set Current Version
                    result.currentVersionCode=versionCode;

                    //Check Hash: a mismatching hash skips the version and mode checks below
                    if(result.hash==null || result.hash.isEmpty()
                            || Constants.getPackageSignature(activity, activity.getPackageName()).trim().equals(result.hash)
                            && MyApplication.getFakeKey().trim().equals(result.hash)) {

                        //Check Version
                        if (result.versionCode.equals(result.currentVersionCode)
                                || result.versionCode<result.currentVersionCode) {
                            //Do not show update dialog.
                            if(AppUpdater.this.showProgress) activity.runOnUiThread(()->{
                                // Shown only for checks the user started; a silent check that
                                // finds no newer version ends quietly.
                                String message = "You already have latest version of Z Font";
                                new ZDialog(activity)
                                        .setTitle("Good Job!")
                                        .setMessage(message)
                                        .hideCancelButton()
                                        .show();
                            });
                            return;
                        }

                        //Check UpdateMode
                        UpdateMode updateMode=result.updateMode;
                        // With all false, the update is offered only if the lists hold this
                        // device's lowercased manufacturer or its SDK level; otherwise the check
                        // ends silently.
                        if(!updateMode.all) {
                            boolean forManufacturer = updateMode.manufacturer
                                    .contains(Build.MANUFACTURER.toLowerCase());
                            boolean forVersion = updateMode.sdkVersion
                                    .contains(Build.VERSION.SDK_INT);
                            if(!forManufacturer && !forVersion) {
                                return;
                            }
                        }
                    }

                    //Show forceUpdate if versionCode is too old;
                    if(!result.forceUpdate &&
                            (result.versionCode-result.currentVersionCode)>2) {
                        // Example: server 10 and installed 7 give a gap of 3, forcing the update;
                        // installed 8 gives 2, which does not.
                        result.forceUpdate=true;
                    }

                    //if showProgress is true => user is open update dialog
                    if(skipNextCheck) skipNextCheck=false;
                    else if(!AppUpdater.this.showProgress && !result.forceUpdate) return;
                    // Reached when skipNextCheck was set, the user started the check, or the
                    // update is forced.
                    activity.runOnUiThread(()->{
                        new AppUpdaterDialog(activity,result)
                                .show();
                    });

                }
            }

            @Override
            public void onFailure(String error) {
                // A failure dismisses the progress dialog and prints the error text; no other
                // dialog is shown.
                isChecking = false;
                if(AppUpdater.this.showProgress) progressDialog.dismiss();
                System.out.println("onTaskFailure => " + error);
            }
        });
    }

}
