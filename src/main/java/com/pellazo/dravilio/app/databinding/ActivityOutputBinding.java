/*
 * Connects the activity_output layout to code through fields for its HeaderBar, a TextView and a
 * VideoWidget, all inside a LinearLayout root. inflate builds the view hierarchy and passes it to
 * bind, and bind can also be called alone on a view inflated elsewhere. Lookups run in the order
 * header bar, text view, video widget, and the object is created only once all three are found.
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

public final class ActivityOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar outputHeaderbar;

  @NonNull
  public final TextView outputSaveTV;

  @NonNull
  public final VideoWidget outputVideoVV;

  private ActivityOutputBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar outputHeaderbar, @NonNull TextView outputSaveTV,
      @NonNull VideoWidget outputVideoVV) {
    this.rootView = rootView;
    this.outputHeaderbar = outputHeaderbar;
    this.outputSaveTV = outputSaveTV;
    this.outputVideoVV = outputVideoVV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_output, parent, false);
    // Attaching is a separate step after inflation, so the root is added to parent once and only
    // on request; a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.outputHeaderbar;
      HeaderBar outputHeaderbar = ViewBindings.findChildViewById(rootView, id);
      if (outputHeaderbar == null) {
        break missingId;
      }

      id = R.id.outputSaveTV;
      TextView outputSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (outputSaveTV == null) {
        break missingId;
      }

      id = R.id.outputVideoVV;
      VideoWidget outputVideoVV = ViewBindings.findChildViewById(rootView, id);
      if (outputVideoVV == null) {
        break missingId;
      }

      return new ActivityOutputBinding((LinearLayout) rootView, outputHeaderbar, outputSaveTV,
          outputVideoVV);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the exception message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
