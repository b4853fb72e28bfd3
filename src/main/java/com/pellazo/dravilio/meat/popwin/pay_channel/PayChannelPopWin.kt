/*
 * Shows a popup with two payment images; tapping either runs its callback and then dismisses the
 * popup. Both callbacks start as no-ops, so the caller assigns them after construction and before
 * any tap.
 */
package com.pellazo.dravilio.meat.popwin.pay_channel

import android.app.Activity
import android.widget.ImageView
import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.meat.popwin.BasePopWin

class PayChannelPopWin(
    activity: Activity
): BasePopWin(
    activity,
    R.layout.popwin_pay_channel,
    R.id.payChannelContentLL
) {
    val alipayIV: ImageView
            by lazy { contentView.findViewById(R.id.payChannelAlipayIV) }
    val wxIV: ImageView
            by lazy { contentView.findViewById(R.id.payChannelWxIV) }

    var alipayCallback: () -> Unit = {}
    var wxCallback: () -> Unit = {}

    init {
        // Attaching the listeners at construction forces the lazy image lookups in contentView
        // right away.
        setupListener()
    }

    fun setupListener() {
        alipayIV.setOnClickListener {
            alipayCallback()
            dismiss()
        }
        wxIV.setOnClickListener {
            wxCallback()
            dismiss()
        }
    }

}
