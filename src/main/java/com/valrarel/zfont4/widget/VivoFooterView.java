/*
 * Shows a footer card whose text, defined in the layout, is re-rendered as markdown with tappable
 * links; it throws if the text view is missing.
 */
package com.valrarel.zfont4.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalrirel.Intrinsics;
import com.zalrirel.MarkdownRenderer;
import com.zalrirel.ViewBindings;

public final class VivoFooterView extends FrameLayout {
    public VivoFooterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(2131492950, this, false);

        addView(inflate);
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131296549);
        if (materialTextView != null) {
            MaterialCardView materialCardView = (MaterialCardView) inflate;

            // Without this movement method, link spans in the rendered text would not respond to
            // taps.
            materialTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // The layout's text is read back as a plain string, so any spans it had are dropped
            // before rendering, and the rendered result replaces it.
            materialTextView.setText(MarkdownRenderer.create(context).render(materialTextView.getText().toString()));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296549)));
    }
}
