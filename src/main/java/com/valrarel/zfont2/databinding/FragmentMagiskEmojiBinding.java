/*
 * Binds the fragment_magisk_emoji layout: a NestedScrollView root with two RadioGroups, two
 * RadioButtons, three TextViews, a Button and an included header. inflate builds the tree and
 * passes it to bind. bind looks up nine ids in a fixed order; for the header, it finds the
 * included view and hands it to MagiskCreatorHeaderBinding.bind so that a nested binding is
 * stored. Any absent id stops bind with a NullPointerException naming it.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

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

  /**
   * A nested binding object, not a plain view; its views are reached through this field.
   */
  @NonNull
  public final MagiskCreatorHeaderBinding headerBinding;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup fontGroup;

  /**
   * Positional arguments include two RadioGroups, two RadioButtons and three TextViews. Swapping
   * two of the same type compiles but wires a field to the wrong view.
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

  @NonNull
  public static FragmentMagiskEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagiskEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the NestedScrollView root for the cast in bind. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_magisk_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagiskEmojiBinding bind(@NonNull View rootView) {
    // The variable for the id of the first missing view.
    int id;
    missingId: {
      // Order is emoji_group, first_radio, title_text, apply_button, description_text,
      // status_text, header_binding, second_radio, font_group. For example, if apply_button is
      // absent, three lookups have succeeded, apply_button is reported, and later ids are not
      // searched.
      id = R.id.emoji_group;
      RadioGroup emojiGroup = ViewBindings.findChildViewById(rootView, id);
      if (emojiGroup == null) {
        break missingId;
      }

      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.header_binding;
      // Only existence is checked here; the included view is then passed whole to the nested
      // binding.
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // This call runs before second_radio and font_group are looked up, so any exception it
      // throws surfaces before those two ids are checked.
      MagiskCreatorHeaderBinding headerBinding = MagiskCreatorHeaderBinding.bind(headerBindingView);

      id = R.id.second_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.font_group;
      RadioGroup fontGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontGroup == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a NestedScrollView.
      return new FragmentMagiskEmojiBinding((NestedScrollView) rootView, emojiGroup, firstRadio, titleText, applyButton, descriptionText, statusText, headerBinding, secondRadio, fontGroup);
    }
    // The id that failed is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
