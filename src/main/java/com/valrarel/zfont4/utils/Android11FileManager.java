/*
 * Activity that places a file at a target path under external storage through the Storage Access
 * Framework and reports the outcome to a static callback when it is destroyed. onCreate reads the
 * target (and, unless mode is 3, the source) from the launching intent, derives the folder that
 * needs tree access, and calls startFileTransfer. That method does one of three things: it
 * resolves the target as a document inside the tree URI the storage helper returns, opens a
 * create-document picker when no folder was derived, or falls back to showSafPermissionDialog. The
 * fields resultFile, success and errorMessage collect the outcome that onDestroy passes to
 * resultCallback.
 */
package com.valrarel.zfont4.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.valrarel.zfont2.R;

import config.Constants;

import dh.h_2;

import documents.DocumentFileUtils;

import f.e_2;

import filemanager.CopyCoroutine;
import filemanager.DismissListener;
import filemanager.FileManagerResultCallback;
import filemanager.ProgressCoroutine;
import filemanager.ResourceInitializer;
import filemanager.ShowListener;

import g1.a_2;

import i.m_2;
import i.p_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listeners.GetStartedClickListener;
import listeners.UninstallClickListener;

import oh.q_2;

import packages.PackageInfoUtils;

import ph.o_2;
import ph.r_2;

import r6.y_2;

import storage.StorageAccessHelper;

import wh.l_2;

public final class Android11FileManager extends p_2 {
    /**
     * Shared by all instances and must be set before the activity starts; onDestroy calls it with
     * success, resultFile and the error text whenever it is non-null.
     */
    public static q_2 resultCallback;
    /**
     * Read in onCreate and startFileTransfer. Value 3 skips the "from" extra, leaving fromFile
     * null, and makes startFileTransfer only look up the target document and finish with it
     * instead of copying.
     */
    public static int mode = 2;
    public a_2 resultFile;
    public File fromFile;
    public File toFile;
    public e_2 openTreeLauncher;
    public e_2 createFileLauncher;
    /**
     * Folder below the external storage root, derived in onCreate; when empty, startFileTransfer
     * uses the create-document picker instead of tree access.
     */
    public String safDirectory = "";
    /**
     * Text handed to resultCallback; when it is empty at destroy time, the unknown_error string is
     * sent instead.
     */
    public final StringBuilder errorMessage = new StringBuilder();
    public boolean success;
    
    /**
     * getStorageHelper casts this holder's value, while the holder below is cast to xg.e_2 in the
     * dialog to format messages.
     */
    public final h_2 storageHelperLazy = new h_2(new ResourceInitializer(this, 1));
    
    public final h_2 resourceProviderLazy = new h_2(new ResourceInitializer(this, 0));
    
    public final StorageAccessHelper getStorageHelper() {
        return (StorageAccessHelper) this.storageHelperLazy.getValue();
    }
    
