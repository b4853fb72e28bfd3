package com.pellazo.dravilio.rice.util

/**
 * Data class with a nullable id and name that both default to empty, and a nullable index that
 * defaults to zero.
 */
data class B(var id: String? = "", var name: String? = "", var index: Int? = 0)
