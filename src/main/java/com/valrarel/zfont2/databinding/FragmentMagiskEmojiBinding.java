package com.valrarel.zfont2.databinding;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMagiskEmojiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioGroup emojiGroup;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MagiskCreatorHeaderBinding headerBinding;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup fontGroup;

  /**
   * There are ten arguments in a fixed order. The two RadioGroups, two RadioButtons and three
   * TextViews share types, and a RadioButton is also a Button, so it fits applyButton. Many
   * misordered calls compile.
   */
  public FragmentMagiskEmojiBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup emojiGroup, @NonNull RadioButton firstRadio,
      @NonNull TextView titleText, @NonNull Button applyButton,
      @NonNull TextView descriptionText, @NonNull TextView statusText,
      @NonNull MagiskCreatorHeaderBinding headerBinding,
      @NonNull RadioButton secondRadio, @NonNull RadioGroup fontGroup) {
    this.rootView = rootView;
    this.emojiGroup = emojiGroup;
    this.firstRadio = firstRadio;
    this.titleText = titleText;
    this.applyButton = applyButton;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.headerBinding = headerBinding;
    this.secondRadio = secondRadio;
    this.fontGroup = fontGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
