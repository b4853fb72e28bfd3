/*
 * Gives typed access to the activity_security layout: a LinearLayout root containing a HeaderBar
 * and a nested LinearLayout. Inflation goes through inflate, which hands the new root to bind,
 * while bind alone serves a view that already exists. bind needs both ids to resolve below the
 * root and throws otherwise, so both public fields are non-null on every returned instance.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.headerbar.HeaderBar;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, separate from the root itself even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout securityDeleteAccountLL;

  @NonNull
  public final HeaderBar securityHeadbar;

  private ActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout securityDeleteAccountLL, @NonNull HeaderBar securityHeadbar) {
    this.rootView = rootView;
    this.securityDeleteAccountLL = securityDeleteAccountLL;
    this.securityHeadbar = securityHeadbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Two lookups run in order: if securityDeleteAccountLL is absent, the header bar is never
    // searched for and the error names securityDeleteAccountLL.
    missingId: {
      id = R.id.securityDeleteAccountLL;
      LinearLayout securityDeleteAccountLL = ViewBindings.findChildViewById(rootView, id);
      if (securityDeleteAccountLL == null) {
        break missingId;
      }

      id = R.id.securityHeadbar;
      HeaderBar securityHeadbar = ViewBindings.findChildViewById(rootView, id);
      if (securityHeadbar == null) {
        break missingId;
      }

      return new ActivitySecurityBinding((LinearLayout) rootView, securityDeleteAccountLL,
          securityHeadbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
