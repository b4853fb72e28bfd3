/*
 * Binds the item_disguise layout, a ConstraintLayout root with a RelativeLayout and a
 * RoundImageView found by ID. Both inflate overloads end in bind, which looks the two children up
 * in order and throws a NullPointerException naming the first one absent.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.round_imageview.RoundImageView;

public final class ItemDisguiseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RelativeLayout itemDisguiseBorderRL;

    public final RoundImageView itemDisguiseCoverIV;

    private ItemDisguiseBinding(ConstraintLayout rootView, RelativeLayout itemDisguiseBorderRL, RoundImageView itemDisguiseCoverIV) {
        this.rootView = rootView;
        this.itemDisguiseBorderRL = itemDisguiseBorderRL;
        this.itemDisguiseCoverIV = itemDisguiseCoverIV;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemDisguiseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDisguiseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards means bind gets the inflated
        // root, while parent still shapes its layout params. A true flag needs a non-null parent.
        View view = inflater.inflate(R.layout.item_disguise, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ItemDisguiseBinding bind(View rootView) {
        // id starts at the first lookup's ID and is moved forward before the second, so the throw
        // below reports whichever view was missing.
        int id = R.id.itemDisguiseBorderRL;
        missingView: {
            RelativeLayout itemDisguiseBorderRL = ViewBindings.findChildViewById(rootView, R.id.itemDisguiseBorderRL);
            if (itemDisguiseBorderRL == null)
                break missingView;
            id = R.id.itemDisguiseCoverIV;
            RoundImageView itemDisguiseCoverIV = ViewBindings.findChildViewById(rootView, R.id.itemDisguiseCoverIV);
            // Success returns from inside the block; a null cover falls through to the throw with
            // id naming it.
            if (itemDisguiseCoverIV != null)
                return new ItemDisguiseBinding((ConstraintLayout)rootView, itemDisguiseBorderRL, itemDisguiseCoverIV);
        }
        // A different root type never reaches here: the ConstraintLayout cast runs only on the
        // success path, where it throws ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
