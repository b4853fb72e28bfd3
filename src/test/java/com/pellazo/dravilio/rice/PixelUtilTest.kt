/*
 * Checks PixelUtil conversions at screen densities fixed by Robolectric qualifiers, and the round2
 * helper.
 */
package com.pellazo.dravilio.rice

import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.util.PixelUtil
import com.pellazo.dravilio.rice.util.round2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

class PixelUtilTest : AppTest() {

    @Test
    @Config(qualifiers = "hdpi")
    fun dpAndPxConvertAtOneAndAHalf() {
        // hdpi is density 1.5, so 10 dp is 15 px and 15 px converts back to 10 dp.
        assertEquals(15, PixelUtil.dpToPx(10))
        assertEquals(10, PixelUtil.pxToDp(15))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun spAndPxFollowTheScaledDensity() {
        assertEquals(48f, PixelUtil.spToPx(16f))
        // At xxhdpi the scale is 3, so 47.6 px is 15.87 sp, which must round to 16 rather than
        // truncate to 15.
        assertEquals(16, PixelUtil.pxToSp(47.6f))
    }

    @Test
    fun round2RoundsTheShownDecimalsHalfUp() {
        // Rounds half away from zero on the decimals as shown: 2.675f is stored just below 2.675
        // yet must give 2.68.
        assertEquals(listOf(2.68f, 1.01f, 3f, -1.24f), listOf(2.675f, 1.005f, 2.999f, -1.235f).map { it.round2() })
    }
}
