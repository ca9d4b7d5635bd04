/*
 * Entry points the local file screens use to start long file jobs and to show file information.
 * Each job method shows a MyProgressDialog, then hands a Callable and a matching
 * TaskRunner.Callback to a new TaskRunner. The callable does the work; the callback closes the
 * dialog and reports the outcome. The two copy methods also create a Handler on the main looper so
 * the worker can update the dialog text for each file. The other methods build the properties
 * dialog, open a file in another app and list the font entries in a zip.
 */
package com.valrarel.zfont2.utils.local;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.Interface.OnNewFileAdd;
import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.adapter.local.FontInArchivedAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.PropertyContentBinding;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.local.LocalFragment;
import com.valrarel.zfont2.ui.local.TaskFileListener;
import com.valrarel.zfont2.ui.local.FileSavedListener;
import com.valrarel.zfont2.utils.truetypeparser.TTFUtils;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.CopyTextOnLongClickListener;
import unnamed.MultiStepFileTask;
import unnamed.ExtractTask;

public class LocalUtils {
    /**
     * Formats timestamps as day/month/year with 24-hour time. The English locale keeps the digits
     * and separators the same whatever the device language is.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);

    /**
     * Runs one move, copy or extraction described by item. The target is destDir plus the item's
     * file name; TaskItemCallable receives it as its sourceFile, and TaskItemCallback hands it to
     * the listener on success.
     */
    public static void runTaskItem(FragmentActivity activity, File destDir, final TaskItem item, final TaskFileListener listener) {
        final File destFile = new File(destDir, item.file.getName());
        final MyProgressDialog dialog = new MyProgressDialog(activity);
        dialog.messageView.setText(activity.getString(R.string.process));
        dialog.builder.show();

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.execute(
                new TaskItemCallable(item, destFile, destDir),
                new TaskItemCallback(dialog, listener, destFile, item, activity)
        );
    }

    /**
     * Copies a picked document tree into sourceDir/<tree name>. The handler is bound to the main
     * looper before the task starts, so progress posts from CopyDocumentTreeTask update the dialog
     * on the UI thread, and CopyDocumentCallback closes the dialog.
     */
    public static void copyDocumentFolder(
            final FragmentActivity activity,
            @NonNull final File sourceDir,
            @NonNull final DocumentFile sourceDocument,
            FileSavedListener listener
    ) {
        final MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(activity.getString(R.string.copying));
        progressDialog.builder.show();
        final CopyDocumentProgressHandler progressHandler = new CopyDocumentProgressHandler(
                Looper.getMainLooper(),
                progressDialog,
                activity
        );

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.execute(
                new CopyDocumentTreeTask(
                        sourceDir,
                        sourceDocument,
                        progressHandler,
                        activity
                ),
                new CopyDocumentCallback(
                        progressDialog,
                        listener,
                        activity,
                        sourceDocument
                )
        );
    }

    /**
     * Extracts the selected zip entries in the background through MultiStepFileTask.
     * ExtractFontsCallback then redraws the row at position, or every selected row when position
     * is -1.
     */
    public static void extractFontsFromArchive(
            final ZFontBaseActivity activity,
            final ZipFile zipFile,
            final FontInArchivedAdapter adapter,
            final OnNewFileAdd listener,
            final int position,
            final List selectedEntries
    ) {
        final MyProgressDialog dialog = new MyProgressDialog(activity);
        dialog.messageView.setText(R.string.extracting);
        dialog.builder.show();

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.execute(
                new MultiStepFileTask(selectedEntries, 4, zipFile),
                new ExtractFontsCallback(
                        dialog,
                        position,
                        adapter,
                        selectedEntries,
                        listener,
                        activity
                )
        );
    }

