/*
 * Shows one of two guide layouts, chosen by whether the inherited baseFont is set. With a base
 * font it inflates vivo_fm_activity, requires six cards, fills their text from the base font name,
 * a derived ".itz" file name, fileName and fontName, and attaches click and long-click handlers.
 * Without one it inflates vivo_fm_itz_activity, requires eight cards and only wires buttons on
 * five of them. Both branches set the ScrollView root as content, attach ChannelHolderB to the
 * holder frame and load an ad through the lazily built helper. Each branch throws with the name of
 * the first missing view.
 */
package com.valrarel.zfont4.ui.vivo.fm.font;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.ActionClickListener2;
import com.zalrirel.ActivityBrowserBinding;
import com.zalrirel.AdViewHelper;
import com.zalrirel.AppInfo;
import com.zalrirel.ChannelHolderB;
import com.zalrirel.Checks;
import com.zalrirel.ClickHandler;
import com.zalrirel.ComponentFactory;
import com.zalrirel.FontBaseActivity;
import com.zalrirel.Lazy;
import com.zalrirel.LongClickListener;
import com.zalrirel.StringBuilders;
import com.zalrirel.ViewUtils;
import com.valrarel.zfont4.R;
import com.valrarel.zfont4.widget.VivoGuideCard;

public final class VivoFMFontActivity extends FontBaseActivity {
    /**
     * Defers building the helper through ComponentFactory. Both branches of onCreate read it via
     * the local lazy and cast it to AdViewHelper.
     */
    public final Lazy guideHelperLazy;

