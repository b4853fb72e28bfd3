/*
 * Immutable channel record whose nullable fields all default to null when absent.
 */
package com.pellazo.dravilio.rice.net.bean.user

data class Channel(
    val id: String? = null,
    val name: String? = null,
    val brand: String? = null,
    val os: String? = null,
    val channel: String? = null,
    val create_time: String? = null,
    val update_time: String? = null
)
