/*
 * Activity window helpers: one looks up the content container, and three change how the status bar
 * is drawn, either letting content extend under a translucent bar, hiding the bar with the
 * fullscreen flag, or painting the bar a solid color.
 */
package com.pellazo.dravilio.rice.ui.extent

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

fun Activity.contentView(): View {
    return findViewById(android.R.id.content)
}

fun FragmentActivity.fullScreenStatusBar() {
    if (Build.VERSION.SDK_INT >= 19) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val decorView = window.decorView
        val mChildView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // Requires setContentView to have run, because the first child of the content container is
        // the layout root whose system window fitting is turned off.
        val rootView = mChildView.getChildAt(0)
        rootView.fitsSystemWindows = false
    }
}

@SuppressLint("NewApi")
fun FragmentActivity.fullScreenWithoutStatusBar() {
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

@SuppressLint("NewApi")
fun FragmentActivity.colorStatusBar(color: Int) {
    // Translucent status has to be cleared here, or the color assigned below would not be shown.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}
