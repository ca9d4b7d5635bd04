/*
 * Shows a directory's files and folders as rows with the name, modified date, size for files, and
 * an icon. Font files have their names drawn in their own typeface. APKs get their app icon
 * through Glide, and other entries get a drawable picked by extension. Once attachRecyclerView has
 * run, swiping a row renames the entry to a ".temp" sibling, drops it from the shared list and
 * shows an undo snackbar. The temp entry is only deleted when that snackbar is dismissed. Click
 * and long-click handling goes to handler objects that receive this adapter.
 */
package com.valrarel.zfont2.adapter.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.TypefaceProxy;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.FileManagerItemBinding;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.local.LocalUtils;
import com.valrarel.zfont2.utils.truetypeparser.TTFUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClickHandler;
import unnamed.LongClickHandler;

public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.MyViewHolder> {
    /**
     * This is the caller's own list, stored by reference: deleteItem removes from it in place, so
     * the owner sees each removal and must notify this adapter after any change of its own.
     */
    public final List<File> files;
    public final Activity activity;
    public ItemClick itemClick;
    public CopyMoveExtract copyMoveExtract;
    /**
     * Assigned only in attachRecyclerView. deleteItem uses it as the snackbar anchor and the
     * haptic-feedback view, so it must be set before any deletion.
     */
    public RecyclerView recyclerView;

    public FileManagerAdapter(FragmentActivity activity, ArrayList<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        return new MyViewHolder(FileManagerItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        File file = files.get(position);
        FileManagerItemBinding binding = holder.binding;
        binding.detailText.setText(file.getName());
        // Views are recycled, so the typeface is set on every bind. Without the else branch, a
        // folder row could keep the font of a font file shown earlier in the same view.
        if(file.isFile() && TTFUtils.isFontFileName(file.getName())){
            binding.detailText.setTypeface(TypefaceProxy.Companion.loadTypeface(file));
        }else {
            binding.detailText.setTypeface(TypefaceProxy.defaultTypeface);
        }
        // File.lastModified() returns 0 for a path that no longer exists, and that value is then
        // formatted like any other date.
        binding.nameText.setText(LocalUtils.dateFormat.format(file.lastModified()));
        // Only regular files get the " | size" suffix; folders show the date alone.
        if(file.isFile()) binding.nameText.append(" | "+ Constants.formatFileSize(file.length()));

        //Set Icon
        if(file.getName().endsWith(".apk")){
            PackageManager pm = activity.getPackageManager();
            String apkPath = file.getPath();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            // Pointing both source dirs at the archive path is what lets the package manager read
            // resources such as the icon from an uninstalled APK. If the archive can't be parsed,
            // info is null and Glide is given null instead.
            if(info!=null) {
                ApplicationInfo appInfo = info.applicationInfo;
                appInfo.sourceDir = apkPath;
                appInfo.publicSourceDir = apkPath;
            }
            Glide.with(activity).load(info!=null ?
                    info.applicationInfo : null)
                    .fitCenter()
                    .into(holder.binding.iconImage);
        }else {
            int icon;
            if (file.isFile()) {
                // The cases carry the leading dot, matching what getFileExtension is compared
                // against; any other extension gets the generic file icon.
                switch (Constants.getFileExtension(file.getName())) {
                    case ".itz":
                    case ".mtz":
                        icon = R.drawable.ic_theme_file;
                        break;
                    case ".otf":
                    case ".ttf":
                        icon = R.drawable.ic_font_file;
                        break;
                    case ".zip":
                        icon = R.drawable.ic_archive_file;
                        break;
                    default:
                        icon = R.drawable.ic_file;
                        break;
                }
            } else {
                icon = R.drawable.ic_folder;
            }
            Glide.with(activity).load(icon).into(holder.binding.iconImage);
        }

        // The listeners are replaced on every bind, so the captured file and holder always belong
        // to the row currently shown.
        holder.itemView.setOnClickListener(new ClickHandler(this, 4, file));
        holder.itemView.setOnLongClickListener(new LongClickHandler(this, holder));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public final void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if(recyclerView!=null) {
            // Drag flags are 0 and onMove returns false, so rows can't be reordered. A swipe
            // either left or right deletes.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                    new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                        @Override
                        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                            return false;
                        }

                        @Override
                        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                            int position = viewHolder.getAdapterPosition();
                            deleteItem(position);
                        }
                    }
            );
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Deletion is two-phase: the rename makes the removal reversible, and the real delete runs
     * only after the snackbar is gone. The undo handler gets the temp and original files, the old
     * position, the snackbar and the callback.
     */
    public final void deleteItem(int position) {
        final File file = files.get(position);
        // File.toString() gives the path, so "/dir/a.ttf" becomes "/dir/a.ttf.temp" in the same
        // folder.
        final File tmp_file = new File(file+".temp");
        // If the rename fails, the swiped row is drawn back in place and no snackbar is shown.
        if(!file.renameTo(tmp_file)) { notifyItemChanged(position); return; }
        // The list is only changed after a successful rename, so list and disk stay in step.
        files.remove(position);
        notifyItemRemoved(position);
        Constants.performHapticFeedback(recyclerView);
        Snackbar snackbar = Snackbar.make(
                recyclerView,
                activity.getString(R.string.file_deleted, file.getName()),
                Snackbar.LENGTH_LONG
        );
        // onDismissed fires for every dismissal reason (timeout, swipe, a newer snackbar or the
        // action); the event code is not inspected here.
        Snackbar.Callback callback = new Snackbar.Callback() {
            // Deletes the renamed file once the snackbar is dismissed
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                deleteFile();
            }

            private void deleteFile(){
                try {
                    // A swiped folder stays a directory after the rename, so the second argument
                    // is false for a regular file and true for anything else.
                    if (tmp_file.isFile()) {
                        StorageUtils.deleteFile(tmp_file,false);
                    }else {
                        StorageUtils.deleteFile(tmp_file,true);
                    }
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        snackbar.addCallback(callback);
        snackbar.setAction(R.string.undo, new UndoClickHandler(this, tmp_file, file, position, snackbar, callback));
        snackbar.show();
    }

    public interface ItemClick {
        void onItemClick(File file);
    }

    /**
     * Keeps the inflated binding so binds reach the child views directly; the item root is
     * itemLayout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final FileManagerItemBinding binding;

        public MyViewHolder(@NonNull FileManagerItemBinding binding) {
            super(binding.itemLayout);
            this.binding = binding;
        }
    }

    public interface CopyMoveExtract{
        void onCopy(File file);
        void onMove(File file);
        void onExtract(File file);
    }
}
