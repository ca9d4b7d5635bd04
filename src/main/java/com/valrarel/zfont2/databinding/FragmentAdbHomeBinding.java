package com.valrarel.zfont2.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAdbHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final LinearLayout wirelessLayout;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final LinearLayout usbLayout;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button stopButton;

  /**
   * There are eleven views in a fixed order, and several share a type: three Buttons, two
   * ImageButtons, two LinearLayouts and two TextViews. A NestedScrollView is also a FrameLayout. A
   * misordered call can therefore compile and bind the wrong views.
   */
  public FragmentAdbHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container, @NonNull ImageButton helpButton,
      @NonNull LinearLayout wirelessLayout, @NonNull ImageButton settingsButton,
      @NonNull LinearLayout usbLayout, @NonNull Button connectButton,
      @NonNull TextView statusText, @NonNull TextView deviceText, @NonNull Button startButton,
      @NonNull Button stopButton) {
    this.rootView = rootView;
    this.container = container;
    this.helpButton = helpButton;
    this.wirelessLayout = wirelessLayout;
    this.settingsButton = settingsButton;
    this.usbLayout = usbLayout;
    this.connectButton = connectButton;
    this.statusText = statusText;
    this.deviceText = deviceText;
    this.startButton = startButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