    /**
     * Builds and shows a properties dialog for file. All fourteen views are looked up first. If
     * one is missing, the code breaks out of the labeled block with id still holding that view's
     * ID, and the code after the block throws. Basic file facts are filled in directly; the rest
     * goes to a background task.
     */
    public static void showFileProperties(Activity activity, File file) {
        View view = LayoutInflater.from(activity).inflate(R.layout.property_content, null, false);
        int id;
        // Look up every property view; the first missing one ends in the exception below
        missingId:
        {
            id = R.id.author_text;
            TextView formatView = ViewBindings.findChildViewById(view, id);
            if (formatView == null) {
                break missingId;
            }
            id = R.id.copyright_text;
            TextView formatLabel = ViewBindings.findChildViewById(view, id);
            if (formatLabel == null) {
                break missingId;
            }
            id = R.id.created_text;
            TextView modifiedView = ViewBindings.findChildViewById(view, id);
            if (modifiedView == null) {
                break missingId;
            }
            id = R.id.family_text;
            TextView modifiedLabel = ViewBindings.findChildViewById(view, id);
            if (modifiedLabel == null) {
                break missingId;
            }
            id = R.id.title_input;
            TextView nameView = ViewBindings.findChildViewById(view, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.format_text;
            TextView nameLabel = ViewBindings.findChildViewById(view, id);
            if (nameLabel == null) {
                break missingId;
            }
            id = R.id.license_text;
            TextView pathView = ViewBindings.findChildViewById(view, id);
            if (pathView == null) {
                break missingId;
            }
            id = R.id.modified_text;
            TextView pathLabel = ViewBindings.findChildViewById(view, id);
            if (pathLabel == null) {
                break missingId;
            }
            id = R.id.path_text;
            TextView fontNameView = ViewBindings.findChildViewById(view, id);
            if (fontNameView == null) {
                break missingId;
            }
            id = R.id.size_text;
            TextView fontNameLabel = ViewBindings.findChildViewById(view, id);
            if (fontNameLabel == null) {
                break missingId;
            }
            id = R.id.style_text;
            TextView sizeView = ViewBindings.findChildViewById(view, id);
            if (sizeView == null) {
                break missingId;
            }
            id = R.id.version_text;
            TextView sizeLabel = ViewBindings.findChildViewById(view, id);
            if (sizeLabel == null) {
                break missingId;
            }
            id = R.id.weight_text;
            TextView typeView = ViewBindings.findChildViewById(view, id);
            if (typeView == null) {
                break missingId;
            }
            id = R.id.width_text;
            TextView typeLabel = ViewBindings.findChildViewById(view, id);
            if (typeLabel == null) {
                break missingId;
            }

            // The cast expects the inflated root of property_content to be a LinearLayout. The
            // binding is built from the found views in lookup order.
            LinearLayout layout = (LinearLayout) view;
            final PropertyContentBinding binding = new PropertyContentBinding(layout,
                    formatView, formatLabel, modifiedView, modifiedLabel, nameView, nameLabel,
                    pathView, pathLabel, fontNameView, fontNameLabel, sizeView, sizeLabel,
                    typeView, typeLabel);

            // After each layout pass, seven text views are set to the measured heights of seven
            // others, so each pair keeps an equal height.
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // The listener stays attached and keeps resizing on later passes. It is
                    // removed when the file is a folder, or when fontNameText and formatText both
                    // hold more than 20 characters; that pass still resizes, then no later pass
                    // does.
                    if (file.isDirectory() || ((binding.fontNameText.getText().length()) > 20 && binding.formatText.getText().length() > 20)) {
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    binding.licenseText.setHeight(binding.authorText.getMeasuredHeight());
                    binding.sizeText.setHeight(binding.copyrightText.getMeasuredHeight());
                    binding.widthText.setHeight(binding.weightText.getMeasuredHeight());
                    binding.modifiedText.setHeight(binding.createdText.getMeasuredHeight());
                    binding.versionText.setHeight(binding.styleText.getMeasuredHeight());
                    binding.familyText.setHeight(binding.fontNameText.getMeasuredHeight());
                    binding.pathText.setHeight(binding.formatText.getMeasuredHeight());
                }
            });

            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
            builder.customView = layout;
            builder.setIcon(R.drawable.ic_properties_24dp);
            builder.setTitle(R.string.properties);
            builder.animated = false;
            builder.animateIcon = false;
            builder.setPositiveButton(R.string.ok, null);
            builder.show();

            // One listener is shared by the seven views whose text can be copied with a long
            // press.
            final CopyTextOnLongClickListener copyTextOnLongClickListener = new CopyTextOnLongClickListener(activity);
            nameView.setOnLongClickListener(copyTextOnLongClickListener);
            pathView.setOnLongClickListener(copyTextOnLongClickListener);
            typeView.setOnLongClickListener(copyTextOnLongClickListener);
            sizeView.setOnLongClickListener(copyTextOnLongClickListener);
            modifiedView.setOnLongClickListener(copyTextOnLongClickListener);
            formatView.setOnLongClickListener(copyTextOnLongClickListener);
            fontNameView.setOnLongClickListener(copyTextOnLongClickListener);

            nameView.setText(file.getName());
            pathView.setText(file.getParent());
            typeView.setText(file.isDirectory() ? R.string.folder : R.string.file);
            // lastModified gives 0 when the file is missing or its time can't be read, and that
            // value is formatted like any other.
            long length = file.lastModified();
            modifiedView.setText(dateFormat.format(length));

            // MultiStepFileTask gets the binding and the file. Its callback is empty, so no result
            // or error is shown from here.
            TaskRunner taskRunner = new TaskRunner();
            taskRunner.execute(new MultiStepFileTask(binding, 3, file), new TaskRunner.Callback() {
                @Override
                public void onSuccess(Object obj) {
                }

                @Override
                public void onFailure(String error) {
                }
            });

            if (file.isDirectory()) {
                formatView.setVisibility(View.GONE);
                formatLabel.setVisibility(View.GONE);
                fontNameLabel.setVisibility(View.GONE);
                fontNameView.setVisibility(View.GONE);
            }
            // Returning here skips the throw below; only a break out of the block reaches it.
            return;
        }
        // The message names the first view the layout lacks, by its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Installs a font supplied as a stream. ExtractTask gets the activity, the name and the
     * stream. A null File result makes a toast name fileName; otherwise the returned folder is
     * opened with LocalFragment.openFontFile.
     */
    public static void installFontFromStream(
            final ZFontBaseActivity activity,
            final String fileName,
            final InputStream stream
    ) {
        final MyProgressDialog dialog = new MyProgressDialog(activity);
        dialog.builder.setTitle(R.string.installing_font);
        dialog.builder.show();

        new TaskRunner().execute(
                new ExtractTask(activity, fileName, stream, 6),
                new TaskRunner.Callback() {
                    @Override
                    public void onSuccess(Object obj) {
                        File targetDir = (File) obj;
                        dialog.dismiss();
                        if (targetDir != null) {
                            LocalFragment.openFontFile(activity, targetDir);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.invalid_file, fileName), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dialog.dismiss();
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Copies sourceFile's installable files into destRoot/<sourceFile name> with per-file
     * progress, the same flow copyDocumentFolder uses for document trees.
     */
    public static void copyFolder(
            FragmentActivity activity,
            File destRoot,
            File sourceFile,
            FileSavedListener listener
    ) {
        final MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(activity.getString(R.string.copying));
        progressDialog.builder.show();

        final CopyFolderProgressHandler progressHandler = new CopyFolderProgressHandler(
                Looper.getMainLooper(),
                progressDialog,
                activity
        );

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.execute(
                new CopyFolderTask(destRoot, sourceFile, progressHandler),
                new CopyFolderCallback(
                        progressDialog,
                        listener,
                        activity,
                        sourceFile
                )
        );
    }

    /**
     * Writes the stream into destRoot, passing rel on to ExtractTask. SaveStreamCallback then
     * reports the returned file, or an unknown error if none comes back.
     */
    public static void saveStreamToFile(
            FragmentActivity activity,
            File destRoot,
            String rel,
            InputStream is,
            FileSavedListener listener
    ) {
        final MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(activity.getString(R.string.copying));
        progressDialog.builder.show();

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.execute(
                new ExtractTask(destRoot, rel, is, 7),
                new SaveStreamCallback(
                        progressDialog,
                        listener,
                        activity
                )
        );
    }

    /**
     * Opens file in an app the user picks. The extension is read from the path and mapped to a
     * MIME type; Constants.getFileExtension is the fallback when MimeTypeMap finds none. An
     * unknown type stays null, and the intent then carries no type.
     */
    public static void openFileWith(Activity activity, File file){
        String url=file.getPath();
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if(extension==null || extension.isEmpty()){
            extension = Constants.getFileExtension(url);
        }
        // The leading dot is stripped because MimeTypeMap expects a bare extension, so "ttf" and
        // ".ttf" map to the same type.
        String format = extension!=null
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                (extension.startsWith(".")? extension.substring(1):extension)
        ) : null;
        // 使用 getFileUri
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Constants.getFileUri(activity, file), format)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The chooser wraps the intent. The grant flags let the chosen app read and write the
        // content URI from Constants.getFileUri.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_file_with)));
    }

    /**
     * Collects the zip's font entries in archive order. An entry is kept when its base name
     * doesn't start with a dot, it isn't a directory and TTFUtils.isFontFile accepts the name. For
     * example, "fonts/.hidden.ttf" and "fonts/" are dropped. An archive with no such entries gives
     * an empty list.
     */
    public static ArrayList listFontEntries(ZipFile zipFile) {
        ArrayList<ZipEntry> fontEntries = new ArrayList<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = Constants.getFileName(entry.getName());
            if (!name.startsWith(".") && !entry.isDirectory() && TTFUtils.isFontFile(name)) {
                fontEntries.add(entry);
            }
        }
        return fontEntries;
    }
}
