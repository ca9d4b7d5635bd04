/*
 * Shows a WebView browser with pull-to-refresh, a progress indicator and an ad frame, opening the
 * URL from the "path" extra or a fixed search page. onCreate finds the four views, fails with the
 * first missing one's resource name, then wires the WebView's clients, settings, download
 * listener, refresh listener and a back-press callback. Scroll tracking for the refresh layout is
 * set up in one of two ways by API level: a WebView scroll listener on API 23 and up, or a
 * view-tree listener added in onStart and removed in onStop below it. startDownload is the entry
 * point for fetching a file, using a controller and a progress holder with cancel and retry
 * actions.
 */
package com.valrarel.zfont4.ui.download.browser;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalrirel.ActivityBrowserBinding;
import com.zalrirel.AdViewHelper;
import com.zalrirel.AppContext;
import com.zalrirel.BackHandler;
import com.zalrirel.BrowserChromeClient;
import com.zalrirel.BrowserDownloadListener;
import com.zalrirel.BrowserDownloadTask;
import com.zalrirel.BrowserScrollListener;
import com.zalrirel.BrowserWebViewClient;
import com.zalrirel.CallbackWrapper;
import com.zalrirel.Checks;
import com.zalrirel.CountItemBinding;
import com.zalrirel.FontDownloadController;
import com.zalrirel.OneArgFunction;
import com.zalrirel.ProgressHolder;
import com.zalrirel.ScrollRefreshToggleListener;
import com.zalrirel.ViewUtils;
import com.valrarel.zfont4.widget.MySwipeRefreshLayout;

import java.io.File;

/**
 * The binding is created in onCreate and read by onStart and onStop, so those rely on onCreate
 * having run first.
 */
public final class BrowserActivity extends AppContext {
    public ActivityBrowserBinding binding;
    /**
     * Created once per activity so the same instance can be both added and removed; removing a
     * different instance would leave the first one registered.
     */
    public final BrowserScrollListener scrollListener;

    public BrowserActivity() {
        this.scrollListener = new BrowserScrollListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated unattached; setContentView attaches the root once all four views are found.
        View view = getLayoutInflater().inflate(2131492892, null, false);
        // Each lookup records its id so a missing view can be reported below.
        int id = 2131296341;
        FrameLayout adFrame = (FrameLayout) ViewUtils.findChildViewById(view, 2131296341);
        if (adFrame != null) {
            id = 2131296795;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewUtils.findChildViewById(view, 2131296795);
            if (progressIndicator != null) {
                id = 2131296917;
                MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) ViewUtils.findChildViewById(view, 2131296917);
                if (swipeRefresh != null) {
                    id = 2131296999;
                    WebView webView = (WebView) ViewUtils.findChildViewById(view, 2131296999);
                    if (webView != null) {
                        // Reached only when all four lookups succeed; the layout root must be a
                        // RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new ActivityBrowserBinding(root, adFrame, progressIndicator, swipeRefresh, webView);
                        setContentView(root);
                        ActivityBrowserBinding activityBrowserBinding = this.binding;
                        if (activityBrowserBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((WebView) activityBrowserBinding.webView).setWebViewClient(new BrowserWebViewClient(this, 0));
                        ActivityBrowserBinding activityBrowserBinding1 = this.binding;
                        if (activityBrowserBinding1 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // JavaScript, content access and DOM storage are turned on before the
                        // first page is loaded further down.
                        WebSettings settings = ((WebView) activityBrowserBinding1.webView).getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setAllowContentAccess(true);
                        settings.setDomStorageEnabled(true);
                        ActivityBrowserBinding activityBrowserBinding2 = this.binding;
                        if (activityBrowserBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((WebView) activityBrowserBinding2.webView).setWebChromeClient(new BrowserChromeClient(this, 0));
                        ActivityBrowserBinding activityBrowserBinding3 = this.binding;
                        if (activityBrowserBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((WebView) activityBrowserBinding3.webView).setDownloadListener(new BrowserDownloadListener(this));
                        ActivityBrowserBinding activityBrowserBinding4 = this.binding;
                        if (activityBrowserBinding4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((MySwipeRefreshLayout) activityBrowserBinding4.swipeRefresh).setOnRefreshListener(new CallbackWrapper(this, 0));
                        // View.setOnScrollChangeListener exists only from API 23, so older devices
                        // use the view-tree listener registered in onStart instead.
                        if (Build.VERSION.SDK_INT >= 23) {
                            ActivityBrowserBinding activityBrowserBinding5 = this.binding;
                            if (activityBrowserBinding5 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((WebView) activityBrowserBinding5.webView).setOnScrollChangeListener(new ScrollRefreshToggleListener(this));
                        }
                        // Registered with this activity as lifecycle owner, so the dispatcher
                        // drops the callback when the activity is destroyed.
                        BackHandler backHandler = new BackHandler(this, 0);
                        getOnBackPressedDispatcher().addCallback(this, backHandler);
                        // A missing extra falls back to the fixed URL; an empty string is not null
                        // and is passed to loadUrl as it is.
                        String baseUrl = getIntent().getStringExtra("path");
                        if (baseUrl == null) {
                            baseUrl = "https://www.google.com";
                        }
                        ActivityBrowserBinding activityBrowserBinding6 = this.binding;
                        if (activityBrowserBinding6 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((WebView) activityBrowserBinding6.webView).loadUrl(baseUrl);
                        AdViewHelper helper = new AdViewHelper(this);
                        ActivityBrowserBinding activityBrowserBinding7 = this.binding;
                        if (activityBrowserBinding7 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        FrameLayout frameLayout = (FrameLayout) activityBrowserBinding7.adFrame;
                        Checks.checkNotNullExpressionValue(frameLayout, "adFrame");
                        // Unlike the other screen, no size comes from resources here; zero is
                        // passed in that place.
                        AdViewHelper.loadAd$default(helper, frameLayout, false, 0, 0, null, 126);
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Each call builds its own controller and progress holder, so concurrent downloads don't share
     * state through this method.
     */
    public final void startDownload(File file, String link, String type, String name) {
        FontDownloadController fontDownloadController = new FontDownloadController(this, this);
        ProgressHolder progressHolder = new ProgressHolder(this);
        // The holder is set up before its actions are assigned and before the controller starts.
        progressHolder.setup();
        // Cancel and retry are the same task type on the same controller and link, told apart by
        // mode 0 or 1.
        progressHolder.cancelAction = new BrowserDownloadTask(fontDownloadController, link, 0);
        progressHolder.retryAction = new BrowserDownloadTask(fontDownloadController, link, 1);
        // The request is attached before start is called, so it is in place when the download
        // begins.
        fontDownloadController.request = new CountItemBinding(name, progressHolder, this, file, false);
        fontDownloadController.start(new ActivityBrowserBinding(file, name, link, type));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only below API 23, matching the branch in onCreate that otherwise registers a WebView
        // scroll listener.
        if (Build.VERSION.SDK_INT < 23) {
            ActivityBrowserBinding activityBrowserBinding = this.binding;
            if (activityBrowserBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((MySwipeRefreshLayout) activityBrowserBinding.swipeRefresh).getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes the listener added in onStart, using the same instance, so it stops firing while
        // the activity is stopped.
        if (Build.VERSION.SDK_INT < 23) {
            ActivityBrowserBinding activityBrowserBinding = this.binding;
            if (activityBrowserBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((MySwipeRefreshLayout) activityBrowserBinding.swipeRefresh).getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Static, so one value is shared by every BrowserActivity instance and outlives any single
     * one; nothing in this class assigns it.
     */
    public static OneArgFunction callback;
}
