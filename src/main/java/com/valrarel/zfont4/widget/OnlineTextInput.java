/*
 * Hosts a WebView with JavaScript and DOM storage on and file and content access off, and records
 * five colours read from XML with theme colours as fallbacks. The WebView client gets this view
 * and the chrome client gets the WebView, each with code 1. The constructor loads no content and
 * leaves listener null.
 */
package com.valrarel.zfont4.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zalrirel.AppUtils2;
import com.zalrirel.BrowserChromeClient;
import com.zalrirel.BrowserWebViewClient;
import com.zalrirel.Intrinsics;
import com.zalrirel.NoArgFunction;
import com.zalrirel.Styleable;

@SuppressLint("SetJavaScriptEnabled")
public final class OnlineTextInput extends FrameLayout {
    public final int accentColor;
    public final int backgroundColor;
    public final int borderColor;
    public final int dividerColor;
    /**
     * Starts null; nothing in this class assigns or calls it.
     */
    public NoArgFunction listener;
    public final int textColor;
    public final WebView webView;

    public OnlineTextInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // Built in code rather than inflated; addView without params gives it FrameLayout's
        // default match-parent size, so it fills this view.
        WebView webView = new WebView(context);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        webView.setWebViewClient(new BrowserWebViewClient(this, 1));
        webView.setWebChromeClient(new BrowserChromeClient(webView, 1));
        addView(webView);
        this.webView = webView;
        // Theme colors act as defaults for the XML attributes
        int defaultBackgroundColor = AppUtils2.resolveColor(context, android.R.attr.colorBackground);
        int defaultTextColor = AppUtils2.resolveColor(context, 2130968865);
        int defaultAccentColor = AppUtils2.resolveColor(context, 2130968872);
        int defaultBorderColor = AppUtils2.resolveColor(context, 2130968874);
        int defaultDividerColor = AppUtils2.resolveColor(context, 2130968849);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.OnlineTextInput);
        // Attribute indices do not follow field order: 0 background, 4 text, 1 accent, 2 border, 3
        // divider; each getColor returns the theme colour when its index is unset.
        this.backgroundColor = obtainStyledAttributes.getColor(0, defaultBackgroundColor);
        this.textColor = obtainStyledAttributes.getColor(4, defaultTextColor);
        this.accentColor = obtainStyledAttributes.getColor(1, defaultAccentColor);
        this.borderColor = obtainStyledAttributes.getColor(2, defaultBorderColor);
        this.dividerColor = obtainStyledAttributes.getColor(3, defaultDividerColor);
        // Recycled once all five colours are copied into final fields.
        obtainStyledAttributes.recycle();
    }
}