    public final void showSafPermissionDialog() {
        File directory = new File(Environment.getExternalStorageDirectory(), this.safDirectory);
        String safDirectoryName = l_2.V0(this.safDirectory, "/", this.safDirectory);
        // Holds the optional negative button text resource
        r_2 objectRef = new r_2();
        String message;
        Uri uri;
        // The three cases choose the message, the URI given to the Get started listener and the
        // extra button. A restricted folder on API 33+ gets Troubleshoot, an existing folder gets
        // no extra button, and a missing folder points at a fallback path with a Copy button.
        if (StorageAccessHelper.isRestricted(this.safDirectory) && Build.VERSION.SDK_INT >= 33) {
            objectRef.w = R.string.troubleshoot;
            message = getString(R.string.saf_restricted_android_13_note, this.safDirectory);
            uri = getStorageHelper().getTreeUri(this.safDirectory);
        } else if (directory.exists()) {
            uri = getStorageHelper().getTreeUri(this.safDirectory);
            message = getString(R.string.saf_allow_note);
        } else {
            // For a missing folder, the URI is taken for the X0 result when the q0 check with "/"
            // passes, otherwise for the root "/".
            boolean ends = l_2.q0(this.safDirectory, "/", false);
            String truncatedPath = ends ? l_2.X0(this.safDirectory, "/") : "/";
            uri = getStorageHelper().getTreeUri(truncatedPath);
            objectRef.w = R.string.copy;
            message = getString(R.string.saf_create_and_allow_note, safDirectoryName, safDirectoryName);
        }
        
        // The same object goes to the Get started listener and the dismiss listener, so both act
        // on one shared value.
        o_2 negativeHandled = new o_2();
        r7.b_2 builder = new r7.b_2(this, 0);
        builder.H(R.string.notice);
        builder.B(((xg.e_2) this.resourceProviderLazy.getValue()).c(message));
        builder.F(R.string.get_started, new GetStartedClickListener(negativeHandled, this, uri, 1));
        // Stays null in the existing-folder case, so no second button is added.
        Number number = (Integer) objectRef.w;
        if (number != null) {
            builder.D(number.intValue(), null);
        }
        final m_2 dialog = builder.c();
        // The show listener receives objectRef and the folder name, so it can act on the extra
        // button once the dialog is shown.
        dialog.setOnShowListener(new ShowListener(dialog, objectRef, this, safDirectoryName, 0));
        dialog.setOnDismissListener(new DismissListener(negativeHandled, this));
        dialog.show();
    }
    
