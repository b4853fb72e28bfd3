/*
 * Wraps the inflated main layout: a LinearLayout root holding homeLL, homeImageView and
 * homeTextView, their profile counterparts, and a FrameLayout named pageContainer. Inflation and
 * attaching follow the same route as the other bindings and end in bind. bind needs all seven
 * views to be present before it builds the binding. Otherwise it throws a NullPointerException
 * naming the first view it did not find.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final LinearLayout homeLL;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final LinearLayout profileLL;

  @NonNull
  public final TextView profileTextView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeImageView,
      @NonNull LinearLayout homeLL, @NonNull TextView homeTextView,
      @NonNull FrameLayout pageContainer, @NonNull ImageView profileImageView,
      @NonNull LinearLayout profileLL, @NonNull TextView profileTextView) {
    this.rootView = rootView;
    this.homeImageView = homeImageView;
    this.homeLL = homeLL;
    this.homeTextView = homeTextView;
    this.pageContainer = pageContainer;
    this.profileImageView = profileImageView;
    this.profileLL = profileLL;
    this.profileTextView = profileTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created on its own and must be attached by
   * the caller, for instance through setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Runs only after inflation has finished, so bind always gets the layout's own root; a null
    // parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the layout lacked profileLL, the first five lookups succeed, id is set to
    // R.id.profileLL, the sixth returns null, and the break skips profileTextView, so the message
    // names profileLL.
    missingId: {
      id = R.id.homeImageView;
      ImageView homeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeImageView == null) {
        break missingId;
      }

      id = R.id.homeLL;
      LinearLayout homeLL = ViewBindings.findChildViewById(rootView, id);
      if (homeLL == null) {
        break missingId;
      }

      id = R.id.homeTextView;
      TextView homeTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTextView == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileLL;
      LinearLayout profileLL = ViewBindings.findChildViewById(rootView, id);
      if (profileLL == null) {
        break missingId;
      }

      id = R.id.profileTextView;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the seven located views are stored in final fields and
      // never looked up again.
      return new ActivityMainBinding((LinearLayout) rootView, homeImageView, homeLL, homeTextView,
          pageContainer, profileImageView, profileLL, profileTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
