/*
 * Binds the item_avatarbar layout: bind requires a CircleImageView with ID avatarbarItemIV below
 * the RelativeLayout root and then builds the binding. The root is stored twice, as rootView and
 * as avatarbarItemRL, so both fields refer to one view.
 */
package com.pellazo.dravilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellazo.dravilio.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAvatarbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final CircleImageView avatarbarItemIV;

    /**
     * Changing properties through this field changes the view returned by getRoot, since bind
     * passes one object for both.
     */
    public final RelativeLayout avatarbarItemRL;

    private ItemAvatarbarBinding(RelativeLayout rootView, CircleImageView avatarbarItemIV, RelativeLayout avatarbarItemRL) {
        this.rootView = rootView;
        this.avatarbarItemIV = avatarbarItemIV;
        this.avatarbarItemRL = avatarbarItemRL;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemAvatarbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAvatarbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_avatarbar, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly; parent
        // otherwise only shapes layout params.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ItemAvatarbarBinding bind(View rootView) {
        int id = R.id.avatarbarItemIV;
        CircleImageView avatarbarItemIV = ViewBindings.findChildViewById(rootView, R.id.avatarbarItemIV);
        if (avatarbarItemIV == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The cast throws ClassCastException if the layout root is not a RelativeLayout; no ID
        // lookup is made for avatarbarItemRL.
        RelativeLayout relativeLayout = (RelativeLayout)rootView;
        return new ItemAvatarbarBinding(relativeLayout, avatarbarItemIV, relativeLayout);
    }
}
