/*
 * Binds the adb_wireless_port_dialog layout, whose LinearLayout root contains one
 * TextInputEditText. inflate builds the tree and bind pulls out port_input. bind returns a holder
 * with both views, or throws a NullPointerException that names port_input.
 */
package com.valrarel.zfont2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.valrarel.zfont2.R;

public final class AdbWirelessPortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public static AdbWirelessPortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbWirelessPortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adb_wireless_port_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbWirelessPortDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block has one lookup; a null result jumps past the return to the throw.
      id = R.id.port_input;
      TextInputEditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }
      // ClassCastException is thrown if the layout root is not a LinearLayout.
      return new AdbWirelessPortDialogBinding((LinearLayout) rootView, portInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
