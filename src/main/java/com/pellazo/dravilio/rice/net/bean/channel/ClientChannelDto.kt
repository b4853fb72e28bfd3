/*
 * Mutable record of a client channel's version and download link, with every field defaulted.
 */
package com.pellazo.dravilio.rice.net.bean.channel

data class ClientChannelDto(
    var id: Int = 0,
    var name: String = "",
    var brand: String = "",
    var version_code: Int = 0,
    var version_name: String = "",
    var description: String = "",
    var download_url: String = ""
)
