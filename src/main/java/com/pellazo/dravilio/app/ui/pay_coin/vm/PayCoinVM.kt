/*
 * Supplies the fixed coin tiers and runs the two purchase requests. Each pay method calls
 * PayCoinService inside BaseVM's response wrapper and sends the current user's id. A null result
 * is replaced by an empty value, so callers never receive null.
 */
package com.pellazo.dravilio.app.ui.pay_coin.vm

import com.pellazo.dravilio.app.bean.dto.WxPayParam
import com.pellazo.dravilio.app.bean.vo.GoldCoinVO
import com.pellazo.dravilio.app.ui.pay_coin.service.PayCoinService
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.vm.BaseVM
import com.pellazo.dravilio.rice.vm.appVM

class PayCoinVM:BaseVM() {

    /**
     * The list is built on first access and the same instance is kept, so changes made by callers
     * last for the life of the VM.
     */
    val coins by lazy {
        mutableListOf<GoldCoinVO>().apply {
            add(GoldCoinVO(500,50,0))
            add(GoldCoinVO(1000,200,100))
            add(GoldCoinVO(3000,900,600))
        }
    }

    val service = NetRequest.build().create(PayCoinService::class.java)

    /**
     * Description: 充值金币 -微信
     */
    suspend fun pay_coin_wx_android_app(price:Int,goldCoin:Int):WxPayParam{
        return response {
            // With no logged-in user, pay_user_id is sent as an empty string and the request still
            // goes out.
            service.pay_coin_wx_android_app(
                price, goldCoin,
                appVM.user.value?.id ?: ""
            )
        } ?: WxPayParam()
    }

    /**
     * Description: 充值金币 -支付宝
     */
    suspend fun pay_coin_ali_android_app(price:Int,goldCoin:Int):String{
        return response {
            service.pay_coin_ali_android_app(
                price, goldCoin,
                appVM.user.value?.id ?: ""
            )
        } ?: ""
    }

}
