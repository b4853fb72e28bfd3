/*
 * Binds each OpusDto to an item_disguise row by loading its merge_cover into the cover image
 * through GlideUtil. A null cover is passed as an empty string, and the list starts empty unless
 * one is given.
 */
package com.pellazo.dravilio.app.ui.profile.widget.disguise.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import com.pellazo.dravilio.rice.util.glide.GlideUtil

class DisguiseAdapter(dataList: MutableList<OpusDto> = mutableListOf()) : BaseQuickAdapter<OpusDto, BaseViewHolder>(R.layout.item_disguise, dataList) {
    override fun convert(holder: BaseViewHolder, item: OpusDto) {
        GlideUtil.loadImage(context, item.merge_cover.orEmpty(), holder.getView<ImageView>(R.id.itemDisguiseCoverIV))
    }
}
