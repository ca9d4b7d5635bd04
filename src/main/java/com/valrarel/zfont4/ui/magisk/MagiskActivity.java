/*
 * Shows two pages for one font, a create page and a details page, in a ViewPager2 with matching
 * tabs. The font name and path come from the launching intent's "name" and "path" extras, and both
 * pages receive the same pair. onCreate inflates and checks the layout, then builds the two
 * fragments and a PagerAdapter. It attaches a TabLayoutMediator by hand and opens on the details
 * tab unless the path mentions emoji. The activity registers itself as a menu provider; its help
 * item shows a dialog whose text is read from a raw resource.
 */
package com.valrarel.zfont4.ui.magisk;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrirel.ActionBar;
import com.zalrirel.AdapterObserver;
import com.zalrirel.AlertDialog;
import com.zalrirel.AlertDialogBuilder;
import com.zalrirel.AlertDialogBuilder2;
import com.zalrirel.AlertParams;
import com.zalrirel.AllowedExtensions;
import com.zalrirel.AppContext;
import com.zalrirel.AppUtils3;
import com.zalrirel.BaseFragment;
import com.zalrirel.CallbackWrapper;
import com.zalrirel.Charsets;
import com.zalrirel.CreateAppFragment;
import com.zalrirel.DialogShowListener;
import com.zalrirel.EventBridge;
import com.zalrirel.FontDetailFragment;
import com.zalrirel.FragmentManager;
import com.zalrirel.Intrinsics;
import com.zalrirel.Lifecycle;
import com.zalrirel.MenuProvider;
import com.zalrirel.PagerAdapter;
import com.zalrirel.RecyclerAdapter;
import com.zalrirel.SpannableBuilder;
import com.zalrirel.StringsKt;
import com.zalrirel.Tab;
import com.zalrirel.TabLayoutMediator;
import com.zalrirel.TabLayoutPageListener;
import com.zalrirel.ViewBindings;
import com.zalrirel.ViewPagerTabSelectedListener;
import com.valrarel.zfont4.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;

