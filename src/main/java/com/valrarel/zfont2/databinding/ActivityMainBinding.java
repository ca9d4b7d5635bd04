package com.valrarel.zfont2.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Arguments go in the order root, container, bottomNavigation. All three have different types,
   * so a misordered call fails to compile.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.container = container;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
