package com.valrarel.zfont2.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAdbTerminalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * getRoot returns the scroll view, not this TextView.
   */
  @NonNull
  public final TextView outputText;

  public FragmentAdbTerminalBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView outputText) {
    this.rootView = rootView;
    this.outputText = outputText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
