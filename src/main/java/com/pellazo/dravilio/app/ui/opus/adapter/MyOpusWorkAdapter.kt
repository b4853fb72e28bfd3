/*
 * Binds one opus row: avatar and cover images, the update time, a remaining-seconds countdown
 * label, and whether the countdown or the delete view shows for the item's state code. A trailing
 * tip view appears only on the row whose id equals the last item's id.
 */
package com.pellazo.dravilio.app.ui.opus.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import com.pellazo.dravilio.rice.util.glide.GlideUtil

class MyOpusWorkAdapter(dataList: MutableList<OpusDto> = mutableListOf()):
    BaseQuickAdapter<OpusDto, BaseViewHolder>(R.layout.item_my_opus, dataList) {
    override fun convert(holder: BaseViewHolder, item: OpusDto) {
        GlideUtil.loadImage(context, item.avatar ?: "", holder.getView<ImageView>(R.id.itemMyOpusAvatarIV))
        // Rows without a cover get a fixed drawable, so a recycled view does not keep the previous
        // item's image.
        if ((item.merge_cover ?: "").isNotEmpty()) {
            GlideUtil.loadImage(context, item.merge_cover ?: "", holder.getView<ImageView>(R.id.itemMyOpusOpusIV))
        } else {
            holder.setImageResource(R.id.itemMyOpusOpusIV, R.drawable.bg_black_rect)
        }
        holder.setText(R.id.itemMyOpusTimeTV, item.update_time)
        // ttl is inserted as-is into a "seconds remaining" label.
        holder.setText(R.id.itemMyOpusTtlTV, "还剩${item.ttl}秒")

        // State 0 shows only the countdown, 1 hides both views, and 2 or any other code shows only
        // delete; every branch sets both views because recycled holders keep their earlier
        // visibility.
        if (item.state == 0) {
            holder.setGone(R.id.itemMyOpusDeleteTV, true)
            holder.setVisible(R.id.itemMyOpusTtlTV, true)
        } else if (item.state == 1) {
            holder.setGone(R.id.itemMyOpusTtlTV, true)
            holder.setGone(R.id.itemMyOpusDeleteTV, true)
        } else if (item.state == 2) {
            holder.setGone(R.id.itemMyOpusTtlTV, true)
            holder.setVisible(R.id.itemMyOpusDeleteTV, true)
        } else {
            holder.setGone(R.id.itemMyOpusTtlTV, true)
            holder.setVisible(R.id.itemMyOpusDeleteTV, true)
        }


        // the tip is only shown below the last item
        if (data.isNotEmpty() && item.id == data.last().id) {
            holder.setVisible(R.id.itemMyOpusTipTV, true)
        } else {
            holder.setGone(R.id.itemMyOpusTipTV, true)
        }
    }
}
