/*
 * Builds the profile screen from fragment_profile, whose nested fragments hold the works strip and
 * menu, then binds an avatar bar to the inflated view.
 */
package com.pellazo.dravilio.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.widget.avatarbar.AvatarBar
import com.pellazo.dravilio.meat.photo.BaseTakePhotoActivity

/**
 * 我的: the avatar bar; the works strip and the function menu are fragments in its layout.
 */
class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle, not the fragment's, is passed so the avatar observer stops when
        // the view is destroyed; the activity must be a BaseTakePhotoActivity.
        AvatarBar(requireActivity() as BaseTakePhotoActivity, view, viewLifecycleOwner)
    }
}
