/*
 * Groups fourteen text views that show a font's properties, such as family, style, weight, width,
 * version, license and file timestamps, under a LinearLayout root. Only the constructor creates
 * it, so whoever builds it must already hold every view; no lookup by id happens in this class.
 */
package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PropertyContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView familyText;

  @NonNull
  public final TextView fontNameText;

  @NonNull
  public final TextView formatText;

  @NonNull
  public final TextView licenseText;

  @NonNull
  public final TextView modifiedText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView widthText;

  /**
   * Stores the references as given; nothing here checks them, so the NonNull annotations are the
   * only statement that they are present.
   */
  public PropertyContentBinding(@NonNull LinearLayout rootView, @NonNull TextView authorText,
      @NonNull TextView copyrightText, @NonNull TextView createdText, @NonNull TextView familyText,
      @NonNull TextView fontNameText, @NonNull TextView formatText, @NonNull TextView licenseText,
      @NonNull TextView modifiedText, @NonNull TextView pathText, @NonNull TextView sizeText,
      @NonNull TextView styleText, @NonNull TextView versionText, @NonNull TextView weightText,
      @NonNull TextView widthText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.copyrightText = copyrightText;
    this.createdText = createdText;
    this.familyText = familyText;
    this.fontNameText = fontNameText;
    this.formatText = formatText;
    this.licenseText = licenseText;
    this.modifiedText = modifiedText;
    this.pathText = pathText;
    this.sizeText = sizeText;
    this.styleText = styleText;
    this.versionText = versionText;
    this.weightText = weightText;
    this.widthText = widthText;
  }

  /**
   * Returns the LinearLayout passed in, which callers can also reach through the public rootView
   * field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
