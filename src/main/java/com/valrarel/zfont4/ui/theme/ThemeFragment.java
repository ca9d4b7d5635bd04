/*
 * Shows a theme screen whose layout holds one floating action button. onCreate gives the file
 * picker launcher its callback, onCreateView inflates the layout and builds the binding, and
 * onViewCreated attaches the click listener to the button. onDestroyView drops the binding, so the
 * binding is non-null only between onCreateView and onDestroyView, and onViewCreated relies on
 * that order. The static showInstallMethodsDialog offers a list of install methods and hands the
 * font details to the listener for whichever item is chosen.
 */
package com.valrarel.zfont4.ui.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrirel.AppInfo;
import com.zalrirel.BaseFragment;
import com.zalrirel.Checks;
import com.zalrirel.ClickListener;
import com.zalrirel.DelegatingHandler;
import com.zalrirel.DialogBuilder;
import com.zalrirel.FilePickerLauncher;
import com.zalrirel.FontSource;
import com.zalrirel.FragmentCallback;
import com.zalrirel.ThemeItemClickListener;
import com.zalrirel.ViewUtils;
import com.valrarel.zfont4.R;

public final class ThemeFragment extends BaseFragment {
    /**
     * Holds the root layout and the action button. It is assigned in onCreateView and cleared in
     * onDestroyView, so reading it outside that window gives null.
     */
    public DelegatingHandler binding;
    /**
     * Built when the fragment is constructed, so it already exists when onCreate assigns its
     * callback.
     */
    public final FilePickerLauncher lifecycleHelper = new FilePickerLauncher(this);

    /**
     * Static, so the fragment is passed in explicitly. Its context is used for the dialog, and
     * every list item is routed to a ThemeItemClickListener that carries the font path, source,
     * name and app info.
     */
    public static final void showInstallMethodsDialog(ThemeFragment themeFragment, String fontPath, FontSource fontSource, String fontName, AppInfo appInfo) {
        DialogBuilder dialogBuilder = new DialogBuilder(themeFragment.getContext());
        dialogBuilder.setTitle(R.string.how_to_install);
        dialogBuilder.setItems(R.array.install_settings_methods, new ThemeItemClickListener(themeFragment, fontPath, fontSource, fontName, appInfo, 0));
        dialogBuilder.setNegativeButton(R.string.alert_cancel, null);
        dialogBuilder.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The callback is attached in onCreate, before onCreateView and onViewCreated create the
        // view and its button.
        FragmentCallback fragmentCallback = new FragmentCallback(this, 2);
        this.lifecycleHelper.callback = fragmentCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_theme, viewGroup, false);
        // i keeps the id being looked up so that the exception at the end can name the missing
        // view.
        int i = R.id.actionC;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewUtils.findChildViewById(inflate, R.id.actionC);
        // If the button is absent, no binding is stored and the method throws instead of returning
        // a partial view.
        if (floatingActionButton != null) {
            this.binding = new DelegatingHandler((RelativeLayout) inflate, floatingActionButton, 20);
            RelativeLayout root = (RelativeLayout) inflate;
            Checks.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Sets the inherited destroyed flag and releases the binding so that the old view
        // hierarchy is not kept after the view is gone.
        this.destroyed = true;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        DelegatingHandler delegatingHandler = this.binding;
        // Fails at once if this runs when onCreateView has not stored a binding.
        Checks.checkNotNull(delegatingHandler);
        ((FloatingActionButton) delegatingHandler.delegate).setOnClickListener(new ClickListener(this, 19));
    }
}
