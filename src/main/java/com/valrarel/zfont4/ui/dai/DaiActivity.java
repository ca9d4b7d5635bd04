/*
 * Runs a three-step instruction screen for one font, taking the font's name and file path from two
 * required intent extras. The layout is inflated once and each of its eight child views is looked
 * up in a fixed order; the first one missing ends creation with an exception naming its resource.
 * The found views are held in a FontInstaller2 binding, which the rest of onCreate reads to fill
 * in step texts, attach one DaiClickListener per step button and load an ad into the ad frame.
 * Several texts and one button label switch on FontStorage.isAlternate().
 */
package com.valrarel.zfont4.ui.dai;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.AdViewHelper;
import com.zalrirel.AppBar;
import com.zalrirel.AppContext;
import com.zalrirel.Checks;
import com.zalrirel.DaiClickListener;
import com.zalrirel.FontInstaller2;
import com.zalrirel.FontStorage;
import com.zalrirel.TextFormatter;
import com.zalrirel.TextFormatters;
import com.zalrirel.ViewUtils;

import java.io.File;

/**
 * Screen state is built in onCreate; the name and file fields are set before the binding exists.
 */
public final class DaiActivity extends AppContext {
    public static final int DEFAULT_INDEX;
    /**
     * Holds the eight views found in onCreate; null until every lookup has succeeded.
     */
    public FontInstaller2 binding;
    /**
     * Font name from the "name" extra, used to build the step 1 text.
     */
    public String name;
    /**
     * File built from the "path" extra; nothing else in this class reads it.
     */
    public File file;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are required: Checks.checkNotNull is called on each before it is stored,
        // ahead of any layout work.
        String name = getIntent().getStringExtra("name");
        Checks.checkNotNull(name);
        this.name = name;
        String stringExtra = getIntent().getStringExtra("path");
        Checks.checkNotNull(stringExtra);
        this.file = new File(stringExtra);
        // Inflated with no parent and without attaching; setContentView attaches the root once all
        // lookups have succeeded.
        View view = getLayoutInflater().inflate(2131492893, null, false);
        // Each lookup records its id so a missing view can be reported below.
        int id = 2131296341;
        FrameLayout adFrame = (FrameLayout) ViewUtils.findChildViewById(view, 2131296341);
        if (adFrame != null) {
            id = 2131296462;
            TextView noteText = (TextView) ViewUtils.findChildViewById(view, 2131296462);
            if (noteText != null) {
                id = 2131296895;
                MaterialButton step1Button = (MaterialButton) ViewUtils.findChildViewById(view, 2131296895);
                if (step1Button != null) {
                    id = 2131296896;
                    TextView step1Text = (TextView) ViewUtils.findChildViewById(view, 2131296896);
                    if (step1Text != null) {
                        id = 2131296898;
                        MaterialButton step2Button = (MaterialButton) ViewUtils.findChildViewById(view, 2131296898);
                        if (step2Button != null) {
                            id = 2131296899;
                            TextView step2Text = (TextView) ViewUtils.findChildViewById(view, 2131296899);
                            if (step2Text != null) {
                                id = 2131296901;
                                MaterialButton step3Button = (MaterialButton) ViewUtils.findChildViewById(view, 2131296901);
                                if (step3Button != null) {
                                    id = 2131296902;
                                    TextView step3Text = (TextView) ViewUtils.findChildViewById(view, 2131296902);
                                    if (step3Text != null) {
                                        // Only reached when all eight views were found; the
                                        // layout's root must be a NestedScrollView or this cast
                                        // throws.
                                        NestedScrollView root = (NestedScrollView) view;
                                        this.binding = new FontInstaller2(root, adFrame, noteText, step1Button, step1Text,
                                                step2Button, step2Text, step3Button, step3Text);
                                        setContentView(root);
                                        // The action bar may be absent, so the Up arrow is enabled
                                        // only when one exists.
                                        AppBar actionBar = getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                        }
                                        // One formatter is created and reused for every styled
                                        // text below.
                                        TextFormatter textFormatter = TextFormatters.create(this);

                                        FontInstaller2 fontInstaller2 = this.binding;
                                        // Every read of the binding or name repeats this null
                                        // check; throwUninitialized is expected to throw, and the
                                        // following throw ends the branch in case it returns.
                                        if (fontInstaller2 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        String str = this.name;
                                        if (str == null) {
                                            Checks.throwUninitialized("name");
                                            throw null;
                                        }
                                        // The inner string is built from the font name, and the
                                        // result is then passed as the argument of the outer step
                                        // 1 string.
                                        SpannableStringBuilder fontNameText = textFormatter.format(getString(2131951762,
                                                getString(2131952167, str)));
                                        ((TextView) fontInstaller2.step1Text).setText(fontNameText);
                                        FontInstaller2 fontInstaller22 = this.binding;
                                        if (fontInstaller22 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) fontInstaller22.step1Button).setOnClickListener(new DaiClickListener(this, 0));
                                        FontInstaller2 fontInstaller23 = this.binding;
                                        if (fontInstaller23 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((TextView) fontInstaller23.step2Text).setText(textFormatter.format(getString(FontStorage.isAlternate() ? 2131951787 : 2131951786)));
                                        FontInstaller2 fontInstaller24 = this.binding;
                                        if (fontInstaller24 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) fontInstaller24.step2Button).setOnClickListener(new DaiClickListener(this, 1));
                                        FontInstaller2 fontInstaller25 = this.binding;
                                        if (fontInstaller25 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((TextView) fontInstaller25.step3Text).setText(textFormatter.format(getString(FontStorage.isAlternate() ? 2131951761 : 2131951760)));
                                        FontInstaller2 fontInstaller26 = this.binding;
                                        if (fontInstaller26 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) fontInstaller26.step3Button).setText(FontStorage.isAlternate() ? 2131951948 : 2131951790);
                                        FontInstaller2 fontInstaller27 = this.binding;
                                        if (fontInstaller27 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) fontInstaller27.step3Button).setOnClickListener(new DaiClickListener(this, 2));
                                        FontInstaller2 fontInstaller28 = this.binding;
                                        if (fontInstaller28 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((TextView) fontInstaller28.noteText).setText(textFormatter.format(getString(2131951763)));
                                        AdViewHelper helper = new AdViewHelper(this);
                                        FontInstaller2 fontInstaller29 = this.binding;
                                        if (fontInstaller29 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        FrameLayout frameLayout = (FrameLayout) fontInstaller29.adFrame;
                                        Checks.checkNotNullExpressionValue(frameLayout, "adFrame");
                                        // The ad goes into the adFrame view, with one argument
                                        // read from a dimension resource and converted to int by
                                        // truncation.
                                        AdViewHelper.loadAd$default(helper, frameLayout, false, (int) getResources().getDimension(2131166016), 0, null, 118);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the resource of the first lookup that returned null; for example, if the
        // step 2 button is missing, the message names that resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Sends the Up arrow through the back-press dispatcher so it acts as Back does, then returns
     * the superclass result.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return super.onSupportNavigateUp();
    }
}
