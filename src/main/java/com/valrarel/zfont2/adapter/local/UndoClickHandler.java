package com.valrarel.zfont2.adapter.local;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

/**
 * The snackbar's undo of a swipe delete: the dismiss callback that would delete the file is
 * removed, the file gets its name back (FileManagerAdapter renamed it aside) and its row returns
 * at its old position.
 */
public class UndoClickHandler implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    public final RecyclerView recyclerView;
    public final File tmpFile;
    public final File file;
    public final int position;
    public final Snackbar snackbar;
    public final Snackbar.Callback callback;

    public UndoClickHandler(FileManagerAdapter adapter, File tmpFile, File file, int position, Snackbar snackbar, Snackbar.Callback callback) {
        this.adapter = adapter;
        this.recyclerView = adapter.recyclerView;
        this.tmpFile = tmpFile;
        this.file = file;
        this.position = position;
        this.snackbar = snackbar;
        this.callback = callback;
    }

    /**
     * For LocalFontFileAdapter, whose swipe callback passes itself; the adapter is the list's.
     */
    public UndoClickHandler(ItemTouchHelper.SimpleCallback swipeCallback, Snackbar snackbar, Snackbar.Callback callback, int position, RecyclerView recyclerView, File file) {
        this.adapter = recyclerView.getAdapter();
        this.recyclerView = recyclerView;
        this.tmpFile = null;
        this.file = file;
        this.position = position;
        this.snackbar = snackbar;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        snackbar.removeCallback(callback);
        if (tmpFile != null && !tmpFile.renameTo(file)) return;
        List<File> files;
        if (adapter instanceof FileManagerAdapter) {
            files = ((FileManagerAdapter) adapter).files;
        } else if (adapter instanceof LocalFontFileAdapter) {
            files = ((LocalFontFileAdapter) adapter).files;
        } else {
            return;
        }
        int row = Math.min(position, files.size());
        files.add(row, file);
        adapter.notifyItemInserted(row);
        if (recyclerView != null) recyclerView.scrollToPosition(row);
    }
}
