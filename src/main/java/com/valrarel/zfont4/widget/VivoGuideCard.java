/*
 * Shows a guide card with a count badge, two text views and an action button, configured from XML
 * attributes or by setters. The constructor inflates the card into itself, finds four required
 * children in order and throws naming the first missing one, then builds the binding. setHeadline
 * and setBody share a lazily built markdown renderer, while setBodyLinkClickable builds a fresh
 * renderer with a link plugin and makes links tappable. The action button is hidden when no action
 * text is given.
 */
package com.valrarel.zfont4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalrirel.ComponentFactory;
import com.zalrirel.Intrinsics;
import com.zalrirel.Lazy;
import com.zalrirel.LinkResolver;
import com.zalrirel.MarkdownRenderer;
import com.zalrirel.MarkdownRendererBuilder;
import com.zalrirel.Styleable;
import com.zalrirel.ViewBindings;
import com.zalrirel.VivoGuideCardBinding;

public final class VivoGuideCard extends FrameLayout {
    /**
     * Public so callers can reach actionButton directly to attach click and long-click listeners.
     */
    public final VivoGuideCardBinding binding;
    /**
     * Built by ComponentFactory with selector 20 on the first getMarkwon call, then reused by
     * setHeadline and setBody.
     */
    public final Lazy markwon;

    public VivoGuideCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(2131492910, this, false);

        addView(inflate);
        // i is set before each lookup, so the exception names the view whose lookup returned null.
        int i = 2131296304;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131296304);
        if (materialButton != null) {
            i = 2131296383;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131296383);
            if (materialTextView != null) {
                i = 2131296451;
                CountView countView = (CountView) ViewBindings.findChildViewById(inflate, 2131296451);

                if (countView != null) {
                    i = 2131296567;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131296567);
                    if (materialTextView2 != null) {
                        MaterialCardView materialCardView = (MaterialCardView) inflate;
                        this.binding = new VivoGuideCardBinding(materialButton, materialTextView, countView, materialTextView2, 2);

                        // Assigned before the attributes are read because setHeadline and setBody
                        // below call getMarkwon.
                        this.markwon = new Lazy(new ComponentFactory(context, 20));
                        // With no attribute set, no setter runs, so the action button keeps its
                        // layout text and stays visible.
                        if (attributeSet != null) {
                            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.VivoGuideCard);
                            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                            // Indices: 3 count, 4 headline, 2 body, 1 action text, 0 icon; a
                            // missing count, headline or body leaves the layout's content.
                            String string = obtainStyledAttributes.getString(3);
                            if (string != null) {
                                setCount(string);
                            }
                            String string2 = obtainStyledAttributes.getString(4);
                            if (string2 != null) {
                                setHeadline(string2);
                            }
                            String string3 = obtainStyledAttributes.getString(2);
                            if (string3 != null) {
                                setBody(string3);
                            }
                            // Called even when the string is null, so a card declared in XML
                            // without action text hides its button.
                            setActionText(obtainStyledAttributes.getString(1));
                            // The default 0 makes setActionIcon leave the icon unchanged.
                            setActionIcon(obtainStyledAttributes.getResourceId(0, 0));
                            obtainStyledAttributes.recycle();
                            return;
                        }
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    private final MarkdownRenderer getMarkwon() {
        return (MarkdownRenderer) this.markwon.getValue();
    }

    /**
     * Each call builds a new renderer with a LinkResolver plugin (code 1) instead of using the
     * cached one, renders the text, and sets a movement method so the resulting link spans respond
     * to taps.
     */
    public final void setBodyLinkClickable(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        VivoGuideCardBinding binding = this.binding;
        ((MaterialTextView) binding.bodyText).setMovementMethod(LinkMovementMethod.getInstance());
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        MarkdownRendererBuilder createLinkifyBuilder = MarkdownRenderer.createBuilder(context);
        createLinkifyBuilder.addPlugin(new LinkResolver(context, 1));
        SpannableStringBuilder render = createLinkifyBuilder.build().render(str);
        ((MaterialTextView) binding.bodyText).setText(render);
    }

    public final void setActionIcon(int i) {
        // 0 is treated as no icon, leaving the current one in place.
        if (i != 0) {
            ((MaterialButton) this.binding.actionButton).setIconResource(i);
        }
    }

    public final void setActionText(String str) {
        VivoGuideCardBinding binding = this.binding;
        // Null hides the button with visibility 8 (GONE), removing it from layout; non-null text
        // only sets the label and does not make a hidden button visible again.
        if (str != null) {
            ((MaterialButton) binding.actionButton).setText(str);
        } else {
            ((MaterialButton) binding.actionButton).setVisibility(8);
        }
    }

    /**
     * Rendered as markdown through the shared renderer; a null body fails the parameter check.
     */
    public final void setBody(String str) {
        Intrinsics.checkNotNullParameter(str, "body");
        ((MaterialTextView) this.binding.bodyText).setText(getMarkwon().render(str));
    }

    /**
     * Passes the text to the embedded CountView, whose own check also rejects null.
     */
    public final void setCount(String str) {
        Intrinsics.checkNotNullParameter(str, "count");
        ((CountView) this.binding.countView).setCount(str);
    }

    /**
     * Rendered with the same shared renderer as the body.
     */
    public final void setHeadline(String str) {
        Intrinsics.checkNotNullParameter(str, "headline");
        ((MaterialTextView) this.binding.headlineText).setText(getMarkwon().render(str));
    }
}
