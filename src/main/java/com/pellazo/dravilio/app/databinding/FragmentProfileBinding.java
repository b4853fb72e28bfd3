/*
 * Binds the fragment_profile layout, which has no child views bound by ID, so the binding holds
 * only its LinearLayout root.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pellazo.dravilio.app.R;

public final class FragmentProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FragmentProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static FragmentProfileBinding bind(View rootView) {
        // With no children to look up, the only checks are this null test and the cast below,
        // which throws ClassCastException if the root is not a LinearLayout.
        if (rootView == null)
            throw new NullPointerException("rootView");
        return new FragmentProfileBinding((LinearLayout)rootView);
    }
}
