/*
 * Binds the item_home_video layout, a ConstraintLayout root holding a RoundImageView, a
 * RelativeLayout, an ImageView and a TextView found by ID. inflate creates the view and calls
 * bind, which fetches the four children in a fixed order. bind stops at the first absent child and
 * reports its resource name in a NullPointerException; otherwise it builds a binding whose fields
 * are final.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;
import com.pellazo.dravilio.meat.round_imageview.RoundImageView;

public final class ItemHomeVideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Must be a RoundImageView or a subclass in the layout; another class with this ID fails the
     * typed assignment in bind.
     */
    public final RoundImageView homeVideoCoverIV;

    public final RelativeLayout homeVideoCoverLL;

    public final ImageView homeVideoPlayIV;

    public final TextView homeVideoTitleTV;

    private ItemHomeVideoBinding(ConstraintLayout rootView, RoundImageView homeVideoCoverIV, RelativeLayout homeVideoCoverLL, ImageView homeVideoPlayIV, TextView homeVideoTitleTV) {
        this.rootView = rootView;
        this.homeVideoCoverIV = homeVideoCoverIV;
        this.homeVideoCoverLL = homeVideoCoverLL;
        this.homeVideoPlayIV = homeVideoPlayIV;
        this.homeVideoTitleTV = homeVideoTitleTV;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root is not attached and its container-dependent layout
     * attributes have nothing to be resolved against.
     */
    public static ItemHomeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that bind always receives the inflated
        // root; attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_home_video, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ItemHomeVideoBinding bind(View rootView) {
        // id moves forward before each lookup. For example, if homeVideoPlayIV is absent the throw
        // names it, and homeVideoTitleTV is never searched for.
        int id = R.id.homeVideoCoverIV;
        missingView: {
            RoundImageView homeVideoCoverIV = ViewBindings.findChildViewById(rootView, R.id.homeVideoCoverIV);
            if (homeVideoCoverIV == null)
                break missingView;
            id = R.id.homeVideoCoverLL;
            RelativeLayout homeVideoCoverLL = ViewBindings.findChildViewById(rootView, R.id.homeVideoCoverLL);
            if (homeVideoCoverLL == null)
                break missingView;
            id = R.id.homeVideoPlayIV;
            ImageView homeVideoPlayIV = ViewBindings.findChildViewById(rootView, R.id.homeVideoPlayIV);
            if (homeVideoPlayIV == null)
                break missingView;
            id = R.id.homeVideoTitleTV;
            TextView homeVideoTitleTV = ViewBindings.findChildViewById(rootView, R.id.homeVideoTitleTV);
            if (homeVideoTitleTV != null)
                return new ItemHomeVideoBinding((ConstraintLayout)rootView, homeVideoCoverIV, homeVideoCoverLL, homeVideoPlayIV, homeVideoTitleTV);
        }
        // Reached only by a break, with id holding the ID that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
