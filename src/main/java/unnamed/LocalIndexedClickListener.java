package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.local.FileManagerAdapter;
import com.valrarel.zfont2.adapter.local.FontInArchivedAdapter;
import com.valrarel.zfont2.databinding.TextInputContentBinding;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.local.LocalFragment;
import com.valrarel.zfont2.utils.local.LocalUtils;
import com.valrarel.zfont2.utils.truetypeparser.TTFUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The local screen's clicks, picked by index.
 * 1: an item of the add menu: choose fonts, pick a folder, create a folder, open a font or
 * archive.
 * 2: the add menu closed: the add button turns back.
 * 3: a row of the file list: a folder is opened, a font previewed, a ZIP archive's fonts listed,
 * and any other file offered to other apps.
 */
public class LocalIndexedClickListener implements FileManagerAdapter.ItemClick,
        PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    public final LocalFragment fragment;
    public final int which;

    public LocalIndexedClickListener(LocalFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String title = String.valueOf(item.getTitle());
        if (title.equals(fragment.getString(R.string.choose_fonts))) {
            fragment.openFilePicker(false);
        } else if (title.equals(fragment.getString(R.string.pick_folder))) {
            fragment.openFilePicker(true);
        } else if (title.equals(fragment.getString(R.string.create_new_folder))) {
            createFolder();
        } else {
            // Opened as it is: a font is previewed, an archive's fonts are extracted.
            fragment.filePicker.pickFile(1, ".ttf", ".otf", ".zip");
        }
        return true;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        if (fragment.binding != null) fragment.binding.addButton.animate().rotation(0f).start();
    }

    @Override
    public void onItemClick(File file) {
        ZFontBaseActivity activity = (ZFontBaseActivity) fragment.requireActivity();
        if (file.isDirectory()) {
            fragment.loadDirectory(file);
        } else if (TTFUtils.isFontFileName(file.getName())) {
            LocalFragment.openFontFile(activity, file);
        } else if (file.getName().toLowerCase().endsWith(".zip")) {
            showArchive(activity, file);
        } else {
            LocalUtils.openFileWith(activity, file);
        }
    }

    public final void createFolder() {
        TextInputContentBinding input = TextInputContentBinding.inflate(LayoutInflater.from(fragment.requireContext()));
        input.inputLayout.setHint(fragment.getString(R.string.folder_name));
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(fragment.requireActivity());
        builder.setTitle(R.string.create_new_folder);
        builder.setIcon(R.drawable.ic_folder);
        builder.customView = input.getRoot();
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, () -> {
            String name = input.inputEditText.getText() == null ? "" : input.inputEditText.getText().toString().trim();
            File dir = new File(fragment.viewModel.fontDirectory, name);
            if (name.isEmpty() || name.contains(File.separator) || name.startsWith(".")) {
                Toast.makeText(fragment.requireContext(), R.string.invalid_folder_name, Toast.LENGTH_SHORT).show();
            } else if (dir.exists()) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.folder_exists, name), Toast.LENGTH_SHORT).show();
            } else if (dir.mkdirs()) {
                fragment.addFileToList(dir);
            } else {
                Toast.makeText(fragment.requireContext(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    /**
     * Lists the archive's fonts: a row opens its font (extracting it first), its button extracts
     * it; the archive is closed with the dialog.
     */
    public final void showArchive(ZFontBaseActivity activity, File file) {
        ZipFile zipFile;
        try {
            zipFile = new ZipFile(file);
        } catch (IOException e) {
            Toast.makeText(activity, activity.getString(R.string.invalid_file, file.getName()), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ZipEntry> entries = LocalUtils.listFontEntries(zipFile);
        if (entries.isEmpty()) {
            closeQuietly(zipFile);
            Toast.makeText(activity, activity.getString(R.string.no_zawgyi_font_in_zip, file.getName()), Toast.LENGTH_SHORT).show();
            return;
        }
        RecyclerView list = (RecyclerView) LayoutInflater.from(activity).inflate(R.layout.recyclerview_dialog_for_local, null, false);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FontInArchivedAdapter adapter = new FontInArchivedAdapter(activity, entries);
        adapter.zipFile = zipFile;
        adapter.onClickExtract = (position, zipEntries) -> LocalUtils.extractFontsFromArchive(
                activity, zipFile, adapter, fragment::addFileToList, position, zipEntries);
        list.setAdapter(adapter);

        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
        builder.title = file.getName();
        builder.maxLines = 1;
        builder.setIcon(R.drawable.ic_zip);
        builder.customView = list;
        builder.setPositiveButton(R.string.ok, null);
        builder.build();
        builder.dialog.setOnDismissListener(dialog -> closeQuietly(zipFile));
        builder.show();
    }

    private static void closeQuietly(ZipFile zipFile) {
        try {
            zipFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
