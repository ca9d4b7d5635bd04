/*
 * Provides the settings screen: the activity only hosts SettingsFragment in a container and turns
 * on the up arrow, and the fragment does the rest. The fragment inflates its screen from a
 * preference XML resource and sends list preferences to a custom dialog. It handles taps by
 * comparing the preference key against string resources, which opens dialogs or links or starts an
 * update check. When its view is created it aligns two switches with the live state they report,
 * fills the language list and attaches change listeners. Between onStart and onStop it listens to
 * shared preferences to set the global storage mode or show a dialog.
 */
package com.valrarel.zfont4.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalrirel.ActionBar;
import com.zalrirel.AlertDialog;
import com.zalrirel.AlertDialogBuilder2;
import com.zalrirel.AlertDialogBuilderBase;
import com.zalrirel.AlertParams;
import com.zalrirel.AppSettings;
import com.zalrirel.AppUtils2;
import com.zalrirel.AppUtils4;
import com.zalrirel.BackgroundCheck;
import com.zalrirel.BaseActivity;
import com.zalrirel.BasePreferenceFragment;
import com.zalrirel.BitmapUtils;
import com.zalrirel.ClickAction;
import com.zalrirel.ClickHandler;
import com.zalrirel.ComponentFactory;
import com.zalrirel.ContextUtils;
import com.zalrirel.CoroutineLauncher;
import com.zalrirel.CoroutineScope;
import com.zalrirel.DialogBinding;
import com.zalrirel.DialogConfirmListener;
import com.zalrirel.DownloadCoroutine;
import com.zalrirel.DropdownItemClickListener;
import com.zalrirel.FragmentManager;
import com.zalrirel.FragmentTransaction;
import com.zalrirel.Intrinsics;
import com.zalrirel.Lazy;
import com.zalrirel.ListPreferenceDialog;
import com.zalrirel.MapUtils;
import com.zalrirel.PathBuilder;
import com.zalrirel.Pair2;
import com.zalrirel.PolymorphicHolder;
import com.zalrirel.PreferenceInflater;
import com.zalrirel.PreferenceManager;
import com.zalrirel.SingletonMap;
import com.zalrirel.StorageAccessMode;
import com.zalrirel.UpdateChecker;
import com.zalrirel.UrlPrefixes;
import com.zalrirel.ValueTransformer;
import com.zalrirel.ViewBindings;
import com.zalrirel.ActionClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SettingsActivity extends BaseActivity {

    /**
     * The fragment is added only when bundle is null; on recreation the fragment manager restores
     * the earlier fragment, so adding it again would stack a second copy in the container.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493071);
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // getClass() dereferences the manager, so a null manager fails here with a
            // NullPointerException rather than inside the transaction.
            supportFragmentManager.getClass();
            FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
            fragmentTransaction.replace(2131296849, new SettingsFragment(), null);
            fragmentTransaction.commit(false);
        }
        // The action bar is null when the theme provides none, and the up arrow is then skipped.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static final class SettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * getValue() is called only in the update branch of onPreferenceTreeClick, where the
         * result is cast to UpdateChecker.
         */
        public final Lazy viewModel$delegate;

        public SettingsFragment() {
            ComponentFactory componentFactory = new ComponentFactory(this, 13);
            this.viewModel$delegate = new Lazy(componentFactory);
        }

        // Inflates the preference XML and installs it (or the sub-screen named by rootKey) as this fragment's screen.
        @Override
        public final void onCreatePreferences(String rootKey) {
            // preferenceManager stays null until the base class has run onCreate, so inflating
            // before then is refused.
            PreferenceManager preferenceManager = this.preferenceManager;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context requireContext = requireContext();
            // While noCommit is true, writes made during inflation and attachment collect in the
            // manager's editor, and the single apply() below flushes them before the flag is
            // cleared.
            preferenceManager.noCommit = true;
            PreferenceInflater preferenceInflater = new PreferenceInflater(requireContext, preferenceManager);
            XmlResourceParser xml2 = requireContext.getResources().getXml(2132213767);
            PreferenceGroup inflateFromResource;
            try {
                inflateFromResource = preferenceInflater.inflate(xml2);
            } finally {
                xml2.close();
            }
            // The cast assumes the XML root is a PreferenceScreen; any other root throws
            // ClassCastException here.
            PreferenceScreen inflatedScreen = (PreferenceScreen) inflateFromResource;
            Preference findPreference = inflatedScreen;
            findPreference.onAttachedToHierarchy(preferenceManager);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.noCommit = false;
            // With a rootKey, only the matching nested screen is shown. A missing key returns
            // null, which also fails the instanceof check, so an unknown key and a non-screen key
            // both throw IllegalArgumentException.
            if (rootKey != null) {
                findPreference = inflatedScreen.findPreference(rootKey);
                if (!(findPreference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(PathBuilder.concat("Preference object with key ", rootKey,
                            " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen newScreen = (PreferenceScreen) findPreference;
            PreferenceManager preferenceManager2 = this.preferenceManager;
            PreferenceGroup preferenceScreen = (PreferenceScreen) preferenceManager2.preferenceScreen;
            // Installing the screen that is already set does nothing. Otherwise the old screen is
            // detached before the manager points at the new one.
            if (newScreen != preferenceScreen) {
                if (preferenceScreen != null) {
                    preferenceScreen.onDetached();
                }
                preferenceManager2.preferenceScreen = newScreen;
                if (newScreen != null) {
                    this.havePrefs = true;
                    // Before initialisation finishes, the base fragment binds the new screen
                    // later. After that, message 1 is queued on the handler, and the hasMessages
                    // check stops repeated swaps from queuing it more than once.
                    if (this.initDone) {
                        Handler handler = this.mHandler;
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }
        }

        /**
         * List preferences open the custom ListPreferenceDialog, which receives the preference key
         * in its arguments and this fragment as its target. The tag is the one the preference
         * library uses for its own dialogs. Every other dialog preference takes the library's
         * default path.
         */
        @Override
        public final void onDisplayPreferenceDialog(Preference preference) {
            Intrinsics.checkNotNullParameter(preference, "preference");
            if (preference instanceof ListPreference) {
                Preference listPreference = (ListPreference) preference;
                ListPreferenceDialog listPreferenceDialog = new ListPreferenceDialog();
                listPreferenceDialog.setArguments(SingletonMap.bundleOf(new Pair2("key", listPreference.key)));
                listPreferenceDialog.setTargetFragment(this);
                listPreferenceDialog.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
                return;
            }

            super.onDisplayPreferenceDialog(preference);
        }

        /**
         * The tapped key is matched against string resources in order, and only the first match
         * runs. Empty or unmatched keys get just the default handling, and every branch that
         * finishes returns the super result.
         */
        @Override
        public final boolean onPreferenceTreeClick(Preference preference) {
            Intrinsics.checkNotNullParameter(preference, "preference");
            String key = preference.key;
            if (!TextUtils.isEmpty(key)) {
                if (Intrinsics.areEqual(key, getString(2131951781))) {
                    Context requireContext2 = requireContext();
                    View inflate = getLayoutInflater().inflate(2131492936, null, false);
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    // i holds the ID of the view currently being looked up, so when a lookup
                    // returns null the exception after the nested checks names exactly that view.
                    int i = 2131296533;

                    ImageButton imageButton = (ImageButton) ViewBindings.findChildView(inflate, 2131296533);
                    if (imageButton != null) {
                        i = 2131296583;

                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildView(inflate, 2131296583);
                        if (imageButton2 != null) {
                            i = 2131297011;

                            ImageButton imageButton3 = (ImageButton) ViewBindings.findChildView(inflate, 2131297011);
                            if (imageButton3 != null) {
                                i = 2131297014;
                                ImageButton imageButton4 = (ImageButton) ViewBindings.findChildView(inflate, 2131297014);
                                if (imageButton4 != null) {
                                    // The first button gets a ClickAction on this fragment. The
                                    // other three get ActionClickListener instances on the
                                    // context, told apart only by the number passed in.
                                    imageButton.setOnClickListener(new ClickAction(this, 18));
                                    imageButton2.setOnClickListener(new ActionClickListener(requireContext2, 1));
                                    imageButton4.setOnClickListener(new ActionClickListener(requireContext2, 2));
                                    imageButton3.setOnClickListener(new ActionClickListener(requireContext2, 3));

                                    // The inflated layout becomes the dialog's custom view; the
                                    // shown dialog is not kept, so nothing here dismisses it.
                                    AlertDialogBuilderBase builder = new AlertDialogBuilder2(requireContext());
                                    ((AlertParams) builder.params).view = linearLayout;
                                    builder.show();
                                    return super.onPreferenceTreeClick(preference);
                                }
                            }
                        }
                    }
                    // Reached only when one of the four buttons is missing from the layout, so a
                    // broken layout throws instead of showing a partial dialog.
                    String resourceName = inflate.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else if (Intrinsics.areEqual(key, getString(2131951716))) {
                    // The view model comes from the lazy delegate, and its DownloadCoroutine is
                    // launched in the scope returned for this fragment by lifecycleScope.
                    UpdateChecker viewModel = (UpdateChecker) this.viewModel$delegate.getValue();
                    CoroutineScope lifecycleScope = BitmapUtils.lifecycleScope(this);
                    viewModel.getClass();
                    CoroutineLauncher.launch(lifecycleScope, null, new DownloadCoroutine(false, viewModel, null), 3);
                } else if (Intrinsics.areEqual(key, getString(2131951705))) {
                    AppUtils2.openSupport(requireContext());
                } else if (Intrinsics.areEqual(key, getString(2131951922))) {
                    // openFacebookProfile tries the app URI first and falls back to the web page.
                    openFacebookProfile("100000000000000");
                } else if (Intrinsics.areEqual(key, getString(2131951945))) {
                    AppUtils2.openUrl(requireContext(), "https://www.partner.example");
                } else if (Intrinsics.areEqual(key, getString(2131951677))) {
                    AppUtils2.openUrl(requireContext(), "https://www.youtube.com/channel/UCEXAMPLECHANNEL");
                } else if (Intrinsics.areEqual(key, getString(2131952344))) {
                    AppUtils2.openUrl(requireContext(), "https://forum.xda-developers.com/t/google-product-sans-for-android-10-oneui-2-5-samsung-phone.4203153/");
                } else if (Intrinsics.areEqual(key, getString(2131952398))) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(requireContext(), 2131952327, 0).show();
                } else if (Intrinsics.areEqual(key, getString(2131952219))) {
                    Context context = requireContext();
                    // One holder instance is shared by the consent text binding, the dropdown
                    // listener and the button handler, so all three act on the same object.
                    PolymorphicHolder polymorphicHolder = new PolymorphicHolder(context, 9);
                    View inflate2 = LayoutInflater.from(context).inflate(2131492939, null, false);
                    // Same lookup pattern as the first dialog: i2 holds the ID being checked. The
                    // TextInputLayout only has to exist and is not kept.
                    int i2 = 2131296397;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildView(inflate2, 2131296397);
                    if (materialButton != null) {
                        i2 = 2131296654;
                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildView(inflate2, 2131296654);
                        if (materialAutoCompleteTextView != null) {
                            i2 = 2131296655;
                            if (((TextInputLayout) ViewBindings.findChildView(inflate2, 2131296655)) != null) {
                                i2 = 2131296669;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildView(inflate2, 2131296669);
                                if (materialTextView != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) inflate2;
                                    DialogBinding binding = new DialogBinding(linearLayout2, materialButton, materialAutoCompleteTextView, materialTextView);

                                    AlertDialogBuilderBase builder2 = new AlertDialogBuilder2(context);
                                    ((AlertParams) builder2.params).view = linearLayout2;
                                    // show() returns the AlertDialog, which is handed to the
                                    // button's ClickHandler below; the views are filled after the
                                    // dialog is already visible.
                                    AlertDialog showDialog2 = builder2.show();
                                    String[] stringArray = context.getResources().getStringArray(2130903041);
                                    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                                    // i3 chooses which entry of the string array starts selected.
                                    // It is 0 unless one of the AppUtils4 device checks matches,
                                    // tested in order, which gives 1, 2 or 3. For example, a
                                    // device that passes only the third check gets i3 = 2, so the
                                    // third entry is shown and bindConsentText receives 2. The
                                    // array therefore needs at least four entries.
                                    int i3 = 0;
                                    if (AppUtils4.isOppoDevice() || AppUtils4.isRealmeDevice()) {
                                        i3 = 1;
                                    } else if (AppUtils4.isVivoDevice()) {
                                        i3 = 2;
                                    } else if (AppUtils4.isTranssionDevice()) {
                                        i3 = 3;
                                    }
                                    // The preset text is set before the items and the item
                                    // listener exist, so it does not go through
                                    // DropdownItemClickListener; bindConsentText is called
                                    // directly for the starting index instead.
                                    materialAutoCompleteTextView.setText(stringArray[i3]);
                                    PolymorphicHolder.bindConsentText(binding, polymorphicHolder, i3);
                                    materialAutoCompleteTextView.setSimpleItems(stringArray);
                                    materialAutoCompleteTextView.setOnItemClickListener(new DropdownItemClickListener(binding, polymorphicHolder));
                                    materialButton.setOnClickListener(new ClickHandler(polymorphicHolder, 15, showDialog2));
                                    return super.onPreferenceTreeClick(preference);
                                }
                            }
                        }
                    }
                    // Reached only when one of the four required views is missing from the layout.
                    String resourceName2 = inflate2.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
            }
            return super.onPreferenceTreeClick(preference);
        }

        // Opens the profile in the Facebook app, falling back to the web page if that fails.
        public final void openFacebookProfile(String str) {
            Intent intent = new Intent("android.intent.action.VIEW");
            try {
                intent.setData(Uri.parse(String.format("fb://%s/", Arrays.copyOf(new Object[]{"profile"}, 1)).concat(str)));
                startActivity(intent);
            } catch (Exception e) {
                intent.setData(Uri.parse("https://facebook.com/".concat(str)));
                startActivity(intent);
            }
        }

        /**
         * The listener is registered here and removed in onStop, so preference changes are handled
         * only while the fragment is started. The preferences are reached through the current
         * screen's manager, and a missing manager skips registration.
         */
        @Override
        public final void onStart() {
            super.onStart();
            PreferenceManager screenManager = ((PreferenceScreen) this.preferenceManager.preferenceScreen).preferenceManager;
            SharedPreferences sharedPreferences;
            if (screenManager != null) {
                sharedPreferences = screenManager.getSharedPreferences();
            } else {
                sharedPreferences = null;
            }
            if (sharedPreferences != null) {
                sharedPreferences.registerOnSharedPreferenceChangeListener(this);
            }
        }

        /**
         * Mirrors onStart: unregistering the same listener instance stops callbacks after the
         * fragment stops.
         */
        @Override
        public final void onStop() {
            super.onStop();
            PreferenceManager screenManager = ((PreferenceScreen) this.preferenceManager.preferenceScreen).preferenceManager;
            SharedPreferences sharedPreferences;
            if (screenManager != null) {
                sharedPreferences = screenManager.getSharedPreferences();
            } else {
                sharedPreferences = null;
            }
            if (sharedPreferences != null) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            }
        }

        @Override
        public final void onViewCreated(View view, Bundle bundle) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, bundle);
            // Each switch is set from the live state reported by BackgroundCheck or ContextUtils,
            // and only when that differs from what is shown. Because the checked field is assigned
            // directly, the dependency and change notifications are raised by hand to refresh
            // dependents and the row.
            SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) findPreference(getString(2131951819));
            if (switchPreferenceCompat != null) {
                boolean enabled = BackgroundCheck.isEnabled();
                if (switchPreferenceCompat.checked != enabled) {
                    switchPreferenceCompat.checked = enabled;
                    switchPreferenceCompat.notifyDependencyChange(switchPreferenceCompat.shouldDisableDependents());
                    switchPreferenceCompat.notifyChanged();
                }
            }
            SwitchPreferenceCompat switchPreferenceCompat2 = (SwitchPreferenceCompat) findPreference(getString(2131952359));
            if (switchPreferenceCompat2 != null) {
                boolean enabled = ContextUtils.isEnabled();
                if (switchPreferenceCompat2.checked != enabled) {
                    switchPreferenceCompat2.checked = enabled;
                    switchPreferenceCompat2.notifyDependencyChange(switchPreferenceCompat2.shouldDisableDependents());
                    switchPreferenceCompat2.notifyChanged();
                }
            }
            // ValueTransformer(11) becomes this list preference's change listener; the language
            // list below gets ValueTransformer(12).
            Preference listPreference = (ListPreference) findPreference(getString(2131952334));
            if (listPreference != null) {
                listPreference.onChangeListener = new ValueTransformer(11);
            }
            Preference findPreference = findPreference(getString(2131951716));
            if (findPreference != null) {
                // The summary is built from a format string filled with the version name and a
                // second string resource.
                findPreference.setSummary(getString(2131952209, "3.7.3", getString(2131952208)));
            }
            ListPreference listPreference2 = (ListPreference) findPreference("lang");
            if (listPreference2 != null) {
                // Language choices: the system default first, then every supported language.
                ArrayList pairs = new ArrayList<>(2);
                String systemDefault = getString(2131951883);
                pairs.add(new Pair2("system", systemDefault));
                // Each entry of UrlPrefixes.prefixes becomes a key and name pair, appended after
                // the system entry in the map's iteration order.
                Map languages = UrlPrefixes.prefixes;
                ArrayList languagePairs = new ArrayList<>(languages.size());
                for (Map.Entry entry : (Set<Map.Entry>) languages.entrySet()) {
                    Object languageKey = entry.getKey();
                    Object localizedName = entry.getValue();
                    languagePairs.add(new Pair2(languageKey, localizedName));
                }
                Object[] languageArray = languagePairs.toArray(new Pair2[0]);
                if (languageArray != null && languageArray.length > 0) {
                    pairs.ensureCapacity(pairs.size() + languageArray.length);
                    Collections.addAll(pairs, languageArray);
                }
                // Labels and values are read from values() and keySet() of the same map, so
                // position n in entries matches position n in entryValues. With a single prefix
                // entry en=English, the list shows the system label and then English, with values
                // "system" and "en".
                Map data = MapUtils.mapOf((Pair2[]) pairs.toArray(new Pair2[pairs.size()]));
                listPreference2.setEntries((CharSequence[]) data.values().toArray(new String[0]));
                listPreference2.entryValues = (CharSequence[]) ((Collection) data.keySet()).toArray(new String[0]);
                if (listPreference2.entries == null) {
                    listPreference2.loadEntries();
                }
                listPreference2.onChangeListener = new ValueTransformer(12);
            }
        }

        /**
         * Keys are compared with areEqual, so a null key matches neither branch and is ignored.
         */
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            if (Intrinsics.areEqual(str, getString(2131952359))) {
                // The stored boolean picks the mode: true gives StorageAccessMode.Shizuku, while
                // false or an absent value gives SAF, since the default passed is false.
                AppSettings.storageAccessMode = sharedPreferences.getBoolean(getString(2131952359), false) ? StorageAccessMode.Shizuku : StorageAccessMode.SAF;
            } else if (Intrinsics.areEqual(str, getString(2131951819))) {

                // The dialog appears on every change of this key, whether the switch was turned on
                // or off. Its negative button is wired to DialogConfirmListener with this
                // fragment.
                AlertDialogBuilder2 builder = new AlertDialogBuilder2(requireContext());
                builder.setTitle(2131952114);
                builder.setMessage(2131952216);
                builder.setNegativeButton(2131952133, new DialogConfirmListener(this, 4));
                builder.show();
            }
        }
    }
}
