/*
 * Binds the activity_support_dai_characters layout: a NestedScrollView root holding a FrameLayout,
 * three TextViews and three Buttons. inflate creates the tree and passes it to bind, which looks
 * up seven ids in a fixed order and stops at the first one it cannot find. The holder exposes each
 * child as a public final field, so callers read views directly once bind has succeeded.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

public final class ActivitySupportDaiCharactersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView sub1;

  @NonNull
  public final Button copyNamePath;

  @NonNull
  public final TextView sub2;

  @NonNull
  public final Button open;

  @NonNull
  public final TextView sub4;

  @NonNull
  public final Button sub3;

  /**
   * Arguments are positional, and several share a type (three TextViews, three Buttons). Swapping
   * two of the same type still compiles but wires a field to the wrong view.
   */
  public ActivitySupportDaiCharactersBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container, @NonNull TextView sub1, @NonNull Button copyNamePath,
      @NonNull TextView sub2, @NonNull Button open, @NonNull TextView sub4,
      @NonNull Button sub3) {
    this.rootView = rootView;
    this.container = container;
    this.sub1 = sub1;
    this.copyNamePath = copyNamePath;
    this.sub2 = sub2;
    this.open = open;
    this.sub4 = sub4;
    this.sub3 = sub3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportDaiCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportDaiCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind casts. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support_dai_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportDaiCharactersBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is container, sub1, copy_name_path, sub2, open, sub4, sub3. If sub1 and open
    // are both absent, only sub1 is reported, because the block is left at the first null.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.sub1;
      TextView sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }
      id = R.id.copy_name_path;
      Button copyNamePath = ViewBindings.findChildViewById(rootView, id);
      if (copyNamePath == null) {
        break missingId;
      }
      id = R.id.sub2;
      TextView sub2 = ViewBindings.findChildViewById(rootView, id);
      if (sub2 == null) {
        break missingId;
      }
      id = R.id.open;
      Button open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }
      id = R.id.sub4;
      TextView sub4 = ViewBindings.findChildViewById(rootView, id);
      if (sub4 == null) {
        break missingId;
      }
      id = R.id.sub3;
      Button sub3 = ViewBindings.findChildViewById(rootView, id);
      if (sub3 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivitySupportDaiCharactersBinding((NestedScrollView) rootView, container, sub1,
          copyNamePath, sub2, open, sub4, sub3);
    }
    // getResourceName converts the last id tried into its "package:id/name" form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
