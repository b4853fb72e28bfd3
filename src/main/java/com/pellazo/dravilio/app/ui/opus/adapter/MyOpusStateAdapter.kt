/*
 * Renders each opus state tab as a title with an underline, highlighting the tab whose state code
 * equals selectState and greying out the rest; after changing selectState the caller must refresh
 * the adapter, because convert only runs when a row is bound.
 */
package com.pellazo.dravilio.app.ui.opus.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.bean.vo.OpusStateVO

class MyOpusStateAdapter(dataList: MutableList<OpusStateVO> = mutableListOf()):
    BaseQuickAdapter<OpusStateVO, BaseViewHolder>(R.layout.item_my_opus_state, dataList) {
    /**
     * Compared with OpusStateVO.state, not a list position; the default 2 is the state code of the
     * first tab MyOpusVM builds.
     */
    var selectState = 2
    override fun convert(holder: BaseViewHolder, item: OpusStateVO) {
        holder.setText(R.id.myOpusStateTitleTV, item.title)
        if (selectState == item.state) {
            holder.setBackgroundColor(R.id.myOpusStateLineV, Color.parseColor("#00FF00"))
            holder.setTextColor(R.id.myOpusStateTitleTV, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.myOpusStateLineV, Color.parseColor("#999999"))
            holder.setTextColor(R.id.myOpusStateTitleTV, Color.parseColor("#999999"))
        }
    }
}
