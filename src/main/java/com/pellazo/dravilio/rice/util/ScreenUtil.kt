/*
 * Fills a DisplayMetrics from the activity's default display and returns its height in pixels.
 */
package com.pellazo.dravilio.rice.util

import android.app.Activity
import android.util.DisplayMetrics

/**
 * 屏幕高度（px）
 */
fun getScreenHeight(activity: Activity): Int {
    val metrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}
