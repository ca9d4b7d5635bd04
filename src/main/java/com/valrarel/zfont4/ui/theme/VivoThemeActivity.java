/*
 * Shows the theme screen for one file passed in the intent. onCreate reads the display name, an
 * ItzFile parcel and the file name, and from an ".itz" suffix picks the title, theme path,
 * fragment and tutorial link. It then starts a Vivo3Loader coroutine that fills a fresh
 * Vivo3Compat, and places either a PlayerFragment or a FontFragment in the container. Four lazy
 * holders supply the list view model, the link model, the preferences and the downloader on first
 * use. exportItem launches a FontExportTask from the activity's current file fields, and onDestroy
 * cancels the link model's job.
 */
package com.valrarel.zfont4.ui.theme;

import common.TutorialPlayer;

import ui.IntentCompat;
import ui.LazyInitializer;
import ui.PlayerFragment;
import ui.ResultAction;
import ui.ShowEmojiTask;

import export.ExportConfig;

import fonts.FontFragment;

import links.FontActionModel;

import download.Downloader;
import download.ItzFile;

import vivotheme.AppPrefs;
import vivotheme.FontExportTask;
import vivotheme.FontListViewModel;
import vivotheme.Vivo3Loader;

import results.StorageResult;

import menu.MenuProvider;

import actions.MenuItemClickListener;
import actions.ViewClickListener;

import intrinsics.Intrinsics;

import utils.JobCanceller;

import model.Vivo3Compat;
import model.VivoBinding;

import fragment.BackStackRecord;
import fragment.FragmentManager;

import strings.StringMatcher;

import coroutines.CoroutineBuilders;

import lazy.LazyHolder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.session.ViewFinder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ActionBarController;
import app.BaseActivity;

import java.util.ArrayList;

public final class VivoThemeActivity extends BaseActivity implements MenuProvider {
   public static final int $stable;
   public final LazyHolder utils$delegate;
   public final LazyHolder links$delegate;
   public final LazyHolder prefs$delegate;
   /**
    * Set in onCreate; getItems fails with a NullPointerException if it is called before then.
    */
   public Vivo3Compat vivo3Compat;
   public String displayName;
   public VivoBinding binding;
   /**
    * True when the file name ends with ".itz"; it chooses the title, the theme path, the fragment
    * and the tutorial link.
    */
   public boolean isItz;
   public ItzFile itzFile;
   public String fileName;
   public final LazyHolder downloader$delegate;

   /**
    * Each holder builds its value on its first getValue call, not when the activity is
    * constructed.
    */
   public VivoThemeActivity() {
      this.utils$delegate = new LazyHolder(new LazyInitializer(this, 2));
      this.links$delegate = new LazyHolder(new LazyInitializer(this, 1));
      this.prefs$delegate = new LazyHolder(new LazyInitializer(this, 3));
      this.downloader$delegate = new LazyHolder(new LazyInitializer(this, 0));
   }

   /**
    * Reads isItz, itzFile, displayName and fileName when called, and passes them to the export
    * task launched in the activity's lifecycle scope.
    */
   public static final void exportItem(VivoThemeActivity activity, StorageResult result) {
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
      FontListViewModel utils = (FontListViewModel) activity.utils$delegate.getValue();
      boolean isItz = activity.isItz;
      ExportConfig config = new ExportConfig();
      config.activity = activity;
      config.scope = scope;
      config.utils = utils;
      config.isItz = isItz;
      ItzFile file = activity.itzFile;
      String name = activity.displayName;
      String fileName = activity.fileName;
      CoroutineBuilders.launch(scope, null, new FontExportTask(config, result, file, name, fileName, null), 3);
   }

   public final ArrayList getItems() {
      // Returns the list that Vivo3Compat was given in onCreate; it starts empty and is filled by
      // Vivo3Loader.
      return (ArrayList) this.vivo3Compat.items;
   }

