/*
 * Mutable opus record; fields default to zero or empty strings, and each instance gets its own new
 * VideoTemplateDto.
 */
package com.pellazo.dravilio.rice.net.bean.user

data class OpusDto(
    var id: Int = 0,
    var avatar: String = "",
    var merge_video: String = "",
    var merge_cover: String = "",
    var state: Int = 0,
    var ttl: Int = 0,
    var create_time: String = "",
    var update_time: String = "",
    var video_template: VideoTemplateDto = VideoTemplateDto(),
)
