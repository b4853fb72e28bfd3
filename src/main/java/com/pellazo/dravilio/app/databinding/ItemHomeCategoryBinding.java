/*
 * Binds the item_home_category layout: a RelativeLayout root with a plain View and a TextView
 * found by ID. bind, which both inflate overloads call, looks them up in that order.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

public final class ItemHomeCategoryBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Declared only as View, so any view class with this ID satisfies bind.
     */
    public final View categoryLineV;

    public final TextView categoryTitleTV;

    private ItemHomeCategoryBinding(RelativeLayout rootView, View categoryLineV, TextView categoryTitleTV) {
        this.rootView = rootView;
        this.categoryLineV = categoryLineV;
        this.categoryTitleTV = categoryTitleTV;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemHomeCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the explicit addView below attaches the view when
        // asked, which requires a non-null parent.
        View view = inflater.inflate(R.layout.item_home_category, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ItemHomeCategoryBinding bind(View rootView) {
        // Holding the ID of the current lookup lets the single throw at the end report either
        // missing view. If categoryLineV is absent, categoryTitleTV is never looked up.
        int id = R.id.categoryLineV;
        missingView: {
            View categoryLineV = ViewBindings.findChildViewById(rootView, R.id.categoryLineV);
            if (categoryLineV == null)
                break missingView;
            id = R.id.categoryTitleTV;
            TextView categoryTitleTV = ViewBindings.findChildViewById(rootView, R.id.categoryTitleTV);
            if (categoryTitleTV != null)
                return new ItemHomeCategoryBinding((RelativeLayout)rootView, categoryLineV, categoryTitleTV);
        }
        // Reached only when a lookup returned null; id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
