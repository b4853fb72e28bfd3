// Replacement for SVProgressHUD (not served by any registry here): only the members this app calls.
package com.bigkoo.svprogresshud

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class SVProgressHUD(private val context: Context) {

    /**
     * Only Clear exists here; the library's mask type also has None, Black and Gradient, with
     * cancel variants.
     */
    enum class SVProgressHUDMaskType { Clear }

    private val density = context.resources.displayMetrics.density
    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }
    private val rootView = FrameLayout(context).apply {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(progressBar, LinearLayout.LayoutParams((120 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(textView)
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun showWithProgress(text: String, maskType: SVProgressHUDMaskType) {
        setText(text)
        rootView.animate().cancel()
        rootView.alpha = 1f
        rootView.isClickable = maskType == SVProgressHUDMaskType.Clear
        if (rootView.parent == null) {
            (context as Activity).findViewById<ViewGroup>(android.R.id.content).addView(
                rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    fun dismiss() {
        if (rootView.parent == null) return
        rootView.animate().alpha(0f).setDuration(200).withEndAction { dismissImmediately() }
    }

    fun dismissImmediately() {
        rootView.animate().cancel()
        (rootView.parent as? ViewGroup)?.removeView(rootView)
    }
}
