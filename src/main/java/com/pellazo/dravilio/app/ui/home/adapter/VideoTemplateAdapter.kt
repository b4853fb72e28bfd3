/*
 * Binds each video template to a row showing its title and cover image, and mixes in the library's
 * load-more support so the list can ask for further pages as it nears the end.
 */
package com.pellazo.dravilio.app.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.net.bean.user.VideoTemplateDto
import com.pellazo.dravilio.rice.util.glide.GlideUtil

class VideoTemplateAdapter(dataList: MutableList<VideoTemplateDto> = mutableListOf()) : BaseQuickAdapter<VideoTemplateDto, BaseViewHolder>(R.layout.item_home_video,dataList),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VideoTemplateDto) {
        holder.setText(R.id.homeVideoTitleTV,item.title)
        // A null cover is passed as an empty path.
        GlideUtil.loadImage(context,item.cover?:"",holder.getView<ImageView>(R.id.homeVideoCoverIV))
    }
}
