package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

/**
 * Holds the seven rows of the layout fragment_other_func, each looked up once in bind and kept as
 * a final field.
 */
public final class FragmentOtherFuncBinding implements ViewBinding {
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

    public static FragmentOtherFuncBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOtherFuncBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching so the layout params come from parent while
        // adding stays under this method's control.
        View view = inflater.inflate(R.layout.fragment_other_func, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static FragmentOtherFuncBinding bind(View rootView) {
        // i is updated to each ID just before its lookup, so on failure it names the first view
        // that was not found.
        int i = R.id.funcAccountLogoutLL;
        // Any failed lookup breaks out of this block to the single throw below; falling out past
        // the last check means success never reached the return.
        missingView: {
            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.funcAccountLogoutLL);
            if (linearLayout == null)
                break missingView;
            i = R.id.funcAccountSafeLL;
            LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.funcAccountSafeLL);
            if (linearLayout1 == null)
                break missingView;
            i = R.id.funcContactUsLL;
            LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.funcContactUsLL);
            if (linearLayout2 == null)
                break missingView;
            i = R.id.funcMyOpusLL;
            LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.funcMyOpusLL);
            if (linearLayout3 == null)
                break missingView;
            i = R.id.funcPayCoinLL;
            LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.funcPayCoinLL);
            if (linearLayout4 == null)
                break missingView;
            i = R.id.funcPrivacyLL;
            LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.funcPrivacyLL);
            if (linearLayout5 == null)
                break missingView;
            i = R.id.funcServiceLL;
            LinearLayout linearLayout6 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.funcServiceLL);
            // All seven views were found, so the root cast to LinearLayout assumes the layout's
            // top element is one.
            if (linearLayout6 != null)
                return new FragmentOtherFuncBinding((LinearLayout)rootView, linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6);
        }
        // getResourceName turns the numeric ID into a readable name for the message; the lookup
        // runs only on failure.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
