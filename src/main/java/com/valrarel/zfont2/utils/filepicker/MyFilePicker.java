/*
 * Opens a one-item picker through a launcher that the constructor registers on a fragment, and
 * records what was chosen. pickFile stores the request code and extensions, builds either a system
 * document intent (Android 11 and above) or an intent for NonsenseFilePicker, and launches it. The
 * launcher routes the answer to onPickerResult, which fills the picked* fields and then calls the
 * OnPicked listener. openInputStream reads pickedUri afterwards, and goBack replays the last
 * pickFile call.
 */
package com.valrarel.zfont2.utils.filepicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.nononsenseapps.filepicker.Utils;
import com.valrarel.zfont2.constants.Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Launches a single-file chooser: the system document picker on Android 11 and above, otherwise
 * NonsenseFilePicker; request code -1 picks a folder instead. requestCode is kept so OnPicked can
 * tell callers apart.
 */
public class MyFilePicker {

    public final Context context;
    public int requestCode;
    public OnPicked onPicked;

    public Uri pickedUri;
    public File pickedFile;
    public String pickedPath;
    // Set when the pick is a document tree (a folder picked through the system UI).
    public boolean isPicked = false;
    /**
     * Null until the first pickFile call, which is what canGoBack checks.
     */
    public String[] lastExtensions;

    public final ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Must run while the fragment is being created, since registerForActivityResult may not be
     * called once the fragment is started; requireContext throws if the fragment is not attached.
     */
    public MyFilePicker(Fragment fragment) {
        this.context = fragment.requireContext();
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        pickerLauncher = fragment.registerForActivityResult(contract, this::onPickerResult);
    }

    /**
     * Reads pickedUri as set by onPickerResult; returns null when the provider cannot find it, so
     * callers must check the result.
     */
    public final InputStream openInputStream() {
        try {
            ContentResolver cr = context.getContentResolver();
            return cr.openInputStream(pickedUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Extensions are expected with their leading dot (".ttf"): the alias checks below and the
     * legacy picker's filter compare the dotted form, while getMimeType strips the dot itself.
     */
    public final void pickFile(int requestCode, String... exts) {
        this.requestCode = requestCode;
        this.lastExtensions = exts;
        isPicked = false;
        Intent intent;
        if (Constants.isAndroid11OrAbove() && requestCode == -1) {
            // -1 picks a folder
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        } else if (Constants.isAndroid11OrAbove()) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Example: pickFile(0, ".zip") collects whatever MimeTypeMap knows for "zip" plus the
            // nine archive aliases below, so providers that label zips differently still offer
            // them.
            if (exts.length > 0) {
                ArrayList<String> mimes = new ArrayList<>();
                for (String ext : exts) {
                    String mime = getMimeType(ext);
                    if (mime != null) mimes.add(mime);
                    if (ext.equalsIgnoreCase(".zip")) {
                        mimes.add("application/x-zip");
                        mimes.add("multipart/x-zip");
                        mimes.add("application/zip");
                        mimes.add("application/mix-archive");
                        mimes.add("application/java-archive");
                        mimes.add("application/x-zip-compressed");
                        mimes.add("application/x-compressed");
                        mimes.add("application/x-compress");
                        mimes.add("application/x-winzip");
                    } else if (ext.equalsIgnoreCase(".itz")) {
                        mimes.add("application/octet-stream");
                    } else if (ext.equalsIgnoreCase(".mtz")) {
                        mimes.add("application/miui-mtz");
                    }
                }
                // The wildcard type is set first because EXTRA_MIME_TYPES only narrows a broad
                // setType.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]));
            }
        } else {
            // Below Android 11 the bundled picker runs instead, in mode 1 for request code -1 and
            // mode 0 otherwise; NonsenseFilePicker applies the extension filter in mode 0.
            intent = new Intent(context, NonsenseFilePicker.class);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
            intent.putExtra("nononsense.intent.MODE", requestCode == -1 ? 1 : 0);
            if (exts.length > 0) {
                intent.putExtra("allow_extensions", exts);
            }
        }
        pickerLauncher.launch(intent);
    }

    /**
     * Fills pickedUri, pickedFile (legacy picker only), pickedPath (the picked item's name) and
     * isPicked, then tells onPicked whether a folder was picked.
     */
    public final void onPickerResult(ActivityResult result) {
        Intent data = result.getData();
        // A non-OK result, or an OK one carrying no URI, is reported as a cancel and leaves the
        // earlier picked* values in place.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            if (onPicked != null) onPicked.onCancelled();
            return;
        }
        pickedUri = data.getData();
        // Cleared so that a system-picker result never keeps a File from an earlier legacy pick.
        pickedFile = null;
        boolean isFolder;
        if (Constants.isAndroid11OrAbove()) {
            isPicked = requestCode == -1;
            DocumentFile doc = isPicked ? DocumentFile.fromTreeUri(context, pickedUri) : DocumentFile.fromSingleUri(context, pickedUri);
            // Falls back to the URI's last path segment when the provider gives no display name.
            pickedPath = doc != null && doc.getName() != null ? doc.getName() : pickedUri.getLastPathSegment();
            isFolder = isPicked;
        } else {
            // The library turns the legacy picker's URI back into a File, so whether it is a
            // folder is read from the file system, not from the request code.
            pickedFile = Utils.getFileForUri(pickedUri);
            pickedPath = pickedFile.getName();
            isFolder = pickedFile.isDirectory();
        }
        if (onPicked != null) onPicked.onResult(requestCode, isFolder);
    }

    /**
     * True once the picker has been opened, so there is a request to go back to.
     */
    public final boolean canGoBack() {
        return lastExtensions != null;
    }

    /**
     * Opens the picker again with the last request code and extensions.
     */
    public final void goBack() {
        pickFile(requestCode, lastExtensions);
    }

    /**
     * Strips one leading dot and asks MimeTypeMap; returns null for a null or unknown extension,
     * and pickFile skips null.
     */
    private String getMimeType(String extention) {
        String type = null;
        if (extention != null) {
            String ex = extention.startsWith(".")
                    ? extention.substring(1)
                    : extention;
            final MimeTypeMap mtm = MimeTypeMap.getSingleton();
            type = mtm.getMimeTypeFromExtension(ex);
        }
        return type;
    }

    /**
     * onResult receives the request code given to pickFile, so one listener can serve several
     * kinds of pick.
     */
    public interface OnPicked {
        void onResult(int requestCode, boolean isFolder);
        void onCancelled();
    }
}
