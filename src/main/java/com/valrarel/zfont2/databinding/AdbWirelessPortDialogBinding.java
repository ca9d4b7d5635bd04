package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class AdbWirelessPortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is raw text input. Nothing in this class parses or range-checks it, so the port must be
   * validated where the text is read.
   */
  @NonNull
  public final TextInputEditText portInput;

  public AdbWirelessPortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText portInput) {
    this.rootView = rootView;
    this.portInput = portInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
