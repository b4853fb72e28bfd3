/*
 * Retrofit endpoints that start a coin purchase through WeChat Pay or Alipay. Both post price,
 * gold_coin and pay_user_id as form fields. The WeChat call returns a WxPayParam payload and the
 * Alipay call a nullable string, each wrapped in BaseResponse.
 */
package com.pellazo.dravilio.app.ui.pay_coin.service

import com.pellazo.dravilio.app.bean.dto.WxPayParam
import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayCoinService {
    /**
     * Description: 购买金币 -微信
     */
    @POST("index.php/api/order/pay_coin_wx_android_app")
    @FormUrlEncoded
    suspend fun pay_coin_wx_android_app(
        @Field("price") price:Int,
        @Field("gold_coin") goldCoin:Int,
        @Field("pay_user_id") payUserId:String
    ):BaseResponse<WxPayParam>

    /**
     * Description: 购买金币 -支付宝
     */
    @POST("index.php/api/order/pay_coin_ali_android_app")
    @FormUrlEncoded
    suspend fun pay_coin_ali_android_app(
        @Field("price") price:Int,
        @Field("gold_coin") goldCoin:Int,
        @Field("pay_user_id") payUserId:String
    ):BaseResponse<String?>
}
