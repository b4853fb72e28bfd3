package com.pellazo.dravilio.rice.net.bean.response

/**
 * 接口返回的外层结构：code、msg、data
 */
data class BaseResponse<T>(
    var code: Int = 0,
    var msg: String = "",
    var data: T? = null
)
