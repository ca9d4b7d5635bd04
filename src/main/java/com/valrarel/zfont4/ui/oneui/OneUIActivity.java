/*
 * Shows a numbered step-by-step screen for the font item passed in the launching intent. onCreate
 * reads the item and inflates the layout, then binds each child view in turn, stopping with an
 * exception that names the first missing one. It then fills eight step rows with formatted text, a
 * step number and a click handler, shows an HTML info text with tappable links, and loads a native
 * ad into a frame. openSamsungCloud tries a chain of intents, and tryStartActivity turns a failed
 * launch into false so the next intent is tried.
 */
package com.valrarel.zfont4.ui.oneui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalrirel.ActionBar;
import com.zalrirel.AlertDialogBuilder;
import com.zalrirel.AppUtils;
import com.zalrirel.BaseActivity;
import com.zalrirel.ClickAction;
import com.zalrirel.FontItem4;
import com.zalrirel.HtmlApi24;
import com.zalrirel.IntentExtras;
import com.zalrirel.MenuProvider;
import com.zalrirel.NativeAdManager;
import com.zalrirel.NoArgFunction;
import com.zalrirel.OneUIActionHandler;
import com.zalrirel.OneUIBinding;
import com.zalrirel.PolymorphicHolder;
import com.zalrirel.ViewBindings;
import com.valrarel.zfont4.R;
import com.valrarel.zfont4.widget.CountView;

import java.io.Serializable;

/**
 * Also acts as its own MenuProvider, supplying the help menu handled below.
 */
public final class OneUIActivity extends BaseActivity implements MenuProvider {

    /**
     * Assigned in onCreate once every required child view is found; all later view access goes
     * through it.
     */
    public OneUIBinding binding;

    /**
     * Read from the "data" extra; its label and name are put into several step texts. Below API
     * 33, an extra of another type becomes null, and the text setup reads it without a null check.
     */
    public FontItem4 item;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Serializable data;
        // API 33 and up use the helper; older releases use the untyped getSerializableExtra and
        // filter with instanceof, so a wrong type gives null instead of a ClassCastException on
        // the cast below.
        if (Build.VERSION.SDK_INT >= 33) {
            data = IntentExtras.getSerializableFromIntent(intent);
        } else {
            Serializable extra = intent.getSerializableExtra("data");
            data = extra instanceof FontItem4 ? extra : null;
        }
        item = (FontItem4) data;

