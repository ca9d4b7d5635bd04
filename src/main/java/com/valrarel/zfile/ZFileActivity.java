/*
 * Runs a storage-access check for a target folder shared through StorageState, then returns the
 * outcome to StorageState's callback. onCreate hides the system bars, binds the layout and routes
 * folder-picker results to a ResultAction. It then opens the folder picker at once if there is no
 * pending file, or runs checkAndRequestAccess. checkAndRequestAccess either finishes with a
 * DocumentResult, opens a FolderPicker in mode 2, or shows a dialog whose buttons are handled by
 * DialogClickListener. The pendingCheck and needsRecheck flags defer work to onResume, and the
 * picker state is written to the Bundle so it can be restored after recreation.
 */
package com.valrarel.zfile;

import common.StorageState;

import init.ActivityInitializer;

import bindings.ZFileBinding;

import dialog.DialogBuilder;

import handlers.ActivityCallback;
import handlers.DialogClickListener;
import handlers.ResultCheckTask;

import lazy.LazyHolder;

import collections.CollectionsKt;
import collections.ListUtils;

import intrinsics.Intrinsics;

import storage.StorageDelegate;
import storage.StorageRequestController;

import listeners.ShowListener;

import permission.PermissionRequest;

import text.HtmlFormatter;

import files.StorageHelper;

import results.DocumentResult;
import results.StorageResult;

import ui.ResultAction;

import utils.FolderPicker;

import bridge.ResultListener;

import model.StorageAccessRequest;

import coroutines.CoroutineBuilders;

import enums.ModeUtils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.media.session.ViewFinder;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import functions.ResultCallback;

