/*
 * Shows a centered toast with a custom view, taking the application context from AppConfig so
 * callers need no Context. Both public entry points funnel into the private toast(message,
 * duration) with LENGTH_SHORT. That function builds the view via createTextToastView: a rounded,
 * light background wrapping one TextView.
 */
package com.pellazo.dravilio.rice.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.util.PixelUtil

fun toast(message: String) {
    toast(message, Toast.LENGTH_SHORT)
}

/**
 * JvmName keeps this extension from clashing on the JVM with toast(String) above, since both would
 * compile to a static method taking one String.
 */
@JvmName("toastText") fun String.toast() {
    toast(this)
}

@SuppressLint("ShowToast")
private fun toast(message: String, duration: Int) {
    val _context = AppConfig.getApplicationContext()
    val _toast = Toast(_context)
    _toast.duration = duration
    _toast.setGravity(Gravity.CENTER, 0, 0)
    _toast.view = createTextToastView(message)
    _toast.show()
}

private fun createTextToastView(message: String): View {

    // Eight equal values give every corner the same x and y radius of 6dp.
    val rad = PixelUtil.dpToPx(6).toFloat()
    val drawable = ShapeDrawable(RoundRectShape(
            floatArrayOf(rad, rad, rad, rad, rad, rad, rad, rad), null, null))

    drawable.paint.color = Color.argb(225, 240, 240, 240)
    drawable.paint.style = Paint.Style.FILL
    drawable.paint.isAntiAlias = true
    drawable.paint.flags = Paint.ANTI_ALIAS_FLAG

    val frameLayout = FrameLayout(AppConfig.getApplicationContext())
    frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // 16dp left and right, 12dp top and bottom, between the rounded background and the text.
    frameLayout.setPadding(
            PixelUtil.dpToPx(16), PixelUtil.dpToPx(12),
            PixelUtil.dpToPx(16), PixelUtil.dpToPx(12))
    frameLayout.background = drawable

    val textView = TextView(AppConfig.getApplicationContext())
    textView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    textView.textSize = 15f
    textView.text = message
    textView.setLineSpacing(PixelUtil.dpToPx(4).toFloat(), 1.toFloat())
    // The literal is a Long in Kotlin, so toInt() is needed to get the ARGB int for opaque black.
    textView.setTextColor(0xFF000000.toInt())
    frameLayout.addView(textView)

    return frameLayout
}
