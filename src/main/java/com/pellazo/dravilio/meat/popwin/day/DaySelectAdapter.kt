/*
 * Binds each integer in the list to the dayTextView of an item_day_select row as its decimal text.
 * The year, month and day wheels all use this same row.
 */
package com.pellazo.dravilio.meat.popwin.day

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.meat.R

class DaySelectAdapter(dataList: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_day_select, dataList) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.dayTextView, item.toString())
    }

}
