/*
 * Checks that lastDayOfMonth, given a month from 1 to 12, uses the current year, so February has
 * 29 days in a leap year and 28 otherwise.
 */
package com.pellazo.dravilio.rice

import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.GregorianCalendar

class DateUtilTest : AppTest() {

    @Test
    fun lastDayOfMonthIsThisYears() {
        val leap = GregorianCalendar().isLeapYear(DateUtil.getCurrentYear())
        assertEquals(listOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31),
            (1..12).map { DateUtil.lastDayOfMonth(it) })
    }
}
