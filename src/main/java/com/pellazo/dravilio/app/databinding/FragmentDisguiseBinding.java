/*
 * Maps the fragment_disguise layout onto a TextView and a RecyclerView held under a LinearLayout
 * root. The inflate overloads create the hierarchy and pass its root to bind, which locates both
 * views by id and builds the binding only if both exist. A missing view ends in a
 * NullPointerException whose message names that view's resource id.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

public final class FragmentDisguiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disguiseAllTV;

  @NonNull
  public final RecyclerView disguiseRV;

  private FragmentDisguiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disguiseAllTV, @NonNull RecyclerView disguiseRV) {
    this.rootView = rootView;
    this.disguiseAllTV = disguiseAllTV;
    this.disguiseRV = disguiseRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisguiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so whoever adds it to
    // a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisguiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disguise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisguiseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disguiseAllTV;
      TextView disguiseAllTV = ViewBindings.findChildViewById(rootView, id);
      if (disguiseAllTV == null) {
        break missingId;
      }

      id = R.id.disguiseRV;
      RecyclerView disguiseRV = ViewBindings.findChildViewById(rootView, id);
      if (disguiseRV == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new FragmentDisguiseBinding((LinearLayout) rootView, disguiseAllTV, disguiseRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
