/*
 * Wraps the inflated guide layout: a RelativeLayout root with a LinearLayout, a WebView and three
 * TextViews. inflate builds the view tree without attaching it, attaches it itself when asked, and
 * passes the root to bind. bind looks up each child by ID in a fixed order and constructs the
 * binding only when all five are found. The first absent view stops the lookup and is reported by
 * name in a NullPointerException.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout guideAgreeLL;

  @NonNull
  public final WebView guideContentWV;

  @NonNull
  public final TextView guideNoTV;

  @NonNull
  public final TextView guideTitleTV;

  @NonNull
  public final TextView guideYesTV;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout guideAgreeLL, @NonNull WebView guideContentWV,
      @NonNull TextView guideNoTV, @NonNull TextView guideTitleTV, @NonNull TextView guideYesTV) {
    this.rootView = rootView;
    this.guideAgreeLL = guideAgreeLL;
    this.guideContentWV = guideContentWV;
    this.guideNoTV = guideNoTV;
    this.guideTitleTV = guideTitleTV;
    this.guideYesTV = guideYesTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from the
    // parent without adding the view; a true flag with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id names the missing view;
    // for example, a layout lacking guideYesTV passes four lookups and fails only at the fifth.
    missingId: {
      id = R.id.guideAgreeLL;
      LinearLayout guideAgreeLL = ViewBindings.findChildViewById(rootView, id);
      if (guideAgreeLL == null) {
        break missingId;
      }

      id = R.id.guideContentWV;
      WebView guideContentWV = ViewBindings.findChildViewById(rootView, id);
      if (guideContentWV == null) {
        break missingId;
      }

      id = R.id.guideNoTV;
      TextView guideNoTV = ViewBindings.findChildViewById(rootView, id);
      if (guideNoTV == null) {
        break missingId;
      }

      id = R.id.guideTitleTV;
      TextView guideTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTV == null) {
        break missingId;
      }

      id = R.id.guideYesTV;
      TextView guideYesTV = ViewBindings.findChildViewById(rootView, id);
      if (guideYesTV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityGuideBinding((RelativeLayout) rootView, guideAgreeLL, guideContentWV,
          guideNoTV, guideTitleTV, guideYesTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