   @Override
   public final boolean onSupportNavigateUp() {
      // Sends Up through the back dispatcher, so Up behaves the same as Back.
      this.getOnBackPressedDispatcher().onBackPressed();
      return super.onSupportNavigateUp();
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      menuInflater.inflate(2131623940, menu);
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem menuItem) {
      boolean var2;
      // Only the tutorial item is handled here; returning false for any other item leaves it to
      // other handlers.
      if (menuItem.getItemId() == 2131296576) {
         TutorialPlayer yt = new TutorialPlayer(this, (FontListViewModel) this.utils$delegate.getValue(),
                 (FontActionModel) this.links$delegate.getValue());
         // The tutorial link depends on whether an .itz file was opened.
         yt.open(this.isItz ? "https://youtu.be/-Po2weU2Pm0" : "https://youtu.be/Qj363rfyuaw");
         var2 = true;
      } else {
         var2 = false;
      }

      return var2;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String name = this.getIntent().getStringExtra("name");
      // Each required extra is checked, and a missing one throws before any UI is built.
      Intrinsics.checkNotNull(name);
      this.displayName = name;
      Intent intent = this.getIntent();
      Parcelable parcelable;
      // API 33 and above use the IntentCompat helper; older versions read "path" and treat any
      // non-ItzFile parcel as missing.
      if (Build.VERSION.SDK_INT >= 33) {
         parcelable = (Parcelable) IntentCompat.getPathParcelable(intent);
      } else {
         Parcelable extra = intent.getParcelableExtra("path");
         if (!(extra instanceof ItzFile)) {
            extra = null;
         }

         parcelable = (ItzFile) extra;
      }

      Intrinsics.checkNotNull(parcelable);
      this.itzFile = (ItzFile) parcelable;
      String fileName = this.getIntent().getStringExtra("file_name");
      Intrinsics.checkNotNull(fileName);
      this.fileName = fileName;
      // For example, "pack.itz" gives true and any other suffix gives false.
      this.isItz = StringMatcher.endsWith(fileName, ".itz");
      View view = this.getLayoutInflater().inflate(2131492903, null, false);
      // Tracks which required view was checked last, for the exception message below.
      int missingId = 2131296387;
      BottomAppBar bottomBar = (BottomAppBar) ViewFinder.findChildViewById(view, 2131296387);
      if (bottomBar != null) {
         missingId = 2131296558;
         if ((FragmentContainerView) ViewFinder.findChildViewById(view, 2131296558) != null) {
            FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(view, 2131296600);
            if (fab != null) {
               CoordinatorLayout layout = (CoordinatorLayout) view;
               this.binding = new VivoBinding(layout, bottomBar, fab);
               this.setContentView(layout);
               ActionBarController actionBar = this.getActionBarController();
               if (actionBar != null) {
                  actionBar.setDisplayHomeAsUpEnabled(true);
               }

               this.setTitle(this.isItz ? 2131952297 : 2131952293);
               boolean itz = this.isItz;
               // The theme path and both lists are set before the loader starts, so the loader
               // begins from empty lists.
               Vivo3Compat compat = new Vivo3Compat();
               compat.activity = this;
               compat.themePath = itz ? ".dwd/c/o/m/b/b/k/t/h/e/m/e/T" : ".dwd/c/o/m/b/b/k/t/h/e/m/e/F";
               compat.entries = new ArrayList<>();
               compat.items = new ArrayList<>();
               this.vivo3Compat = compat;
               CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new Vivo3Loader(compat, null), 3);
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               BackStackRecord transaction = new BackStackRecord(fragmentManager);
               // The fragment placed in the container depends on isItz.
               transaction.replace(2131296558, this.isItz ? new PlayerFragment() : new FontFragment(), null);
               transaction.commitInternal(false);
               VivoBinding var10 = this.binding;
               ((FloatingActionButton) var10.fab).setOnClickListener(new ViewClickListener(this, 2));
               ((Downloader) this.downloader$delegate.getValue()).callback = new ResultAction(this, 1);
               var10 = this.binding;
               ((BottomAppBar) var10.bottomBar).setOnMenuItemClickListener(new MenuItemClickListener(this, 3));
               var10 = this.binding;
               Menu menu = ((BottomAppBar) var10.bottomBar).getMenu();
               AppPrefs prefs = (AppPrefs) this.prefs$delegate.getValue();
               MenuItem watcherItem = menu.findItem(2131297039);
               // The icon reflects the "show_emoji_name" preference, which defaults to true.
               watcherItem.setIcon(prefs.preferences.getBoolean("show_emoji_name", true) ? 2131231070 : 2131231071);
               // Registers this activity so that onCreateMenu and onMenuItemSelected handle the
               // options menu.
               this.addMenuProvider(this);
               return;
            }

            missingId = 2131296600;
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      // The link model's job is cancelled before super.onDestroy.
      JobCanceller.cancel(((FontActionModel) this.links$delegate.getValue()).job);
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // ShowEmojiTask runs again on every resume while the preference is on.
      if (((AppPrefs) this.prefs$delegate.getValue()).preferences.getBoolean("show_emoji_name", true)) {
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ShowEmojiTask(this, null), 3);
      }

   }

   @Override
   public final void onPrepareMenu(Menu menu) {
   }

   @Override
   public final void onMenuClosed(Menu menu) {
   }

   static {
      $stable = 0;
   }
}