public final class MagiskActivity extends AppContext implements MenuProvider {
    public static final int STABLE;
    /**
     * Holds the root LinearLayout, with the TabLayout as primary and the ViewPager2 as secondary.
     */
    public EventBridge binding;
    /**
     * Filled from the "name" intent extra; a missing extra makes checkNotNull throw at the start
     * of onCreate.
     */
    public String fontName;
    /**
     * Filled from the "path" intent extra; it feeds both fragments and the emoji check.
     */
    public String fontPath;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("name");
        Intrinsics.checkNotNull(stringExtra);
        this.fontName = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("path");
        Intrinsics.checkNotNull(stringExtra2);
        this.fontPath = stringExtra2;
        // Inflated with no parent because setContentView attaches the root afterwards.
        View inflate = getLayoutInflater().inflate(R.layout.activity_magisk, null, false);
        int i2 = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_layout);
        if (tabLayout != null) {
            i2 = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.view_pager);
            if (viewPager2 != null) {
                this.binding = new EventBridge((LinearLayout) inflate, tabLayout, viewPager2);
                setContentView(inflate);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    // Shows the up arrow handled by onSupportNavigateUp.
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                String str = this.fontName;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("name");
                    throw null;
                }
                String str2 = this.fontPath;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("font");
                    throw null;
                }
                CreateAppFragment createAppFragment = new CreateAppFragment();
                // Both fragments get separate bundles with the same keys, "name" and "path".
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", str);
                bundle2.putString("path", str2);
                createAppFragment.setArguments(bundle2);
                String str3 = this.fontName;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("name");
                    throw null;
                }
                String str4 = this.fontPath;
                if (str4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("font");
                    throw null;
                }
                FontDetailFragment fontDetailFragment = new FontDetailFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str3);
                bundle3.putString("path", str4);
                fontDetailFragment.setArguments(bundle3);
                // Array order fixes the page order: index 0 is the create page and index 1 the
                // details page, matching the title order and getTabAt(1).
                BaseFragment[] baseFragmentArr = {createAppFragment, fontDetailFragment};
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                Lifecycle lifecycle = this.lifecycle;
                PagerAdapter pagerAdapter = new PagerAdapter(supportFragmentManager, lifecycle, baseFragmentArr);
                EventBridge eventBridge = this.binding;
                if (eventBridge == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) eventBridge.secondary).setAdapter(pagerAdapter);
                String[] strArr2 = {getString(R.string.create_app), getString(R.string.details)};
                EventBridge eventBridge2 = this.binding;
                if (eventBridge2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Link the tabs to the pager pages.
                CallbackWrapper mediatorCallback = new CallbackWrapper(strArr2, 14);
                TabLayout tabLayout2 = (TabLayout) eventBridge2.primary;
                ViewPager2 viewPager22 = (ViewPager2) eventBridge2.secondary;
                TabLayoutMediator mediator = new TabLayoutMediator(tabLayout2, viewPager22, mediatorCallback);
                // A mediator may attach only once.
                if (mediator.attached) {
                    throw new IllegalStateException("TabLayoutMediator is already attached");
                }
                mediator.adapter = viewPager22.getAdapter();
                if (mediator.adapter == null) {
                    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                }
                mediator.attached = true;
                // The page-change callback moves the tab indicator when the user swipes. The
                // tab-selected listener moves the pager when a tab is tapped, and the contains
                // check keeps it from being added twice.
                TabLayoutPageListener tabLayoutPageListener = new TabLayoutPageListener(tabLayout2);
                ((ArrayList) viewPager22.mExternalPageChangeCallbacks.mCallbacks).add(tabLayoutPageListener);
                ViewPagerTabSelectedListener viewPagerTabSelectedListener = new ViewPagerTabSelectedListener(viewPager22, true);
                ArrayList arrayList = tabLayout2.selectedListeners;
                if (!arrayList.contains(viewPagerTabSelectedListener)) {
                    arrayList.add(viewPagerTabSelectedListener);
                }
                // Registers AdapterObserver(mediator, 2) on the pager adapter so adapter data
                // changes reach the mediator.
                AdapterObserver adapterObserver = new AdapterObserver(mediator, 2);
                ((RecyclerAdapter) mediator.adapter).registerAdapterDataObserver(adapterObserver);
                // Tabs are created from the adapter first, then the indicator is placed on the
                // pager's current item.
                mediator.populateTabsFromPagerAdapter();
                tabLayout2.setScrollPosition(viewPager22.getCurrentItem(), 0.0f, true, true, true);
                String str5 = this.fontPath;
                if (str5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("font");
                    throw null;
                }
                String path = new File(str5).getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // The path is lowercased with Locale.ROOT and also searched case-insensitively.
                // For example, "/f/NotoColorEmoji.ttf" matches and stays on page 0, while
                // "/f/Roboto.ttf" does not match and selects tab 1.
                String lowerCase = path.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (!StringsKt.contains(lowerCase, "emoji", true)) {
                    EventBridge eventBridge3 = this.binding;
                    if (eventBridge3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Tab tabAt = ((TabLayout) eventBridge3.primary).getTabAt(1);
                    if (tabAt != null) {
                        TabLayout tabLayout3 = tabAt.parent;
                        // A tab with no parent cannot be selected, so this throws
                        // IllegalArgumentException.
                        if (tabLayout3 == null) {
                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                        }
                        tabLayout3.selectTab(tabAt, true);
                    }
                }
                // Makes this activity's menu callbacks active.
                addMenuProvider(this);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() != R.id.help) {
            return false;
        }
        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this);
        alertDialogBuilder2.setTitle(R.string.help);
        SpannableBuilder spannableBuilder = AlertDialogBuilder.of(this);
        // Reads the whole raw guide as UTF-8 through an 8192-character buffer. On failure,
        // closeQuietly receives the exception and it is rethrown; on success the reader is closed
        // with null.
        InputStream openRawResource = getResources().openRawResource(R.raw.magisk_help_basic_guide);
        Intrinsics.checkNotNullExpressionValue(openRawResource, "openRawResource(...)");
        Charset charset = Charsets.UTF_8;
        InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, charset);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String readText;
        try {
            readText = AllowedExtensions.readText(bufferedReader);
        } catch (Throwable e) {
            AppUtils3.closeQuietly(bufferedReader, e);
            throw e;
        }
        AppUtils3.closeQuietly(bufferedReader, null);
        // The text passes through SpannableBuilder.build and is set directly on the dialog's
        // AlertParams message.
        SpannableStringBuilder message = spannableBuilder.build(readText);
        ((AlertParams) alertDialogBuilder2.params).message = message;
        alertDialogBuilder2.setPositiveButton(R.string.ok, null);
        AlertDialog create = alertDialogBuilder2.create();
        // The show listener is attached before show so that it fires for this display.
        create.setOnShowListener(new DialogShowListener(create, 0));
        create.show();
        return true;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Fills the menu from R.menu.magisk, which supplies the help item.
        menuInflater.inflate(R.menu.magisk, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The back dispatcher runs first, then the superclass result is returned.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onSupportNavigateUp();
    }
}
