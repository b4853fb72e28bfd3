/*
 * Binds the fragment_pay_head layout, whose RelativeLayout root must contain an ImageView with ID
 * payVipBackIV; inflate builds the view and bind checks for that one child before wrapping both.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

public final class FragmentPayHeadBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView payVipBackIV;

    private FragmentPayHeadBinding(RelativeLayout rootView, ImageView payVipBackIV) {
        this.rootView = rootView;
        this.payVipBackIV = payVipBackIV;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPayHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPayHeadBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the explicit addView so
        // that bind receives the inflated root.
        View view = inflater.inflate(R.layout.fragment_pay_head, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static FragmentPayHeadBinding bind(View rootView) {
        int id = R.id.payVipBackIV;
        ImageView payVipBackIV = ViewBindings.findChildViewById(rootView, R.id.payVipBackIV);
        // With a single lookup there is no labelled block, so a missing payVipBackIV throws at
        // once, naming that resource.
        if (payVipBackIV == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The cast throws ClassCastException if the layout root is not a RelativeLayout.
        return new FragmentPayHeadBinding((RelativeLayout)rootView, payVipBackIV);
    }
}
