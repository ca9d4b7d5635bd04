/*
 * Inflates banner_ad_item and wraps its FrameLayout root. No child is looked up, so the same view
 * serves as both root and adFrame. The three-argument inflate delegates to the two-argument one
 * and only adds the attach step.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrarel.zfont2.R;

public final class BannerAdItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout adFrame;

  public BannerAdItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout adFrame) {
    this.root = root;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Always inflates unattached, so the result is the layout root. The overload below attaches it
    // when asked.
    View rootView = inflater.inflate(R.layout.banner_ad_item, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adFrame and root are one object, so views added to adFrame go directly under the layout
    // root.
    FrameLayout adFrame = (FrameLayout) rootView;

    return new BannerAdItemBinding((FrameLayout) rootView, adFrame);
  }

  @NonNull
  public static BannerAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    BannerAdItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
