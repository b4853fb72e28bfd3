package com.pellazo.dravilio.app.bean.vo

/**
 * My-works tab: the title shown and the server state code it selects.
 */
data class OpusStateVO(
    var title: String = "",
    var state: Int = 0
)
