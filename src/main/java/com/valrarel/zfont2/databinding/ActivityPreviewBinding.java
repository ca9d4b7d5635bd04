package com.valrarel.zfont2.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a non-null reference to each view of the preview screen. Each is set once in the
 * constructor and never reassigned.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. In the other bindings of this package it
   * is a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a nested binding, not a view; the progress bar's own views are reached through it.
   */
  @NonNull
  public final NoPaddingProgressBarBinding progressBar;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final WebView webView;

  /**
   * Arguments must follow the field order exactly. Several share a type, such as the TextViews and
   * ImageViews, so swapped arguments still compile and fill the wrong fields.
   */
  public ActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull ImageButton backButton, @NonNull Button actionButton,
      @NonNull ImageButton shareButton, @NonNull View dividerView,
      @NonNull TextView copyrightText, @NonNull TextInputEditText inputText,
      @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull TextView statusText,
      @NonNull ImageView iconImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout contentLayout, @NonNull NoPaddingProgressBarBinding progressBar,
      @NonNull TextView styleText, @NonNull TextView titleLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.shareButton = shareButton;
    this.dividerView = dividerView;
    this.copyrightText = copyrightText;
    this.inputText = inputText;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.inputLayout = inputLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.styleText = styleText;
    this.titleLabel = titleLabel;
    this.webView = webView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
