/*
 * Renders each tag as a title over an underline, highlighting the tag whose id equals selectId and
 * graying the others; since the check runs at bind time, a new selectId shows only once rows are
 * rebound.
 */
package com.pellazo.dravilio.app.ui.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.net.bean.user.TagDto

class TagAdapter(dataList: MutableList<TagDto> = mutableListOf()) : BaseQuickAdapter<TagDto, BaseViewHolder>(R.layout.item_home_tag,dataList) {

    var selectId:String=""


    override fun convert(holder: BaseViewHolder, item: TagDto) {
        holder.setText(R.id.tagTitleTV,item.name)

        // Compared by id, so the all-tags entry with id "0" can be selected like any other.
        if (selectId==item.id){
            holder.setBackgroundColor(R.id.tagLineV, Color.parseColor("#00FF00"))
            holder.setTextColor(R.id.tagTitleTV, Color.parseColor("#FFFFFF"))
        }else{
            holder.setBackgroundColor(R.id.tagLineV, Color.parseColor("#999999"))
            holder.setTextColor(R.id.tagTitleTV, Color.parseColor("#999999"))
        }
    }
}
