package com.valrarel.zfont2.AppUpdater;

import android.app.Activity;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.StoreConstants;

import io.noties.markwon.Markwon;

/**
 * Shows an update record: its title and markdown message, an Update button and, unless the update
 * is forced, a Later button. Update opens the record's store page for the device (AppGallery on
 * Huawei/Honor, else the Play Store), else its download link, else the app's store listing.
 */
public class AppUpdaterDialog {
    public final Activity activity;
    public final UpdateModel update;

    public AppUpdaterDialog(Activity activity, UpdateModel update) {
        this.activity = activity;
        this.update = update;
    }

    public final void show() {
        boolean forced = Boolean.TRUE.equals(update.forceUpdate);
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
        builder.setIcon(R.drawable.ic_download_done);
        builder.title = update.title != null && !update.title.isEmpty()
                ? update.title : activity.getString(R.string.update_available, update.versionName);
        if (update.message != null) builder.message = Markwon.create(activity).toMarkdown(update.message);
        builder.cancelable = !forced;
        builder.setPositiveButton(R.string.update_now, this::openUpdate);
        if (!forced) builder.setNegativeButton(R.string.update_later, null);
        builder.show();
    }

    public final void openUpdate() {
        String link = DeviceUtils.isHuaweiOrHonor() && notEmpty(update.appGalleryUrl) ? update.appGalleryUrl
                : notEmpty(update.playStoreUrl) ? update.playStoreUrl : update.downloadUrl;
        if (notEmpty(link)) Constants.openInBrowser(activity, link);
        else StoreConstants.openPlayStore(activity, activity.getPackageName());
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
