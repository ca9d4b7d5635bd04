/*
 * Builds a step-by-step guide screen: a scroll view holding an ad slot, a channel holder and nine
 * guide cards. onCreate inflates the layout and looks up each required child by id, throwing with
 * the name of the first one that is missing. It then sets the content, attaches ChannelHolderA to
 * the holder frame and loads an ad through a lazily built helper. Each card's text is formatted
 * with the inherited baseFont name, and one card also uses fileName. Five cards get a
 * GuideClickListener with indices 0 to 4. When isItzFile is set, the eighth card is hidden and the
 * ninth is relabelled.
 */
package com.valrarel.zfont4.ui.vivo.documents;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.AdViewHelper;
import com.zalrirel.AppInfo;
import com.zalrirel.ChannelHolderA;
import com.zalrirel.Checks;
import com.zalrirel.ComponentFactory;
import com.zalrirel.FontBaseActivity;
import com.zalrirel.GuideClickListener;
import com.zalrirel.Lazy;
import com.zalrirel.ViewUtils;
import com.valrarel.zfont4.R;
import com.valrarel.zfont4.widget.VivoGuideCard;

public final class VivoDocActivity extends FontBaseActivity {
    /**
     * Defers building the helper through ComponentFactory. It is read once in onCreate and cast to
     * AdViewHelper for loading the ad.
     */
    public final Lazy guideHelperLazy;

