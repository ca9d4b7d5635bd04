/*
 * Hosts the settings screen as a preference fragment inside an activity with an up button. The
 * activity adds the fragment only on a fresh start; the fragment builds its preferences from XML,
 * then wires the about header and the translation list to listener objects once its view exists.
 * Clicks are dispatched by preference key in onPreferenceTreeClick: some show dialogs (a Markdown
 * changelog, developer links, restore warnings), others open external pages, the store listing or
 * an update check. The restore entry walks a fixed chain of device checks and shows the first
 * matching warning dialog, each tied to a listener with its own selector number.
 */
package com.valrarel.zfont2.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Ads.AdsUtils;
import com.valrarel.zfont2.AppUpdater.AppUpdater;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.ExtenstionsKt;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.constants.StoreConstants;
import com.valrarel.zfont2.ui.about.AboutHeader;
import com.valrarel.zfont2.utils.ReadTextFromRAW;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;
import com.valrarel.zfont2.utils.restore.RestoreFont;

import io.noties.markwon.Markwon;

import unnamed.LocalOperationCallback;
import unnamed.ResponseListener;
import unnamed.RestoreClickListener;
import unnamed.SettingsClickListener;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // On recreation the fragment manager restores the existing fragment itself, so replacing
        // it again would throw away that restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
        ActionBar actionBar = getSupportActionBar();
        // The action bar is null when the theme provides none, so the up arrow is enabled only
        // when it exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow is routed to the same back handling as the system back key before the
        // default result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Static and public so the fragment manager can recreate it through its no-argument
     * constructor without an outer activity instance.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        public static final int INITIAL_INDEX = 0;
        public AppUpdater appUpdater;

        @Override
        public final void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Created once per fragment instance with the host activity; the check_update click
            // reuses it.
            appUpdater = new AppUpdater(getActivity());
        }

        @Override
        public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // findPreference returns null when the key is absent from the preference XML, so each
            // lookup is guarded before a listener is attached.
            final AboutHeader aboutHeader = findPreference("header");

            if (aboutHeader != null) {
                aboutHeader.clickListener = new SettingsClickListener(this, 0);
            }

            // The translation list's key comes from a string resource, so that resource must match
            // the key used in the XML.
            final ListPreference listPreference = findPreference(getString(R.string.translation));
            if (listPreference != null) {
                listPreference.setOnPreferenceChangeListener(new LocalOperationCallback(20));
            }
        }

        @Override
        public final boolean onPreferenceTreeClick(@NonNull Preference preference) {
            if (!TextUtils.isEmpty(preference.getKey())) {
                final Context context = getContext();

                String reportUrl;
                // Switching on a string compares with equals, so keys must match exactly,
                // including case.
                switch (preference.getKey()) {
                    case "changelog":
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context).setTitle(R.string.whats_new);
                        // Markwon turns the raw changelog text into a formatted Spanned used as
                        // the dialog message; the button passes a null listener, so pressing it
                        // only dismisses the dialog.
                        final Markwon markwon = Markwon.create(context);
                        final Resources rsrcses = getResources();
                        final Spanned markdownCl = markwon.toMarkdown(
                                ReadTextFromRAW.Companion.readRawText(rsrcses, R.raw.changelog));
                        alertDialog.setMessage(markdownCl);
                        alertDialog.setPositiveButton(R.string.got_it, null);
                        ExtenstionsKt.showDialog(alertDialog.create());
                        break;
                    case "dev": {
                        // Inflated with no parent, so the root's own layout params are not
                        // applied; the dialog supplies the container.
                        View view2 = getLayoutInflater().inflate(R.layout.dev_layout, null, false);

                        // The cast requires the layout root to be a LinearLayout, otherwise a
                        // ClassCastException is thrown here.
                        LinearLayout linearLayout2 = (LinearLayout) view2;
                        // Id of the first view that is missing from the layout
                        int missingId = R.id.dev_fb;
                        // Each found button advances missingId to the next lookup, so on failure
                        // it names the first absent view; if dev_fb and dev_msg exist but dev_yt
                        // does not, missingId is R.id.dev_yt when the nested checks fall through.
                        ImageButton dev_fb = ViewBindings.findChildViewById(view2, R.id.dev_fb);
                        if (dev_fb != null) {
                            missingId = R.id.dev_msg;
                            ImageButton dev_msg = ViewBindings.findChildViewById(view2, R.id.dev_msg);
                            if (dev_msg != null) {
                                missingId = R.id.dev_yt;
                                ImageButton dev_yt = ViewBindings.findChildViewById(view2, R.id.dev_yt);
                                if (dev_yt != null) {
                                    missingId = R.id.dev_gh;
                                    ImageButton dev_gh = ViewBindings.findChildViewById(view2, R.id.dev_gh);
                                    if (dev_gh != null) {
                                        // Listeners are attached only after all four buttons are
                                        // found; dev_gh gets selector 3 and dev_yt gets 4, the
                                        // reverse of their lookup order.
                                        dev_fb.setOnClickListener(new SettingsClickListener(this, 1));
                                        dev_msg.setOnClickListener(new SettingsClickListener(this, 2));
                                        dev_gh.setOnClickListener(new SettingsClickListener(this, 3));
                                        dev_yt.setOnClickListener(new SettingsClickListener(this, 4));

                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setView(linearLayout2);
                                        AlertDialog bb = builder.create();
                                        ExtenstionsKt.showDialog(bb);
                                        // This break leaves the whole switch, so the throw below
                                        // runs only when one of the nested lookups returned null.
                                        break;
                                    }
                                }
                            }
                        }
                        // getResourceName gives the full package:type/entry name, so the exception
                        // message points at the exact view.
                        String resourceName = view2.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    case "credit_contributor":
                        // The id string is sent with pageFlag false, so openFacebookPage builds
                        // the profile form of the app link.
                        reportUrl = "100000000000001";
                        openFacebookPage(reportUrl, false);
                        break;
                    case "icon_designer":
                        // Same handling as the entry above, with a different id.
                        reportUrl = "100000000000002";
                        openFacebookPage(reportUrl, false);
                        break;
                    case "header":
                        // The store listing opens only while ads are enabled; with ads off the
                        // click does nothing beyond the default handling.
                        if (AdsUtils.isAdsEnabled) {
                            StoreConstants.openPlayStore(context, "com.example.zfont_noads");
                        }
                        break;
                    case "credit_font_porter":
                        // Opened with a plain ACTION_VIEW intent from the context, unlike the next
                        // entry, which goes through Constants.openInBrowser.
                        context.startActivity(new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(
                                        "https://forum.xda-developers.com/t/example-thread.1000000/")));
                        break;
                    case "credit_youtuber":
                        Constants.openInBrowser(context, "https://www.youtube.com/channel/UC0000000000000000000000");
                        break;
                    case "you":
                        Toast.makeText(context, R.string.challenge, Toast.LENGTH_SHORT).show();
                        break;
                    case "check_update":
                        appUpdater.checkUpdate(true);
                        break;
                    case "restore":
                        // The checks below run in a fixed order and the first match returns early,
                        // so a device that satisfies two predicates sees only the earlier dialog.
                        // Each dialog shows a warning and hands its button to a listener carrying
                        // the shared RestoreFont and a selector number; the generic dialog at the
                        // end runs only when no check matched.
                        final FragmentActivity activity = getActivity();
                        // One RestoreFont is built per click and passed to whichever listener the
                        // chosen dialog uses.
                        final RestoreFont restoreFont = new RestoreFont(activity);

                        // First: check if Device is Samsung
                        if (DeviceUtils.isSamsung()) {
                            new ZAlertMaterialDialog.Builder(activity)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(R.string.love_you)
                                    .setMessage(
                                            Markwon.create(activity).toMarkdown(
                                                    activity.getString(R.string.restore_samsung)))
                                    .setPositiveButton(R.string.okay,
                                            new RestoreClickListener(restoreFont, 4))
                                    .show();
                            // Returning here skips the remaining device checks and the generic
                            // dialog.
                            return super.onPreferenceTreeClick(preference);
                        }

                        // Second: check if Xiaomi
                        if (DeviceUtils.getManufacturer().equalsIgnoreCase("xiaomi")) {
                            // The same text fills the message's format argument and goes to the
                            // ResponseListener with selector 9, so the dialog and the listener use
                            // identical wording.
                            final String mi_default_or_roboto = "Mi Lanting (Default) OR Roboto";
                            new ZAlertMaterialDialog.Builder(activity)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(R.string.knock_knock)
                                    .setMessage(activity.getString(R.string.restore_xiaomi, mi_default_or_roboto))
                                    .setPositiveButton(R.string.okay,
                                            new ResponseListener(restoreFont, 9, mi_default_or_roboto))
                                    .show();
                            return super.onPreferenceTreeClick(preference);
                        }

                        // Third: check if Huawei
                        if (DeviceUtils.isHuaweiOrHonor()) {
                            // Is the Huawei themes app installed?
                            if (activity.getPackageManager()
                                    .getLaunchIntentForPackage(HuaweiFontChanger.huaweiThemePackage) != null) {
                                new ZAlertMaterialDialog.Builder(activity)
                                        .setIcon(R.drawable.ic_warning)
                                        .setTitle(R.string.knock_knock)
                                        .setMessage(Markwon.create(activity).toMarkdown(
                                                activity.getString(R.string.restore_huawei)))
                                        .setPositiveButton(R.string.okay,
                                                new RestoreClickListener(restoreFont, 1))
                                        .show();
                                return super.onPreferenceTreeClick(preference);
                            }

                            new ZAlertMaterialDialog.Builder(activity)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(R.string.love_you)
                                    .setMessage(Markwon.create(activity).toMarkdown(
                                            activity.getString(R.string.restore_huawei_without_themes)))
                                    .setPositiveButton(R.string.okay,
                                            new RestoreClickListener(restoreFont, 5))
                                    .show();
                            return super.onPreferenceTreeClick(preference);
                        }

                        // Forth: check if Vivo
                        if (DeviceUtils.getManufacturer().equalsIgnoreCase("vivo")) {
                            new ZAlertMaterialDialog.Builder(activity)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(R.string.knock_knock)
                                    .setMessage(Markwon.create(activity).toMarkdown(
                                            activity.getString(R.string.faking_default_fonts)))
                                    .setPositiveButton(R.string.okay,
                                            new RestoreClickListener(restoreFont, 0))
                                    .show();
                            return super.onPreferenceTreeClick(preference);
                        }

                        // Fifty: check if OPPO or Realme
                        if (DeviceUtils.isOppoOrRealme()) {
                            // The only branch with two buttons: the positive button uses selector
                            // 2 and the negative button uses selector 3.
                            new ZAlertMaterialDialog.Builder(activity)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(R.string.love_you)
                                    .setMessage(Markwon.create(activity).toMarkdown(
                                            activity.getString(R.string.restore_oppo)))
                                    .setPositiveButton(R.string.uninstall,
                                            new RestoreClickListener(restoreFont, 2))
                                    .setNegativeButton(R.string.cancel,
                                            new RestoreClickListener(restoreFont, 3))
                                    .show();
                            return super.onPreferenceTreeClick(preference);
                        }

                        // Sixty: check if Infinix or TECNO
                        if (DeviceUtils.isTecnoOrInfinix()) {
                            new ZAlertMaterialDialog.Builder(activity)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(R.string.love_you)
                                    .setMessage(Markwon.create(activity).toMarkdown(
                                            activity.getString(R.string.you_promised)))
                                    .setPositiveButton(R.string.okay,
                                            new RestoreClickListener(restoreFont, 7))
                                    .show();
                            return super.onPreferenceTreeClick(preference);
                        }

                        // Seventy: check if LG
                        if (DeviceUtils.isLg()) {
                            new ZAlertMaterialDialog.Builder(activity)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(R.string.knock_knock)
                                    .setMessage(Markwon.create(activity).toMarkdown(
                                            activity.getString(R.string.lg_warning)))
                                    .setPositiveButton(R.string.okay,
                                            new RestoreClickListener(restoreFont, 8))
                                    .show();
                            return super.onPreferenceTreeClick(preference);
                        }

                        // Good luck with Generic
                        new ZAlertMaterialDialog.Builder(activity)
                                .setIcon(R.drawable.ic_warning)
                                .setTitle(R.string.love_you)
                                .setMessage(Markwon.create(activity).toMarkdown(
                                        activity.getString(R.string.restore_vs_uninstall_updates)))
                                .setPositiveButton(R.string.okay,
                                        new RestoreClickListener(restoreFont, 6))
                                .show();
                        // Unlike the branches above, the fallback breaks out of the switch and
                        // reaches the shared return at the end.
                        break;

                    default:
                        break;
                }
            }
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // rootKey lets the framework show a nested screen from the same XML instead of its
            // root.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }

        /**
         * Tries the app's link scheme first, with pageFlag choosing the page or profile path; for
         * id 42 and pageFlag false the URI ends in profile/42. If starting that activity throws,
         * for example when no app handles the scheme, the same intent is reused with a web address
         * built from the id.
         */
        public final void openFacebookPage(String id, boolean pageFlag) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            try {
                String app_url = String.format("fb://%s/", (pageFlag) ? "page" : "profile") + id;
                intent.setData(Uri.parse(app_url));
                startActivity(intent);
            } catch (Exception e) {
                intent.setData(Uri.parse("https://facebook.com/" + id));
                startActivity(intent);
            }
        }
    }
}
