/*
 * Holds typed references to the views of the activity_make layout: a LinearLayout root holding a
 * cover ImageView, a HeaderBar and a ProgressBar. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id in a fixed order. It either builds the object with all
 * three references or throws naming the first id it could not find, so a returned instance never
 * holds a null view.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.headerbar.HeaderBar;

public final class ActivityMakeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView makeCoverIV;

  @NonNull
  public final HeaderBar makeHeaderbar;

  @NonNull
  public final ProgressBar makePB;

  private ActivityMakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView makeCoverIV,
      @NonNull HeaderBar makeHeaderbar, @NonNull ProgressBar makePB) {
    this.rootView = rootView;
    this.makeCoverIV = makeCoverIV;
    this.makeHeaderbar = makeHeaderbar;
    this.makePB = makePB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it. Attaching is done on the next lines, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.makeCoverIV;
      ImageView makeCoverIV = ViewBindings.findChildViewById(rootView, id);
      if (makeCoverIV == null) {
        break missingId;
      }

      id = R.id.makeHeaderbar;
      HeaderBar makeHeaderbar = ViewBindings.findChildViewById(rootView, id);
      if (makeHeaderbar == null) {
        break missingId;
      }

      id = R.id.makePB;
      ProgressBar makePB = ViewBindings.findChildViewById(rootView, id);
      if (makePB == null) {
        break missingId;
      }

      return new ActivityMakeBinding((LinearLayout) rootView, makeCoverIV, makeHeaderbar, makePB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
