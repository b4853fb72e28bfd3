/*
 * Binds a horizontal avatar list and an add button to the shared appVM, so selection, saving and
 * upload all go through that one view model and the list is refilled from it whenever the user
 * changes.
 */
package com.pellazo.dravilio.app.widget.avatarbar

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.meat.photo.BaseTakePhotoActivity
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.util.photo.ITakePhotoListener
import com.pellazo.dravilio.rice.vm.appVM

/**
 * Drives the layout_avatarbar included under root: lists appVM's avatars, a tap selects one, the
 * add icon takes a photo through the host and uploads it.
 */
class AvatarBar(host: BaseTakePhotoActivity, root: View, owner: LifecycleOwner = host) {
    /**
     * Starts empty; only the user observer below fills it.
     */
    val avatarAdapter = AvatarAdapter()

    init {
        root.findViewById<RecyclerView>(R.id.avatarbarListRV).apply {
            layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
            adapter = avatarAdapter
        }
        avatarAdapter.setOnItemClickListener { _, _, position ->
            appVM.selectAvatarIndex.value = position
            appVM.saveUserInSP()
            // Redraws every row after the index changes, since no single-row notify is made.
            avatarAdapter.notifyDataSetChanged()
        }
        root.findViewById<ImageView>(R.id.avtarbarAddIV).onClick {
            host.showTakePhotoView(object : ITakePhotoListener {
                override fun success(localImagePath: String) {
                    appVM.upload_avatar(localImagePath)
                }

                // A failed photo leaves the bar unchanged.
                override fun fail() {}
            })
        }
        // LiveData hands over the current user on first observe, so the list fills at once if a
        // user is already set; observing stops when owner is destroyed.
        appVM.user.observe(owner) {
            avatarAdapter.setNewInstance(appVM.avatars)
        }
    }
}
