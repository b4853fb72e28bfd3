package com.pellazo.dravilio.rice.net.bean.user

/**
 * 视频模板，sec 为视频秒数
 */
data class VideoTemplateDto(
    var id: Int? = null,
    var title: String? = "",
    var cover: String? = "",
    var video: String? = "",
    var sec: Int? = 0,
)
