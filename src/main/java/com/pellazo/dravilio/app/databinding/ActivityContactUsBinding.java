/*
 * Wraps the inflated contact-us layout, a LinearLayout root holding one TextView that is looked up
 * by ID. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and hand the root to bind. bind resolves the child view and builds the binding, or
 * throws when the view is absent.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactUsWechatTV;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactUsWechatTV) {
    this.rootView = rootView;
    this.contactUsWechatTV = contactUsWechatTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Inflation passes false above, so attaching happens here instead; parent must then be
    // non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.contactUsWechatTV;
      TextView contactUsWechatTV = ViewBindings.findChildViewById(rootView, id);
      if (contactUsWechatTV == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, contactUsWechatTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
