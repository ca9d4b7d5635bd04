/*
 * Wraps a ZAlertMaterialDialog builder around the progress_dialog layout, which holds a progress
 * bar, a message view and an ad container. The constructor inflates the layout and configures the
 * builder once. show builds and shows the dialog through that builder, and dismiss and setTitle
 * touch the built dialog only when builder.dialog is not null.
 */
package com.valrarel.zfont2.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zdialog.enums.Style;
import com.valrarel.zfont2.Ads.MyNativeAds;
import com.valrarel.zfont2.R;

public class MyProgressDialog {
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final int paddingTop;
    public final ZAlertMaterialDialog.Builder dialogBuilder, builder;
    public final View dialogView;
    public boolean cancelable = true;
    public boolean indeterminate;

    public MyProgressDialog(Activity activity) {
        dialogView = LayoutInflater.from(activity).inflate(R.layout.progress_dialog,null);
        paddingTop = dialogView.getPaddingTop();
        // The ad container view is handed to MyNativeAds; the created object is not kept in a
        // field.
        new MyNativeAds(activity, dialogView.findViewById(R.id.ad_view_container));
        progressBar = dialogView.findViewById(R.id.progress_dialog_bar);
        messageView = dialogView.findViewById(R.id.msg);

        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
        builder.style = Style.HEADER_WITH_ICON;
        builder.setIcon(R.drawable.ic_progress_dialog);
        builder.cancelable = false;
        builder.customView = dialogView;
        // builder and dialogBuilder point to the same object, so changes made through either
        // affect the one dialog.
        this.builder = dialogBuilder = builder;
    }

    public final void dismiss(){
        ZAlertMaterialDialog.Builder builder = dialogBuilder;
        // Dismissing is skipped while the activity is finishing, or before show has created a
        // dialog.
        if (!builder.activity.isFinishing() && builder.dialog != null) {
            builder.dialog.dismiss();
        }
    }

    public final void show(){
        dialogBuilder.show();
    }

    public final void setMessage(String msg){
        messageView.setText(msg);
    }

    /**
     * Before the first show the title goes to the builder; once built, the shown title updates.
     */
    public final void setTitle(String title){
        dialogBuilder.title = title;
        if (dialogBuilder.dialog != null) {
            TextView titleView = dialogBuilder.dialog.findViewById(com.valrarel.zdialog.R.id.tvAlertTitle);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

}
