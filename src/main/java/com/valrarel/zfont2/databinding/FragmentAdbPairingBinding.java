/*
 * Holds a NestedScrollView root and ten child views, all passed in through the public constructor;
 * getRoot returns the root. Nothing here inflates a layout or looks views up by id, so whoever
 * builds the holder supplies every view.
 */
package com.valrarel.zfont2.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAdbPairingBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adbPairContainer;

  @NonNull
  public final Button pairBtn;

  @NonNull
  public final TextView pairingCodeTextView;

  @NonNull
  public final CardView portNumberCard;

  @NonNull
  public final CardView pairingCodeCard;

  @NonNull
  public final TextInputEditText portNumberEditText;

  @NonNull
  public final TextInputEditText pairingCodeEditText;

  @NonNull
  public final CardView subCardView;

  @NonNull
  public final LinearLayout binaryContainer;

  @NonNull
  public final LinearLayout portContainer;

  /**
   * Eleven views in a fixed order, looked up by PairingADBFragment itself. The three CardViews
   * share a type, and so do the two text inputs and the two LinearLayouts. Misordering compiles.
   */
  public FragmentAdbPairingBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adbPairContainer, @NonNull Button pairBtn,
      @NonNull TextView pairingCodeTextView, @NonNull CardView portNumberCard,
      @NonNull CardView pairingCodeCard, @NonNull TextInputEditText portNumberEditText,
      @NonNull TextInputEditText pairingCodeEditText, @NonNull CardView subCardView,
      @NonNull LinearLayout binaryContainer, @NonNull LinearLayout portContainer) {
    // The @NonNull annotations are not checked at runtime, so a null argument is stored as given
    // and only fails when the field is used.
    this.rootView = rootView;
    this.adbPairContainer = adbPairContainer;
    this.pairBtn = pairBtn;
    this.pairingCodeTextView = pairingCodeTextView;
    this.portNumberCard = portNumberCard;
    this.pairingCodeCard = pairingCodeCard;
    this.portNumberEditText = portNumberEditText;
    this.pairingCodeEditText = pairingCodeEditText;
    this.subCardView = subCardView;
    this.binaryContainer = binaryContainer;
    this.portContainer = portContainer;
  }

  /**
   * Returns the scroll view passed as the first constructor argument.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
