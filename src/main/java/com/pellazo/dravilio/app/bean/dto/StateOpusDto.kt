package com.pellazo.dravilio.app.bean.dto

import com.pellazo.dravilio.rice.net.bean.user.OpusDto

/**
 * Works of one state, as my_opus returns them.
 */
data class StateOpusDto(
    var state: Int = 0,
    var videos: ArrayList<OpusDto> = arrayListOf()
)
