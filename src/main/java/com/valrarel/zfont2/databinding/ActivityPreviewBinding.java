/*
 * Holds typed references to every view of the activity_preview layout so screen code can reach
 * them without repeated lookups. inflate builds the view tree from R.layout.activity_preview,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by id in a
 * fixed order and either constructs the binding or throws, naming the first id it could not find.
 * The progress bar entry is itself a NoPaddingProgressBarBinding wrapped around the found child
 * view, and all fields are final and set once in the constructor.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrarel.zfont2.R;

/**
 * Instances do not change after construction; the root is kept private and exposed through
 * getRoot, while each child view is a public final field.
 */
public final class ActivityPreviewBinding implements ViewBinding {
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
   * Not a plain view: it wraps the included progress bar layout, so its inner children are reached
   * through this nested binding.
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
   * Takes every view already resolved; callers normally go through bind, which has checked each
   * lookup for null before calling this.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and never attaches the result.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so bind receives the layout root itself. When
   * attachToParent is true the root is added to parent afterwards, which needs parent to be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children in a fixed order, and id is updated before each lookup so that a null
   * result breaks out with id still holding the view that was not found. Example: if back_button
   * is absent, id equals R.id.back_button at the break and the exception message ends with that
   * resource's full name.
   */
  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Normal exit is the return inside this block; reaching the code after it means some lookup
    // failed.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.copyright_text;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because only its root is needed here; the nested binding below
      // resolves its inner views.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This runs before style_text and the later ids are checked, so the nested binding is built
      // even if a later lookup then fails.
      NoPaddingProgressBarBinding binding_progressBar = NoPaddingProgressBarBinding.bind(progressBar);

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityPreviewBinding((RelativeLayout) rootView, frameContainer, backButton, actionButton, shareButton, dividerView, copyrightText, inputText, nameText, sizeText, statusText, iconImage, secondImage, thirdImage, inputLayout, bottomLayout, contentLayout, binding_progressBar, styleText, titleLabel, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
