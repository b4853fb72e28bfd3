/*
 * Converts between dp, sp and pixels using the display metrics of the context held in AppConfig,
 * so AppConfig.applicationContext must be set before any call.
 */
package com.pellazo.dravilio.rice.util

import android.util.DisplayMetrics
import android.util.TypedValue

import com.pellazo.dravilio.rice.config.AppConfig

/**
 * The dp methods multiply before dividing by 160 and truncate the integer result, e.g. 10dp at 480
 * dpi gives 10*480/160 = 30px.
 */
object PixelUtil {
    /**
     * dp转px
     */
    fun dpToPx(dp: Int): Int =
        dp * AppConfig.applicationContext.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT

    /**
     * px转Dp
     */
    fun pxToDp(px: Int): Int =
        px * DisplayMetrics.DENSITY_DEFAULT / AppConfig.applicationContext.resources.displayMetrics.densityDpi

    /**
     * sp转px
     */
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            AppConfig.applicationContext.resources.displayMetrics
        )

    /**
     * px转sp
     */
    fun pxToSp(px: Float): Int {
        val fontScale: Float = AppConfig.applicationContext.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds to the nearest sp, e.g. 44px at scaledDensity 3
        // gives 14.67 + 0.5 = 15.17, so 15.
        return (px / fontScale + 0.5f).toInt()
    }
}
