/*
 * Collects the views of the fragment_home layout: three RecyclerViews, a HeaderBar and a
 * SwipeRefreshLayout inside a LinearLayout root. Either inflate overload builds the hierarchy from
 * the layout resource and passes it on to bind, and bind can also wrap a root created elsewhere.
 * bind searches for the five ids in a fixed order and builds the object only after every search
 * succeeds. The first failure aborts with a NullPointerException naming that id.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.headerbar.HeaderBar;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRV;

  @NonNull
  public final HeaderBar homeHeaderbar;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRL;

  @NonNull
  public final RecyclerView tagRV;

  @NonNull
  public final RecyclerView videoRV;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryRV,
      @NonNull HeaderBar homeHeaderbar, @NonNull SwipeRefreshLayout homeSwipeRL,
      @NonNull RecyclerView tagRV, @NonNull RecyclerView videoRV) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.homeHeaderbar = homeHeaderbar;
    this.homeSwipeRL = homeSwipeRL;
    this.tagRV = tagRV;
    this.videoRV = videoRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params during inflation; attaching happens
    // explicitly on the lines below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves the failing id in place. For
    // example, if only tagRV is missing, the first three lookups succeed, id becomes R.id.tagRV,
    // and videoRV is never searched for.
    missingId: {
      id = R.id.categoryRV;
      RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.homeHeaderbar;
      HeaderBar homeHeaderbar = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderbar == null) {
        break missingId;
      }

      id = R.id.homeSwipeRL;
      SwipeRefreshLayout homeSwipeRL = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRL == null) {
        break missingId;
      }

      id = R.id.tagRV;
      RecyclerView tagRV = ViewBindings.findChildViewById(rootView, id);
      if (tagRV == null) {
        break missingId;
      }

      id = R.id.videoRV;
      RecyclerView videoRV = ViewBindings.findChildViewById(rootView, id);
      if (videoRV == null) {
        break missingId;
      }

      // All five references are non-null at this point, which backs the @NonNull on each public
      // field.
      return new FragmentHomeBinding((LinearLayout) rootView, categoryRV, homeHeaderbar,
          homeSwipeRL, tagRV, videoRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
