package com.pellazo.dravilio.rice.net.bean.response

/**
 * 不关心 data 的接口返回：code、msg
 */
data class BaseResponseNoData(
    var code: Int = 0,
    var msg: String = ""
)
