package com.pellazo.dravilio.app.bean.vo

/**
 * Home category: the title shown and the code sent as the category filter.
 */
data class CategoryVO(
    var title: String = "",
    var code: String = ""
)
