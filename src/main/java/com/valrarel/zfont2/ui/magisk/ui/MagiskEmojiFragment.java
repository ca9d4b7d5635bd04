/*
 * Builds a Magisk module zip from the font file passed in as arguments, using
 * MagiskEmojiGenerator, with the user choosing which entries of the emoji resource list to include
 * and filling in header fields. onCreate reads the font path and default name, and onViewCreated
 * fills the list and wires the radio groups, the success dialog, the folder picker and the apply
 * button. refreshSummary renders the selection as markdown whose links open a dialog that edits
 * selectedEmojis. generate copies the selection, radio choices and header text into the generator
 * and hands it an output stream. On Android 11 and above that stream goes to a persisted document
 * tree, and if none is usable the user is asked for a folder and the picker result calls generate
 * again.
 */
package com.valrarel.zfont2.ui.magisk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.valrarel.zdialog.ZAlertDialog;
import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zdialog.enums.Style;
import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.FragmentMagiskEmojiBinding;
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskEmojiGenerator;

import io.noties.markwon.Markwon;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MagiskEmojiFragment extends Fragment {
    public FragmentMagiskEmojiBinding binding;
    public File fontFile;
    public String fileName;
    public MagiskEmojiGenerator generator;
    /**
     * Relative path of the last zip, which the install button uses on Android 11 and above; below
     * that it holds the full file path.
     */
    public String outputPath;
    /**
     * Set only on the pre-Android 11 branch of generate, where the install button reads its path.
     */
    public File outFile;
    public ActivityResultLauncher<Intent> dirPickerLauncher;
    /**
     * Strings currently chosen, including the "all" label when everything is selected; generate
     * passes these to the generator as its fonts.
     */
    public final ArrayList<String> selectedEmojis = new ArrayList<>();
    /**
     * Index 0 is always the "all" label and the rest come from R.array.emoji_list; the dialog
     * relies on that position.
     */
    public final ArrayList<String> allEmojis = new ArrayList<>();

    public MagiskEmojiFragment() {
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMagiskEmojiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The lists are fields, so they survive view recreation; filling them only when empty
        // keeps the user's selection and avoids duplicate entries. On first fill every entry,
        // "all" included, starts selected.
        if (allEmojis.isEmpty()) {
            allEmojis.add(getString(R.string.all));
            allEmojis.addAll(Arrays.asList(getResources().getStringArray(R.array.emoji_list)));
            selectedEmojis.addAll(allEmojis);
        }

        binding.headerBinding.versionInput.setText(fileName);
        binding.descriptionText.setText(fontFile.getName());

        Markwon markwon = Markwon.create(requireContext());
        binding.titleText.setText(markwon.toMarkdown(binding.titleText.getText().toString()));

        // emojiGroup defaults to the first radio, which generate reads as android12Replace = true.
        binding.emojiGroup.check(binding.firstRadio.getId());
        // The listener is attached before the check on the next line so that this initial check
        // already triggers refreshSummary and the summary text appears at startup.
        binding.fontGroup.setOnCheckedChangeListener((group, checkedId) -> refreshSummary());
        binding.fontGroup.check(binding.secondRadio.getId());

        generator = new MagiskEmojiGenerator(getActivity());
        // Runs after a successful generate: a dialog that cannot be cancelled offers close, or
        // install on its negative button.
        generator.successListener = (moduleId, fontNames) -> {
            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(getActivity());
            builder.setMessage(R.string.magisk_module_generated);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.close, null);
            // Install takes outputPath on Android 11 and above and outFile's path below that,
            // matching whichever branch generate wrote.
            builder.setNegativeButton(R.string.install, () -> {
                if(Constants.isAndroid11OrAbove()) {
                    generator.install(MagiskEmojiFragment.this.outputPath);
                } else {
                    generator.install(MagiskEmojiFragment.this.outFile.getPath());
                }
            });
            builder.show();
        };

        // The folder picker exists only on Android 11 and above, so generate's tree branch is the
        // only caller of dirPickerLauncher.
        if (Constants.isAndroid11OrAbove()) {
            dirPickerLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            // The picked tree uri becomes the writable output folder
                            Uri editedUri = result.getData().getData();
                            if(editedUri != null) {
                                // The mask keeps only the read and write grant bits the result
                                // actually carries; for example, if the result flags hold read,
                                // write and other bits, only read and write are persisted.
                                int takeFlags = result.getData().getFlags();
                                requireContext().getContentResolver().takePersistableUriPermission(editedUri, takeFlags & (Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                                // Only the URI path is stored; getMagiskOutputUri matches it
                                // against persisted grants later, and generate is retried at once
                                // so the user need not press apply again.
                                MyApplication.sharedPreferences.edit().putString("magisk_out_dir", editedUri.getPath()).apply();
                                generate();
                            }
                        }
                    }
            );
        }

        binding.applyButton.setOnClickListener(v -> generate());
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

    /**
     * Rebuilds the status text from selectedEmojis and warns when the second font radio is not
     * checked while anything is selected; it runs at startup, on each fontGroup change and after
     * the selection dialog closes.
     */
    public final void refreshSummary() {
        StringBuilder builder = new StringBuilder();
        for (String emoji: selectedEmojis) {
            // Each entry becomes one markdown list line, so two selected entries give "- a\n-
            // b\n", which is inserted into R.string.status_text.
            builder.append(String.format("- %s\n", emoji));
        }

        TextView tv = binding.statusText;
        String text = getResources().getString(R.string.status_text, builder);

        Markwon markwon = Markwon.create(requireContext());
        Spanned markdown = markwon.toMarkdown(text);

        // A mutable copy is needed because each link span is swapped for a ClickableSpan over the
        // same start, end and flags, and the URLSpan is then removed.
        SpannableStringBuilder strB = new SpannableStringBuilder(markdown);
        URLSpan[] spans = strB.getSpans(0, markdown.length(), URLSpan.class);

        // Links in the summary open the emoji selection dialog instead of a browser
        for (URLSpan span: spans) {

            int start = strB.getSpanStart(span);
            int end = strB.getSpanEnd(span);
            int flags = strB.getSpanFlags(span);

            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public final void onClick(@NonNull View view) {
                    // Checkbox states are rebuilt from selectedEmojis on each open, so the dialog
                    // always starts from the current selection.
                    String[] selects = allEmojis.toArray(new String[0]);
                    int size = allEmojis.size();
                    boolean[] checkedItems = new boolean[size];
                    for (int i = 0; i < size; i++) {
                        checkedItems[i] = selectedEmojis.contains(allEmojis.get(i));
                    }

                    ZAlertDialog.Builder builder = new ZAlertDialog.Builder(requireContext());
                    builder.setMultiChoiceItems(selects, checkedItems, (dialog, pos, isChecked) -> {
                        String selectedEmoji = selects[pos];

                        // Position 0 is the "all" label: checking it selects every entry including
                        // itself, and unchecking it empties the selection.
                        if (pos == 0) { // all emoji
                            if(isChecked) {
                                selectedEmojis.clear();
                                selectedEmojis.addAll(allEmojis);
                            } else {
                                selectedEmojis.clear();
                            }
                        } else {
                            // Other positions add or remove just their own string; remove drops
                            // the first equal entry.
                            if (isChecked) {
                                selectedEmojis.add(selectedEmoji);
                            } else {
                                selectedEmojis.remove(selectedEmoji);
                            }
                        }
                    });
                    // Closing the dialog in any way re-renders the summary so it reflects the
                    // edits.
                    builder.setOnDismissListener(dialog -> refreshSummary());
                    builder.setPositiveButton(R.string.close, null);
                    builder.show();
                }
            };
            strB.setSpan(clickable, start, end, flags);
            strB.removeSpan(span);
        }

        tv.setText(strB);
        tv.setMovementMethod(LinkMovementMethod.getInstance());


        boolean includeAndroid12Support = binding.fontGroup.getCheckedRadioButtonId() == binding.secondRadio.getId();

        if(!includeAndroid12Support && selectedEmojis.size() > 0) {
            Toast.makeText(requireContext(), R.string.android_12_support_for_selected_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the generator from the current UI state and writes the zip; with no selection it only
     * shows a toast. On Android 11 and above without a usable output tree it shows a prompt and
     * returns, leaving the retry to the picker callback.
     */
    public final void generate() {
        String moduleName = Objects.requireNonNull(binding.headerBinding.versionInput.getText()).toString();
        String[] systemAppList = selectedEmojis.toArray(new String[0]);

        if(systemAppList.length == 0) {
            Toast.makeText(requireContext(), R.string.you_have_to_select_app, Toast.LENGTH_SHORT).show();
            return;
        }

        // The selected strings, including the "all" label if present, are what the generator
        // receives as fonts.
        generator.fonts = systemAppList;

        boolean includeAndroid12Support = binding.fontGroup.getCheckedRadioButtonId() == binding.secondRadio.getId();
        generator.smartMode = includeAndroid12Support;

        // smartMode above follows the second fontGroup radio, and android12Replace follows the
        // first emojiGroup radio.
        boolean useAndroid12Replace = binding.emojiGroup.getCheckedRadioButtonId() == binding.firstRadio.getId();
        generator.android12Replace = useAndroid12Replace;

        // Header values come from the inputs bound as authorInput (version), titleInput (author)
        // and idInput (description), as the bindings stand.
        String version = Objects.requireNonNull(binding.headerBinding.authorInput.getText()).toString();
        String author = Objects.requireNonNull(binding.headerBinding.titleInput.getText()).toString();
        String description = Objects.requireNonNull(binding.headerBinding.idInput.getText()).toString();

        // Empty header fields fall back to defaults
        generator.fontFile = fontFile;
        generator.moduleName = MagiskEmojiGenerator.isNullOrEmpty(moduleName) ? Constants.getFileNameWithoutExtension(fontFile.getPath()) : moduleName;
        generator.version = MagiskEmojiGenerator.isNullOrEmpty(version) ? "3.4.8" : version;
        generator.author = MagiskEmojiGenerator.isNullOrEmpty(author) ? generator.activity.getString(R.string.default_author) : author;
        generator.description = description;

        // The zip name falls back to the font file's name without extension when the module name
        // field is empty.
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
                // With no stored folder, no matching writable grant, or a folder that no longer
                // exists, the user is asked to pick a folder first.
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
                // Any zip with the same name is deleted first so the new file can be created under
                // that exact name.
                DocumentFile prevFile = docFile.findFile(outName+".zip");
                if(prevFile != null && prevFile.exists()) {
                    prevFile.delete();
                }
                DocumentFile file = docFile.createFile("application/zip", outName+".zip");
                if(file != null) {
                    // For a document URI path such as
                    // "/tree/primary:Magisk/document/primary:Magisk/x.zip", splitting on ":" gives
                    // index 2 "Magisk/x.zip", which is kept for install.
                    this.outputPath = file.getUri().getPath().split(":")[2];
                    generator.generate(requireContext().getContentResolver().openOutputStream(file.getUri()));
                } else {
                    Toast.makeText(requireContext(), R.string.can_not_create_file, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Below Android 11 the zip is written to a plain file in the "Magisk" directory
                // from Constants, and its full path doubles as outputPath.
                File destFile = new File(Constants.getOrCreateDir("Magisk"), outName + ".zip");
                this.outputPath = destFile.getPath();
                outFile = destFile;
                generator.generate(new FileOutputStream(destFile));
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
     }
}
