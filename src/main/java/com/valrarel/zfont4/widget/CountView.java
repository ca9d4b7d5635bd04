/*
 * Shows a count string on a small card, optionally set from XML and optionally resized to a
 * square. The constructor inflates the card into itself, binds the required text view, then reads
 * attributes; setCount later replaces the text.
 */
package com.valrarel.zfont4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalrirel.Intrinsics;
import com.zalrirel.Styleable;
import com.zalrirel.ViewBindings;
import com.zalrirel.VivoFooterBinding;

public final class CountView extends FrameLayout {
    /**
     * Built from the inflated text view and card; setCount writes through its delegate field,
     * which holds the text view.
     */
    public final VivoFooterBinding binding;

    public CountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with attachToRoot false and then calling addView attaches the card exactly
        // once.
        View inflate = LayoutInflater.from(context).inflate(2131492915, this, false);
        addView(inflate);
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131296451);

        if (materialTextView != null) {
            MaterialCardView materialCardView = (MaterialCardView) inflate;
            this.binding = new VivoFooterBinding(materialTextView, materialCardView);

            context.getResources().getDimension(2131166054);
            // Attributes are read only when inflated from XML; with a null set the text stays as
            // the layout defines it.
            if (attributeSet != null) {
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.CountView);
                Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                String string = obtainStyledAttributes.getString(0);
                if (string != null) {
                    setCount(string);
                }
                // getDimension returns pixels as a float and the cast truncates, so 48.7 becomes a
                // 48x48 card; the default 0 keeps the layout's own size.
                int size = (int) obtainStyledAttributes.getDimension(1, 0.0f);
                if (size != 0) {
                    materialCardView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
                }
                // Recycled before returning; the TypedArray must not be read after this.
                obtainStyledAttributes.recycle();
                return;
            }
            return;
        }
        // Thrown only when the text view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296451)));
    }

    /**
     * A null count fails the parameter check instead of clearing the text.
     */
    public final void setCount(String str) {
        Intrinsics.checkNotNullParameter(str, "count");
        ((MaterialTextView) this.binding.delegate).setText(str);
    }
}
