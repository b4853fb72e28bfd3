/*
 * Binds the item_coin layout, a ConstraintLayout root holding a RelativeLayout, four TextViews and
 * a GradientColorTextView found by ID. inflate creates the view and hands it to bind. bind fetches
 * the six children in a fixed order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent ID. The constructor is private and the
 * fields are final.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.gradient.GradientColorTextView;

public final class ItemCoinBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind means the layout root must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final RelativeLayout payCoinItemBorderRL;

    public final TextView payCoinItemPriceTV;

    public final TextView payCoinItemRecommendTV;

    public final TextView payCoinItemTipTV;

    /**
     * Typed as GradientColorTextView, so the view with this ID must be that class or a subclass; a
     * plain TextView fails the typed assignment in bind.
     */
    public final GradientColorTextView payCoinItemTitleTV;

    public final TextView payCoinItemYuanTV;

    private ItemCoinBinding(ConstraintLayout rootView, RelativeLayout payCoinItemBorderRL, TextView payCoinItemPriceTV, TextView payCoinItemRecommendTV, TextView payCoinItemTipTV, GradientColorTextView payCoinItemTitleTV, TextView payCoinItemYuanTV) {
        this.rootView = rootView;
        this.payCoinItemBorderRL = payCoinItemBorderRL;
        this.payCoinItemPriceTV = payCoinItemPriceTV;
        this.payCoinItemRecommendTV = payCoinItemRecommendTV;
        this.payCoinItemTipTV = payCoinItemTipTV;
        this.payCoinItemTitleTV = payCoinItemTitleTV;
        this.payCoinItemYuanTV = payCoinItemYuanTV;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root's container-dependent layout attributes have nothing to be
     * resolved against and the view stays detached.
     */
    public static ItemCoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCoinBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the add is done afterwards so that bind receives the
        // inflated root rather than parent. attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_coin, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ItemCoinBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so the throw reports the first missing
        // view in this order.
        int id = R.id.payCoinItemBorderRL;
        missingView: {
            RelativeLayout payCoinItemBorderRL = ViewBindings.findChildViewById(rootView, R.id.payCoinItemBorderRL);
            if (payCoinItemBorderRL == null)
                break missingView;
            id = R.id.payCoinItemPriceTV;
            TextView payCoinItemPriceTV = ViewBindings.findChildViewById(rootView, R.id.payCoinItemPriceTV);
            if (payCoinItemPriceTV == null)
                break missingView;
            id = R.id.payCoinItemRecommendTV;
            TextView payCoinItemRecommendTV = ViewBindings.findChildViewById(rootView, R.id.payCoinItemRecommendTV);
            if (payCoinItemRecommendTV == null)
                break missingView;
            id = R.id.payCoinItemTipTV;
            TextView payCoinItemTipTV = ViewBindings.findChildViewById(rootView, R.id.payCoinItemTipTV);
            if (payCoinItemTipTV == null)
                break missingView;
            id = R.id.payCoinItemTitleTV;
            GradientColorTextView payCoinItemTitleTV = ViewBindings.findChildViewById(rootView, R.id.payCoinItemTitleTV);
            if (payCoinItemTitleTV == null)
                break missingView;
            id = R.id.payCoinItemYuanTV;
            TextView payCoinItemYuanTV = ViewBindings.findChildViewById(rootView, R.id.payCoinItemYuanTV);
            // Returning from inside the block keeps the constructor call where all six locals are
            // in scope and known to be non-null.
            if (payCoinItemYuanTV != null)
                return new ItemCoinBinding((ConstraintLayout)rootView, payCoinItemBorderRL, payCoinItemPriceTV, payCoinItemRecommendTV, payCoinItemTipTV, payCoinItemTitleTV, payCoinItemYuanTV);
        }
        // Reached only by a break, with id naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
