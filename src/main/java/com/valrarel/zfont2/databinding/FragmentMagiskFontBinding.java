package com.valrarel.zfont2.databinding;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMagiskFontBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button installButton;

  @NonNull
  public final MagiskCreatorHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView fontList;

  /**
   * An ImageButton is not a Button, so swapping backButton and installButton fails to compile.
   * headerBinding has the same type as in FragmentMagiskEmojiBinding.
   */
  public FragmentMagiskFontBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton backButton, @NonNull Button installButton,
      @NonNull MagiskCreatorHeaderBinding headerBinding, @NonNull RecyclerView fontList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.installButton = installButton;
    this.headerBinding = headerBinding;
    this.fontList = fontList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