        // Inflated with no parent and attachToRoot false; the same root becomes the content view
        // once binding succeeds.
        View root = getLayoutInflater().inflate(2131492899, null, false);
        // Id of the child view being looked up, reported if it is missing
        int missingId = 2131296341;
        // Each lookup first stores its id in missingId, so a break leaves missingId on the view
        // that was not found. Leaving the block that way skips to the throw at the end of the
        // method.
        bindViews:
        {
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (adFrame == null) break bindViews;

            missingId = 2131296374;
            View backupView = ViewBindings.findChildViewById(root, missingId);
            if (backupView == null) break bindViews;
            // Each step row is wrapped in a holder whose primary, secondary and tertiary children
            // bindItem later fills.
            PolymorphicHolder backupHolder = PolymorphicHolder.bind(backupView);

            missingId = 2131296419;
            View changeBaseView = ViewBindings.findChildViewById(root, missingId);
            if (changeBaseView == null) break bindViews;
            PolymorphicHolder changeBaseHolder = PolymorphicHolder.bind(changeBaseView);

            missingId = 2131296420;
            View changeDefaultView = ViewBindings.findChildViewById(root, missingId);
            if (changeDefaultView == null) break bindViews;
            PolymorphicHolder changeDefaultHolder = PolymorphicHolder.bind(changeDefaultView);

            missingId = 2131296422;
            View checkAccountView = ViewBindings.findChildViewById(root, missingId);
            if (checkAccountView == null) break bindViews;
            PolymorphicHolder checkAccountHolder = PolymorphicHolder.bind(checkAccountView);

            missingId = 2131296594;
            View installBaseView = ViewBindings.findChildViewById(root, missingId);
            if (installBaseView == null) break bindViews;
            PolymorphicHolder installBaseHolder = PolymorphicHolder.bind(installBaseView);

            missingId = 2131296597;
            View installFontView = ViewBindings.findChildViewById(root, missingId);
            if (installFontView == null) break bindViews;
            PolymorphicHolder installFontHolder = PolymorphicHolder.bind(installFontView);

            missingId = 2131296808;
            View restoreView = ViewBindings.findChildViewById(root, missingId);
            if (restoreView == null) break bindViews;
            PolymorphicHolder restoreHolder = PolymorphicHolder.bind(restoreView);

            missingId = 2131296950;
            MaterialTextView infoTextView = (MaterialTextView) ViewBindings.findChildViewById(root, missingId);
            if (infoTextView == null) break bindViews;

            missingId = 2131296978;
            View uninstallBaseView = ViewBindings.findChildViewById(root, missingId);
            if (uninstallBaseView == null) break bindViews;
            PolymorphicHolder uninstallBaseHolder = PolymorphicHolder.bind(uninstallBaseView);

            // The layout's root view must be a NestedScrollView, or this cast fails.
            NestedScrollView scrollView = (NestedScrollView) root;
            binding = new OneUIBinding(scrollView, adFrame, backupHolder, changeBaseHolder, changeDefaultHolder,
                    checkAccountHolder, installBaseHolder, installFontHolder, restoreHolder, infoTextView,
                    uninstallBaseHolder);
            setContentView(scrollView);
            // Turns on the up arrow; taps on it arrive in onSupportNavigateUp.
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

            // The first group numbers its rows 1 to 5 (installBase through uninstallBase). The
            // second group starts again at 1 (installFont, changeDefault, restore), so the screen
            // shows two separate sequences. Each handler gets its own index from 0 to 7.
            PolymorphicHolder polymorphicHolder = (PolymorphicHolder) binding.installBase;
            String string = getString(2131952189, item.label);
            bindItem(polymorphicHolder, 1, string, new OneUIActionHandler(this, 0));

            PolymorphicHolder polymorphicHolder2 = (PolymorphicHolder) binding.changeBase;
            String string2 = getString(2131952190, item.label);
            bindItem(polymorphicHolder2, 2, string2, new OneUIActionHandler(this, 1));

            PolymorphicHolder polymorphicHolder3 = (PolymorphicHolder) binding.checkAccount;
            String string3 = getString(2131952191);
            bindItem(polymorphicHolder3, 3, string3, new OneUIActionHandler(this, 2));

            PolymorphicHolder polymorphicHolder4 = (PolymorphicHolder) binding.backup;
            String string4 = getString(2131952192);
            bindItem(polymorphicHolder4, 4, string4, new OneUIActionHandler(this, 3));

            PolymorphicHolder polymorphicHolder5 = (PolymorphicHolder) binding.uninstallBase;
            String string5 = getString(2131952193, item.label);
            bindItem(polymorphicHolder5, 5, string5, new OneUIActionHandler(this, 4));

            PolymorphicHolder polymorphicHolder6 = (PolymorphicHolder) binding.installFont;
            String string6 = getString(2131951912, item.name);
            bindItem(polymorphicHolder6, 1, string6, new OneUIActionHandler(this, 5));

            PolymorphicHolder polymorphicHolder7 = (PolymorphicHolder) binding.changeDefault;
            String string7 = getString(2131951913);
            bindItem(polymorphicHolder7, 2, string7, new OneUIActionHandler(this, 6));

            PolymorphicHolder polymorphicHolder8 = (PolymorphicHolder) binding.restore;
            String string8 = getString(2131951914);
            bindItem(polymorphicHolder8, 3, string8, new OneUIActionHandler(this, 7));

            //noinspection deprecation
            String str = getString(2131952329);
            // API 24 and up parse through the helper; older releases use the single-argument
            // Html.fromHtml.
            Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? HtmlApi24.fromHtml(str) : Html.fromHtml(str);
            TextView textView = (MaterialTextView) binding.infoText;
            textView.setText(fromHtml);
            // Without LinkMovementMethod the links in the parsed text would show but not respond
            // to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            applyTheme(this);

            //Native Ad
            NativeAdManager nativeAdManager = new NativeAdManager(this);
            FrameLayout adFrameLayout = (FrameLayout) binding.adFrame;
            // The ad's size comes from a dimension resource, truncated to int by the cast.
            NativeAdManager.loadAd$default(
                    nativeAdManager,
                    adFrameLayout,
                    false,
                    (int) getResources().getDimension(2131166016),
                    0,
                    null,
                    118);
            // Normal exit; only a break out of the labeled block reaches the throw below.
            return;
        }
        // The message holds the full resource name of missingId, the first required view that was
        // absent.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_oneui, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {}

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // The help item opens a video link and reports the event as consumed; any other item
        // returns false so other handlers can take it.
        if (menuItem.getItemId() == R.id.action_help) {
            AppUtils.openUrl(this, "https://youtu.be/A2uEaM-JOgM");
            return true;
        }
        return false;
    }

    @Override
    public final void onMenuClosed(Menu menu) {}

    @Override
    public final boolean onSupportNavigateUp() {
        // The navigator handles the back step first; the superclass result is still returned.
        getNavigator().handleBack();
        return super.onSupportNavigateUp();
    }

    /**
     * Tries up to four launches in order: the backup or restore action, the same screen by
     * explicit component, privacy settings, then general settings. The backup flag picks the
     * action, the component and the toast text.
     */
    public final void openSamsungCloud(boolean backup) {
        // Try the Samsung Cloud backup/restore action
        Intent intent = new Intent(backup ? "com.samsung.android.scloud.SCLOUD_BACKUP" : "com.samsung.android.scloud.SCLOUD_RESTORE");
        intent.setFlags(268468224);

        // tryStartActivity returns false when the launch throws, for example when no app handles
        // the action, so the next option is tried.
        if (tryStartActivity(intent)) return;

        // Try the Samsung Cloud backup/restore activity directly
        intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(268468224);
        if (backup) {
            intent.setComponent(new ComponentName("com.samsung.android.scloud", "com.samsung.android.scloud.backup.SamsungBackup"));
        } else {
            intent.setComponent(new ComponentName("com.samsung.android.scloud", "com.samsung.android.scloud.backup.ManualRestoreActivity"));
        }

        if (tryStartActivity(intent)) return;

        // Try opening Privacy Settings
        intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(268468224);
        intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.settings$PrivacySettingsActivity"));
        // Privacy settings opened; a short toast names the entry the user should pick there.
        if (tryStartActivity(intent)) {
            Toast.makeText(this, backup ? "Backup data" : "Restore data", Toast.LENGTH_SHORT).show();
            return;
        }

        // As a last resort, open general settings activity
        tryStartActivity(new Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Toast.makeText(this, "Accounts and backup -> Backup and restore -> " +
                (backup ? "Backup data" : "Restore data"), Toast.LENGTH_LONG).show();
    }

    /**
     * Formats the HTML through AlertDialogBuilder and shows it in the tertiary view. Puts the step
     * number as text in the secondary CountView, e.g. i=3 shows "3". Makes the primary card run
     * the action through a ClickAction.
     */
    public final void bindItem(PolymorphicHolder polymorphicHolder, int i, String html,
        NoArgFunction action) {
        SpannableStringBuilder buildSpannedString = AlertDialogBuilder.forContext(this).formatText(html);
        ((MaterialTextView) polymorphicHolder.tertiary).setText(buildSpannedString);
        ((CountView) polymorphicHolder.secondary).setCount(String.valueOf(i));
        ((MaterialCardView) polymorphicHolder.primary).setOnClickListener(new ClickAction(action, 11));
    }

    /**
     * Catches any Exception from startActivity, prints its stack trace and returns false, so
     * callers can fall back without a crash.
     */
    public final boolean tryStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
