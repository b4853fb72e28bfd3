/*
 * Binds the item_home_tag layout, a RelativeLayout root with a View and a TextView found by ID.
 * bind looks them up in order and throws on the first absent one; both inflate overloads lead to
 * bind.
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

public final class ItemHomeTagBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Declared as View, so the layout may use any view class for this ID.
     */
    public final View tagLineV;

    public final TextView tagTitleTV;

    private ItemHomeTagBinding(RelativeLayout rootView, View tagLineV, TextView tagTitleTV) {
        this.rootView = rootView;
        this.tagLineV = tagLineV;
        this.tagTitleTV = tagTitleTV;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemHomeTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeTagBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_home_tag, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ItemHomeTagBinding bind(View rootView) {
        // id tracks the lookup in progress, so the throw names tagLineV if it is absent and
        // tagTitleTV otherwise.
        int id = R.id.tagLineV;
        missingView: {
            View tagLineV = ViewBindings.findChildViewById(rootView, R.id.tagLineV);
            if (tagLineV == null)
                break missingView;
            id = R.id.tagTitleTV;
            TextView tagTitleTV = ViewBindings.findChildViewById(rootView, R.id.tagTitleTV);
            if (tagTitleTV != null)
                return new ItemHomeTagBinding((RelativeLayout)rootView, tagLineV, tagTitleTV);
        }
        // Reached only through the break or a null tagTitleTV, since the success path returns
        // inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
