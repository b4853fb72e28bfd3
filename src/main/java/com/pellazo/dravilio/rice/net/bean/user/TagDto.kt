/*
 * Mutable tag whose nullable id and name default to empty strings.
 */
package com.pellazo.dravilio.rice.net.bean.user

data class TagDto(
    var id: String? = "",
    var name: String? = "",
)
