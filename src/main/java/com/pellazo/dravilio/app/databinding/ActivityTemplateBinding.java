/*
 * Wraps the activity_template layout, whose LinearLayout root holds a HeaderBar, a TextView and a
 * VideoWidget, in an object with one final field per view. Creation always passes through bind,
 * either directly or after one of the inflate overloads builds the hierarchy. bind resolves the
 * ids in field order and either returns a complete binding or throws a NullPointerException
 * carrying the first unresolved resource name.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.headerbar.HeaderBar;
import com.pellazo.dravilio.meat.video.VideoWidget;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar templateHeadbar;

  /**
   * If the view declared under this id is not a TextView, the assignment in bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView templateMergeV;

  @NonNull
  public final VideoWidget templateVideoVV;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar templateHeadbar, @NonNull TextView templateMergeV,
      @NonNull VideoWidget templateVideoVV) {
    this.rootView = rootView;
    this.templateHeadbar = templateHeadbar;
    this.templateMergeV = templateMergeV;
    this.templateVideoVV = templateVideoVV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent; the
    // root is attached afterwards only if asked.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.templateHeadbar;
      HeaderBar templateHeadbar = ViewBindings.findChildViewById(rootView, id);
      if (templateHeadbar == null) {
        break missingId;
      }

      id = R.id.templateMergeV;
      TextView templateMergeV = ViewBindings.findChildViewById(rootView, id);
      if (templateMergeV == null) {
        break missingId;
      }

      id = R.id.templateVideoVV;
      VideoWidget templateVideoVV = ViewBindings.findChildViewById(rootView, id);
      if (templateVideoVV == null) {
        break missingId;
      }

      return new ActivityTemplateBinding((LinearLayout) rootView, templateHeadbar, templateMergeV,
          templateVideoVV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
