/*
 * Builds and shows an AppCompat alert dialog whose content view is inflated from one of two
 * layouts and filled with a header, icon, title, message, optional custom view and up to three
 * buttons. Callers set Builder fields through chained setters or directly, then call build() or
 * show(). build() creates the AlertDialog, stores it in Builder.dialog and wraps the builder in a
 * ZAlertMaterialDialog. The outer class forwards button lookup, listeners and show to that stored
 * dialog, so those calls depend on build() having run.
 */
package com.valrarel.zdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.valrarel.zdialog.enums.Style;
import com.valrarel.zdialog.interfaces.SingleClickListener;

public class ZAlertMaterialDialog {
    public final Builder builder;

    /**
     * Throws NullPointerException before build(), since dialog is still null; AlertDialog also
     * returns null buttons until its views are created on first show.
     */
    public final Button getButton(int whichButton) {
        return this.builder.dialog.getButton(whichButton);
    }

    /**
     * The listener is silently dropped before build(); call this after build() and before show()
     * for it to fire on the first show.
     */
    public final void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        Dialog dialog = this.builder.dialog;
        if (dialog != null) {
            dialog.setOnShowListener(onShowListener);
        }
    }

    /**
     * Like setOnShowListener, dropped when called before build(); returns this dialog.
     */
    public final ZAlertMaterialDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialog = this.builder.dialog;
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return this;
    }

    public ZAlertMaterialDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * Delegates to Builder.show(), which builds on first use and does nothing while the activity
     * is finishing.
     */
    public final void show() {
        this.builder.show();
    }

    /**
     * Keeps settings in public fields; fields without setters, such as hideHeader, showDivider or
     * neutralText, are assigned directly before build().
     */
    public static class Builder {
        public String title;
        public CharSequence message;
        public Drawable icon;
        /**
         * -1, set in the constructor, leaves the title's line limit at the layout default.
         */
        public int maxLines;
        public TextUtils.TruncateAt ellipsize;
        public CharSequence positiveText;
        public SingleClickListener positiveListener;
        public CharSequence negativeText;
        public SingleClickListener negativeListener;
        public CharSequence neutralText;
        public SingleClickListener neutralListener;
        public final Activity activity;
        /**
         * Null until build() runs; show() and the outer class's forwarding methods dereference it.
         */
        public AlertDialog dialog;
        /**
         * Set by build(), so show() reuses an existing dialog, including one built by a direct
         * build() call.
         */
        public ZAlertMaterialDialog materialDialog;
        public Style style = Style.HEADER_WITH_ICON;
        /**
         * Integer.MIN_VALUE means use the theme's colorPrimary; a real color of 0x80000000 equals
         * that value and gets the same fallback.
         */
        public int headerBackgroundColor = Integer.MIN_VALUE;
        public boolean hideHeader = false;
        public boolean showDivider = false;
        public boolean animated = true;
        public boolean cancelable = true;
        /**
         * Final, so every build() uses CENTER_CROP; it is applied to the header background view,
         * not the icon view.
         */
        public final ImageView.ScaleType iconScaleType = ImageView.ScaleType.CENTER_CROP;
        public View customView;
        public boolean scrollable = false;
        public boolean animateIcon = true;

        public Builder(Activity activity) {
            this.maxLines = -1;
            this.activity = activity;
        }

        public final Builder setPositiveButton(int buttonText, SingleClickListener onClickListener) {
            this.positiveText = activity.getString(buttonText);
            this.positiveListener = onClickListener;
            return this;
        }

        public final Builder setNegativeButton(int buttonText, SingleClickListener onClickListener) {
            this.negativeText = activity.getString(buttonText);
            this.negativeListener = onClickListener;
            return this;
        }

        public final Builder setIcon(int drawableId) {
            this.icon = ContextCompat.getDrawable(activity, drawableId);
            return this;
        }

        public final Builder setMessage(int message) {
            this.message = activity.getString(message);
            return this;
        }

        public final Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public final Builder setTitle(int title) {
            this.title = activity.getString(title);
            return this;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public final Builder setEllipsize(TextUtils.TruncateAt ellipsize) {
            this.ellipsize = ellipsize;
            return this;
        }

        public final Builder setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public final Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Repeated calls reuse the first built dialog and skip showing it again while it is
         * visible, so settings changed after that build are not applied.
         */
        public final void show() {
            if (!activity.isFinishing()) {
                if (materialDialog == null) {
                    materialDialog = build();
                }

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }

        public final ZAlertMaterialDialog build() {
            // HEADER_WITH_ICON inflates dialog_content and HEADER_WITH_TITLE inflates
            // dialog_header_content; both layouts must contain every id looked up below, or the
            // later calls throw NullPointerException.
            View customToastView = this.style == Style.HEADER_WITH_ICON ?
                    LayoutInflater.from(activity).inflate(R.layout.dialog_content, null) :
                    LayoutInflater.from(activity).inflate(R.layout.dialog_header_content, null);

            RelativeLayout header = customToastView.findViewById(R.id.llHeaderContainer);
            AppCompatImageView background = customToastView.findViewById(R.id.ivHeader);
            AppCompatImageView image = customToastView.findViewById(R.id.ivHeaderIcon);

            TextView title = customToastView.findViewById(R.id.tvAlertTitle);
            TextView message = customToastView.findViewById(R.id.tvAlertMessage);
            FrameLayout customViewContainer = customToastView.findViewById(R.id.flCustomViewContainer);
            View divider = customToastView.findViewById(R.id.vDivider);

            if (!hideHeader) {
                if (this.headerBackgroundColor == Integer.MIN_VALUE) {
                    header.setBackgroundColor(Utils.resolveThemeAttr(activity, R.attr.colorPrimary));
                } else {
                    header.setBackgroundColor(this.headerBackgroundColor);
                }

                background.setScaleType(this.iconScaleType);
            } else {
                header.setVisibility(View.GONE);
            }

            // A view that already has a parent makes addView throw IllegalStateException, so one
            // customView cannot go through two build() calls; padding is cleared so it fills the
            // container.
            if (this.customView != null) {
                customViewContainer.addView(this.customView);
                customViewContainer.setPadding(0, 0, 0, 0);
            }

            // For HEADER_WITH_TITLE the icon is only logged as an error and never set.
            if (this.icon != null) {
                if (this.style == Style.HEADER_WITH_TITLE) {
                    Log.e(this.getClass().getSimpleName(), "You can't set an icon to the HEADER_WITH_TITLE style.");
                } else {
                    image.setImageDrawable(this.icon);
                }
            }

            if (this.maxLines != -1) {
                title.setMaxLines(this.maxLines);
            }

            if (this.ellipsize != null) {
                title.setEllipsize(this.ellipsize);
            }

            // Null or empty text hides the view instead of leaving a blank line; the message below
            // follows the same rule.
            if (this.title == null || this.title.isEmpty()) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(this.title);
            }

            if (this.message == null || this.message.toString().isEmpty()) {
                message.setVisibility(View.GONE);
            } else {
                message.setText(this.message);
                message.setVerticalScrollBarEnabled(this.scrollable);

                // Scrollable messages show at most 10 lines with a scrollbar and touch scrolling;
                // otherwise the limit is Integer.MAX_VALUE, so the full text is laid out.
                if (this.scrollable) {
                    message.setMovementMethod(new ScrollingMovementMethod());
                    message.setMaxLines(10);
                } else {
                    message.setMaxLines(Integer.MAX_VALUE);
                }
            }

            // The jump animation starts on the icon view during build, before the dialog is shown,
            // and is skipped for HEADER_WITH_TITLE.
            if (this.animateIcon && this.style != Style.HEADER_WITH_TITLE) {
                Animation jumpAnimation = AnimationUtils.loadAnimation(activity, R.anim.jump_from_down);
                image.startAnimation(jumpAnimation);
            }

            // The divider is only ever made visible here; when showDivider is false it keeps the
            // layout's own visibility.
            if (this.showDivider) {
                divider.setVisibility(View.VISIBLE);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setView(customToastView);
            builder.setCancelable(this.cancelable);

            // A button is added only for non-empty text; a null listener just closes the dialog.
            if (this.positiveText != null && !this.positiveText.toString().isEmpty()) {
                // The lambda reads positiveListener at click time, not at build time, so assigning
                // the field after build() still changes what runs.
                builder.setPositiveButton(this.positiveText, (dialog, which) -> { if (this.positiveListener != null) this.positiveListener.onClick(); });
            }

            if (this.negativeText != null && !this.negativeText.toString().isEmpty()) {
                builder.setNegativeButton(this.negativeText, (dialog, which) -> { if (this.negativeListener != null) this.negativeListener.onClick(); });
            }

            if (this.neutralText != null && !this.neutralText.toString().isEmpty()) {
                builder.setNeutralButton(this.neutralText, (dialog, which) -> { if (this.neutralListener != null) this.neutralListener.onClick(); });
            }

            this.dialog = builder.create();

            if (this.animated) {
                this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            }

            // Stores the wrapper in materialDialog so a following show() does not build again.
            return this.materialDialog = new ZAlertMaterialDialog(this);
        }

    }

}
