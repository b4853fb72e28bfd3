/*
 * Wraps the inflated login layout: a RelativeLayout root and nine views found by ID, namely an
 * ImageView, a HeaderBar, a LinearLayout, four TextViews and two EditTexts. The inflate overloads
 * produce the view tree and delegate to bind. bind resolves the nine views and returns a binding
 * whose final fields point at them. getRoot returns the same root view that bind received.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.headerbar.HeaderBar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginCheckIV;

  @NonNull
  public final HeaderBar loginHeaderbar;

  @NonNull
  public final LinearLayout loginLL;

  @NonNull
  public final TextView loginPrivacyTV;

  @NonNull
  public final TextView loginServiceTV;

  @NonNull
  public final TextView loginSubmitTV;

  @NonNull
  public final EditText mobileET;

  @NonNull
  public final TextView sendSmsCodeTV;

  @NonNull
  public final EditText smsCodeET;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loginCheckIV,
      @NonNull HeaderBar loginHeaderbar, @NonNull LinearLayout loginLL,
      @NonNull TextView loginPrivacyTV, @NonNull TextView loginServiceTV,
      @NonNull TextView loginSubmitTV, @NonNull EditText mobileET,
      @NonNull TextView sendSmsCodeTV, @NonNull EditText smsCodeET) {
    this.rootView = rootView;
    this.loginCheckIV = loginCheckIV;
    this.loginHeaderbar = loginHeaderbar;
    this.loginLL = loginLL;
    this.loginPrivacyTV = loginPrivacyTV;
    this.loginServiceTV = loginServiceTV;
    this.loginSubmitTV = loginSubmitTV;
    this.mobileET = mobileET;
    this.sendSmsCodeTV = sendSmsCodeTV;
    this.smsCodeET = smsCodeET;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, because inflating with attach set to
    // true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order; the first null result breaks out with id still holding
    // that view's ID, and the remaining views are not searched.
    missingId: {
      id = R.id.loginCheckIV;
      ImageView loginCheckIV = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckIV == null) {
        break missingId;
      }

      id = R.id.loginHeaderbar;
      // The lookup is generic, so if this ID belongs to a view that is not a HeaderBar, the
      // assignment throws ClassCastException instead of reporting a missing view.
      HeaderBar loginHeaderbar = ViewBindings.findChildViewById(rootView, id);
      if (loginHeaderbar == null) {
        break missingId;
      }

      id = R.id.loginLL;
      LinearLayout loginLL = ViewBindings.findChildViewById(rootView, id);
      if (loginLL == null) {
        break missingId;
      }

      id = R.id.loginPrivacyTV;
      TextView loginPrivacyTV = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyTV == null) {
        break missingId;
      }

      id = R.id.loginServiceTV;
      TextView loginServiceTV = ViewBindings.findChildViewById(rootView, id);
      if (loginServiceTV == null) {
        break missingId;
      }

      id = R.id.loginSubmitTV;
      TextView loginSubmitTV = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmitTV == null) {
        break missingId;
      }

      id = R.id.mobileET;
      EditText mobileET = ViewBindings.findChildViewById(rootView, id);
      if (mobileET == null) {
        break missingId;
      }

      id = R.id.sendSmsCodeTV;
      TextView sendSmsCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCodeTV == null) {
        break missingId;
      }

      id = R.id.smsCodeET;
      EditText smsCodeET = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeET == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, loginCheckIV, loginHeaderbar,
          loginLL, loginPrivacyTV, loginServiceTV, loginSubmitTV, mobileET, sendSmsCodeTV, smsCodeET);
    }
    // getResourceName turns the numeric ID into a readable name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
