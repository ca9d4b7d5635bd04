/*
 * Shows one font item passed in through the launching intent and lets the user apply it with one
 * of several vendor-specific install flows. onCreate inflates and checks the layout, builds the
 * binding, reattaches download tracking through the view model, wires the click handlers and fills
 * the preview through updateFontPreview. updateFontPreview shows a local typeface preview when the
 * font file already exists, and otherwise shows remote preview images plus a web-based text input.
 * Applying a font goes through checkOttoFontAndApply, which may warn first, then applyFontChange,
 * which picks an installer from the stored "zfont_changing_mode" preference or, in auto mode, from
 * the device manufacturer. fontInfo, binding and storageHelper are shared by all of these methods.
 */
package com.valrarel.zfont4.ui.preview;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalrirel.ActivityCoroutineScope;
import com.zalrirel.ActivityExtKt;
import com.zalrirel.AlertDialogBuilder;
import com.zalrirel.AlertDialogBuilder2;
import com.zalrirel.AppSettings;
import com.zalrirel.AppUtils2;
import com.zalrirel.AppUtils3;
import com.zalrirel.AppUtils4;
import com.zalrirel.ArrayUtils;
import com.zalrirel.BackendFactoryProvider;
import com.zalrirel.BaseActivity;
import com.zalrirel.ComponentHolder;
import com.zalrirel.ContextUtils;
import com.zalrirel.CoordinatorParams;
import com.zalrirel.CoroutineLauncher;
import com.zalrirel.CrcCheckDialogCoroutine;
import com.zalrirel.DaiInstallItem;
import com.zalrirel.DialogClickHandler2;
import com.zalrirel.DialogClickListener2;
import com.zalrirel.DialogConfirmListener;
import com.zalrirel.DialogParams;
import com.zalrirel.EntryIterator;
import com.zalrirel.EnumEntryList;
import com.zalrirel.ExceptionHandler;
import com.zalrirel.FileChecksumCoroutine;
import com.zalrirel.FileCopyCoroutine;
import com.zalrirel.FileUtils2;
import com.zalrirel.FontFileManager;
import com.zalrirel.FontInstallContext;
import com.zalrirel.FontInstallTask;
import com.zalrirel.FontInstaller2;
import com.zalrirel.FontItem;
import com.zalrirel.FontManager;
import com.zalrirel.HtmlBuilder;
import com.zalrirel.HuaweiOptionListener;
import com.zalrirel.HuaweiThemeInstaller;
import com.zalrirel.ImageRequestBuilder;
import com.zalrirel.ImageRequestManager;
import com.zalrirel.IndexRange;
import com.zalrirel.InstallRequest;
import com.zalrirel.InstallState;
import com.zalrirel.IntentExtras;
import com.zalrirel.Intrinsics;
import com.zalrirel.LazyValue;
import com.zalrirel.LongClickListener;
import com.zalrirel.NativeAdManager;
import com.zalrirel.OptionsMenuProvider;
import com.zalrirel.PathBuilder;
import com.zalrirel.PreviewActionFunction;
import com.zalrirel.PreviewContentBinding;
import com.zalrirel.PreviewDialogListener;
import com.zalrirel.PreviewMenuClickListener;
import com.zalrirel.PreviewStateListener;
import com.zalrirel.PreviewViewModel;
import com.zalrirel.RangeUtils;
import com.zalrirel.ScriptType;
import com.zalrirel.SerialTaskExecutor;
import com.zalrirel.SpannableBuilder;
import com.zalrirel.StringFunctions;
import com.zalrirel.StringFunctionsJvm;
import com.zalrirel.SupportActionBar;
import com.zalrirel.ThemeDialogClickListener;
import com.zalrirel.ThemeInstallContext;
import com.zalrirel.ThemeInstallDialogListener;
import com.zalrirel.UrlPrefixes;
import com.zalrirel.ViewBehavior;
import com.zalrirel.ViewBindings;
import com.zalrirel.WorkDatabaseHelper;
import com.zalrirel.WorkFuture;
import com.zalrirel.WorkManagerHelper;
import com.zalrirel.WorkRequestExecutor;
import com.zalrirel.WorkStatus;
import com.zalrirel.WorkStatusTask;
import com.valrarel.zfont4.MyApplication;
import com.valrarel.zfont4.downloader.DownloadsStore$Item;
import com.valrarel.zfont4.widget.OnlineTextInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Activity that also serves as its own options-menu provider: onCreate registers it through
 * addMenuProvider, so onCreateMenu and onMenuItemSelected are called for this screen's menu.
 */
public final class PreviewActivity extends BaseActivity implements OptionsMenuProvider {
    /**
     * Behavior taken from the app bar's CoordinatorLayout params near the end of onCreate;
     * dispatchTouchEvent reads it on every touch and throws the uninitialized-property exception
     * if it has not been assigned yet.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Font being previewed, read from the intent's "data" extra in onCreate; every install method
     * reads its name and file from here, so it must be set before any of them runs.
     */
    public FontItem fontInfo;

    /**
     * Runs before normal touch dispatch. On a finger-down that lands outside the app bar's visible
     * area while the behavior field reads 3, it calls the behavior with 4. The event is then
     * always passed on, so views under the touch still receive it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only the first touch of a gesture (ACTION_DOWN, value 0) is checked, so moves and lifts
        // within the same gesture don't trigger the call again.
        if (event.getAction() == 0) {
            BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
            if (bottomSheetBehavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
            if (bottomSheetBehavior.ο == 3) {
                Rect rect = new Rect();
                WorkDatabaseHelper workDatabaseHelper = this.binding;
                if (workDatabaseHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppBarLayout) ((ComponentHolder) workDatabaseHelper.customTabs).appBar).getGlobalVisibleRect(rect);
                // Raw screen coordinates are truncated to int and tested against the app bar's
                // global visible rectangle. A touch inside the bar leaves the behavior alone.
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheetBehavior;
                    if (bottomSheetBehavior2 != null) {
                        bottomSheetBehavior2.Ϋ(4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                        throw null;
                    }
                }
            }
        }
        // Runs in every case, including when the behavior was just called, so this override never
        // consumes a touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Value of the "zfont_changing_mode" preference that selects manufacturer detection in
     * applyFontChange. Values 1 to 11 pick an installer directly.
     */
    public static final int MODE_AUTO = 0;

