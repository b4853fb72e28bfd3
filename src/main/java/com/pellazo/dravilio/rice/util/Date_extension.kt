/*
 * Reads year, month and day of a Date in the default time zone through a fresh Calendar per call.
 */
package com.pellazo.dravilio.rice.util

import java.util.Calendar
import java.util.Date

fun Date.year(): Int = calendar().get(Calendar.YEAR)

/**
 * 1-12
 */
fun Date.month(): Int = calendar().get(Calendar.MONTH) + 1

fun Date.day(): Int = calendar().get(Calendar.DAY_OF_MONTH)

private fun Date.calendar(): Calendar = Calendar.getInstance().apply { time = this@calendar }