    public VivoFMFontActivity() {
        this.guideHelperLazy = new Lazy(new ComponentFactory(this, 18));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A single local reference serves both branches, since only one of them runs.
        Lazy lazy = this.guideHelperLazy;
        // The layout and its guide cards depend on whether a base font is set.
        if (this.baseFont != null) {
            // Base-font branch: inflated without a parent and shown only once all its lookups
            // succeed.
            View inflate = getLayoutInflater().inflate(R.layout.vivo_fm_activity, null, false);
            // i tracks the id being looked up so that the throw ending this branch names the
            // missing view.
            int i = R.id.ad;
            FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildViewById(inflate, R.id.ad);
            if (frameLayout != null) {
                i = R.id.channelHolder;
                FrameLayout frameLayout2 = (FrameLayout) ViewUtils.findChildViewById(inflate, R.id.channelHolder);
                if (frameLayout2 != null) {
                    ScrollView scrollView = (ScrollView) inflate;
                    i = 2131296894;
                    VivoGuideCard vivoGuideCard = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296894);
                    if (vivoGuideCard != null) {
                        i = 2131296897;
                        VivoGuideCard vivoGuideCard2 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296897);
                        if (vivoGuideCard2 != null) {
                            i = 2131296900;
                            // The third card must exist, but this branch keeps no reference to it
                            // and changes nothing on it.
                            if (((VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296900)) != null) {
                                i = 2131296903;
                                VivoGuideCard vivoGuideCard3 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296903);
                                if (vivoGuideCard3 != null) {
                                    i = 2131296904;
                                    VivoGuideCard vivoGuideCard4 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296904);
                                    if (vivoGuideCard4 != null) {
                                        i = 2131296905;
                                        VivoGuideCard vivoGuideCard5 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296905);
                                        if (vivoGuideCard5 != null) {
                                            // Content, channel holder and ad are set up only after
                                            // all eight lookups in this branch pass.
                                            setContentView(scrollView);
                                            new ChannelHolderB(this, this, frameLayout2);
                                            // Same ad setup as the other branch: the guide_a_h
                                            // dimension is truncated to int pixels and the ad goes
                                            // into the ad frame.
                                            AdViewHelper.loadAd$default((AdViewHelper) lazy.getValue(), frameLayout, false, (int) getResources().getDimension(R.dimen.guide_a_h), 0, null, 118);
                                            ((MaterialButton) vivoGuideCard.binding.actionButton).setOnClickListener(new ActionClickListener2(this, 7));
                                            // The first card's button got listener 7 just above;
                                            // its body is copy_g_drive with the base font name.
                                            AppInfo appInfo = this.baseFont;
                                            Checks.checkNotNull(appInfo);
                                            String string = getString(R.string.copy_g_drive, appInfo.name);
                                            Checks.checkNotNullExpressionValue(string, "getString(...)");
                                            vivoGuideCard.setBody(string);
                                            // The base font name and ".itz" are appended to a
                                            // fresh builder. For example, a name Roboto yields
                                            // Roboto.itz, which is used both in the text and by
                                            // the button handler.
                                            StringBuilder sb = new StringBuilder();
                                            AppInfo appInfo2 = this.baseFont;
                                            Checks.checkNotNull(appInfo2);
                                            String itzFileName = StringBuilders.appendParts(sb, appInfo2.name, ".itz");
                                            // The same ITZ file name fills both format slots of
                                            // to_use_follow.
                                            String string2 = getString(R.string.to_use_follow, itzFileName, itzFileName);
                                            Checks.checkNotNullExpressionValue(string2, "getString(...)");
                                            // This card's body goes through setBodyLinkClickable,
                                            // unlike the others, which use setBody.
                                            vivoGuideCard2.setBodyLinkClickable(string2);
                                            // The binding is held locally so that the click
                                            // handler, which is given the ITZ file name, and the
                                            // long-click handler are both placed on the same
                                            // button.
                                            ActivityBrowserBinding cardBinding = vivoGuideCard2.binding;
                                            ((MaterialButton) cardBinding.actionButton).setOnClickListener(new ClickHandler(this, 19, itzFileName));
                                            ((MaterialButton) cardBinding.actionButton).setOnLongClickListener(new LongClickListener(this, 1));
                                            // fileName is an inherited field that is filled in
                                            // later. If it is still null, an error naming fileName
                                            // is thrown before the fourth card is filled.
                                            String fileName = this.fileName;
                                            if (fileName == null) {
                                                Checks.throwUninitializedPropertyAccessException("fileName");
                                                throw null;
                                            }
                                            AppInfo appInfo3 = this.baseFont;
                                            Checks.checkNotNull(appInfo3);
                                            // The file name is the first format argument and the
                                            // base font name the second.
                                            String string3 = getString(R.string.download_app_free_save, fileName, appInfo3.name);
                                            Checks.checkNotNullExpressionValue(string3, "getString(...)");
                                            vivoGuideCard3.setBody(string3);
                                            ((MaterialButton) vivoGuideCard3.binding.actionButton).setOnClickListener(new ActionClickListener2(this, 0));
                                            AppInfo appInfo4 = this.baseFont;
                                            Checks.checkNotNull(appInfo4);
                                            String string4 = getString(R.string.if_font, appInfo4.name);
                                            Checks.checkNotNullExpressionValue(string4, "getString(...)");
                                            vivoGuideCard4.setBody(string4);
                                            ((MaterialButton) vivoGuideCard4.binding.actionButton).setOnClickListener(new ActionClickListener2(this, 1));
                                            // fontName is likewise unset until assigned elsewhere.
                                            // Its error message uses the label "name", not the
                                            // field name.
                                            String fontName = this.fontName;
                                            if (fontName == null) {
                                                Checks.throwUninitializedPropertyAccessException("name");
                                                throw null;
                                            }
                                            // The last card is the only one in this branch whose
                                            // text uses fontName rather than the base font name.
                                            String string5 = getString(R.string.copy_font, fontName);
                                            Checks.checkNotNullExpressionValue(string5, "getString(...)");
                                            vivoGuideCard5.setBody(string5);
                                            // Returns so that the ITZ layout below is never
                                            // inflated once the base-font layout is shown.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only from inside the base-font branch, when one of its lookups returned
            // null.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // No base font: the ITZ-specific layout is used instead, with its own set of required
        // views.
        View inflate2 = getLayoutInflater().inflate(R.layout.vivo_fm_itz_activity, null, false);
        // i2 plays the same role as i, naming the view whose lookup failed.
        int i2 = R.id.ad;
        FrameLayout frameLayout3 = (FrameLayout) ViewUtils.findChildViewById(inflate2, R.id.ad);
        if (frameLayout3 != null) {
            i2 = R.id.channelHolder;
            FrameLayout frameLayout4 = (FrameLayout) ViewUtils.findChildViewById(inflate2, R.id.channelHolder);
            if (frameLayout4 != null) {
                ScrollView scrollView2 = (ScrollView) inflate2;
                i2 = 2131296894;
                VivoGuideCard vivoGuideCard6 = (VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296894);
                if (vivoGuideCard6 != null) {
                    i2 = 2131296897;
                    VivoGuideCard vivoGuideCard7 = (VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296897);
                    if (vivoGuideCard7 != null) {
                        i2 = 2131296900;
                        // The third, fifth and eighth cards are only checked for presence; this
                        // branch keeps no reference to them.
                        if (((VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296900)) != null) {
                            i2 = 2131296903;
                            VivoGuideCard vivoGuideCard8 = (VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296903);
                            if (vivoGuideCard8 != null) {
                                i2 = 2131296904;
                                if (((VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296904)) != null) {
                                    i2 = 2131296905;
                                    VivoGuideCard vivoGuideCard9 = (VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296905);
                                    if (vivoGuideCard9 != null) {
                                        i2 = 2131296906;
                                        VivoGuideCard vivoGuideCard10 = (VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296906);
                                        if (vivoGuideCard10 != null) {
                                            i2 = 2131296907;
                                            if (((VivoGuideCard) ViewUtils.findChildViewById(inflate2, 2131296907)) != null) {
                                                // As in the other branch, the screen is shown only
                                                // after every lookup has passed.
                                                setContentView(scrollView2);
                                                new ChannelHolderB(this, this, frameLayout4);
                                                AdViewHelper.loadAd$default((AdViewHelper) lazy.getValue(), frameLayout3, false, (int) getResources().getDimension(R.dimen.guide_a_h), 0, null, 118);
                                                ((MaterialButton) vivoGuideCard6.binding.actionButton).setOnClickListener(new ActionClickListener2(this, 2));
                                                // The second card's button gets both this click
                                                // listener and a long-click listener, with index 0
                                                // here versus 1 in the base-font branch.
                                                ActionClickListener2 actionClickListener = new ActionClickListener2(this, 3);
                                                ActivityBrowserBinding cardBinding2 = vivoGuideCard7.binding;
                                                ((MaterialButton) cardBinding2.actionButton).setOnClickListener(actionClickListener);
                                                ((MaterialButton) cardBinding2.actionButton).setOnLongClickListener(new LongClickListener(this, 0));
                                                ((MaterialButton) vivoGuideCard8.binding.actionButton).setOnClickListener(new ActionClickListener2(this, 4));
                                                ((MaterialButton) vivoGuideCard9.binding.actionButton).setOnClickListener(new ActionClickListener2(this, 5));
                                                ((MaterialButton) vivoGuideCard10.binding.actionButton).setOnClickListener(new ActionClickListener2(this, 6));
                                                // Returns past the throw, which only runs when a
                                                // lookup in this branch failed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves i2 into the full resource name of the missing view for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
    }
}
