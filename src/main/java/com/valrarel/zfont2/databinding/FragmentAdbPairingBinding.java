package com.valrarel.zfont2.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAdbPairingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button pairButton;

  @NonNull
  public final CardView pairingCard;

  @NonNull
  public final CardView connectCard;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout pairingLayout;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final LinearLayout codeLayout;

  /**
   * There are ten views in a fixed order. pairButton, submitButton and cancelButton are all
   * Buttons, the two CardViews share a type, and so do the three LinearLayouts. rootView would
   * also fit container, since NestedScrollView is a FrameLayout. Misordering compiles.
   */
  public FragmentAdbPairingBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container, @NonNull Button pairButton,
      @NonNull CardView pairingCard, @NonNull CardView connectCard,
      @NonNull Button submitButton, @NonNull Button cancelButton,
      @NonNull LinearLayout pairingLayout, @NonNull LinearLayout connectLayout,
      @NonNull LinearLayout codeLayout) {
    this.rootView = rootView;
    this.container = container;
    this.pairButton = pairButton;
    this.pairingCard = pairingCard;
    this.connectCard = connectCard;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.pairingLayout = pairingLayout;
    this.connectLayout = connectLayout;
    this.codeLayout = codeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
