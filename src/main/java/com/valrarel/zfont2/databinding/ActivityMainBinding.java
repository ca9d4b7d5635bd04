/*
 * Binds the activity_main layout to a ConstraintLayout root that holds a FrameLayout container and
 * a BottomNavigationView. inflate creates the tree and hands the root to bind, which fetches both
 * children and fails as a whole if either one is absent.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrarel.zfont2.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView bottomNavigation;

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

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind's cast. When attachToParent is
    // true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Both lookups run before any check, so an absent view is only reported after both searches
    // have finished.
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
    // The message does not say which of the two views was absent. Both must exist below the root
    // for bind to succeed.
    if (container == null || bottomNavigation == null) {
      throw new NullPointerException("Missing required view in activity_main");
    }
    // ClassCastException results if the layout root is not a ConstraintLayout.
    return new ActivityMainBinding((ConstraintLayout) rootView, container, bottomNavigation);
  }
}
