/*
 * Data class holding a nullable id that defaults to empty and an optional B that defaults to null.
 */
package com.pellazo.dravilio.rice.util

data class A(var id: String? = "", var b: B? = null)
