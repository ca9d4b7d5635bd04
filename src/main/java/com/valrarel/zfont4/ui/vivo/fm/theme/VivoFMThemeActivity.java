/*
 * Shows a guide screen built from guide cards, picking one of two layouts by whether baseFont is
 * set. Each branch inflates its layout, looks up every required child view in turn, and throws if
 * one is absent, naming the resource of the first missing view. Once all views are found it
 * installs the layout, attaches a file-manager card and a native ad, then wires each card's action
 * button to a listener picked by a numeric code. The ad manager is built lazily, so it first comes
 * into being when onCreate asks for it.
 */
package com.valrarel.zfont4.ui.vivo.fm.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.ClickHandler;
import com.zalrirel.ComponentFactory;
import com.zalrirel.FileManagerCard;
import com.zalrirel.FontBaseActivity;
import com.zalrirel.Lazy;
import com.zalrirel.NativeAdManager;
import com.zalrirel.PathBuilder;
import com.zalrirel.ThemeClickListener;
import com.zalrirel.ThemeLongClickListener;
import com.zalrirel.ViewBindings;
import com.zalrirel.VivoGuideCardBinding;
import com.valrarel.zfont4.widget.VivoGuideCard;

public final class VivoFMThemeActivity extends FontBaseActivity {
    /**
     * The NativeAdManager behind this Lazy is only built on the first getValue call, which happens
     * in onCreate after the layout is installed.
     */
    public final Lazy adManager;

