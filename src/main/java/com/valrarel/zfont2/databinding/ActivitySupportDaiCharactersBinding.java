package com.valrarel.zfont2.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is private and reachable only through getRoot. A NestedScrollView is itself a
 * FrameLayout, so it would also fit the container slot.
 */
public final class ActivitySupportDaiCharactersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  public ActivitySupportDaiCharactersBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container, @NonNull TextView titleText, @NonNull Button firstButton,
      @NonNull TextView subtitleText, @NonNull Button secondButton, @NonNull TextView footerText,
      @NonNull Button thirdButton) {
    this.rootView = rootView;
    this.container = container;
  }

  /**
   * Returns the scroll view given as rootView. container is reachable only through its public
   * field.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
