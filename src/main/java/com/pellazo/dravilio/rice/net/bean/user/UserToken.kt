/*
 * Pairs an optional token with an optional User, both defaulting to null.
 */
package com.pellazo.dravilio.rice.net.bean.user

data class UserToken(
    val token: String? = null,
    val user: User? = null
)