    public VivoFMThemeActivity() {
        // The factory gets this activity and the selector 19; Lazy invokes it later, so
        // constructing the activity creates no ad manager yet.
        ComponentFactory factory = new ComponentFactory(this, 19);
        adManager = new Lazy(factory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // i is the ID named in the exception. It starts at the midFontName ID so a failed lookup
        // of that ID needs no reassignment. For example, if baseFont is set and midFontName is
        // null, i is still 2131296904 and the message names that view; if midThemeName is null, i
        // was set to 2131296905 just before.
        int i = 2131296904;
        // With baseFont set, the layout has font-name and theme-name cards whose bodies are filled
        // from baseFont, fileName and name; otherwise a second layout is used whose cards only
        // receive click listeners.
        if (this.baseFont != null) {
            // With a null parent and attachToRoot false, the inflated tree stays detached until
            // setContentView installs it.
            View inflate = getLayoutInflater().inflate(2131492904, null, false);
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296341);
            if (adContainer != null) {
                FrameLayout fileManagerContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296565);
                if (fileManagerContainer != null) {
                    // The cast assumes the layout root is a ScrollView; any other root throws
                    // ClassCastException here.
                    ScrollView root = (ScrollView) inflate;
                    VivoGuideCard videoGuide = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296894);
                    if (videoGuide != null) {
                        VivoGuideCard midDirectory = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296897);
                        if (midDirectory != null) {
                            // This card is only checked for presence and is not referenced again
                            // in this branch.
                            if ((VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296900) != null) {
                                VivoGuideCard midFontName = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296904);
                                if (midFontName != null) {
                                    // i is updated before the lookup so a null result reports this
                                    // ID.
                                    i = 2131296905;
                                    VivoGuideCard midThemeName = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296905);
                                    if (midThemeName != null) {
                                        // Content is set only after every required view is found,
                                        // so a failed lookup never leaves a partly wired screen.
                                        setContentView(root);
                                        // The card instance is not stored; it receives the
                                        // activity twice and the container it works in.
                                        new FileManagerCard(this, this, fileManagerContainer);
                                        // 118 is the default-argument mask
                                        NativeAdManager.loadAd((NativeAdManager) this.adManager.getValue(), adContainer, false,
                                                (int) getResources().getDimension(2131166016), 0, null, 118);

                                        ((MaterialButton) videoGuide.binding.actionButton).setOnClickListener(new ThemeClickListener(this, 4));
                                        // The body is a formatted string containing the base font
                                        // name; setBody renders it as markdown.
                                        videoGuide.setBody(getString(2131951874, this.baseFont.name));

                                        // The path is the base font name with ".itz" appended; a
                                        // base font named "Roboto" gives "Roboto.itz".
                                        String path = PathBuilder.concat(new StringBuilder(), this.baseFont.name, ".itz");

                                        // The path fills both format arguments, and the same value
                                        // is captured by the ClickHandler on this card's button,
                                        // so the link text and the button act on one path.
                                        midDirectory.setBodyLinkClickable(getString(2131951860, path, path));
                                        VivoGuideCardBinding midDirectoryBinding = midDirectory.binding;
                                        ((MaterialButton) midDirectoryBinding.actionButton).setOnClickListener(new ClickHandler(this, 20, path));
                                        ((MaterialButton) midDirectoryBinding.actionButton).setOnLongClickListener(new ThemeLongClickListener(this, 1));

                                        // fileName and the base font name fill this card's body.
                                        midFontName.setBody(getString(2131951870, this.fileName, this.baseFont.name));
                                        ((MaterialButton) midFontName.binding.actionButton).setOnClickListener(new ThemeClickListener(this, 5));

                                        midThemeName.setBody(getString(2131951853, this.name));
                                        // Returning here skips the shared throw that ends this
                                        // branch.
                                        return;
                                    }
                                }
                            } else {
                                i = 2131296900;
                            }
                        } else {
                            i = 2131296897;
                        }
                    } else {
                        i = 2131296894;
                    }
                } else {
                    i = 2131296565;
                }
            } else {
                i = 2131296341;
            }
            // Reached only after a failed lookup; getResourceName turns i into a readable resource
            // name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // Reached only when baseFont is null.
        View inflate = getLayoutInflater().inflate(2131492906, null, false);
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296341);
        if (adContainer != null) {
            FrameLayout fileManagerContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296565);
            if (fileManagerContainer != null) {
                ScrollView root = (ScrollView) inflate;
                VivoGuideCard videoGuide = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296894);
                if (videoGuide != null) {
                    VivoGuideCard midDirectory = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296897);
                    if (midDirectory != null) {
                        if ((VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296900) != null) {
                            VivoGuideCard midFontName = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296903);
                            if (midFontName != null) {
                                // Presence-only check; on failure i still holds its initial value,
                                // which is this same ID, so the message is correct.
                                if ((VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296904) != null) {
                                    i = 2131296906;
                                    VivoGuideCard lastCard = (VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296906);
                                    if (lastCard != null) {
                                        i = 2131296907;
                                        if ((VivoGuideCard) ViewBindings.findChildViewById(inflate, 2131296907) != null) {
                                            setContentView(root);
                                            new FileManagerCard(this, this, fileManagerContainer);
                                            // 118 is the default-argument mask
                                            NativeAdManager.loadAd((NativeAdManager) this.adManager.getValue(), adContainer, false,
                                                    (int) getResources().getDimension(2131166016), 0, null, 118);

                                            ((MaterialButton) videoGuide.binding.actionButton).setOnClickListener(new ThemeClickListener(this, 0));
                                            // Click codes 0 to 3 and long-click code 0 are used
                                            // here, apart from codes 4, 5 and long-click 1 in the
                                            // baseFont branch, so each layout's buttons reach
                                            // different handlers.
                                            VivoGuideCardBinding midDirectoryBinding = midDirectory.binding;
                                            ((MaterialButton) midDirectoryBinding.actionButton).setOnClickListener(new ThemeClickListener(this, 1));
                                            ((MaterialButton) midDirectoryBinding.actionButton).setOnLongClickListener(new ThemeLongClickListener(this, 0));
                                            ((MaterialButton) midFontName.binding.actionButton).setOnClickListener(new ThemeClickListener(this, 2));

                                            ((MaterialButton) lastCard.binding.actionButton).setOnClickListener(new ThemeClickListener(this, 3));
                                            return;
                                        }
                                    }
                                }
                            } else {
                                i = 2131296903;
                            }
                        } else {
                            i = 2131296900;
                        }
                    } else {
                        i = 2131296897;
                    }
                } else {
                    i = 2131296894;
                }
            } else {
                i = 2131296565;
            }
        } else {
            i = 2131296341;
        }
        // Same failure path as the first branch, naming the first view this layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
