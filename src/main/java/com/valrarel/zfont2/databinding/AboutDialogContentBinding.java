/*
 * Binds the about dialog layout to typed view references. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up four child views by ID and wraps them, with
 * the root, in an immutable holder. Callers then use getRoot for the whole tree and the public
 * fields for the two images and two text views.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrarel.zfont2.R;

public final class AboutDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dlgAbout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView useThisApp;

  private AboutDialogContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView dlgAbout, @NonNull ImageView logo, @NonNull TextView useThisApp) {
    this.rootView = rootView;
    this.close = close;
    this.dlgAbout = dlgAbout;
    this.logo = logo;
    this.useThisApp = useThisApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree stays detached and its root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand, so bind receives the layout root rather
    // than the parent; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.about_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutDialogContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID before checking for null, so a break leaves id holding the first
    // missing view for the error message below.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dlg_about;
      TextView dlgAbout = rootView.findViewById(id);
      if (dlgAbout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.use_this_app;
      TextView useThisApp = rootView.findViewById(id);
      if (useThisApp == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new AboutDialogContentBinding((RelativeLayout) rootView, close, dlgAbout, logo,
          useThisApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
