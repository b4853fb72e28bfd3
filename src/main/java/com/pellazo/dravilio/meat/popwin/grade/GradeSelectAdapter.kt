/*
 * Binds each grade label to a row and shows the check image only where the label equals
 * selectGrade, which GradeSelectPopWin sets before redrawing.
 */
package com.pellazo.dravilio.meat.popwin.grade

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.meat.R

class GradeSelectAdapter(dataList: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_grade_select, dataList) {
    /**
     * Empty means no grade chosen yet; rows are matched by text equality.
     */
    var selectGrade: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.gradeTV, item)

        if (selectGrade == item) {
            holder.setVisible(R.id.yesIV, true)
        } else {
            holder.setVisible(R.id.yesIV, false)
        }

    }
}
