package com.pellazo.dravilio.app.bean.dto

/**
 * WeChat app-pay parameters from the server, copied into a PayReq.
 */
data class WxPayParam(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    var sign: String = ""
)
