/*
 * Holds three tab fragments under a bottom navigation bar and switches which one is current. It
 * broadcasts the current tab after every switch and again on pause and resume. On creation it
 * registers a connectivity listener: after a later reconnect it reloads the online font list, and
 * when offline it clears that list. It also opens a font passed by path or shared by URI, and
 * shows the terms dialog while the "term17" preference is unset. The options menu opens the theme,
 * about, privacy, contact, store and per-manufacturer font reset screens. The static helpers take
 * the activity as a parameter and post their UI work through runOnUiThread.
 */
package com.valrarel.zfont2.UI;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.valrarel.zfont2.Ads.MyAppOpenAds;
import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.R;

import app.zfont.core.AppState;
import app.zfont.core.adapter.theme.ColorAdapter;
import app.zfont.core.ads.AdLoader;
import app.zfont.core.ads.ExitAdHelper;
import app.zfont.core.ads.PurchaseChecker;
import app.zfont.core.dialog.CustomDialog;
import app.zfont.core.dialog.ProgressDialog;
import app.zfont.core.fonts.FontListCallback;
import app.zfont.core.fonts.FontListLoader;
import app.zfont.core.fonts.FontListParser;
import app.zfont.core.network.NetworkMonitor;
import app.zfont.core.system.reset.FontResetGuide;
import app.zfont.core.system.reset.MiuiFontResetListener;
import app.zfont.core.system.reset.VivoFontResetListener;
import app.zfont.core.task.MagiskTask;
import app.zfont.core.task.MagiskTaskRunner;
import app.zfont.core.ui.AboutOkListener;
import app.zfont.core.ui.AcceptTermsListener;
import app.zfont.core.ui.ApplyThemeListener;
import app.zfont.core.ui.BaseActivity;
import app.zfont.core.ui.CakwiedClickListener;
import app.zfont.core.ui.CheckUpdateListener;
import app.zfont.core.ui.CopyrightOkListener;
import app.zfont.core.ui.DarkModeChangeListener;
import app.zfont.core.ui.DeclineTermsListener;
import app.zfont.core.ui.DescriptionClickListener;
import app.zfont.core.ui.DeveloperClickListener;
import app.zfont.core.ui.FacebookClickListener;
import app.zfont.core.ui.FontListResultHandler;
import app.zfont.core.ui.ImportResultCallback;
import app.zfont.core.ui.ImportSharedFontTask;
import app.zfont.core.ui.JaitainumClickListener;
import app.zfont.core.ui.PrivacyOkListener;
import app.zfont.core.ui.PrivacyShowListener;
import app.zfont.core.ui.ShowLoadingTask;
import app.zfont.core.ui.ShowStatusTask;
import app.zfont.core.ui.StoragePermissionCallback;
import app.zfont.core.ui.TelegramClickListener;
import app.zfont.core.ui.TermsShowListener;
import app.zfont.core.ui.TrugdkClickListener;
import app.zfont.core.ui.tabs.dashboard.DashboardFragment;
import app.zfont.core.ui.tabs.home.HomeFragment;
import app.zfont.core.ui.tabs.local.LocalFragment;
import e.m.m4;

import g.n.b.b0;
import g.n.b.m_2;

import h.a.a.h_2;
import h.a.a.i_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Relies on BaseActivity for colorItems, addColorItem and pendingTask, which are used here without
 * qualification.
 */
public class MainActivity extends BaseActivity {
    /**
     * Fallback for the "dark_theme" preference: 0 is neither 1 (dark) nor 2 (light), so an unset
     * value checks the auto option in the theme dialog.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Taken once when the activity object is constructed, before onCreate runs, and shared by
     * every transaction built here, including those in the static showFragment.
     */
    public final b0 fragmentManager = q();

