/*
 * Renders each GoldCoinVO as one coin-purchase option in the item_coin layout. convert fills in
 * the price, the badges and the gift text for a row. It then picks a highlighted or grey style by
 * comparing the row's price with selectItem. Nothing here rebinds rows when selectItem changes, so
 * callers must refresh the adapter themselves.
 */
package com.pellazo.dravilio.app.ui.pay_coin.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.bean.vo.GoldCoinVO
import com.pellazo.dravilio.meat.gradient.GradientColorTextView

class PayCoinAdapter(dataList:MutableList<GoldCoinVO> = mutableListOf()):BaseQuickAdapter<GoldCoinVO,BaseViewHolder>(R.layout.item_coin,dataList) {

    /**
     * Rows are matched to the selection by price alone, so rows that share a price are highlighted
     * together.
     */
    var selectItem = GoldCoinVO()

    override fun convert(holder: BaseViewHolder, item: GoldCoinVO) {
        // Integer division truncates: 3000 shows "30", while 1050 would show "10".
        holder.setText(R.id.payCoinItemPriceTV,(item.price/100).toString())
        // Only the row priced 3000 shows the recommend badge.
        holder.setVisible(R.id.payCoinItemRecommendTV,item.price == 3000)
        // The gift line is hidden only for the 500 row, but its text is still set below in every
        // case.
        holder.setVisible(R.id.payCoinItemTipTV,item.price != 500)
        holder.setText(R.id.payCoinItemTipTV,"赠送${item.presentGoldCoin}金币")

        // Both branches reset every styled view, so a recycled holder never keeps the previous
        // row's highlight.
        if (selectItem.price == item.price) {
            holder.setBackgroundResource(R.id.payCoinItemBorderRL,R.drawable.bg_gradient_blue)
            val payCoinItemTitleTV = holder.getView<GradientColorTextView>(R.id.payCoinItemTitleTV)
            payCoinItemTitleTV.setFromColor(Color.parseColor("#4E81EA"))
            payCoinItemTitleTV.setToColor(Color.parseColor("#96F4D0"))
            payCoinItemTitleTV.text = "${item.goldCoin}金币"
            holder.setTextColor(R.id.payCoinItemYuanTV, Color.parseColor("#FFFFFF"))
            holder.setTextColor(R.id.payCoinItemPriceTV, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundResource(R.id.payCoinItemBorderRL,R.drawable.bg_gray_999)
            val payCoinItemTitleTV = holder.getView<GradientColorTextView>(R.id.payCoinItemTitleTV)
            payCoinItemTitleTV.setFromColor(Color.parseColor("#666666"))
            payCoinItemTitleTV.setToColor(Color.parseColor("#666666"))
            payCoinItemTitleTV.text = "${item.goldCoin}金币"
            holder.setTextColor(R.id.payCoinItemYuanTV, Color.parseColor("#999999"))
            holder.setTextColor(R.id.payCoinItemPriceTV, Color.parseColor("#999999"))
        }
    }

}
