/*
 * Calendar helpers based on the current date in the default time zone.
 */
package com.pellazo.dravilio.rice.util

import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtil {

    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * 今年某月（1-12）的最后一天
     */
    fun lastDayOfMonth(month: Int): Int {
        val calendar = Calendar.getInstance()
        // Day 1 is set before the month so a short month cannot roll over: on 31 January, setting
        // February alone would land in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month - 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * 今天之后 offset 天的日期（负数为之前），格式 yyyy-MM-dd
     */
    fun recentDay(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
    }
}
