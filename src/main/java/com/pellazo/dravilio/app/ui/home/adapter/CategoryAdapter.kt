/*
 * Renders each home category as a title over an underline, coloring both to mark the item whose
 * code equals selectCode and graying the rest; the check runs at bind time, so a new selectCode
 * shows only on rows bound after it is set.
 */
package com.pellazo.dravilio.app.ui.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.bean.vo.CategoryVO

class CategoryAdapter(dataList: MutableList<CategoryVO> = mutableListOf()) : BaseQuickAdapter<CategoryVO, BaseViewHolder>(R.layout.item_home_category,dataList) {

    var selectCode:String=""


    override fun convert(holder: BaseViewHolder, item: CategoryVO) {
        holder.setText(R.id.categoryTitleTV,item.title)

        // Every item whose code matches is highlighted, so duplicate codes light up together.
        if (selectCode==item.code){
            holder.setBackgroundColor(R.id.categoryLineV, Color.parseColor("#00FF00"))
            holder.setTextColor(R.id.categoryTitleTV, Color.parseColor("#FFFFFF"))
        }else{
            holder.setBackgroundColor(R.id.categoryLineV, Color.parseColor("#999999"))
            holder.setTextColor(R.id.categoryTitleTV, Color.parseColor("#999999"))
        }
    }
}