    /**
     * These fresh instances are used only on a first start; after recreation onCreate replaces all
     * three with the ones looked up by their title strings.
     */
    public m_2 homeFragment = new HomeFragment();
    public m_2 localFragment = new LocalFragment();
    public m_2 dashboardFragment = new DashboardFragment();
    /**
     * Assigned in onCreate only when there is no saved state; after recreation it stays null until
     * showFragment resolves it from the three fragments.
     */
    public m_2 currentFragment;
    public BottomNavigationView bottomNavigation;
    public ProgressBar progressBar;
    public NetworkMonitor networkMonitor;
    public Snackbar snackbar;
    /**
     * Stays true until the first connected event arrives, so the connection reported at start-up
     * shows no back-online message and triggers no reload; onCreate overwrites this initial value.
     */
    public boolean firstConnectionCheck = true;
    /**
     * Set when the no-ads store page is opened; onResume checks it to restart the app through
     * SplashActivity once ads are off.
     */
    public boolean noAdsRequested = false;
    public SharedPreferences preferences;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ExitAdHelper.load(this);
        if (savedInstanceState == null) new MyAppOpenAds(MyApplication.getApp());
        preferences = getSharedPreferences("com.example.zfont2",MODE_PRIVATE);
        firstConnectionCheck = e.j.a.a.a();
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        bottomNavigation = findViewById(R.id.nav_view);
        // A connected event while firstConnectionCheck is true only clears the flag; later
        // connects show a back-online status without reset and reload the fonts. A disconnect
        // shows the offline status with the reset flag set and nulls AppState.fontList, so the
        // next fresh start of this activity opens on homeFragment.
        networkMonitor = new NetworkMonitor(this, new NetworkMonitor.Listener() {
            @Override
            public void onConnectionChanged(boolean isConnected) {
                if (isConnected) {
                    if (firstConnectionCheck) {
                        firstConnectionCheck = false;
                    } else {
                        showStatus(MainActivity.this, getString(R.string.back_online), false);
                        loadOnlineFonts(MainActivity.this);
                    }
                } else {
                    showStatus(MainActivity.this, getString(R.string.offline_mode), true);
                    AppState.fontList = null;
                }
            }
        });
        // Start listening for connectivity changes
        if (Build.VERSION.SDK_INT >= 21) {
            // API 24 and up follow the system default network, API 21 to 23 watch any network with
            // internet capability, and older devices fall back to the connectivity broadcast;
            // onDestroy must undo whichever branch ran here.
            if (Build.VERSION.SDK_INT >= 24) {
                networkMonitor.connectivityManager.registerDefaultNetworkCallback(networkMonitor.networkCallback);
            } else {
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
                networkMonitor.connectivityManager.registerNetworkCallback(request, networkMonitor.networkCallback);
            }
        } else {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            networkMonitor.context.registerReceiver(networkMonitor.receiver, filter);
        }
        // On a fresh start each tab goes through its own transaction under its title string; the
        // restore branch looks the tabs up again with the same three strings, so any change to a
        // title string must keep both branches in step.
        if (savedInstanceState == null) {
            g.n.b.a localTransaction = new g.n.b.a(fragmentManager);
            localTransaction.f(R.id.nav_host_fragment, localFragment, getString(R.string.title_local), 1);
            localTransaction.n(localFragment);
            localTransaction.c();
            g.n.b.a dashboardTransaction = new g.n.b.a(fragmentManager);
            dashboardTransaction.f(R.id.nav_host_fragment, dashboardFragment, getString(R.string.title_dashboard), 1);
            dashboardTransaction.n(dashboardFragment);
            dashboardTransaction.c();
            g.n.b.a homeTransaction = new g.n.b.a(fragmentManager);
            homeTransaction.f(R.id.nav_host_fragment, homeFragment, getString(R.string.title_home), 1);
            homeTransaction.n(homeFragment);
            homeTransaction.c();
        } else {
            localFragment = fragmentManager.I(getString(R.string.title_local));
            homeFragment = fragmentManager.I(getString(R.string.title_home));
            dashboardFragment = fragmentManager.I(getString(R.string.title_dashboard));
        }
        // Menu ids map to fragments as follows: navigation_home shows localFragment,
        // navigation_local shows homeFragment, and navigation_dashboard shows dashboardFragment.
        // The start-up selection below depends on this pairing.
        MenuItem defaultItemSelected = bottomNavigation.getMenu().findItem(R.id.navigation_local);
        bottomNavigation.setOnNavigationItemSelectedListener(
                item -> {
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            showFragment(MainActivity.this, localFragment);
                            return true;
                        case R.id.navigation_local:
                            showFragment(MainActivity.this, homeFragment);
                            return true;
                        case R.id.navigation_dashboard:
                            showFragment(MainActivity.this, dashboardFragment);
                            return true;
                    }
                    return false;
                }
        );
        // With no font list loaded, the start tab is homeFragment, reached through the
        // navigation_local item; otherwise it is localFragment, reached through navigation_home.
        // currentFragment is set before the selection call, so if the selection reaches
        // showFragment, the target is already current and the call returns false without another
        // transaction.
        if (savedInstanceState == null) {
            if (AppState.fontList == null) {
                currentFragment = homeFragment;
                defaultItemSelected.setChecked(true);
                bottomNavigation.setSelectedItemId(defaultItemSelected.getItemId());
            } else {
                currentFragment = localFragment;
                defaultItemSelected = bottomNavigation.getMenu().findItem(R.id.navigation_home);
                defaultItemSelected.setChecked(true);
                bottomNavigation.setSelectedItemId(defaultItemSelected.getItemId());
            }
            // Applies to the starting tab the same construct with 5 that showFragment applies to
            // its target.
            g.n.b.a startTransaction = new g.n.b.a(fragmentManager);
            startTransaction.b(new g.n.b.k0.a(5, currentFragment));
            startTransaction.c();
        }

        // A "PATH" extra takes precedence over a shared EXTRA_STREAM uri; when both are absent,
        // nothing is opened.
        String fontPathFromAppManager = getIntent().getStringExtra("PATH");
        Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (fontPathFromAppManager != null) {
            AppState.openFont(this, fontPathFromAppManager);
        } else if (uri != null) {
            // The progress dialog is shown before the import is queued and is handed to
            // ImportResultCallback. MagiskTask pairs that callback with ImportSharedFontTask and
            // runs on the runner's executor.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.showLoading();
            MagiskTaskRunner runner = new MagiskTaskRunner();
            ImportSharedFontTask importTask = new ImportSharedFontTask(this, uri);
            ImportResultCallback importCallback = new ImportResultCallback(this, dialog);
            runner.executor.execute(new MagiskTask(runner, importTask, importCallback));
        }
        new AdLoader(this, (LinearLayout) findViewById(R.id.adLayout), AdLoader.getAdSize(this));
        // The terms dialog appears on every launch while the "term17" preference is false or
        // missing. The same key string goes to AcceptTermsListener, so the two must change
        // together.
        if (!preferences.getBoolean("term17",false)){
            InputStream termsStream = getResources().openRawResource(R.raw.terms);
            BufferedReader termsReader = new BufferedReader(new InputStreamReader(termsStream, StandardCharsets.UTF_8), 8192);
            String terms;
            // Read the whole text, then close the reader keeping any read error
            try {
                // The catch block always rethrows, so terms is definitely assigned after the try,
                // and a read failure leaves onCreate before any dialog is built.
                terms = m4.K(termsReader);
            } catch (Throwable readError) {
                try {
                    throw readError;
                } finally {
                    m4.f(termsReader, readError);
                }
            }
            m4.f(termsReader, null);
            // The same h.a.a.e_2 call used later for the privacy text turns the raw text into a
            // Spanned for the dialog message.
            Spanned termsText = h.a.a.e_2.a(this).b(terms);
            g.b.c.g_2.a dialog = new g.b.c.g_2.a(this);
            AlertController.b params = dialog.a;
            params.g = termsText;
            params.n = false;
            dialog.e(R.string.term_and_condition_title);
            dialog.c(R.string.agree, new AcceptTermsListener(this,"term17"));
            dialog.b(R.string.disagree, new DeclineTermsListener(this));
            g.b.c.g_2 alertDialog = dialog.a();
            // TermsShowListener needs the built dialog itself, so it is attached after a() returns
            // and before show.
            alertDialog.setOnShowListener(new TermsShowListener(this,alertDialog));
            alertDialog.show();
        }
    }

    /**
     * when user tap on tab, current fragment hide (not create new) and show that tab's fragment
     */
    public static boolean showFragment(MainActivity activity, m_2 switchToFragment) {
        // After recreation currentFragment is null. It becomes the first fragment, in the order
        // home, local, dashboard, whose I() returns true; if none does, it stays null.
        if (activity.currentFragment == null) {
            if (activity.homeFragment.I()) {
                activity.currentFragment = activity.homeFragment;
            } else if (activity.localFragment.I()) {
                activity.currentFragment = activity.localFragment;
            } else if (activity.dashboardFragment.I()) {
                activity.currentFragment = activity.dashboardFragment;
            }
        }

        // Reselecting the current tab changes nothing, returns false and sends no broadcasts.
        if (activity.currentFragment == switchToFragment)
            return false;
        g.n.b.a transaction = new g.n.b.a(activity.fragmentManager);
        transaction.n(activity.currentFragment);
        // A target whose v is set to a manager other than the transaction's q is refused before
        // anything is committed, so currentFragment keeps its old value.
        b0 ownerManager = switchToFragment.v;
        if (ownerManager != null && ownerManager != transaction.q) {
            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                    + switchToFragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new g.n.b.k0.a(5, switchToFragment));
        transaction.c();
        // currentFragment is updated after the commit and before broadcasting, so
        // sendTabBroadcasts reports the new tab as the selected one.
        activity.currentFragment = switchToFragment;
        activity.sendTabBroadcasts();
        return true;
    }

    public static void loadOnlineFonts(MainActivity activity) {
        // The loading indicator is posted to the UI thread, so this can be called from the
        // connectivity callback. The loader gets the application context and AppState.fontListUrl,
        // while FontListCallback chains the parser to a result handler that holds the activity.
        activity.runOnUiThread(new ShowLoadingTask(activity));
        FontListParser parser = new FontListParser();
        Context applicationContext = activity.getApplicationContext();
        FontListResultHandler resultHandler = new FontListResultHandler(activity);
        new FontListLoader(applicationContext).load(AppState.fontListUrl, new FontListCallback(parser, applicationContext, resultHandler));
    }

    /**
     * Tells every tab via broadcast whether it is the one now shown.
     */
    public final void sendTabBroadcasts() {
        // Each call sends one SELECTED and two UNSELECTED broadcasts. If currentFragment matches
        // none of the three, as when it is still null after recreation, nothing is sent.
        if (homeFragment == currentFragment) {
            sendBroadcast(new Intent(HomeFragment.ACTION_SELECTED));
            sendBroadcast(new Intent(LocalFragment.ACTION_UNSELECTED));
            sendBroadcast(new Intent(DashboardFragment.ACTION_UNSELECTED));
        } else if (localFragment == currentFragment) {
            sendBroadcast(new Intent(LocalFragment.ACTION_SELECTED));
            sendBroadcast(new Intent(HomeFragment.ACTION_UNSELECTED));
            sendBroadcast(new Intent(DashboardFragment.ACTION_UNSELECTED));
        } else if (dashboardFragment == currentFragment) {
            sendBroadcast(new Intent(DashboardFragment.ACTION_SELECTED));
            sendBroadcast(new Intent(HomeFragment.ACTION_UNSELECTED));
            sendBroadcast(new Intent(LocalFragment.ACTION_UNSELECTED));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing re-sends the current tab state rather than marking every tab unselected.
        sendTabBroadcasts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new PurchaseChecker is created on every resume, and adsEnabled is read right after. If
        // the user opened the no-ads store page and ads are now off, the app restarts through
        // SplashActivity and this activity finishes.
        new PurchaseChecker(this);
        sendTabBroadcasts();
        if (noAdsRequested && !PurchaseChecker.adsEnabled){
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The uninstall entry is hidden unless AppState reports it is available, and the no-ads
        // entry is hidden once ads are off.
        if (!AppState.uninstallAvailable){
            menu.findItem(R.id.action_uninstall).setVisible(false);
        }
        if (!PurchaseChecker.adsEnabled) menu.findItem(R.id.noAds).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity here; showRateDialog gets true
        // on this path and false from the rate menu item.
        AppState.showRateDialog(this,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One branch for API 21 and up covers both callback registrations in onCreate, because
        // both registered the same networkCallback object; below 21 the broadcast receiver is
        // removed instead.
        if (Build.VERSION.SDK_INT >= 21) {
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback);
        } else {
            networkMonitor.context.unregisterReceiver(networkMonitor.receiver);
        }
        if (ExitAdHelper.ad != null) ExitAdHelper.ad = null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String titleDes;
        switch (item.getItemId()) {
            case R.id.action_dark_mode:
                // Stored value 1 checks dark, 2 checks light, and anything else, including the
                // default 0, checks auto.
                int mode = MyApplication.sharedPreferences.getInt("dark_theme", DEFAULT_MODE);
                View view = getLayoutInflater().inflate(R.layout.change_theme_dialog, null);
                RadioGroup group = view.findViewById(R.id.action_dark_mode);
                if (mode == 1) {
                    group.check(R.id.dark);
                } else if (mode == 2) {
                    group.check(R.id.light);
                } else {
                    group.check(R.id.auto);
                }
                group.setOnCheckedChangeListener(new DarkModeChangeListener(this));
                // The activity keeps colorItems and fills it only on the first open. These 16
                // entries, in this order, become four rows of four in the grid below, and a
                // theme's position comes from its place in this list.
                if (colorItems.isEmpty()) {
                    // Theme choices: colour and style of each
                    addColorItem(g.i.c.a.b(this, R.color.main), R.style.Theme_ZFont2);
                    addColorItem(g.i.c.a.b(this, R.color.red_theme), R.style.RED_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.pink_theme), R.style.PINK_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.purple_theme), R.style.PURPLE_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.deep_purple_theme), R.style.DEEP_PURPLE_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.indigo_theme), R.style.INDIGO_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.blue_theme), R.style.BLUE_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.light_blue_theme), R.style.LIGHT_BLUE_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.cyan_theme), R.style.CYAN_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.teal_theme), R.style.TEAL_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.green_theme), R.style.GREEN_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.lime_theme), R.style.LIME_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.brown_theme), R.style.BROWN_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.amber_theme), R.style.AMBER_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.orange_theme), R.style.ORANGE_THEME);
                    addColorItem(g.i.c.a.b(this, R.color.deep_orange_theme), R.style.DEEP_ORANGE_THEME);
                }
                // A new adapter over the shared list is built on each open, and ApplyThemeListener
                // gets both the radio group and this adapter.
                ColorAdapter adapter = new ColorAdapter(this, colorItems);
                CustomDialog themeDialog = new CustomDialog(this);
                themeDialog.setCancelable(true);
                themeDialog.icon.a(R.drawable.ic_theme);
                themeDialog.setView(view);
                themeDialog.setPositiveButton(getString(R.string.apply_title), new ApplyThemeListener(this, group, adapter));
                themeDialog.show();
                // The recycler view belongs to the layout already given to the dialog, so it can
                // be configured after show.
                RecyclerView recyclerView = view.findViewById(R.id.color_recycler);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                break;
            case R.id.rate:
                AppState.showRateDialog(this,false);
                break;
            case R.id.share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app description, a newline, and the download-link
                // template filled with the website string.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.share_my_app_desc) + "\n" +
                                String.format(getString(R.string.put_download_link), getString(R.string.zfont_website)));
                shareIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(shareIntent, "Share to...");
                startActivity(chooser);
                break;
            case R.id.more:
                final String appPackageName = getString(R.string.developer_name);
                // Tries the store app's market scheme first; if no activity handles it,
                // ActivityNotFoundException leads to the web address for the same developer name.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + appPackageName)));
                }
                break;
            case R.id.about:
                View aboutDialog = getLayoutInflater().inflate(R.layout.about_dialog_content, null);
                ((TextView) aboutDialog.findViewById(R.id.version)).append("3.2.1");
                TextView txtName = aboutDialog.findViewById(R.id.name);
                txtName.append(getString(R.string.app_name));
                if (!PurchaseChecker.adsEnabled) txtName.append(" (AD FREE)");
                ((TextView) aboutDialog.findViewById(R.id.date)).setText("Release: " + new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(new Date(Long.parseLong("1622961707668"))));
                TextView changelogText = aboutDialog.findViewById(R.id.changelogs);
                h.a.a.e_2 markwon = h.a.a.e_2.a(this);
                InputStream changelogStream = getResources().openRawResource(R.raw.changlogs);
                BufferedReader changelogReader = new BufferedReader(new InputStreamReader(changelogStream, StandardCharsets.UTF_8), 8192);
                String changelogs;
                try {
                    changelogs = m4.K(changelogReader);
                } catch (Throwable readError) {
                    try {
                        throw readError;
                    } finally {
                        m4.f(changelogReader, readError);
                    }
                }
                m4.f(changelogReader, null);
                // Render the markdown into the text view, letting every plugin take part
                h_2 markwonImpl = (h_2) markwon;
                Spanned changelog = markwonImpl.b(changelogs);
                for (i_2 plugin : markwonImpl.d) {
                    plugin.h(changelogText, changelog);
                }
                changelogText.setText(changelog, markwonImpl.a);
                for (i_2 plugin : markwonImpl.d) {
                    plugin.g(changelogText);
                }
                ((TextView) aboutDialog.findViewById(R.id.dev)).append(getString(R.string.developer_name));
                // Each of the five entries gets its own click listener, all bound to this
                // activity.
                aboutDialog.findViewById(R.id.dev).setOnClickListener(new DeveloperClickListener(this));
                aboutDialog.findViewById(R.id.des).setOnClickListener(new DescriptionClickListener(this));
                aboutDialog.findViewById(R.id.jaitainum).setOnClickListener(new JaitainumClickListener(this));
                aboutDialog.findViewById(R.id.cakwied).setOnClickListener(new CakwiedClickListener(this));
                aboutDialog.findViewById(R.id.trugdk).setOnClickListener(new TrugdkClickListener(this));
                g.b.c.g_2.a aboutBuilder = new g.b.c.g_2.a(this);
                AlertController.b aboutParams = aboutBuilder.a;
                aboutParams.t = aboutDialog;
                aboutParams.s = 0;
                // The dialog has two buttons: OK with AboutOkListener and check-update with
                // CheckUpdateListener.
                aboutBuilder.d(getString(R.string.ok), new AboutOkListener(this));
                aboutBuilder.b(R.string.check_update, new CheckUpdateListener(this));
                aboutBuilder.a().show();
                break;
            case R.id.privacy:
                InputStream privacyStream = getResources().openRawResource(R.raw.privacy);
                BufferedReader privacyReader = new BufferedReader(new InputStreamReader(privacyStream, StandardCharsets.UTF_8), 8192);
                String privacyText;
                try {
                    privacyText = m4.K(privacyReader);
                } catch (Throwable readError) {
                    try {
                        throw readError;
                    } finally {
                        m4.f(privacyReader, readError);
                    }
                }
                m4.f(privacyReader, null);
                Spanned privacySpanned = h.a.a.e_2.a(this).b(privacyText);
                g.b.c.g_2.a dialog = new g.b.c.g_2.a(this);
                dialog.a.g = privacySpanned;
                dialog.e(R.string.privacy_policy);
                dialog.c(R.string.ok, new PrivacyOkListener(this));
                g.b.c.g_2 alertDialog = dialog.a();
                alertDialog.setOnShowListener(new PrivacyShowListener(this,alertDialog));
                alertDialog.show();
                break;
            case R.id.contact:
                String[] TO = {getString(R.string.zfont_email)};
                // ACTION_SENDTO with a bare mailto: uri limits the choice to email clients, and
                // the address goes in as a one-element EXTRA_EMAIL array. When no client resolves,
                // nothing is started and no message is shown.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                if (emailIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(emailIntent);
                break;
            case R.id.copyright:
                String message = String.format(getString(R.string.about_copyright_message), getString(R.string.zfont_email));
                final SpannableString s = new SpannableString(message);
                // The contact email is formatted into the message, and Linkify turns it into a
                // span inside the SpannableString.
                Linkify.addLinks(s, Linkify.EMAIL_ADDRESSES);
                g.b.c.g_2.a builder = new g.b.c.g_2.a(this);
                builder.e(R.string.about_copyright_title);
                AlertController.b copyrightParams = builder.a;
                copyrightParams.c = R.mipmap.ic_launcher;
                copyrightParams.g = s;
                builder.c(R.string.ok, new CopyrightOkListener(this));
                g.b.c.g_2 alertCopyright = builder.a();
                alertCopyright.show();
                // The message TextView exists only after show, so LinkMovementMethod is attached
                // afterwards to make the linkified address tappable. Any exception is printed and
                // the dialog stays open.
                try {
                    final TextView message2 = alertCopyright.findViewById(android.R.id.message);
                    if (message2 != null) message2.setMovementMethod(LinkMovementMethod.getInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.community:
                CustomDialog communityDialog = new CustomDialog(this);
                communityDialog.icon.a(R.drawable.ic_forum_community);
                communityDialog.setCancelable(true);
                communityDialog.setTitle("Hello!");
                communityDialog.setMessage("Let join zFont facebook/telegram group to share and learn about how to change font in your phone ;)");
                communityDialog.setPositiveButton("Telegram",new TelegramClickListener(this));
                communityDialog.setNegativeButton("Facebook",new FacebookClickListener(this));
                communityDialog.show();
                break;
            case R.id.noAds:
                AppState.openStore(this, "com.example.zfont_noads");
                // The store page for the no-ads package opens, and the flag makes the next
                // onResume check whether ads are now off.
                noAdsRequested = true;
                break;
            case R.id.action_uninstall:
                // Build.MANUFACTURER is lowercased with the default locale and matched exactly.
                // Xiaomi and vivo get their own guides, realme and oppo share one, huawei and
                // samsung open UninstallActivity, and any other maker gets the sorry toast.
                String osBrand = Build.MANUFACTURER.toLowerCase();
                switch (osBrand) {
                    case "xiaomi":
                        titleDes = FontResetGuide.title;
                        g.b.c.g_2.a miBuilder = new g.b.c.g_2.a(this);
                        miBuilder.a.e = titleDes;
                        miBuilder.a.g = "\uD83D\uDC49 Change Font\n" +
                                "\uD83D\uDC49 System Font\n"
                                + "\uD83D\uDC49 " + "Mi Lanting (Default) OR Roboto" + " and Apply";
                        // The font name shown in the last guide step is also passed to
                        // MiuiFontResetListener.
                        miBuilder.c(R.string.change_font, new MiuiFontResetListener(MainActivity.this, "Mi Lanting (Default) OR Roboto"));
                        miBuilder.f();
                        break;
                    case "vivo":
                        titleDes = FontResetGuide.title;
                        g.b.c.g_2.a vivoBuilder = new g.b.c.g_2.a(this);
                        vivoBuilder.a.e = titleDes;
                        vivoBuilder.a.g = "\uD83D\uDC49 Change Font\n"
                                + "\uD83D\uDC49 Local \uD83D\uDC49 Local font \n"
                                + "\uD83D\uDC49 " + "System default" + " and Apply";
                        vivoBuilder.c(R.string.change_font, new VivoFontResetListener(this));
                        vivoBuilder.f();
                        break;
                    case "realme":
                    case "oppo":
                        titleDes = FontResetGuide.title;
                        g.b.c.g_2.a oppoBuilder = new g.b.c.g_2.a(this);
                        oppoBuilder.a.e = titleDes;
                        // Realme and oppo share an HTML guide with two options, one through the
                        // theme store and one through display settings; its button is labelled
                        // "OK".
                        Spanned msg = Html.fromHtml("<p><span style=\"color: #ff0000;\"><strong>Option 1</strong></span> [<span style=\"color: #ff0000;\">Theme Store</span>]<br />Go to <strong>Theme Store</strong> and Tap<br />\uD83D\uDC49 <strong>Me</strong><br />\uD83D\uDC49 <strong>My Resources</strong><br />\uD83D\uDC49 <strong>Font</strong><br />\uD83D\uDC49 <strong>Default font</strong> and <strong>Apply</strong></p>\n" +
                                "<div><span style=\"color: #ff0000;\"><strong>Option 2</strong></span> [<span style=\"color: #ff0000;\">Settings</span>]<br />Go to <strong>Settings</strong> and Tap<br />\uD83D\uDC49 <strong>Display &amp; Brightness</strong><br />Turn off \uD83D\uDC49<strong>Support Dai Characters</strong>\uD83D\uDC48 option!</div>");
                        AlertController.b oppoParams = oppoBuilder.a;
                        oppoParams.g = msg;
                        oppoParams.h = "OK";
                        oppoParams.i = null;
                        oppoBuilder.f();
                        break;
                    case "huawei":
                    case "samsung":
                        // The intent is handed to ExitAdHelper.show, and UninstallActivity is
                        // started here only when show returns false.
                        Intent i = new Intent(this, UninstallActivity.class);
                        if (!ExitAdHelper.show(this, i))
                            startActivity(i);
                        break;
                    default:
                        Toast.makeText(this, R.string.sorry, Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
        // Every case falls through to super, whose result is returned for all items.
        return super.onOptionsItemSelected(item);
    }

    public static void showStatus(final MainActivity activity, final String s, final boolean withReset) {
        // runOnUiThread lets the network callback and other non-UI threads call this; withReset is
        // true only for the offline status in this activity.
        activity.runOnUiThread(new ShowStatusTask(activity,s,withReset));
    }

    public static void requestStoragePermission(final MainActivity activity) {
        // When e.j.a.a.b returns true for this StoragePermissionCallback, pendingTask is marked
        // ready before resume is called on it.
        if (e.j.a.a.b(activity, new StoragePermissionCallback(activity))) {
            activity.pendingTask.ready = true;
            activity.pendingTask.resume();
        }
    }
}
