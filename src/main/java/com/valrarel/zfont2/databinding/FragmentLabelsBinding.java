/*
 * Binds the fragment_labels layout, a NestedScrollView root containing one RecyclerView. inflate
 * builds the tree and passes it to bind. bind finds label_list and returns the holder, or throws a
 * NullPointerException naming label_list.
 */
package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

public final class FragmentLabelsBinding implements ViewBinding {
  /**
   * The root itself, returned by getRoot; it is obtained by casting the bound view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView labelList;

  public FragmentLabelsBinding(@NonNull NestedScrollView scrollView,
      @NonNull RecyclerView labelList) {
    this.scrollView = scrollView;
    this.labelList = labelList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static FragmentLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the scroll view root. A true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; a null result breaks to the throw with id still set to label_list.
      id = R.id.label_list;
      RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }
      // ClassCastException is thrown if the root is not a NestedScrollView.
      return new FragmentLabelsBinding((NestedScrollView) rootView, labelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
