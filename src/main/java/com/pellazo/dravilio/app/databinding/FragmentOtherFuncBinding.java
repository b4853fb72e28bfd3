/*
 * Wraps an inflated fragment_other_func layout as a ViewBinding that holds its LinearLayout root
 * and seven LinearLayout children found by ID. Both inflate overloads build the view and pass it
 * to bind. bind looks the children up in a fixed order and builds the instance only when every one
 * is found; the first missing ID ends in a NullPointerException naming that resource. The
 * constructor is private and the fields are final, so callers get instances only through inflate
 * or bind.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

public final class FragmentOtherFuncBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot, which returns the same view that bind received.
     */
    private final LinearLayout rootView;

    public final LinearLayout funcAccountLogoutLL;

    public final LinearLayout funcAccountSafeLL;

    public final LinearLayout funcContactUsLL;

    public final LinearLayout funcMyOpusLL;

    public final LinearLayout funcPayCoinLL;

    public final LinearLayout funcPrivacyLL;

    public final LinearLayout funcServiceLL;

    private FragmentOtherFuncBinding(LinearLayout rootView, LinearLayout funcAccountLogoutLL,
            LinearLayout funcAccountSafeLL, LinearLayout funcContactUsLL, LinearLayout funcMyOpusLL,
            LinearLayout funcPayCoinLL, LinearLayout funcPrivacyLL, LinearLayout funcServiceLL) {
        this.rootView = rootView;
        this.funcAccountLogoutLL = funcAccountLogoutLL;
        this.funcAccountSafeLL = funcAccountSafeLL;
        this.funcContactUsLL = funcContactUsLL;
        this.funcMyOpusLL = funcMyOpusLL;
        this.funcPayCoinLL = funcPayCoinLL;
        this.funcPrivacyLL = funcPrivacyLL;
        this.funcServiceLL = funcServiceLL;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root's layout attributes have no container to resolve against
     * and the view stays detached.
     */
    public static FragmentOtherFuncBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOtherFuncBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params for
        // parent without adding the view. The add is done separately so that bind always gets the
        // layout root rather than parent. A true flag needs a non-null parent, because addView is
        // called on it directly.
        View view = inflater.inflate(R.layout.fragment_other_func, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static FragmentOtherFuncBinding bind(View rootView) {
        // id is updated to each ID just before its lookup, so on failure it names the first view
        // that was not found.
        int id = R.id.funcAccountLogoutLL;
        missingView: {
            LinearLayout funcAccountLogoutLL = ViewBindings.findChildViewById(rootView, R.id.funcAccountLogoutLL);
            if (funcAccountLogoutLL == null)
                break missingView;
            id = R.id.funcAccountSafeLL;
            LinearLayout funcAccountSafeLL = ViewBindings.findChildViewById(rootView, R.id.funcAccountSafeLL);
            if (funcAccountSafeLL == null)
                break missingView;
            id = R.id.funcContactUsLL;
            LinearLayout funcContactUsLL = ViewBindings.findChildViewById(rootView, R.id.funcContactUsLL);
            if (funcContactUsLL == null)
                break missingView;
            id = R.id.funcMyOpusLL;
            LinearLayout funcMyOpusLL = ViewBindings.findChildViewById(rootView, R.id.funcMyOpusLL);
            if (funcMyOpusLL == null)
                break missingView;
            id = R.id.funcPayCoinLL;
            LinearLayout funcPayCoinLL = ViewBindings.findChildViewById(rootView, R.id.funcPayCoinLL);
            if (funcPayCoinLL == null)
                break missingView;
            id = R.id.funcPrivacyLL;
            LinearLayout funcPrivacyLL = ViewBindings.findChildViewById(rootView, R.id.funcPrivacyLL);
            if (funcPrivacyLL == null)
                break missingView;
            id = R.id.funcServiceLL;
            LinearLayout funcServiceLL = ViewBindings.findChildViewById(rootView, R.id.funcServiceLL);
            // This is the only return. A null here leaves the block with id already set to
            // funcServiceLL, and the cast requires the layout root to be a LinearLayout.
            if (funcServiceLL != null)
                return new FragmentOtherFuncBinding((LinearLayout)rootView, funcAccountLogoutLL, funcAccountSafeLL, funcContactUsLL, funcMyOpusLL, funcPayCoinLL, funcPrivacyLL, funcServiceLL);
        }
        // The message gives the resource name rather than the number, for example
        // com.pellazo.dravilio.app:id/funcPayCoinLL when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
