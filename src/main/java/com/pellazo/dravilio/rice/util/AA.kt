package com.pellazo.dravilio.rice.util

/**
 * Has the same fields as A plus a nullable integer latitude that defaults to zero.
 */
data class AA(
    var id: String? = "",
    var b: B? = null,
    var latitude: Int? = 0,
)
