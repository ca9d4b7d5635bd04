/*
 * Builds a Magisk module zip from a list of font files through MagiskFontGenerator, starting with
 * the font passed in the fragment arguments and letting the user add more .ttf or .otf files.
 * onCreate prepares the file picker, the generator with its success dialog, and on Android 11 and
 * above the output-folder picker. onViewCreated binds the list adapter, adds the initial font and
 * wires the buttons, and each picked file becomes one more list item. generate copies the list and
 * header fields into the generator and writes the zip to a persisted document tree or, below
 * Android 11, to a local Magisk folder. When no usable tree exists the user is asked for one, and
 * the picker result calls generate again.
 */
package com.valrarel.zfont2.ui.magisk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zdialog.enums.Style;
import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.FragmentMagiskFontBinding;
import com.valrarel.zfont2.ui.magisk.adapter.MagiskFontAdapter;
import com.valrarel.zfont2.ui.magisk.model.MagiskFontItem;
import com.valrarel.zfont2.utils.filepicker.MyFilePicker;
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskFontGenerator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MagiskFontFragment extends Fragment {
    public FragmentMagiskFontBinding binding;
    public File fontFile;
    public String fileName;
    public MagiskFontGenerator generator;
    /**
     * Relative path of the last zip on Android 11 and above and the full file path below that;
     * install reads it on the newer branch.
     */
    public String outputPath;
    /**
     * Assigned only on the pre-Android 11 branch of generate, where install uses its path.
     */
    public File outFile;
    public MagiskFontAdapter adapter;
    public MyFilePicker filePicker;
    public ActivityResultLauncher<Intent> dirPickerLauncher;
    /**
     * Backing list handed to the adapter; addFontItem appends to it and reports the insertion.
     */
    public final ArrayList<MagiskFontItem> fontItems = new ArrayList<>();

    public MagiskFontFragment() {
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMagiskFontBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Appends one item whose only detail line is the ready-to-convert text and whose source is the
     * given tag, a File or a Uri. Because it notifies the adapter, it must run only after
     * onViewCreated has created the adapter.
     */
    public final void addFontItem (String title, Comparable tag) {
        MagiskFontItem item = new MagiskFontItem();
        item.title = title;
        ArrayList<String> details = new ArrayList<String>();
        details.add(getString(R.string.ready_to_convert));
        item.details = details;
        item.source = tag;
        fontItems.add(item);
        // The new item is the last one, so its index is size minus one; with the first item added
        // that is 0.
        adapter.notifyItemInserted(fontItems.size() - 1);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        adapter = new MagiskFontAdapter(requireContext(), fontItems);
        binding.fontList.setAdapter(adapter);

        // The button bound as backButton opens the picker with request code 0 and .ttf and .otf
        // filters; results arrive through onPicked set in onCreate.
        binding.backButton.setOnClickListener(v -> filePicker.pickFile(0, ".ttf", ".otf"));

        binding.headerBinding.versionInput.setText(fileName);

        // The list always starts with the font from the arguments, using the File itself as its
        // source.
        addFontItem(fontFile.getName(), fontFile);

        binding.installButton.setOnClickListener(v -> generate());
    }

    /**
     * Fills the generator from the adapter's items and the header inputs and writes the zip. With
     * no items it only shows a toast, and on Android 11 and above without a usable tree it prompts
     * for a folder and returns, the picker callback then calling generate again.
     */
    public final void generate() {
        String moduleName = Objects.requireNonNull(binding.headerBinding.versionInput.getText()).toString();
        // The items are read from the adapter rather than from fontItems.
        List<MagiskFontItem> systemFonts = adapter.items;

        if(systemFonts.isEmpty()) {
            Toast.makeText(requireContext(), R.string.system_font_list_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // Header values come from the inputs bound as authorInput (version), titleInput (author)
        // and idInput (description), as the bindings stand.
        String version = Objects.requireNonNull(binding.headerBinding.authorInput.getText()).toString();
        String author = Objects.requireNonNull(binding.headerBinding.titleInput.getText()).toString();
        String description = Objects.requireNonNull(binding.headerBinding.idInput.getText()).toString();

        // Empty header fields fall back to defaults
        this.generator.fontItems = systemFonts;
        // The default module name comes from the first item's title, while outName below falls
        // back to the argument font file's path.
        this.generator.moduleName = MagiskFontGenerator.isNullOrEmpty(moduleName) ? Constants.getFileNameWithoutExtension(systemFonts.get(0).title) : moduleName;
        this.generator.version = MagiskFontGenerator.isNullOrEmpty(version) ? "3.4.8" : version;
        this.generator.author = MagiskFontGenerator.isNullOrEmpty(author) ? this.generator.activity.getString(R.string.default_author) : author;
        this.generator.description = description;

        String outName = moduleName.isEmpty()?
                Constants.getFileNameWithoutExtension(fontFile.getPath()):
                moduleName;

        try {
            if(Constants.isAndroid11OrAbove()) {
                Uri uri = getMagiskOutputUri();
                DocumentFile docFile = null;
                if(uri != null) {
                    docFile = DocumentFile.fromTreeUri(requireContext(), uri);
                }
                // No stored folder, no matching writable grant, or a vanished folder all lead to
                // the folder prompt instead of writing.
                if(docFile == null || !docFile.exists()) {
                    ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(getActivity());
                    builder.setTitle(R.string.confirm);
                    builder.style = Style.HEADER_WITH_TITLE;
                    builder.setMessage(R.string.magisk_out_msg);
                    builder.setPositiveButton(R.string.okay, () -> {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION |
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        dirPickerLauncher.launch(intent);
                    });
                    builder.show();
                    return;
                }
                // A zip with the same name is deleted first so the new file can take that exact
                // name.
                DocumentFile prevFile = docFile.findFile(outName+".zip");
                if(prevFile != null && prevFile.exists()) {
                    prevFile.delete();
                }
                DocumentFile file = docFile.createFile("application/zip", outName+".zip");
                if(file != null) {
                    // For a path like "/tree/primary:Magisk/document/primary:Magisk/x.zip", index
                    // 2 after splitting on ":" is "Magisk/x.zip", the value install later
                    // receives.
                    this.outputPath = file.getUri().getPath().split(":")[2];
                    this.generator.generate(requireContext().getContentResolver().openOutputStream(file.getUri()));
                } else {
                    Toast.makeText(requireContext(), R.string.can_not_create_file, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Below Android 11 the zip goes to a plain file in the "Magisk" directory, and its
                // full path serves as both outputPath and outFile.
                File destFile = new File(Constants.getOrCreateDir("Magisk"), outName + ".zip");
                this.outputPath = destFile.getPath();
                this.outFile = destFile;
                this.generator.generate(new FileOutputStream(destFile));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fontFile = new File(getArguments().getString("PATH"));
            fileName = getArguments().getString("NAME");
        }
        // The picker is created here in onCreate, before any view exists; its callback only fires
        // after a pick, when the adapter is already set.
        filePicker = new MyFilePicker(this);
        filePicker.onPicked = new MyFilePicker.OnPicked() {
            @Override
            public final void onResult(int requestCode, boolean isFolder) {
                // The picked path is the item's title, and its source is the picked File, or the
                // picked Uri when no File is available.
                addFontItem(
                        filePicker.pickedPath,
                        filePicker.pickedFile == null
                                ? filePicker.pickedUri : filePicker.pickedFile
                );
            }

            @Override
            public final void onCancelled() {
            }
        };

        generator = new MagiskFontGenerator(getActivity());
        // After a successful generate, a dialog that cannot be cancelled offers close, or install
        // on its negative button, using outputPath on Android 11 and above and outFile below that.
        generator.successListener = (moduleId, fontNames) -> {
            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(getActivity());
            builder.setMessage(R.string.magisk_module_generated);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.close, null);
            builder.setNegativeButton(R.string.install, () -> {
                if(Constants.isAndroid11OrAbove()) {
                    generator.install(MagiskFontFragment.this.outputPath);
                } else {
                    generator.install(MagiskFontFragment.this.outFile.getPath());
                }
            });
            builder.show();
        };

        if (Constants.isAndroid11OrAbove()) {
            dirPickerLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            // The picked tree uri becomes the writable output folder
                            Uri editedUri = result.getData().getData();
                            if(editedUri != null) {
                                // Only the read and write bits that the result carries are
                                // persisted, and the tree's path is saved for getMagiskOutputUri
                                // before generate is retried.
                                int takeFlags = result.getData().getFlags();
                                requireContext().getContentResolver().takePersistableUriPermission(editedUri, takeFlags & (Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                                MyApplication.sharedPreferences.edit().putString("magisk_out_dir", editedUri.getPath()).apply();
                                generate();
                            }
                        }
                    }
            );
        }
     }

    @SuppressLint("WrongConstant")
    @RequiresApi
    public final Uri getMagiskOutputUri(){
        String uriPath = MyApplication.sharedPreferences.getString("magisk_out_dir", null);
        if(uriPath == null)
            return null;

        List<UriPermission> uriList = requireContext().getContentResolver().getPersistedUriPermissions();
        if(!uriList.isEmpty()) {
            for(UriPermission uri : uriList) {
                if(uri.getUri().getPath().equals(uriPath) && uri.isWritePermission()) {
                    DocumentFile docFile = DocumentFile.fromTreeUri(requireContext(), uri.getUri());
                    if(docFile != null && docFile.exists()) {
                        return uri.getUri();
                    } else {
                        // The folder is gone, so its grant is released
                        requireContext().getContentResolver().releasePersistableUriPermission(uri.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
            }
        }
        return null;
    }
}
