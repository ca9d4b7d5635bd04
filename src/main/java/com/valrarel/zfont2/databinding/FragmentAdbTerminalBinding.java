/*
 * Binds the fragment_adb_terminal layout, a NestedScrollView root wrapping one TextView. inflate
 * builds the tree and bind looks up output_text. bind returns a holder with both views, or throws
 * a NullPointerException naming output_text.
 */
package com.valrarel.zfont2.databinding;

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

public final class FragmentAdbTerminalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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

  @NonNull
  public static FragmentAdbTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdbTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the scroll view root. Attaching manually needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_adb_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdbTerminalBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only; a null result skips the return and falls through to the throw.
    missingId: {
      id = R.id.output_text;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }
      // ClassCastException is thrown if the root is not a NestedScrollView.
      return new FragmentAdbTerminalBinding((NestedScrollView) rootView, outputText);
    }
    // The id is converted to its resource name so the message identifies output_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
