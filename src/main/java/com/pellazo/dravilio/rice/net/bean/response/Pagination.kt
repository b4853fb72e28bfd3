package com.pellazo.dravilio.rice.net.bean.response

/**
 * 分页信息
 */
data class Pagination<T>(
    var total: Int = 0,
    var page: Int = 1,
    var limit: Int = 0,
    var list: List<T> = ArrayList()
)
