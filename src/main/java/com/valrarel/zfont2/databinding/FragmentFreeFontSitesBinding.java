package com.valrarel.zfont2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.zfont2.R;

/**
 * Inflates fragment_free_font_sites and binds a RelativeLayout root with an ImageView, a
 * RecyclerView and a SwipeRefreshLayout. The single inflate method creates the tree and performs
 * the id lookups itself. It returns the holder or throws a NullPointerException naming the first
 * id it did not find.
 */
public final class FragmentFreeFontSitesBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root directly as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView sitesList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentFreeFontSitesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView sitesList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sitesList = sitesList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeFontSitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The result is never attached to parent; the parent is passed only so the root can receive a
    // container's layout params. Callers add it themselves.
    View rootView = inflater.inflate(R.layout.fragment_free_font_sites, parent, false);
    int id;
    // Order is imageView, sites_list, refresh_layout, and id is set before each search. For
    // example, if sites_list is absent, imageView has been found, and sites_list is the name
    // reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sites_list;
      RecyclerView sitesList = ViewBindings.findChildViewById(rootView, id);
      if (sitesList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentFreeFontSitesBinding((RelativeLayout) rootView, imageView, sitesList,
          refreshLayout);
    }
    // getResourceName maps the failed id to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
