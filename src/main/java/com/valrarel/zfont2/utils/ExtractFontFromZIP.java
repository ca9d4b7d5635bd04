/*
 * Extracts fonts from a ZIP stream in the background while a progress dialog is shown, then lists
 * the fonts it found in a dialog or shows a toast. extractZip shows the progress dialog and passes
 * an ExtractTask to TaskRunner. The callback dismisses the progress dialog on both success and
 * failure. The shared onDismissListener field must be set before the task succeeds for the result
 * dialog to use it.
 */
package com.valrarel.zfont2.utils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.local.LocalFontFileAdapter;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import java.io.InputStream;
import java.util.List;

import unnamed.ExtractTask;

public class ExtractFontFromZIP {
    public final ZFontBaseActivity activity;
    public final MyProgressDialog progressDialog;
    /**
     * Read only when the result dialog is built after fonts were found. If it is still null at
     * that point, the dialog gets no dismiss listener.
     */
    public DialogInterface.OnDismissListener onDismissListener;

    public ExtractFontFromZIP(ZFontBaseActivity activity) {
        this.activity = activity;
        progressDialog = new MyProgressDialog(activity);
    }

    public final void extractZip(InputStream inputStream, String name) {
        progressDialog.setMessage(activity.getString(R.string.extracting, name));
        progressDialog.show();
        // The task delivers its result as an untyped Object, so onSuccess must cast it to a List
        // before use.
        new TaskRunner().execute(new ExtractTask(activity, inputStream, null, 4), new TaskRunner.Callback() {
            @Override
            public void onSuccess(Object o) {
                // Dismissed first so the progress dialog never stays up behind the result dialog
                // or the toast.
                progressDialog.dismiss();
                List localFontFiles = (List) o;
                // A null list and an empty list both count as no fonts found and take the toast
                // branch.
                if (localFontFiles != null && !localFontFiles.isEmpty()) {
                    LinearLayout content = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.single_recycle_view, null, false);
                    RecyclerView recyclerView = content.findViewById(R.id.recycleView);
                    LocalFontFileAdapter adapter = new LocalFontFileAdapter(recyclerView, activity, localFontFiles);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.setAdapter(adapter);

                    // The title is cut to one line with an ellipsis so a long archive name cannot
                    // grow the header. The OK button has no handler and only closes the dialog,
                    // which then fires onDismissListener.
                    new ZAlertMaterialDialog.Builder(activity)
                            .setIcon(R.drawable.ic_launcher_round)
                            .setTitle(name)
                            .setMaxLines(1)
                            .setEllipsize(TextUtils.TruncateAt.END)
                            .setScrollable(false)
                            .setCustomView(content)
                            .setPositiveButton(R.string.ok, null).build()
                            .setOnDismissListener(onDismissListener).show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_zawgyi_font_in_zip, name), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                // The task's error text is shown to the user as it is.
                progressDialog.dismiss();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
