/*
 * Lists the entries of a zip archive, showing each one's file name, entry time and size. Each
 * entry maps to an extracted copy of the same name in Constants.getExtractedDir(). The row's name
 * is drawn in that copy's typeface, and the menu button is hidden once the copy exists.
 * openOrExtract opens an existing copy straight away. Otherwise it extracts the entry on a
 * TaskRunner behind a progress dialog, then opens the result or shows a toast.
 */
package com.valrarel.zfont2.adapter.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.TypefaceProxy;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.FontInArchivedItemBinding;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.local.LocalFragment;
import com.valrarel.zfont2.utils.local.LocalUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.ExtractClickHandler;
import unnamed.ExtractTask;
import unnamed.FileClickHandler;

public class FontInArchivedAdapter extends RecyclerView.Adapter<FontInArchivedAdapter.MyViewHolder> {
    public interface OnClickExtract {
        void onExtract(int position, List<ZipEntry> zipEntries);
    }

    public ZipFile zipFile;

    public final ZFontBaseActivity activity;
    public final List<ZipEntry> entries;

    public OnClickExtract onClickExtract;

    public FontInArchivedAdapter(ZFontBaseActivity activity, ArrayList<ZipEntry> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        return new MyViewHolder(FontInArchivedItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NonNull final MyViewHolder holder,
            final int position
    ) {
        final ZipEntry entry = entries.get(position);
        // The derived file name is used both for display and for the extracted copy's path.
        final String entryFileName = Constants.getFileName(entry.getName());

        final FontInArchivedItemBinding binding = holder.binding;

        binding.detailText.setText(entryFileName);
        // ZipEntry.getSize() returns -1 when the uncompressed size is unknown, and that value is
        // passed to formatFileSize unchanged.
        binding.nameText.setText(
            LocalUtils.dateFormat.format(entry.getTime()) +
            " | " + Constants.formatFileSize(entry.getSize())
        );

        // The typeface comes from this extracted copy, not from the bytes inside the archive.
        final File extractedFile = new File(Constants.getExtractedDir(), entryFileName);

        binding.detailText.setTypeface(
            TypefaceProxy.Companion.loadTypeface(extractedFile)
        );

        final View.OnClickListener fileListener = new FileClickHandler(this, extractedFile, entry, entryFileName, 2);
        holder.itemView.setOnClickListener(fileListener);
        // Reset on every bind because views are recycled: an already-extracted entry has nothing
        // left to extract, so its menu button is hidden.
        binding.menuButton.setVisibility(extractedFile.exists() ? View.GONE : View.VISIBLE);
        binding.menuButton.setOnClickListener(new ExtractClickHandler(this, holder, entry, 2));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final FontInArchivedItemBinding binding;

        public MyViewHolder(@NonNull FontInArchivedItemBinding binding) {
            super(binding.itemLayout);
            this.binding = binding;
        }
    }

    /**
     * Static, so the adapter is passed in explicitly; the activity used for dialogs, toasts and
     * opening the font is adapter.activity.
     */
    public static void openOrExtract(final FontInArchivedAdapter adapter, final File file, final ZipEntry entry, final String entryFileName) {
        if (file.exists()) {
            LocalFragment.openFontFile(adapter.activity, file);
        } else {
            final MyProgressDialog dialog = new MyProgressDialog(adapter.activity);
            dialog.builder.setTitle(R.string.extracting);
            dialog.show();

            // Both callbacks dismiss the dialog first, so it never outlives the task whatever the
            // outcome.
            new TaskRunner().execute(new ExtractTask(adapter, entryFileName, entry, 1), new TaskRunner.Callback() {
                @Override
                public void onSuccess(Object result) {
                    // The task's result is cast to File. A null result is treated as a failed
                    // extraction and reported with the entry's file name, not with an error
                    // message.
                    final File extractedFile = (File) result;
                    dialog.dismiss();

                    if (extractedFile != null) {
                        LocalFragment.openFontFile(adapter.activity, extractedFile);
                    } else {
                        Toast.makeText(
                                adapter.activity,
                                adapter.activity.getString(R.string.failed_to_extract_to, entryFileName),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    dialog.dismiss();
                    // Unlike the null-result case, the task's own message is shown as is.
                    Toast.makeText(adapter.activity, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
