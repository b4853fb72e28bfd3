/*
 * Binds the activity_my_opus layout to typed fields: a HeaderBar, a SwipeRefreshLayout and two
 * RecyclerViews under a LinearLayout root. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the view, attaches it if asked, and hands
 * the root to bind. bind resolves the four ids one after another and constructs the object only
 * when every lookup succeeded; otherwise it throws a NullPointerException naming the missing
 * resource.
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

public final class ActivityMyOpusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar homeHeaderbar;

  @NonNull
  public final RecyclerView myOpusStateRV;

  @NonNull
  public final SwipeRefreshLayout myOpusSwipeRL;

  @NonNull
  public final RecyclerView myOpusWorkRV;

  private ActivityMyOpusBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar homeHeaderbar, @NonNull RecyclerView myOpusStateRV,
      @NonNull SwipeRefreshLayout myOpusSwipeRL, @NonNull RecyclerView myOpusWorkRV) {
    this.rootView = rootView;
    this.homeHeaderbar = homeHeaderbar;
    this.myOpusStateRV = myOpusStateRV;
    this.myOpusSwipeRL = myOpusSwipeRL;
    this.myOpusWorkRV = myOpusWorkRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOpusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and passing
    // false keeps parent.addView from running on that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_opus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOpusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with id still
    // holding the id that failed. For example, if myOpusStateRV is absent, id is
    // R.id.myOpusStateRV when control reaches the lines below, and the homeHeaderbar already found
    // is dropped.
    missingId: {
      id = R.id.homeHeaderbar;
      HeaderBar homeHeaderbar = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderbar == null) {
        break missingId;
      }

      id = R.id.myOpusStateRV;
      RecyclerView myOpusStateRV = ViewBindings.findChildViewById(rootView, id);
      if (myOpusStateRV == null) {
        break missingId;
      }

      id = R.id.myOpusSwipeRL;
      SwipeRefreshLayout myOpusSwipeRL = ViewBindings.findChildViewById(rootView, id);
      if (myOpusSwipeRL == null) {
        break missingId;
      }

      id = R.id.myOpusWorkRV;
      RecyclerView myOpusWorkRV = ViewBindings.findChildViewById(rootView, id);
      if (myOpusWorkRV == null) {
        break missingId;
      }

      return new ActivityMyOpusBinding((LinearLayout) rootView, homeHeaderbar, myOpusStateRV,
          myOpusSwipeRL, myOpusWorkRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
