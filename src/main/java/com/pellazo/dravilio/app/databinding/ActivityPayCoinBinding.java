/*
 * Exposes the eight named views of the activity_pay_coin layout, which sits under a
 * ConstraintLayout root: a RelativeLayout, four TextViews, an ImageView, a RecyclerView and a
 * VideoView. Both inflate overloads end in bind, which finds each view by id in declaration order
 * and gathers them into one object with final fields. If any id cannot be found below the root,
 * bind stops at that id and throws, so callers never receive a partly filled instance.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

public final class ActivityPayCoinBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout payCoinBuyRL;

  @NonNull
  public final TextView payCoinBuyTV;

  @NonNull
  public final ImageView payCoinCoverIV;

  @NonNull
  public final RecyclerView payCoinItemRV;

  @NonNull
  public final TextView payCoinMyCoinTV;

  @NonNull
  public final VideoView payCoinVideoVV;

  @NonNull
  public final TextView payVipTip1Tv;

  @NonNull
  public final TextView payVipTip2Tv;

  private ActivityPayCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout payCoinBuyRL, @NonNull TextView payCoinBuyTV,
      @NonNull ImageView payCoinCoverIV, @NonNull RecyclerView payCoinItemRV,
      @NonNull TextView payCoinMyCoinTV, @NonNull VideoView payCoinVideoVV,
      @NonNull TextView payVipTip1Tv, @NonNull TextView payVipTip2Tv) {
    this.rootView = rootView;
    this.payCoinBuyRL = payCoinBuyRL;
    this.payCoinBuyTV = payCoinBuyTV;
    this.payCoinCoverIV = payCoinCoverIV;
    this.payCoinItemRV = payCoinItemRV;
    this.payCoinMyCoinTV = payCoinMyCoinTV;
    this.payCoinVideoVV = payCoinVideoVV;
    this.payVipTip1Tv = payVipTip1Tv;
    this.payVipTip2Tv = payVipTip2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run top to bottom, so when several views are missing only the first is reported. For
    // example, with payCoinCoverIV and payVipTip2Tv both absent, id is R.id.payCoinCoverIV when
    // the block is left, and the later lookups never run.
    missingId: {
      id = R.id.payCoinBuyRL;
      RelativeLayout payCoinBuyRL = ViewBindings.findChildViewById(rootView, id);
      if (payCoinBuyRL == null) {
        break missingId;
      }

      id = R.id.payCoinBuyTV;
      TextView payCoinBuyTV = ViewBindings.findChildViewById(rootView, id);
      if (payCoinBuyTV == null) {
        break missingId;
      }

      id = R.id.payCoinCoverIV;
      ImageView payCoinCoverIV = ViewBindings.findChildViewById(rootView, id);
      if (payCoinCoverIV == null) {
        break missingId;
      }

      id = R.id.payCoinItemRV;
      RecyclerView payCoinItemRV = ViewBindings.findChildViewById(rootView, id);
      if (payCoinItemRV == null) {
        break missingId;
      }

      id = R.id.payCoinMyCoinTV;
      TextView payCoinMyCoinTV = ViewBindings.findChildViewById(rootView, id);
      if (payCoinMyCoinTV == null) {
        break missingId;
      }

      id = R.id.payCoinVideoVV;
      VideoView payCoinVideoVV = ViewBindings.findChildViewById(rootView, id);
      if (payCoinVideoVV == null) {
        break missingId;
      }

      id = R.id.payVipTip1Tv;
      TextView payVipTip1Tv = ViewBindings.findChildViewById(rootView, id);
      if (payVipTip1Tv == null) {
        break missingId;
      }

      id = R.id.payVipTip2Tv;
      TextView payVipTip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (payVipTip2Tv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The cast requires the inflated
      // root to be a ConstraintLayout; any other type throws a ClassCastException here instead of
      // the missing-view error.
      return new ActivityPayCoinBinding((ConstraintLayout) rootView, payCoinBuyRL, payCoinBuyTV,
          payCoinCoverIV, payCoinItemRV, payCoinMyCoinTV, payCoinVideoVV, payVipTip1Tv,
          payVipTip2Tv);
    }
    // Every break follows an assignment to id, so id holds the failing id when control reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
