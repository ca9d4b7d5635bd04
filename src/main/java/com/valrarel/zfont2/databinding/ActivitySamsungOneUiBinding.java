/*
 * Binds the activity_samsung_one_ui layout, a NestedScrollView root with two RecyclerViews.
 * inflate builds the tree and calls bind, which fetches primary_list and then secondary_list. bind
 * either returns a holder with both lists or throws a NullPointerException naming the first id it
 * did not find.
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

public final class ActivitySamsungOneUiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  public ActivitySamsungOneUiBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySamsungOneUiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamsungOneUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. A true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_samsung_one_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySamsungOneUiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being sought, so the throw below reports exactly the list
    // that failed. If only secondary_list is absent, the message carries its resource name.
    missingId: {
      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }
      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }
      // Casting requires the layout root to be a NestedScrollView, or ClassCastException is
      // thrown.
      return new ActivitySamsungOneUiBinding((NestedScrollView) rootView, primaryList, secondaryList);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
