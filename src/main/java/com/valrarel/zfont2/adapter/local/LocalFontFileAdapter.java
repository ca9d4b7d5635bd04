/*
 * Lists the font files under Constants.getFontsDir(). Each row shows its 1-based number, the file
 * name in that font, its size and the first folder below the fonts directory. The constructor
 * fixes swipe-to-delete on the given RecyclerView. Unlike FileManagerAdapter, the file is not
 * renamed: the row leaves the shared list at once, and the file is deleted only when the undo
 * snackbar is dismissed. If that delete throws, the row is put back.
 */
package com.valrarel.zfont2.adapter.local;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.TypefaceProxy;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.LocalFontFileItemBinding;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.ClickHandler;

public class LocalFontFileAdapter extends RecyclerView.Adapter<LocalFontFileAdapter.FontFileViewHolder> {
    public final ZFontBaseActivity activity;
    public final List<File> files;

    /**
     * The swipe helper is bound here to the given RecyclerView, which also anchors every snackbar,
     * so the adapter is tied to that view for its whole life.
     */
    public LocalFontFileAdapter(
            RecyclerView recyclerView,
            ZFontBaseActivity activity,
            List<File> files
    ) {
        this.activity = activity;
        this.files = files;

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
                        final int position = holder.getAdapterPosition();
                        final File file = files.get(position);

                        // The file is still on disk at this point; only the list and the view
                        // change until the snackbar is dismissed.
                        LocalFontFileAdapter.this.files.remove(position);
                        LocalFontFileAdapter.this.notifyItemRemoved(position);

                        final String fontFileDeletedMsg = activity.getString(R.string.file_deleted, file.getName());
                        final Snackbar snackbar = Snackbar.make(recyclerView, fontFileDeletedMsg, Snackbar.LENGTH_LONG);

                        final Snackbar.Callback callback = new Snackbar.Callback() {
                            // Deletes the font file once the snackbar is dismissed
                            @Override
                            public void onDismissed(Snackbar transientBottomBar, int event) {
                                deleteFont();
                            }

                            private void deleteFont() {
                                try {
                                    // On failure the row is put back, since the file stays on disk.
                                    StorageUtils.deleteFile(file, false);
                                } catch (IOException | InterruptedException e) {
                                    e.printStackTrace();
                                    // Other rows may have been removed meanwhile, so the old
                                    // position is clamped to the list size. For example, a row
                                    // swiped from index 5 with only 3 items left goes back at
                                    // index 3, the end, instead of throwing.
                                    final int restoreAt = Math.min(position, LocalFontFileAdapter.this.files.size());
                                    LocalFontFileAdapter.this.files.add(restoreAt, file);
                                    LocalFontFileAdapter.this.notifyItemInserted(restoreAt);
                                }
                            }
                        };

                        snackbar.addCallback(callback);
                        // Inside the anonymous SimpleCallback, "this" is the swipe callback, not
                        // the adapter; the adapter is reached as LocalFontFileAdapter.this.
                        snackbar.setAction(R.string.undo, new UndoClickHandler(this, snackbar, callback, position, recyclerView, file));
                        snackbar.show();
                    }
                }
        );

        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public FontFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontFileViewHolder(LocalFontFileItemBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull FontFileViewHolder holder, int pos) {
        final File file = files.get(pos);

        final LocalFontFileItemBinding binding = holder.binding;

        // sizeText shows the row number, 1-based: position 0 displays "1".
        binding.sizeText.setText(String.valueOf(
                pos + 1
        ));

        binding.dateText.setText(file.getName());
        binding.dateText.setTypeface(
                TypefaceProxy.Companion.loadTypeface(file)
        );

        binding.pathText.setText(
                Constants.formatFileSize(file.length())
        );

        {
            // The fonts directory prefix plus separator is stripped. With fonts dir "/x/fonts",
            // the file "/x/fonts/Roboto/r.ttf" becomes "Roboto/r.ttf".
            final String fontParentDirName = file.getPath().replace(
                        Constants.getFontsDir().getPath() + File.separator,
                    ""
                    );
            // Everything before the first "/" is kept, so "Roboto/r.ttf" gives "Roboto". A file
            // directly in the fonts dir has no slash and gives "". So does a path outside it that
            // starts with "/", since indexOf returns 0.
            final String nameText = (fontParentDirName.contains("/")) ? fontParentDirName.substring(0, fontParentDirName.indexOf("/")) : "";
            binding.nameText.setText(nameText);
        }

        // Replaced on every bind, so the handler always holds the holder currently showing this
        // row.
        holder.itemView.setOnClickListener(new ClickHandler(this, 5, holder));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class FontFileViewHolder extends RecyclerView.ViewHolder {
        public final LocalFontFileItemBinding binding;

        public FontFileViewHolder(@NonNull LocalFontFileItemBinding binding) {
            // The binding's rootView is the item view that RecyclerView recycles.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
