package com.pellazo.dravilio.rice.net.bean.response

/**
 * 不关心 data 的接口返回：code、msg（只有无参构造，fastjson 才能在没有 kotlin-reflect 时创建它）
 */
class BaseResponseNoData {
    var code: Int = 0
    var msg: String = ""
}
