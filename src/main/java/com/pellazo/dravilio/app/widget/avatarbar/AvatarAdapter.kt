/*
 * Binds AvatarDto items to item_avatarbar rows, loading each avatar image through GlideUtil and
 * highlighting the row whose id matches the selection held in the shared appVM.
 */
package com.pellazo.dravilio.app.widget.avatarbar

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.net.bean.user.AvatarDto
import com.pellazo.dravilio.rice.util.glide.GlideUtil
import com.pellazo.dravilio.rice.vm.appVM

class AvatarAdapter(
    dataList: MutableList<AvatarDto> = mutableListOf()
) : BaseQuickAdapter<AvatarDto, BaseViewHolder>(R.layout.item_avatarbar, dataList) {

    override fun convert(holder: BaseViewHolder, item: AvatarDto) {
        GlideUtil.loadImage(context, item.avatar ?: "", holder.getView<ImageView>(R.id.avatarbarItemIV))
        // The selection is compared by id on every bind, so the green ring moves only after the
        // adapter rebinds the affected rows; every other row gets a black background.
        if (appVM.selectAvatar.id == item.id) {
            holder.setBackgroundResource(R.id.avatarbarItemRL, R.drawable.circle_green)
        } else {
            holder.setBackgroundColor(R.id.avatarbarItemRL, Color.parseColor("#000000"))
        }
    }
}
