/*
 * Wraps the fragment_logo layout, which exposes only its LinearLayout root and no child views.
 * inflate builds the layout and passes it to bind, which checks the root for null and casts it.
 * bind does no id lookups, so no missing-view error can arise here.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellazo.dravilio.app.R;

public final class FragmentLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLogoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what makes a null root fail at once
    // with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLogoBinding((LinearLayout) rootView);
  }
}