import app.ActionBarController;
import app.AlertDialogParams;
import app.AppDialog;
import app.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class ZFileActivity extends BaseActivity {
   public static final int $stable = 0;
   /**
    * Read once from StorageState when the activity is constructed; if it is null, finishWithResult
    * only closes the activity.
    */
   public final ResultCallback callback = StorageState.callback;
   /**
    * Starts at 1, and setModeAndRetry switches it to 2; finishWithResult reports whether it equals
    * 2 as the callback's boolean.
    */
   public int requestMode = 1;
   public final StorageRequestController storageHelper = new StorageRequestController(this);
   /**
    * Builds the HtmlFormatter for dialog messages on its first getValue call.
    */
   public final LazyHolder textFormatter$delegate;
   /**
    * Both flags are read in onResume, where pendingCheck wins; each is cleared before its work
    * runs, so one resume handles it only once.
    */
   public boolean pendingCheck;
   public boolean needsRecheck;
   /**
    * The folder being checked; the missing-folder walk in checkAndRequestAccess can replace it
    * with its nearest existing ancestor.
    */
   public File target;
   /**
    * Name of the deepest missing folder, or null when the generic dialog should be shown.
    */
   public String missingName;
   /**
    * Missing folders below target joined with File.separator, for example "b/c".
    */
   public String missingPath;
   public ZFileBinding binding;

   public ZFileActivity() {
      this.textFormatter$delegate = new LazyHolder(new ActivityInitializer(this, 6));
   }

   /**
    * result may be null; onActivityResult passes null when the picker is cancelled.
    */
   public final void finishWithResult(StorageResult result) {
      ResultCallback cb = this.callback;
      if (cb != null) {
         cb.invoke(result, this.requestMode == 2);
      }

      this.finish();
   }

   /**
    * Switching to mode 2 before rechecking makes the ordinal-1 branch run, which opens the
    * FolderPicker on StorageState.pendingFile.
    */
   public final void setModeAndRetry() {
      this.requestMode = 2;
      this.checkAndRequestAccess();
   }

   public final void checkAndRequestAccess() {
      // Ordinal 0 checks the target and may show a dialog, ordinal 1 opens the folder picker, and
      // any other ordinal does nothing.
      int mode = ModeUtils.toOrdinal(this.requestMode);
      if (mode != 0) {
         if (mode == 1) {
            File pendingFile = StorageState.pendingFile;
            // Throws if StorageState.pendingFile is null when mode 2 is entered.
            Intrinsics.checkNotNull(pendingFile);
            this.target = pendingFile;
            new FolderPicker(this, new ActivityCallback(this, 0));
         }
      } else {
         String defaultPath = StorageHelper.defaultPath;
         // If the target can already be reached as a DocumentFile, the flow finishes here without
         // showing any UI.
         DocumentFile document = StorageHelper.getDocumentFile(this, this.target);
         if (document != null) {
            this.finishWithResult(new DocumentResult(document));
         } else {
            int access;
            // Internal storage gives access 2. Otherwise an inaccessible target gives 1, and an
            // accessible one gives 2 or 3 from its storage type, or 1 for any other type; for
            // example, an accessible target with storage type 3 gives access 3.
            if (!StorageHelper.isInternalStorage(this.target)) {
               if (StorageHelper.canAccess(this, this.target, false)) {
                  int storageType = StorageHelper.getStorageType(this);
                  if (storageType == 2) {
                     access = 2;
                  } else if (storageType == 3) {
                     access = 3;
                  } else {
                     access = 1;
                  }
               } else {
                  access = 1;
               }
            } else {
               access = 2;
            }

            // The access ordinal picks the next step: 0 shows a missing-folder dialog, 1 retries
            // in mode 2, 2 shows a plain dialog, and any other value returns without UI.
            int accessOrdinal = ModeUtils.toOrdinal(access);
            DialogBuilder builder;
            DialogClickListener helpListener;
            if (accessOrdinal == 0) {
               // Filled deepest-first while walking up the tree, and reversed afterwards.
               ArrayList<String> missingParts = new ArrayList<>();

               while (true) {
                  // Walk up to the nearest existing folder, collecting the names of the missing ones.
                  if (!this.target.exists()) {
                     missingParts.add(this.target.getName());
                     File parent = this.target.getParentFile();
                     if (parent != null) {
                        // The walk ends at the first existing folder, or at a missing folder with
                        // no parent. For /a/b/c where only /a exists, it collects [c, b] and
                        // leaves target at /a.
                        this.target = parent;
                        continue;
                     }
                  }

                  // After the reverse, [c, b] becomes [b, c], giving missingName "c" and, with two
                  // parts, missingPath "b/c".
                  Collections.reverse(missingParts);
                  // Reset so values from an earlier pass cannot reach this dialog.
                  this.missingName = null;
                  this.missingPath = null;
                  findMissing:
                  if (!missingParts.isEmpty()) {
                     String basePath = StorageHelper.defaultPath;
                     if (!StorageHelper.isInternalStorage(this.target)) {
                        // If the remaining ancestor is neither internal nor accessible, only
                        // missingPath is set; missingName stays null, so the generic dialog
                        // follows.
                        if (!StorageHelper.canAccess(this, this.target, true)) {
                           this.missingPath = CollectionsKt.joinToString(missingParts, File.separator, null, null, null, 62);
                           break findMissing;
                        }
                     }

                     // A single missing folder sets only its name; several set both the last name
                     // and the joined path.
                     if (missingParts.size() <= 1) {
                        this.missingName = (String) ListUtils.last(missingParts);
                     } else {
                        this.missingName = (String) ListUtils.last(missingParts);
                        this.missingPath = CollectionsKt.joinToString(missingParts, File.separator, null, null, null, 62);
                     }
                  }

                  // This branch covers both no missing folders and the inaccessible-ancestor case.
                  if (this.missingName == null) {
                     builder = new DialogBuilder(this, 0);
                     builder.setTitle(2131951876);
                     SpannableStringBuilder message = ((HtmlFormatter) this.textFormatter$delegate.getValue())
                             .format(this.getString(2131952163) + "\n" + this.getString(2131952165));
                     ((AlertDialogParams) builder.params).message = message;
                     builder.setPositiveButton(2131952069, new DialogClickListener(this, 0));
                     builder.setNegativeButton(2131951686, new DialogClickListener(this, 1));
                     helpListener = new DialogClickListener(this, 2);
                     // Leaves the while loop; the neutral button is added and the dialog shown at
                     // the shared steps below.
                     break;
                  }

                  // The named dialog uses its own listener ids, 3 to 5, and a show listener. It is
                  // shown here and returns, so it skips the shared show steps below.
                  DialogBuilder partialBuilder = new DialogBuilder(this, 0);
                  partialBuilder.setTitle(2131951876);
                  HtmlFormatter formatter = (HtmlFormatter) this.textFormatter$delegate.getValue();
                  String name = this.missingName;
                  // The missing folder name fills both format arguments of the message.
                  SpannableStringBuilder message = formatter.format(this.getString(2131952164, name, name) + "\n"
                          + this.getString(2131952165));
                  ((AlertDialogParams) partialBuilder.params).message = message;
                  partialBuilder.setPositiveButton(2131952069, new DialogClickListener(this, 3));
                  partialBuilder.setNegativeButton(2131951686, new DialogClickListener(this, 4));
                  partialBuilder.setNeutralButton(2131952256, new DialogClickListener(this, 5));
                  AppDialog dialog = partialBuilder.create();
                  dialog.setOnShowListener(new ShowListener(dialog, 2));
                  dialog.show();
                  return;
               }
            } else {
               if (accessOrdinal == 1) {
                  // Re-entering checkAndRequestAccess in mode 2 sends the flow to the folder
                  // picker.
                  this.setModeAndRetry();
                  return;
               }

               if (accessOrdinal != 2) {
                  return;
               }

               // Plain message dialog with listener ids 6 to 8.
               builder = new DialogBuilder(this, 0);
               builder.setTitle(2131951876);
               builder.setMessage(2131952249);
               builder.setPositiveButton(2131952069, new DialogClickListener(this, 6));
               builder.setNegativeButton(2131951686, new DialogClickListener(this, 7));
               helpListener = new DialogClickListener(this, 8);
            }

            // Shared by the generic missing-folder dialog and the access-ordinal-2 dialog.
            builder.setNeutralButton(2131952256, helpListener);
            builder.show();
         }
      }
   }

   public final void requestFileAccess(File folder) {
      // A null folder opens the picker with no initial location.
      StorageAccessRequest initialPath = folder != null ? new StorageAccessRequest(this, folder) : null;
      StorageRequestController helper = this.storageHelper;
      StorageDelegate delegate = (StorageDelegate) helper.delegate;
      int requestCode = delegate.requestCodeFolderPicker;
      // The pending picker kind and the request code are stored on the controller before the
      // picker opens, and onSaveInstanceState saves both.
      helper.pickerToOpenOnceGranted = 2;
      helper.originalRequestCode = requestCode;
      delegate.openFolderPicker(requestCode, initialPath);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      ((StorageDelegate) this.storageHelper.delegate).handleActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK. Any other code, such as a cancel, ends the flow with a null
      // result after the delegate has handled the result.
      if (resultCode != -1) {
         this.finishWithResult(null);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View decorView = this.getWindow().getDecorView();
      int sdkInt = Build.VERSION.SDK_INT;
      WindowInsetsController winInsetsController;
      // API 30 and above hide the bars with WindowInsetsController; older versions use the legacy
      // visibility flags.
      if (sdkInt >= 30) {
         winInsetsController = this.getWindow().getInsetsController();
         if (winInsetsController != null) {
            winInsetsController.hide(WindowInsets.Type.statusBars());
         }
      } else {
         // 4 is SYSTEM_UI_FLAG_FULLSCREEN.
         decorView.setSystemUiVisibility(4);
      }

      if (sdkInt >= 30) {
         winInsetsController = this.getWindow().getInsetsController();
         if (winInsetsController != null) {
            winInsetsController.hide(WindowInsets.Type.navigationBars());
         }
      } else {
         // 6 is FULLSCREEN plus HIDE_NAVIGATION and replaces the earlier value of 4, so both bars
         // end up hidden.
         decorView.setSystemUiVisibility(6);
      }

      ActionBarController actionBar = this.getActionBarController();
      // Hides the action bar only if the app has not already hidden it.
      if (actionBar != null && !actionBar.hiddenByApp) {
         actionBar.hiddenByApp = true;
         actionBar.updateVisibility(false);
      }

      View view = this.getLayoutInflater().inflate(2131492904, null, false);
      // missingId always holds the view that was checked last, so the exception below names the
      // view that was not found.
      int missingId = 2131296816;
      TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131296816);
      if (textView != null) {
         missingId = 2131296831;
         if ((LinearProgressIndicator) ViewFinder.findChildViewById(view, 2131296831) != null) {
            missingId = 2131296989;
            if ((TextView) ViewFinder.findChildViewById(view, 2131296989) != null) {
               RelativeLayout layout = (RelativeLayout) view;
               this.binding = new ZFileBinding(layout, textView, 21);
               this.setContentView(layout);
               ResultAction onFolderPicked = new ResultAction(this, 2);
               StorageRequestController helper = this.storageHelper;
               ResultListener listener = new ResultListener(helper, 2, onFolderPicked);
               // Folders chosen in the picker are forwarded to the result action.
               ((StorageDelegate) helper.delegate).folderPickerCallback = listener;
               File file = StorageState.pendingFile;
               // With no pending file, the picker opens directly and checkAndRequestAccess is not
               // run.
               if (file == null) {
                  this.requestFileAccess(null);
               } else {
                  this.target = file;
                  // retryMode skips the document check and goes straight to mode 2.
                  if (StorageState.retryMode) {
                     this.setModeAndRetry();
                  } else {
                     this.checkAndRequestAccess();
                  }
               }
               return;
            }
         }
      }

      // Thrown when any of the three required child views is absent from the inflated layout.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      StorageRequestController helper = this.storageHelper;
      PermissionRequest request = (PermissionRequest) helper.accessRequest;
      if (request instanceof PermissionRequest) {
         request.getClass();
      }
   }

   @Override
   public final void onRestoreInstanceState(Bundle state) {
      super.onRestoreInstanceState(state);
      this.storageHelper.restoreState(state);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // A pending check runs ResultCheckTask in the lifecycle scope; a recheck runs the whole
      // access check again.
      if (this.pendingCheck) {
         this.pendingCheck = false;
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ResultCheckTask(this, null), 3);
      } else if (this.needsRecheck) {
         this.needsRecheck = false;
         this.checkAndRequestAccess();
      }

   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // The delegate's picker state and request codes, plus the controller's original request code
      // and pending picker, are saved under fixed keys; onRestoreInstanceState passes the Bundle
      // to restoreState.
      StorageRequestController helper = this.storageHelper;
      StorageDelegate delegate = (StorageDelegate) helper.delegate;
      outState.putString("com.anggrayudi.storage.lastVisitedFolder", delegate.lastVisitedFolder.getPath());
      outState.putString("com.anggrayudi.storage.expectedBasePathForAccessRequest", delegate.expectedBasePathForAccessRequest);
      outState.putInt("com.anggrayudi.storage.expectedStorageTypeForAccessRequest",
              ModeUtils.toOrdinal(delegate.expectedStorageTypeForAccessRequest));
      outState.putInt("com.anggrayudi.storage.requestCodeStorageAccess", delegate.requestCodeStorageAccess);
      outState.putInt("com.anggrayudi.storage.requestCodeFolderPicker", delegate.requestCodeFolderPicker);
      outState.putInt("com.anggrayudi.storage.requestCodeFilePicker", delegate.requestCodeFilePicker);
      outState.putInt("com.anggrayudi.storage.requestCodeCreateFile", delegate.requestCodeCreateFile);
      outState.putInt("com.anggrayudi.storage.originalRequestCode", helper.originalRequestCode);
      outState.putInt("com.anggrayudi.storage.pickerToOpenOnceGranted", helper.pickerToOpenOnceGranted);
      Set mimeTypes = (Set) helper.filterMimeTypes;
      // MIME filters are saved only when set, and are turned into a String array because a Bundle
      // cannot hold a Set.
      if (mimeTypes != null) {
         outState.putStringArray("com.anggrayudi.storage.filterMimeTypes",
                 (String[]) ((Collection) mimeTypes).toArray(new String[0]));
      }
      super.onSaveInstanceState(outState);
   }
}