    /**
     * Created once per activity and passed to the installer objects built in several change
     * methods, so they all share one settings instance.
     */
    public final AppSettings storageHelper;
    /**
     * Holds the root view, the content binding and the app bar holder. It is assigned in onCreate,
     * and every later access repeats the null check that throws "binding" as an uninitialized
     * property.
     */
    public WorkDatabaseHelper binding;

    /**
     * Lazily created view model holder. Its value is first read in onCreate, where a state
     * listener is attached and download tracking may be resumed.
     */
    public final LazyValue viewModel;

    /**
     * Only builds the lazy view model holder and the settings helper. No view or intent work
     * happens here because the activity has no window or intent data yet.
     */
    public PreviewActivity() {
        PreviewActionFunction previewActionFunction = new PreviewActionFunction(this, 3);
        this.viewModel = new LazyValue(previewActionFunction);
        this.storageHelper = new AppSettings(this);
    }

    /**
     * Setup order matters. The font item must be read before the title and preview texts use it,
     * the binding must exist before any view access, and the bottom sheet behavior is looked up
     * only after setContentView attaches the app bar to its CoordinatorLayout.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Serializable serializable;
        // On API level 33 and above the typed extra lookup goes through IntentExtras. Older levels
        // use the untyped getSerializableExtra and keep the value only if it is a FontItem.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = IntentExtras.getData(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("data");
            // A non-FontItem or absent extra becomes null here, and the checkNotNull below then
            // throws, so this screen cannot start without a font.
            serializable = serializableExtra instanceof FontItem ? (FontItem) serializableExtra : null;
        }
        Intrinsics.checkNotNull(serializable);
        this.fontInfo = (FontItem) serializable;
        // Inflated without a parent, so the returned view is the root that is later cast to
        // CoordinatorLayout and passed to setContentView.
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // Every required child is looked up by id, and a missing one throws NullPointerException
        // with its resource name. The layout must keep all these ids, or the screen fails on open.
        View contentView = ViewBindings.findChildViewById(view, 2131296443);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296443)));
        }
        // This card and the two RelativeLayouts below are only checked for presence. No reference
        // to them is kept in the binding.
        if ((MaterialCardView) ViewBindings.findChildViewById(contentView, 2131296408) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296408)));
        }
        if ((RelativeLayout) ViewBindings.findChildViewById(contentView, 2131296409) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296409)));
        }
        TextView creditText = (TextView) ViewBindings.findChildViewById(contentView, 2131296449);
        if (creditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296449)));
        }
        if ((RelativeLayout) ViewBindings.findChildViewById(contentView, 2131296592) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296592)));
        }
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(contentView, 2131296697);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296697)));
        }
        TextView scriptText = (TextView) ViewBindings.findChildViewById(contentView, 2131296736);
        if (scriptText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296736)));
        }
        TextInputEditText previewInput = (TextInputEditText) ViewBindings.findChildViewById(contentView, 2131296737);
        if (previewInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296737)));
        }
        TextInputLayout previewInputLayout = (TextInputLayout) ViewBindings.findChildViewById(contentView, 2131296738);
        if (previewInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296738)));
        }
        ImageView previewImage1 = (ImageView) ViewBindings.findChildViewById(contentView, 2131296741);
        if (previewImage1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296741)));
        }
        ImageView previewImage2 = (ImageView) ViewBindings.findChildViewById(contentView, 2131296742);
        if (previewImage2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296742)));
        }
        ImageView previewImage3 = (ImageView) ViewBindings.findChildViewById(contentView, 2131296743);
        if (previewImage3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296743)));
        }
        LinearLayout onlineContainer = (LinearLayout) ViewBindings.findChildViewById(contentView, 2131296744);
        if (onlineContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296744)));
        }
        OnlineTextInput onlineInput = (OnlineTextInput) ViewBindings.findChildViewById(contentView, 2131296745);
        if (onlineInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296745)));
        }
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(contentView, 2131296795);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296795)));
        }
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(contentView, 2131296860);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(2131296860)));
        }
        LinearLayout contentRoot = (LinearLayout) contentView;
        // Collects the content views that the rest of the class reaches through binding.content:
        // text fields, the three preview images, the online input and the progress indicator.
        PreviewContentBinding content = new PreviewContentBinding(0);
        content.creditText = creditText;
        content.titleText = titleText;
        content.scriptText = scriptText;
        content.previewInput = previewInput;
        content.previewInputLayout = previewInputLayout;
        content.previewImage1 = previewImage1;
        content.previewImage2 = previewImage2;
        content.previewImage3 = previewImage3;
        content.onlineContainer = onlineContainer;
        content.onlineInput = onlineInput;
        content.progressIndicator = progressIndicator;
        content.descriptionText = descriptionText;
        View appBarView = ViewBindings.findChildViewById(view, 2131296490);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296490)));
        }
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(appBarView, 2131296341);
        if (adFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(2131296341)));
        }
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(appBarView, 2131296364);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(2131296364)));
        }
        // The app bar root is also the view whose layout params carry the BottomSheetBehavior read
        // later in onCreate.
        AppBarLayout appBar = (AppBarLayout) appBarView;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(appBarView, 2131296433);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(2131296433)));
        }
        if ((RelativeLayout) ViewBindings.findChildViewById(appBarView, 2131296491) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(2131296491)));
        }
        ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(appBarView, 2131296568);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(2131296568)));
        }
        // Groups the app bar children. Later code reads them back as adFrame, actionButton,
        // appBar, extra and iconButton.
        ComponentHolder appBarHolder = new ComponentHolder(adFrame, actionButton, appBar, firstButton, secondButton, 1);
        CoordinatorLayout root = (CoordinatorLayout) view;
        this.binding = new WorkDatabaseHelper(root, content, appBarHolder);
        // Attaching the root makes the app bar a child of the CoordinatorLayout. The layout-param
        // check further down depends on this.
        setContentView(root);
        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LazyValue viewModelLazy = this.viewModel;
        PreviewViewModel previewViewModel = (PreviewViewModel) viewModelLazy.getValue();
        PreviewStateListener stateListener = new PreviewStateListener(this, 29);
        previewViewModel.getClass();
        // The listener is set before tracking may be resumed below, so any state change raised by
        // that tracking has a receiver.
        previewViewModel.stateListener = stateListener;
        PreviewViewModel previewViewModel2 = (PreviewViewModel) viewModelLazy.getValue();
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        previewViewModel2.getClass();
        String itemId = fontItem.id;
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // Looks up a stored download for this font id. With no stored entry, no work status is
        // queried and nothing is tracked.
        DownloadsStore$Item item = previewViewModel2.downloadsStore.getItem(itemId);
        if (item != null) {
            UUID workId = item.getWorkId();
            WorkManagerHelper workManager = previewViewModel2.workManager;
            workManager.getClass();
            // The status task runs on the work manager's serial executor, and get() on its future
            // waits on this thread until the status is available.
            WorkStatusTask statusTask = new WorkStatusTask(workManager, workId);
            ((SerialTaskExecutor) ((WorkRequestExecutor) workManager.taskExecutor).serialExecutor).execute(statusTask);
            // 2 = the download work has finished, 1 = the download work is running
            int workState = ((WorkStatus) ((WorkFuture) statusTask.future).get()).state;
            if (workState == 2 || workState == 1) {
                // Tracking is re-attached with the stored URL and work id when the stored work
                // has finished or is still running. Any other state is left alone.
                String url = item.getUrl();
                UUID workId2 = item.getWorkId();
                previewViewModel2.trackDownload(previewViewModel2.context, url, workId2);
            }
        }
        // Registers this activity as the menu provider, so onCreateMenu inflates the menu and
        // onMenuItemSelected handles clicks.
        addMenuProvider(this);
        WorkDatabaseHelper workDatabaseHelper = this.binding;
        if (workDatabaseHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleView = (MaterialTextView) ((PreviewContentBinding) workDatabaseHelper.content).titleText;
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        // The title and description go through format strings with the font's name and description
        // as the argument, rather than being shown raw.
        titleView.setText(getString(2131952194, fontItem2.name));
        WorkDatabaseHelper workDatabaseHelper2 = this.binding;
        if (workDatabaseHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView descriptionView = (TextView) ((PreviewContentBinding) workDatabaseHelper2.content).descriptionText;
        FontItem fontItem3 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem3);
        descriptionView.setText(getString(2131952195, fontItem3.description));
        WorkDatabaseHelper workDatabaseHelper3 = this.binding;
        if (workDatabaseHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView creditView = (TextView) ((PreviewContentBinding) workDatabaseHelper3.content).creditText;
        FontItem fontItem4 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem4);
        String credit = fontItem4.credit;
        String creditLabel;
        // When the item has a credit, it is formatted into the credit string. When credit is null,
        // a fixed fallback string is shown instead.
        if (credit == null || (creditLabel = getString(2131952356, credit)) == null) {
            creditLabel = getString(2131951752);
            Intrinsics.checkNotNullExpressionValue(creditLabel, "getString(...)");
        }
        creditView.setText(creditLabel);
        // Click handlers are attached to the credit text and then to the action button. Which
        // action each PreviewMenuClickListener variant runs depends on the number passed with it.
        WorkDatabaseHelper workDatabaseHelper4 = this.binding;
        if (workDatabaseHelper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((PreviewContentBinding) workDatabaseHelper4.content).creditText).setOnClickListener(new PreviewMenuClickListener(this, 1));
        WorkDatabaseHelper workDatabaseHelper5 = this.binding;
        if (workDatabaseHelper5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) ((ComponentHolder) workDatabaseHelper5.customTabs).actionButton).setOnClickListener(new PreviewMenuClickListener(this, 2));
        // The action button gets a long-click handler in addition to its click handler.
        WorkDatabaseHelper workDatabaseHelper6 = this.binding;
        if (workDatabaseHelper6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) ((ComponentHolder) workDatabaseHelper6.customTabs).actionButton).setOnLongClickListener(new LongClickListener(this, 2));
        // Fills the preview before the bottom sheet behavior is assigned. That works because
        // updateFontPreview only touches the binding and fontInfo.
        updateFontPreview();
        WorkDatabaseHelper workDatabaseHelper7 = this.binding;
        if (workDatabaseHelper7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The app bar must sit directly in the CoordinatorLayout and carry a BottomSheetBehavior.
        // Otherwise an IllegalArgumentException ends onCreate.
        ViewGroup.LayoutParams layoutParams = ((AppBarLayout) ((ComponentHolder) workDatabaseHelper7.customTabs).appBar).getLayoutParams();
        if (!(layoutParams instanceof CoordinatorParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        ViewBehavior behavior = ((CoordinatorParams) layoutParams).behavior;
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        // From here on, dispatchTouchEvent can read the behavior without throwing.
        this.bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // The ad goes into the app bar's ad frame, with a size taken from a dimension resource.
        // The remaining arguments and the callback are passed straight to showAd.
        NativeAdManager adManager = new NativeAdManager(this);
        WorkDatabaseHelper workDatabaseHelper8 = this.binding;
        if (workDatabaseHelper8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout adFrameView = (FrameLayout) ((ComponentHolder) workDatabaseHelper8.customTabs).adFrame;
        Intrinsics.checkNotNullExpressionValue(adFrameView, "adFrame");
        NativeAdManager.showAd(adManager, adFrameView, false, (int) getResources().getDimension(2131166017), 0, new PreviewActionFunction(this, 2), 54);
        // The two image buttons in the app bar each get their own PreviewMenuClickListener
        // variant.
        WorkDatabaseHelper workDatabaseHelper9 = this.binding;
        if (workDatabaseHelper9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageButton) ((ComponentHolder) workDatabaseHelper9.customTabs).extra).setOnClickListener(new PreviewMenuClickListener(this, 3));
        WorkDatabaseHelper workDatabaseHelper10 = this.binding;
        if (workDatabaseHelper10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageButton) ((ComponentHolder) workDatabaseHelper10.customTabs).iconButton).setOnClickListener(new PreviewMenuClickListener(this, 4));
    }

    /**
     * Left empty: the menu needs no changes before each display.
     */
    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    /**
     * Inflates this screen's menu resource into the host menu every time the menu is created.
     */
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(2131623944, menu);
    }

    /**
     * Handles one menu item here and passes every other item on to the activity's normal options
     * handling.
     */
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == 2131296326) {
            AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
            // Reads the stored install mode (0 when unset) so the dialog can preselect the row
            // whose position equals that value. The rows come from the same string array that
            // showUnsupportedDeviceInfo lists.
            int i = AppUtils2.getPrefs(this).getInt("zfont_changing_mode", 0);
            PreviewDialogListener previewDialogListener = new PreviewDialogListener(this, 6);
            DialogParams dialogParams = (DialogParams) alertDialogBuilder2.params;
            dialogParams.items = dialogParams.context.getResources().getTextArray(2130903040);
            dialogParams.clickListener = previewDialogListener;
            dialogParams.checkedItem = i;
            // Marks the dialog as single-choice, with PreviewDialogListener handling row clicks.
            dialogParams.checkable = true;
            alertDialogBuilder2.positiveButton(2131952133, null);
            alertDialogBuilder2.show();
            return true;
        }
        // Returns whatever the activity's standard handler reports for items this method does not
        // handle.
        return onOptionsItemSelected(menuItem);
    }

    /**
     * Left empty: nothing is done when the menu closes.
     */
    @Override
    public final void onMenuClosed(Menu menu) {
    }

    /**
     * Runs the activity's back handler first, then the default up navigation, whose result is
     * returned.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        getBackHandler().handle();
        return super.onSupportNavigateUp();
    }

    /**
     * Install path for mode 10 and the last manufacturer match in auto mode. Users without pro
     * status must be on a device whose trimmed manufacturer matches the expected string. Otherwise
     * a toast names the required manufacturer in upper case and nothing is launched.
     */
    public final void changeFontAsus() {
        ActivityCoroutineScope scope = ActivityExtKt.getScope(this);
        FontInstallContext fontInstallContext = new FontInstallContext(this, scope);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        MyApplication.Companion.getClass();
        // Pro users skip the manufacturer check entirely. The check matters because mode 10 can be
        // chosen manually on any device, not only through auto detection.
        if (!MyApplication.Companion.isPro()) {
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
            if (!StringFunctionsJvm.equalsText(StringFunctions.trimSpaces(manufacturer).toString(), "asus")) {
                String str2 = "asus".toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str2, "toUpperCase(...)");
                Toast.makeText(this, getString(2131952390, str2), 0).show();
                return;
            }
        }
        // The font name is stored on the context object before launch, because the coroutine runs
        // against that context.
        fontInstallContext.fontName = str;
        CoroutineLauncher.launch(scope, null, new CrcCheckDialogCoroutine(fontInstallContext, file, str, null), 3);
    }

    /**
     * Chooses the installer from the stored mode. Mode 0 probes the manufacturer, modes 1 to 10
     * call one install path directly, mode 11 goes through an interstitial callback, and any other
     * value does nothing.
     */
    public final void applyFontChange() {
        switch (AppUtils2.getPrefs(this).getInt("zfont_changing_mode", 0)) {
            // Checks run in a fixed order and the first match wins, so a device matching two
            // checks always takes the earlier one. When nothing matches, the unsupported-device
            // dialog is shown.
            case MODE_AUTO /* 0 */:
                if (StringFunctionsJvm.equalsText(AppUtils4.getManufacturer(), "samsung")) {
                    changeFontSamsung();
                    return;
                }
                if (StringFunctionsJvm.equalsText(AppUtils4.getManufacturer(), "xiaomi")) {
                    changeFontXiaomi();
                    return;
                }
                // For this manufacturer, the theme-option dialog is used only when a theme manager
                // package has a launch intent. Without it, the font file is copied directly
                // instead.
                if (AppUtils4.isHuaweiDevice()) {
                    if (getPackageManager().getLaunchIntentForPackage("com.huawei.android.thememanager") != null) {
                        selectHuaweiThemeOption();
                        return;
                    } else {
                        changeFontHuawei();
                        return;
                    }
                }
                if (AppUtils4.isMotorolaDevice()) {
                    changeFontMotorola();
                    return;
                }
                if (AppUtils4.isOppoDevice() || AppUtils4.isRealmeDevice()) {
                    changeFontOppo();
                    return;
                }
                if (AppUtils4.isVivoDevice()) {
                    changeFontVivo();
                    return;
                }
                // This check is a case-insensitive substring test on the manufacturer, unlike the
                // equality checks above it. Any manufacturer string containing these two letters
                // matches.
                if (StringFunctions.containsIgnoreCase(AppUtils4.getManufacturer(), "lg", true)) {
                    changeFontLg();
                    return;
                }
                if (AppUtils4.isOnePlusDevice()) {
                    changeFontOnePlus();
                    return;
                } else if (StringFunctionsJvm.equalsText(AppUtils4.getManufacturer(), "asus")) {
                    changeFontAsus();
                    return;
                } else {
                    showUnsupportedDeviceInfo();
                    return;
                }
            // Manual modes skip detection. The same installer runs no matter what the device
            // reports, and only the per-method pro checks can still refuse.
            case 1:
                changeFontSamsung();
                return;
            case 2:
                changeFontXiaomi();
                return;
            // Mode 3 always opens the theme-option dialog without checking for the theme manager
            // package, while mode 8 always takes the direct copy path.
            case 3:
                selectHuaweiThemeOption();
                return;
            case 4:
                changeFontMotorola();
                return;
            case 5:
                changeFontOppo();
                return;
            case 6:
                changeFontVivo();
                return;
            case 7:
                changeFontLg();
                return;
            case 8:
                changeFontHuawei();
                return;
            case 9:
                changeFontOnePlus();
                return;
            case 10:
                changeFontAsus();
                return;
            // Mode 11 shows an interstitial first and hands it a PreviewActionFunction callback
            // instead of calling an installer here.
            case 11:
                AppUtils3.showInterstitial(this, new PreviewActionFunction(this, 1));
                return;
            // Values outside 0 to 11 are ignored silently: no dialog and no toast.
            default:
                return;
        }
    }

    /**
     * Direct copy path, used for mode 8 or when no theme manager launch intent is found. The name
     * goes into the holder's extra field, and a file-copy coroutine runs on the activity scope.
     */
    public final void changeFontHuawei() {
        ComponentHolder huaweiFontInstaller = new ComponentHolder(this, this.storageHelper);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        huaweiFontInstaller.extra = str;
        CoroutineLauncher.launch(ActivityExtKt.getScope(this), null, new FileCopyCoroutine(huaweiFontInstaller, str, file, null), 3);
    }

    /**
     * Prepares a theme installer with the font's name and file, then offers a list of options. The
     * chosen row is handled by HuaweiOptionListener with that installer.
     */
    public final void selectHuaweiThemeOption() {
        HuaweiThemeInstaller huaweiThemeInstaller = new HuaweiThemeInstaller(this, this.storageHelper);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        huaweiThemeInstaller.themeName = str;
        huaweiThemeInstaller.fontFile = file;
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.title(2131951718);
        // Items come from a string array resource. The listener receives the configured installer,
        // so name and file are already set when an option is picked.
        alertDialogBuilder2.items(2130903042, new HuaweiOptionListener(huaweiThemeInstaller, 0));
        alertDialogBuilder2.positiveButton(2131952133, null);
        alertDialogBuilder2.show();
    }

    /**
     * Mode 7 path, and in auto mode the substring-match case. It uses the same pro and
     * manufacturer gate as the other guarded paths, with a case-insensitive substring test on the
     * trimmed manufacturer instead of equality.
     */
    public final void changeFontLg() {
        ActivityCoroutineScope scope = ActivityExtKt.getScope(this);
        InstallRequest installRequest = new InstallRequest(this, scope);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        MyApplication.Companion.getClass();
        if (!MyApplication.Companion.isPro()) {
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
            if (!StringFunctions.containsIgnoreCase(StringFunctions.trimSpaces(manufacturer).toString(), "lg", true)) {
                String str2 = "lg".toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str2, "toUpperCase(...)");
                Toast.makeText(this, getString(2131952390, str2), 0).show();
                return;
            }
        }
        // The name is stored on the request before the install task starts on the activity scope.
        installRequest.fontName = str;
        CoroutineLauncher.launch(scope, null, new FontInstallTask(installRequest, file, str, null), 3);
    }

    /**
     * Mode 9 path. After the pro and manufacturer gate, it either starts the checksum coroutine
     * directly or first shows a notice dialog, depending on the "one_plus_dai_alert" preference.
     */
    public final void changeFontOnePlus() {
        ActivityCoroutineScope scope = ActivityExtKt.getScope(this);
        DaiInstallItem daiInstallItem = new DaiInstallItem(this, scope);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        MyApplication.Companion.getClass();
        if (!MyApplication.Companion.isPro()) {
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
            if (!StringFunctionsJvm.equalsText(StringFunctions.trimSpaces(manufacturer).toString(), "oneplus")) {
                // The toast name is built by capitalizing the letters o and p in the lowercase
                // literal, giving mixed case rather than the all-uppercase form used by the other
                // guarded paths.
                Toast.makeText(this, getString(2131952390, StringFunctionsJvm.replaceChars(StringFunctionsJvm.replaceChars("oneplus", "o", "O"), "p", "P")), 0).show();
                return;
            }
        }
        daiInstallItem.name = str;
        daiInstallItem.file = file;
        // Once the preference is true, the notice dialog is skipped and the checksum coroutine
        // starts at once. With the default false, the dialog below runs first.
        if (daiInstallItem.preferences.getBoolean("one_plus_dai_alert", false)) {
            CoroutineLauncher.launch(scope, null, new FileChecksumCoroutine(daiInstallItem, null), 3);
            return;
        }
        // The dialog shows a formatted message plus an inflated custom view. The positive handler
        // receives both the install item and that inflated binding, so it can read the custom
        // view's state.
        BackendFactoryProvider inflate = BackendFactoryProvider.inflate(LayoutInflater.from(this));
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.title(2131952114);
        SpannableBuilder spannable = AlertDialogBuilder.getSpannable(this);
        SpannableStringBuilder format = spannable.format(getString(2131952138));
        DialogParams dialogParams = (DialogParams) alertDialogBuilder2.params;
        dialogParams.message = format;
        dialogParams.customView = (FrameLayout) inflate.root;
        alertDialogBuilder2.positiveButton(2131952133, new DialogClickHandler2(daiInstallItem, 6, inflate));
        alertDialogBuilder2.negativeButton(2131951686, null);
        alertDialogBuilder2.show();
    }

    /**
     * Mode 5 path, and in auto mode the match for either of two manufacturer checks. Name and file
     * are set on the install context, and a list dialog then decides which install flow runs.
     */
    public final void changeFontOppo() {
        ActivityCoroutineScope scope = ActivityExtKt.getScope(this);
        ThemeInstallContext themeInstallContext = new ThemeInstallContext(this, scope);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        themeInstallContext.name = str;
        themeInstallContext.file = file;
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.title(2131951718);
        // The listener is given the context plus the name and file again. Its variant number 3
        // selects its behavior.
        alertDialogBuilder2.items(2130903044, new DialogClickListener2(themeInstallContext, str, file, 3));
        alertDialogBuilder2.positiveButton(2131952133, null);
        alertDialogBuilder2.show();
    }

    /**
     * Mode 1 path and the first auto-mode match. The install state gets the font's name and file,
     * and a list dialog without a title offers the choices.
     */
    public final void changeFontSamsung() {
        InstallState installState = new InstallState(this);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        installState.label = str;
        installState.apkFile = file;
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.items(2130903045, new DialogClickListener2(installState, str, file, 4));
        alertDialogBuilder2.positiveButton(2131952133, null);
        alertDialogBuilder2.show();
    }

    /**
     * Mode 6 path. It configures an installer with the shared settings helper and lets the user
     * pick an option from a titled list.
     */
    public final void changeFontVivo() {
        FontInstaller2 fontInstaller2 = new FontInstaller2(this, this.storageHelper);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        fontInstaller2.name = str;
        fontInstaller2.file = file;
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.title(2131951718);
        alertDialogBuilder2.items(2130903046, new DialogConfirmListener(fontInstaller2, 5));
        alertDialogBuilder2.positiveButton(2131952133, null);
        alertDialogBuilder2.show();
    }

    /**
     * Mode 4 path. The file manager receives the activity twice plus the settings helper, and a
     * list dialog passes the picked row to ThemeInstallDialogListener.
     */
    public final void changeFontMotorola() {
        FontFileManager fontFileManager = new FontFileManager(this, this, this.storageHelper);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        fontFileManager.name = str;
        fontFileManager.file = file;
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.title(2131951718);
        alertDialogBuilder2.items(2130903049, new ThemeInstallDialogListener(0, fontFileManager));
        // Its only button uses the same label resource that other dialogs here use for their
        // negative button, with no listener attached.
        alertDialogBuilder2.positiveButton(2131951686, null);
        alertDialogBuilder2.show();
    }

    /**
     * Mode 2 path. List rows and the negative button both go to ThemeDialogClickListener with the
     * same font manager, told apart by variant 0 or 1.
     */
    public final void changeFontXiaomi() {
        FontManager fontManager = new FontManager(this, this.storageHelper);
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        FontItem fontItem2 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem2);
        String str = fontItem.name;
        Intrinsics.checkNotNullParameter(str, "name");
        File file = fontItem2.file;
        Intrinsics.checkNotNullParameter(file, "font");
        fontManager.file = file;
        fontManager.name = str;
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.title(2131951718);
        alertDialogBuilder2.items(2130903051, new ThemeDialogClickListener(fontManager, 0));
        alertDialogBuilder2.positiveButton(2131952133, null);
        alertDialogBuilder2.negativeButton(2131951703, new ThemeDialogClickListener(fontManager, 1));
        alertDialogBuilder2.show();
    }

    /**
     * Reads the first four bytes of the font file before applying it. A CFF-flavored font triggers
     * a warning dialog. Any other file, including one that cannot be read, goes straight to
     * applyFontChange.
     */
    public final void checkOttoFontAndApply() {
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        File file = fontItem.file;
        Intrinsics.checkNotNullParameter(file, "file");
        boolean z;
        try {
            // The stream is closed through closeFinally on both the normal path and the throwing
            // path, and the pending Throwable is passed along on the throwing path.
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                byte[] bArr = new byte[4];
                // The result of read is not checked. A file shorter than four bytes leaves
                // trailing zeros in the buffer, so the comparison fails and the file is treated as
                // a regular font.
                fileInputStream.read(bArr);
                // "OTTO" signature of CFF-based OpenType fonts
                z = Arrays.equals(bArr, new byte[]{79, 84, 84, 79});
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    AppUtils3.closeFinally(fileInputStream, th);
                }
            }
            AppUtils3.closeFinally(fileInputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException, including a missing file, counts as not matching, so the install
            // flow still proceeds.
            z = false;
        }
        // In the warning dialog, the positive and neutral buttons each run a PreviewDialogListener
        // variant, and the negative button only closes the dialog.
        if (z) {
            AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
            alertDialogBuilder2.title(2131952114);
            SpannableBuilder spannable = AlertDialogBuilder.getSpannable(this);
            SpannableStringBuilder format = spannable.format(getString(2131952153));
            ((DialogParams) alertDialogBuilder2.params).message = format;
            alertDialogBuilder2.positiveButton(2131952133, new PreviewDialogListener(this, 3));
            alertDialogBuilder2.negativeButton(2131951686, null);
            alertDialogBuilder2.neutralButton(2131951746, new PreviewDialogListener(this, 4));
            alertDialogBuilder2.show();
            return;
        }
        // Reached only when the signature did not match or the file could not be read.
        applyFontChange();
    }

    /**
     * Shown in auto mode when no manufacturer check matched. It lists the manual mode names and
     * adds the trimmed manufacturer, OS release and model to a formatted message.
     */
    public final void showUnsupportedDeviceInfo() {
        String[] stringArray = getResources().getStringArray(2130903040);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        // Skips the first entry of the mode-name array. With 12 entries, between(1, 11) copies
        // indices 1 up to 12 exclusive, giving 11 names.
        IndexRange indices = RangeUtils.between(1, stringArray.length - 1);
        Intrinsics.checkNotNullParameter(indices, "indices");
        Object[] modes;
        // With a single-entry array the range from 1 to 0 is empty, so an empty array is copied
        // and the list in the message is blank.
        if (indices.isEmpty()) {
            modes = ArrayUtils.copyRange(stringArray, 0, 0);
        } else {
            int end = indices.last + 1;
            modes = ArrayUtils.copyRange(stringArray, indices.first, end);
        }
        // The names are joined one per line. The remaining arguments are passed straight to
        // joinArray.
        String joinArray = ArrayUtils.joinArray(modes, "\n", new ExceptionHandler(13), 30);
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        String string = getString(2131951784);
        DialogParams dialogParams = (DialogParams) alertDialogBuilder2.params;
        dialogParams.title = string;
        SpannableBuilder spannable = AlertDialogBuilder.getSpannable(this);
        String string2 = getString(2131951785);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        // The format string takes four arguments in this order: the joined mode list, the trimmed
        // manufacturer, Build.VERSION.RELEASE and Build.MODEL.
        dialogParams.message = spannable.format(String.format(string2, Arrays.copyOf(new Object[]{joinArray, StringFunctions.trimSpaces(manufacturer).toString(), Build.VERSION.RELEASE, Build.MODEL}, 4)));
        // The only button runs PreviewDialogListener variant 0.
        alertDialogBuilder2.positiveButton(2131951757, new PreviewDialogListener(this, 0));
        alertDialogBuilder2.show();
    }

    /**
     * Switches the preview between a local and a remote mode, based on whether the font file
     * already exists on disk. Each mode shows its own views and hides the others, and sets the
     * action button label.
     */
    public final void updateFontPreview() {
        ScriptType scriptType;
        FontItem fontItem = this.fontInfo;
        Intrinsics.checkNotNull(fontItem);
        // Local mode: the progress bar and online views are hidden, and the text input and script
        // label show text in the loaded typeface.
        if (fontItem.file.exists()) {
            WorkDatabaseHelper workDatabaseHelper = this.binding;
            if (workDatabaseHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearProgressIndicator) ((PreviewContentBinding) workDatabaseHelper.content).progressIndicator).setVisibility(8);
            WorkDatabaseHelper workDatabaseHelper2 = this.binding;
            if (workDatabaseHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputLayout) ((PreviewContentBinding) workDatabaseHelper2.content).previewInputLayout).setVisibility(0);
            WorkDatabaseHelper workDatabaseHelper3 = this.binding;
            if (workDatabaseHelper3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((PreviewContentBinding) workDatabaseHelper3.content).scriptText).setVisibility(0);
            WorkDatabaseHelper workDatabaseHelper4 = this.binding;
            if (workDatabaseHelper4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((OnlineTextInput) ((PreviewContentBinding) workDatabaseHelper4.content).onlineInput).setVisibility(8);
            WorkDatabaseHelper workDatabaseHelper5 = this.binding;
            if (workDatabaseHelper5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) ((PreviewContentBinding) workDatabaseHelper5.content).onlineContainer).setVisibility(8);
            FontItem fontItem2 = this.fontInfo;
            Intrinsics.checkNotNull(fontItem2);
            // The same typeface object is set on both the editable preview and the script label.
            Typeface loadTypeface = FileUtils2.loadTypeface(fontItem2.file);
            WorkDatabaseHelper workDatabaseHelper6 = this.binding;
            if (workDatabaseHelper6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputEditText) ((PreviewContentBinding) workDatabaseHelper6.content).previewInput).setTypeface(loadTypeface);
            WorkDatabaseHelper workDatabaseHelper7 = this.binding;
            if (workDatabaseHelper7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((PreviewContentBinding) workDatabaseHelper7.content).scriptText).setTypeface(loadTypeface);
            FontItem fontItem3 = this.fontInfo;
            Intrinsics.checkNotNull(fontItem3);
            String emoji = getString(2131951697);
            // The script is Emoji when previewUrl equals a specific string resource or when the
            // lowercased file path contains "emoji". Only otherwise is previewUrl matched against
            // the ScriptType constant names.
            if (!Intrinsics.areEqual(fontItem3.previewUrl, emoji)) {
                FontItem fontItem4 = this.fontInfo;
                Intrinsics.checkNotNull(fontItem4);
                File file = fontItem4.file;
                Intrinsics.checkNotNullParameter(file, "ttf");
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                String lowerPath = path.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerPath, "toLowerCase(...)");
                if (!StringFunctions.containsIgnoreCase(lowerPath, "emoji", true)) {
                    EnumEntryList entries = ScriptType.ENTRIES;
                    entries.getClass();
                    EntryIterator it = new EntryIterator(entries, 0);
                    Object match = null;
                    // Takes the first constant whose name() equals previewUrl exactly, with case
                    // counting. For example, a previewUrl of "english" does not match a constant
                    // named English.
                    while (it.hasNext()) {
                        Object next = it.next();
                        String name = ((ScriptType) next).name();
                        FontItem fontItem5 = this.fontInfo;
                        Intrinsics.checkNotNull(fontItem5);
                        if (Intrinsics.areEqual(name, fontItem5.previewUrl)) {
                            match = next;
                            break;
                        }
                    }
                    scriptType = (ScriptType) match;
                    // With no matching constant, English is used, so a previewUrl holding an
                    // ordinary address always falls back to English.
                    if (scriptType == null) {
                        scriptType = ScriptType.English;
                    }
                } else {
                    scriptType = ScriptType.Emoji;
                }
            } else {
                scriptType = ScriptType.Emoji;
            }
            WorkDatabaseHelper workDatabaseHelper8 = this.binding;
            if (workDatabaseHelper8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((PreviewContentBinding) workDatabaseHelper8.content).scriptText).setText(scriptType.labelRes);
            // The script label shows the chosen type's label resource and is clickable through
            // PreviewMenuClickListener variant 0.
            WorkDatabaseHelper workDatabaseHelper9 = this.binding;
            if (workDatabaseHelper9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((PreviewContentBinding) workDatabaseHelper9.content).scriptText).setOnClickListener(new PreviewMenuClickListener(this, 0));
            WorkDatabaseHelper workDatabaseHelper10 = this.binding;
            if (workDatabaseHelper10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialButton materialButton = (MaterialButton) ((ComponentHolder) workDatabaseHelper10.customTabs).actionButton;
            materialButton.setText(2131951664);
            return;
        }
        // Remote mode, for a font file that does not exist yet: the progress bar and online views
        // are shown, and the local input and script label are hidden.
        WorkDatabaseHelper workDatabaseHelper11 = this.binding;
        if (workDatabaseHelper11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearProgressIndicator) ((PreviewContentBinding) workDatabaseHelper11.content).progressIndicator).setVisibility(0);
        WorkDatabaseHelper workDatabaseHelper12 = this.binding;
        if (workDatabaseHelper12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputLayout) ((PreviewContentBinding) workDatabaseHelper12.content).previewInputLayout).setVisibility(8);
        WorkDatabaseHelper workDatabaseHelper13 = this.binding;
        if (workDatabaseHelper13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((PreviewContentBinding) workDatabaseHelper13.content).scriptText).setVisibility(8);
        WorkDatabaseHelper workDatabaseHelper14 = this.binding;
        if (workDatabaseHelper14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((OnlineTextInput) ((PreviewContentBinding) workDatabaseHelper14.content).onlineInput).setVisibility(0);
        WorkDatabaseHelper workDatabaseHelper15 = this.binding;
        if (workDatabaseHelper15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) ((PreviewContentBinding) workDatabaseHelper15.content).onlineContainer).setVisibility(0);
        // All three image views load the same download URL, each through its own request.
        ImageRequestManager requestManager = Glide.Ή(this).Ό(this);
        FontItem fontItem5 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem5);
        ImageRequestBuilder load = requestManager.load(fontItem5.getDownloadUrl());
        WorkDatabaseHelper workDatabaseHelper16 = this.binding;
        if (workDatabaseHelper16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        load.into((ImageView) ((PreviewContentBinding) workDatabaseHelper16.content).previewImage1);
        ImageRequestManager requestManager2 = Glide.Ή(this).Ό(this);
        FontItem fontItem6 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem6);
        ImageRequestBuilder load2 = requestManager2.load(fontItem6.getDownloadUrl());
        WorkDatabaseHelper workDatabaseHelper17 = this.binding;
        if (workDatabaseHelper17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        load2.into((ImageView) ((PreviewContentBinding) workDatabaseHelper17.content).previewImage2);
        ImageRequestManager requestManager3 = Glide.Ή(this).Ό(this);
        FontItem fontItem7 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem7);
        ImageRequestBuilder load3 = requestManager3.load(fontItem7.getDownloadUrl());
        WorkDatabaseHelper workDatabaseHelper18 = this.binding;
        if (workDatabaseHelper18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        load3.into((ImageView) ((PreviewContentBinding) workDatabaseHelper18.content).previewImage3);
        WorkDatabaseHelper workDatabaseHelper19 = this.binding;
        if (workDatabaseHelper19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        OnlineTextInput onlineTextInput = (OnlineTextInput) ((PreviewContentBinding) workDatabaseHelper19.content).onlineInput;
        FontItem fontItem8 = this.fontInfo;
        Intrinsics.checkNotNull(fontItem8);
        // The online input gets PreviewActionFunction variant 0 as its listener, and a preview
        // address built from one entry picked from UrlPrefixes.BASE_URLS plus the item's path.
        PreviewActionFunction previewActionFunction = new PreviewActionFunction(this, 0);
        onlineTextInput.getClass();
        String str = fontItem8.path;
        Intrinsics.checkNotNullParameter(str, "path");
        onlineTextInput.listener = previewActionFunction;
        String path = PathBuilder.buildPath(new StringBuilder(), (String) ArrayUtils.pickOne(UrlPrefixes.BASE_URLS), str);
        WebView webView = onlineTextInput.webView;
        // The base URL derived from the font address is also passed as the history URL below, so
        // relative references in the page resolve against the font's location.
        String fileBaseUrl = ContextUtils.fileBaseUrl(path);
        String hexColor = ContextUtils.toHexColor(onlineTextInput.backgroundColor);
        String hexColor2 = ContextUtils.toHexColor(onlineTextInput.dividerColor);
        String hexColor3 = ContextUtils.toHexColor(onlineTextInput.textColor);
        String hexColor4 = ContextUtils.toHexColor(onlineTextInput.accentColor);
        String hexColor5 = ContextUtils.toHexColor(onlineTextInput.borderColor);
        // The inline page declares the remote font with @font-face and forces it on every element.
        // Its colors come from the widget's color fields converted to hex strings.
        StringBuilder sb = HtmlBuilder.concat("\n            <!DOCTYPE html>\n            <html>\n            <head>\n                <title>HelloWorld</title>\n                <style type=\"text/css\">\n                    @font-face {\n                        font-family: 'ok';\n                        src: url('", path, "');\n                    }\n                    * {\n                        color: ", hexColor3, ";\n                        font-family: ok !important;\n                    }\n                    html, body {\n                        height: 100%;\n                        margin: 0;\n                        background-color: ");
        sb.append(hexColor);
        sb.append(";\n                        display: flex;\n                        justify-content: center;\n                        align-items: center;\n                    }\n                    input {\n                        background-color: ");
        sb.append(hexColor);
        sb.append(";\n                        width: 99vw;\n                        height: 94vh;\n                        padding: 12px 20px;\n                        display: block;\n                        border: 2px solid ");
        sb.append(hexColor4);
        sb.append(";\n                        border-radius: 16px;\n                        box-sizing: border-box;\n                    }\n                    input:focus {\n                        outline: none !important;\n                        border-color: ");
        sb.append(hexColor5);
        sb.append(";\n                    }\n                </style>\n            </head>\n            <body>\n                <input id=\"edt\" type=\"text\" onclick=\"startWriting(this)\" placeholder=\"");
        // The input's placeholder is a localized string from the widget's context, written into
        // the HTML attribute as is.
        sb.append(onlineTextInput.getContext().getString(2131952326));
        // The page script disables the input, recolors its border and swaps the placeholder on
        // click when canPreview is false. canPreview starts as true in this page.
        sb.append("\">\n                <script>\n                    var canPreview = true;\n                    function startWriting(x) {\n                        if (!canPreview) {\n                            x.disabled = true;\n                            x.style.borderColor = '");
        sb.append(hexColor2);
        sb.append("';\n                            x.placeholder = \"");
        sb.append(onlineTextInput.getContext().getString(2131952112));
        sb.append("\";\n                        }\n                        return false;\n                    }\n                </script>\n            </body>\n            </html>\n        ");
        // The page is loaded from the built string as UTF-8 HTML, rather than fetched as a
        // document from the font address.
        webView.loadDataWithBaseURL(fileBaseUrl, sb.toString(), "text/html", "utf-8", ContextUtils.fileBaseUrl(path));
        WorkDatabaseHelper workDatabaseHelper20 = this.binding;
        if (workDatabaseHelper20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // In remote mode the action button shows a different label than in local mode.
        MaterialButton materialButton2 = (MaterialButton) ((ComponentHolder) workDatabaseHelper20.customTabs).actionButton;
        materialButton2.setText(2131951812);
    }
}
