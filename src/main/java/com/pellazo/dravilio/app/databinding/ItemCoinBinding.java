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

/**
 * Binding for item_coin: a border, four text views and a GradientColorTextView title under a
 * ConstraintLayout root.
 */
public final class ItemCoinBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RelativeLayout payCoinItemBorderRL;

    public final TextView payCoinItemPriceTV;

    public final TextView payCoinItemRecommendTV;

    public final TextView payCoinItemTipTV;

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

    public static ItemCoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCoinBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_coin, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ItemCoinBinding bind(View rootView) {
        // i always holds the ID of the lookup in progress, so the throw reports the first missing
        // view in this order.
        int i = R.id.payCoinItemBorderRL;
        // Each null result jumps to the throw; the lookups after it are skipped.
        missingView: {
            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.payCoinItemBorderRL);
            if (relativeLayout == null)
                break missingView;
            i = R.id.payCoinItemPriceTV;
            TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.payCoinItemPriceTV);
            if (textView1 == null)
                break missingView;
            i = R.id.payCoinItemRecommendTV;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.payCoinItemRecommendTV);
            if (textView2 == null)
                break missingView;
            i = R.id.payCoinItemTipTV;
            TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.payCoinItemTipTV);
            if (textView3 == null)
                break missingView;
            i = R.id.payCoinItemTitleTV;
            // This view must be a GradientColorTextView; a plain TextView under this ID would fail
            // the cast, not the null check.
            GradientColorTextView gradientColorTextView = (GradientColorTextView)ViewBindings.findChildViewById(rootView, R.id.payCoinItemTitleTV);
            if (gradientColorTextView == null)
                break missingView;
            i = R.id.payCoinItemYuanTV;
            TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, R.id.payCoinItemYuanTV);
            // Only when the last lookup succeeds does the method return; all other paths end at
            // the throw.
            if (textView4 != null)
                return new ItemCoinBinding((ConstraintLayout)rootView, relativeLayout, textView1, textView2, textView3, gradientColorTextView, textView4);
        }
        // Reached only by a break, with i naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
