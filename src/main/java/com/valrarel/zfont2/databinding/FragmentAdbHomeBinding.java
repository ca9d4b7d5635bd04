/*
 * Binds the fragment_adb_home layout: a NestedScrollView root holding a FrameLayout, two
 * LinearLayouts, two ImageButtons, three Buttons and two TextViews. inflate builds the tree and
 * passes it to bind, which resolves ten ids in a fixed sequence. bind either returns a holder with
 * all of them as public final fields or throws a NullPointerException naming the first id it could
 * not find. getRoot returns the scroll view, which is what a host attaches.
 */
package com.valrarel.zfont2.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.valrarel.zfont2.R;

public final class FragmentAdbHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as NestedScrollView.
   */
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
   * All ten child views are positional after the root. Buttons, ImageButtons, LinearLayouts and
   * TextViews each appear more than once, so a swapped pair of the same type compiles but leaves a
   * field pointing at the wrong view.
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

  @NonNull
  public static FragmentAdbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind needs for its
    // cast. addView below requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_adb_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdbHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, help_button, wireless_layout, settings_button, usb_layout,
    // connect_button, status_text, device_text, start_button, stop_button. Each sets id first, so
    // a null ends the block with id at the failed view. For example, if device_text is absent, the
    // first seven succeed and device_text is reported; any later absent ids go unmentioned.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.help_button;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }
      id = R.id.wireless_layout;
      LinearLayout wirelessLayout = ViewBindings.findChildViewById(rootView, id);
      if (wirelessLayout == null) {
        break missingId;
      }
      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.usb_layout;
      LinearLayout usbLayout = ViewBindings.findChildViewById(rootView, id);
      if (usbLayout == null) {
        break missingId;
      }
      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.device_text;
      TextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }
      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      id = R.id.stop_button;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentAdbHomeBinding((NestedScrollView) rootView, container, helpButton, wirelessLayout, settingsButton, usbLayout, connectButton, statusText, deviceText, startButton, stopButton);
    }
    // getResourceName turns the failing id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
