/*
 * Immutable role record whose three nullable fields all default to null.
 */
package com.pellazo.dravilio.rice.net.bean.user

data class Role(
    val role_name: String? = null,
    val role_key: String? = null,
    val expire_time: String? = null
)
