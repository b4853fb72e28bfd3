/*
 * Rounds a float to two decimals, half up, using its decimal string form.
 */
package com.pellazo.dravilio.rice.util

import java.math.BigDecimal

fun Float.round2() = BigDecimal(this.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