    public final void startFileTransfer() {
        // Mode 3 only resolves the existing target document and hands it back; nothing is copied.
        if (mode == 3) {
            a_2 documentFile = null;
            Uri safDocumentUri = getStorageHelper().getDocumentUri(this.safDirectory);
            if (safDocumentUri != null) {
                String path = this.toFile.getPath();
                // Element 1 of the O0 result is used as the relative target, and its O0 parts on
                // "/" are passed to resolveNode under the tree file.
                String relativeTarget = (String) l_2.O0(path, new String[]{this.safDirectory}).get(1);
                g1.c_2 treeFile = a_2.f(this, safDocumentUri);
                if (treeFile != null) {
                    documentFile = DocumentFileUtils.resolveNode(treeFile, l_2.O0(relativeTarget, new String[]{"/"}));
                }
                if (documentFile != null) {
                    // Setting resultFile and success before finish lets onDestroy report the
                    // document to resultCallback.
                    this.resultFile = documentFile;
                    this.success = true;
                    finish();
                    return;
                }
            }
            // Reached when the folder has no document URI or the target cannot be resolved in it.
            this.showSafPermissionDialog();
        } else if (this.safDirectory.length() == 0) {
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String mimeType = singleton.getMimeTypeFromExtension(eh.l_2.n0(this.toFile));
            intent.setType(mimeType == null ? "*/*" : mimeType);
            intent.putExtra("android.intent.extra.TITLE", this.toFile.getName());
            intent.putExtra("android.provider.extra.INITIAL_URI", getStorageHelper().getTreeUri(""));
            // createFileLauncher must already be registered, which onCreate does before calling
            // this method.
            this.createFileLauncher.a(intent);
        } else {
            Uri safDocumentUri = getStorageHelper().getDocumentUri(this.safDirectory);
            if (safDocumentUri != null) {
                String relativeTarget;
                // For a file source the remainder is further passed through X0 with "/", while a
                // directory source uses the whole remainder, so the resolved node differs between
                // the two.
                if (this.fromFile.isFile()) {
                    String path = this.toFile.getPath();
                    relativeTarget = l_2.X0((String) l_2.O0(path, new String[]{this.safDirectory}).get(1), "/");
                } else {
                    String path = this.toFile.getPath();
                    relativeTarget = (String) l_2.O0(path, new String[]{this.safDirectory}).get(1);
                }
                g1.c_2 treeFile = a_2.f(this, safDocumentUri);
                a_2 documentFile;
                if (treeFile != null) {
                    documentFile = DocumentFileUtils.resolveNode(treeFile, l_2.O0(relativeTarget, new String[]{"/"}));
                } else {
                    documentFile = null;
                }
                if (documentFile != null) {
                    TextView percent = (TextView) this.findViewById(R.id.percent);
                    // Two jobs start on the scope from y_2.p(this): one is given the percent
                    // TextView, the other copies into the resolved document.
                    pb.a_2.q(y_2.p(this), null, new ProgressCoroutine(new ph.p_2(), 100, percent, 200L, null), 3);
                    pb.a_2.q(y_2.p(this), null, new CopyCoroutine(this, documentFile, null), 3);
                    return;
                }
            }
            this.showSafPermissionDialog();
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In mode 3 no "from" extra is read, so fromFile stays null.
        if (mode != 3) {
            String string = getIntent().getStringExtra("from");
            this.fromFile = new File(string);
        }
        String string2 = getIntent().getStringExtra("to");
        this.toFile = new File(string2);
        this.setContentView(R.layout.android11_file_manager_view);
        g.d_2 openTreeContract = new g.d_2();
        // Both launchers are registered before startFileTransfer, which may launch
        // createFileLauncher; the integer tells the shared callback class which request returned.
        this.openTreeLauncher = w(new FileManagerResultCallback(this, 0), openTreeContract);
        g.d_2 createFileContract = new g.d_2();
        this.createFileLauncher = w(new FileManagerResultCallback(this, 1), createFileContract);
        
        File rootDirectory = Environment.getExternalStorageDirectory();
        File relativePath = eh.l_2.q0(this.toFile, rootDirectory);
        String safPath = relativePath.getPath();
        // When this check fails, the whole relative path is used as the folder.
        if (l_2.q0(relativePath.getPath(), "/", false)) {
            String rootFolder = l_2.W0(relativePath.getPath(), "/");
            if ("Android".equals(rootFolder)) {
                // Paths under Android/ are limited to their first three segments
                List<String> elements = l_2.O0(relativePath.getPath(), new String[]{"/"});
                // Example: a list of two entries yields null and the activity finishes, while four
                // entries keep only the first three.
                safPath = elements.size() > 2 ? eh.o_2.D0(elements.subList(0, 3), "/", null, null, null, 62) : null;
            } else {
                safPath = rootFolder;
            }
        }
        if (safPath != null) {
            System.out.println("relativePath: " + relativePath);
            System.out.println("safDirectory: " + safPath);
            this.safDirectory = safPath;
        } else {
            // A null folder finishes before any transfer, so onDestroy reports failure with the
            // default message.
            this.finish();
            return;
        }
        this.startFileTransfer();
        
        // Collect installed Files app packages with version code 340916000 or newer
        ArrayList oldInstaedFileApp = new ArrayList();
        for (String packagePathInFilesApp : Constants.uninstallPackages) {
            PackageManager packageManager = getPackageManager();
            PackageInfo pkgInfo = PackageInfoUtils.getPackageInfo(packageManager, packagePathInFilesApp, 0);
            if (pkgInfo != null
                    && (Build.VERSION.SDK_INT >= 28 ? pkgInfo.getLongVersionCode() : pkgInfo.versionCode) >= 340916000L) {
                oldInstaedFileApp.add(packagePathInFilesApp);
            }
        }
        if (!oldInstaedFileApp.isEmpty()) {
            r7.b_2 builder = new r7.b_2(this, 0);
            builder.H(R.string.important);
            builder.A(R.string.uninstall_files_app_update);
            // This dialog is shown independently of the transfer already started above.
            builder.F(R.string.uninstall, new UninstallClickListener(oldInstaedFileApp, 3, this));
            builder.p();
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        q_2 resultCallback = Android11FileManager.resultCallback;
        if (resultCallback != null) {
            Boolean status = this.success;
            a_2 file = this.resultFile;
            // The unknown_error text is sent whenever errorMessage is empty, including after a
            // successful transfer.
            String message = this.errorMessage.length() > 0 ? this.errorMessage.toString() : this.getString(R.string.unknown_error);
            resultCallback.c(status, file, message);
        }
    }
}
