package com.valrarel.zfont2.ui.local;

import android.content.DialogInterface;

/**
 * Closing the list of fonts taken from an archive reloads the folder shown, so the extracted
 * fonts appear.
 */
public class ZipDismissListener implements DialogInterface.OnDismissListener {
    public final LocalFragment fragment;

    public ZipDismissListener(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.binding == null || !fragment.isAdded()) return;
        fragment.loadDirectory(fragment.viewModel.fontDirectory);
    }
}
