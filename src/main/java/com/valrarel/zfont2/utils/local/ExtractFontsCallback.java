/*
 * Finishes an archive extraction on the UI thread: it closes the dialog, redraws the adapter rows
 * that changed and tells the listener about the extraction folder. On failure it closes the dialog
 * and shows the error as a toast.
 */
package com.valrarel.zfont2.utils.local;

import android.app.Activity;
import android.widget.Toast;

import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.Interface.OnNewFileAdd;
import com.valrarel.zfont2.adapter.local.FontInArchivedAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.dialog.MyProgressDialog;

import java.util.List;

class ExtractFontsCallback implements TaskRunner.Callback{
    private final MyProgressDialog progressDialog;
    private final int position;
    private final FontInArchivedAdapter adapter;
    private final List selectedEntries;
    private final OnNewFileAdd listener;
    private final Activity activity;

    ExtractFontsCallback(
            MyProgressDialog progressDialog,
            int position,
            FontInArchivedAdapter adapter,
            List selectedEntries,
            OnNewFileAdd listener,
            Activity activity
    ) {
        this.progressDialog = progressDialog;
        this.position = position;
        this.adapter = adapter;
        this.selectedEntries = selectedEntries;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        final Boolean result = (Boolean) obj;
        progressDialog.dismiss();
        // position -1 means a batch extraction, so rows 0 to selectedEntries.size() - 1 are
        // redrawn; any other value redraws only that row.
        if (position == -1) {
            adapter.notifyItemRangeChanged(0, selectedEntries.size());
        } else {
            adapter.notifyItemChanged(position);
        }
        if (listener != null) {
            // The listener gets the folder from Constants.getExtractedDir() rather than the files
            // written, and the task's Boolean result does not change this.
            listener.onNewFileAdded(Constants.getExtractedDir());
        }
    }
    @Override
    public void onFailure(String error) {
        progressDialog.dismiss();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
