/*
 * Binds each label string to a row and shows the check image only on the row whose text equals
 * selectType, which the owning popup sets before redrawing.
 */
package com.pellazo.dravilio.meat.popwin.exercise_type

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.meat.R

class ExerciseTypeAdapter(dataList: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_exercise_type_select, dataList) {
    /**
     * Empty until a row is tapped; matching is by equality, so duplicate labels would all be
     * checked.
     */
    var selectType: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.typeTV, item)
        if (selectType == item) {
            holder.setVisible(R.id.yesIV, true)
        } else {
            holder.setVisible(R.id.yesIV, false)
        }
    }

}