    public VivoDocActivity() {
        this.guideHelperLazy = new Lazy(new ComponentFactory(this, 15));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so nothing is shown until the root
        // is passed to setContentView after every lookup succeeds.
        View inflate = getLayoutInflater().inflate(R.layout.vivo_doc_activity, null, false);
        // i always holds the id of the lookup in progress. If any lookup returns null, control
        // falls through to the final throw, which names i; for example, a missing ad frame gives a
        // message naming R.id.ad.
        int i = R.id.ad;
        FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildViewById(inflate, R.id.ad);
        if (frameLayout != null) {
            i = R.id.channelHolder;
            FrameLayout frameLayout2 = (FrameLayout) ViewUtils.findChildViewById(inflate, R.id.channelHolder);
            if (frameLayout2 != null) {
                // The inflated root is itself the ScrollView, so it needs no lookup.
                ScrollView scrollView = (ScrollView) inflate;
                // The guide cards are looked up by numeric resource ids. Each one updates i first,
                // following the same pattern as the named ids above.
                i = 2131296894;
                VivoGuideCard vivoGuideCard = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296894);
                if (vivoGuideCard != null) {
                    i = 2131296897;
                    VivoGuideCard vivoGuideCard2 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296897);
                    if (vivoGuideCard2 != null) {
                        i = 2131296900;
                        VivoGuideCard vivoGuideCard3 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296900);
                        if (vivoGuideCard3 != null) {
                            i = 2131296903;
                            VivoGuideCard vivoGuideCard4 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296903);
                            if (vivoGuideCard4 != null) {
                                i = 2131296904;
                                VivoGuideCard vivoGuideCard5 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296904);
                                if (vivoGuideCard5 != null) {
                                    i = 2131296905;
                                    VivoGuideCard vivoGuideCard6 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296905);
                                    if (vivoGuideCard6 != null) {
                                        i = 2131296906;
                                        VivoGuideCard vivoGuideCard7 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296906);
                                        if (vivoGuideCard7 != null) {
                                            i = 2131296907;
                                            VivoGuideCard vivoGuideCard8 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296907);
                                            if (vivoGuideCard8 != null) {
                                                i = 2131296908;
                                                VivoGuideCard vivoGuideCard9 = (VivoGuideCard) ViewUtils.findChildViewById(inflate, 2131296908);
                                                if (vivoGuideCard9 != null) {
                                                    // Content is set only after all eleven lookups
                                                    // succeed, so a missing view never leaves a
                                                    // half-built screen.
                                                    setContentView(scrollView);
                                                    // ChannelHolderA receives this activity in two
                                                    // arguments along with the holder frame. The new
                                                    // instance is not stored here.
                                                    new ChannelHolderA(this, this, frameLayout2);
                                                    // getDimension returns a float in pixels, and the
                                                    // int cast truncates it. The result is the height
                                                    // passed for the ad placed in the ad frame.
                                                    AdViewHelper.loadAd$default((AdViewHelper) this.guideHelperLazy.getValue(), frameLayout, false, (int) getResources().getDimension(R.dimen.guide_a_h), 0, null, 118);
                                                    // baseFont is inherited. Each read below is passed
                                                    // through Checks.checkNotNull before its name is
                                                    // used, so a missing base font fails while the first
                                                    // card is being filled.
                                                    AppInfo appInfo = this.baseFont;
                                                    Checks.checkNotNull(appInfo);
                                                    String string = getString(R.string.drop_font_into, appInfo.name);
                                                    Checks.checkNotNullExpressionValue(string, "getString(...)");
                                                    vivoGuideCard.setHeadline(string);
                                                    AppInfo appInfo2 = this.baseFont;
                                                    Checks.checkNotNull(appInfo2);
                                                    String string2 = getString(R.string.body_drop_font_into, appInfo2.name);
                                                    Checks.checkNotNullExpressionValue(string2, "getString(...)");
                                                    vivoGuideCard.setBody(string2);
                                                    ((MaterialButton) vivoGuideCard.binding.actionButton).setOnClickListener(new GuideClickListener(this, 0));
                                                    AppInfo appInfo3 = this.baseFont;
                                                    Checks.checkNotNull(appInfo3);
                                                    String string3 = getString(R.string.allow_mtp, appInfo3.name);
                                                    Checks.checkNotNullExpressionValue(string3, "getString(...)");
                                                    vivoGuideCard2.setHeadline(string3);
                                                    AppInfo appInfo4 = this.baseFont;
                                                    Checks.checkNotNull(appInfo4);
                                                    String string4 = getString(R.string.allow_mtp, appInfo4.name);
                                                    Checks.checkNotNullExpressionValue(string4, "getString(...)");
                                                    vivoGuideCard2.setBody(string4);
                                                    ((MaterialButton) vivoGuideCard2.binding.actionButton).setOnClickListener(new GuideClickListener(this, 1));
                                                    AppInfo appInfo5 = this.baseFont;
                                                    Checks.checkNotNull(appInfo5);
                                                    // The third card sets only a body here, with no
                                                    // headline or button listener.
                                                    String string5 = getString(R.string.download_font_from_browser, appInfo5.name);
                                                    Checks.checkNotNullExpressionValue(string5, "getString(...)");
                                                    vivoGuideCard3.setBody(string5);
                                                    AppInfo appInfo6 = this.baseFont;
                                                    Checks.checkNotNull(appInfo6);
                                                    String string6 = getString(R.string.then_go, appInfo6.name);
                                                    Checks.checkNotNullExpressionValue(string6, "getString(...)");
                                                    // Fourth card: headline from then_go, body from
                                                    // then_go_repeat, and button index 2.
                                                    vivoGuideCard4.setHeadline(string6);
                                                    AppInfo appInfo7 = this.baseFont;
                                                    Checks.checkNotNull(appInfo7);
                                                    String string7 = getString(R.string.then_go_repeat, appInfo7.name);
                                                    Checks.checkNotNullExpressionValue(string7, "getString(...)");
                                                    vivoGuideCard4.setBody(string7);
                                                    ((MaterialButton) vivoGuideCard4.binding.actionButton).setOnClickListener(new GuideClickListener(this, 2));
                                                    AppInfo appInfo8 = this.baseFont;
                                                    Checks.checkNotNull(appInfo8);
                                                    // The fifth and sixth cards set only a body each and
                                                    // get no listener.
                                                    String string8 = getString(R.string.itz_format, appInfo8.name);
                                                    Checks.checkNotNullExpressionValue(string8, "getString(...)");
                                                    vivoGuideCard5.setBody(string8);
                                                    AppInfo appInfo9 = this.baseFont;
                                                    Checks.checkNotNull(appInfo9);
                                                    String string9 = getString(2131951792, appInfo9.name);
                                                    Checks.checkNotNullExpressionValue(string9, "getString(...)");
                                                    vivoGuideCard6.setBody(string9);
                                                    // fileName is an inherited field that is filled in
                                                    // later. If it is still null, an
                                                    // uninitialized-property error naming fileName is
                                                    // thrown before the seventh card gets its text.
                                                    String fileName = this.fileName;
                                                    if (fileName == null) {
                                                        Checks.throwUninitializedPropertyAccessException("fileName");
                                                        throw null;
                                                    }
                                                    AppInfo appInfo10 = this.baseFont;
                                                    Checks.checkNotNull(appInfo10);
                                                    // Two format arguments are passed in this order: the
                                                    // file name first, then the base font name.
                                                    String string10 = getString(R.string.download_app_free_save, fileName, appInfo10.name);
                                                    Checks.checkNotNullExpressionValue(string10, "getString(...)");
                                                    vivoGuideCard7.setBody(string10);
                                                    ((MaterialButton) vivoGuideCard7.binding.actionButton).setOnClickListener(new GuideClickListener(this, 3));
                                                    AppInfo appInfo11 = this.baseFont;
                                                    Checks.checkNotNull(appInfo11);
                                                    String string11 = getString(R.string.drop_itz_to_download, appInfo11.name);
                                                    Checks.checkNotNullExpressionValue(string11, "getString(...)");
                                                    // Eighth card gets a headline and body, and its
                                                    // button gets index 4.
                                                    vivoGuideCard8.setHeadline(string11);
                                                    AppInfo appInfo12 = this.baseFont;
                                                    Checks.checkNotNull(appInfo12);
                                                    String string12 = getString(R.string.stop_apply_doc2, appInfo12.name);
                                                    Checks.checkNotNullExpressionValue(string12, "getString(...)");
                                                    vivoGuideCard8.setBody(string12);
                                                    ((MaterialButton) vivoGuideCard8.binding.actionButton).setOnClickListener(new GuideClickListener(this, 4));
                                                    AppInfo appInfo13 = this.baseFont;
                                                    Checks.checkNotNull(appInfo13);
                                                    String string13 = getString(R.string.replace_doc, appInfo13.name);
                                                    Checks.checkNotNullExpressionValue(string13, "getString(...)");
                                                    // The ninth card's body is set in every case; only
                                                    // its counter changes below.
                                                    vivoGuideCard9.setBody(string13);
                                                    // For ITZ files the eighth step is hidden (8 is
                                                    // View.GONE). The ninth card is relabelled "8" so
                                                    // that the visible count stays continuous.
                                                    if (this.isItzFile) {
                                                        vivoGuideCard8.setVisibility(8);
                                                        vivoGuideCard9.setCount("8");
                                                        return;
                                                    }
                                                    // Other files keep all nine cards visible.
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
        }
        // Reached only when a lookup returns null. getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
