package com.valrarel.zfont2.ui.local;

import com.valrarel.zfont2.Interface.OnNewFileAdd;

import java.io.File;

/**
 * A file or folder was written into the folder shown (0 a copied folder, 1 a copied document tree,
 * 2 a saved file): it is put at the top of the list.
 */
public class FileSavedListener implements OnNewFileAdd {
    public final LocalFragment fragment;
    public final int which;

    public FileSavedListener(LocalFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onNewFileAdded(File file) {
        // The view may be gone by the time a background copy ends.
        if (fragment.binding == null || !fragment.isAdded()) return;
        fragment.addFileToList(file);
    }
}
