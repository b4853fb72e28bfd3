/*
 * Immutable avatar record; absent fields default to null, and pass to false.
 */
package com.pellazo.dravilio.rice.net.bean.user

data class AvatarDto(
    val id: String? = null,
    val user_id: Long? = null,
    val avatar: String? = null,
    val pass: Boolean = false,
    val create_time: String? = null,
    val update_time: String? = null
)
