/*
 * Shows a modal dialog with a title, a subtitle and a close button, and touching outside does not
 * close it. The views are looked up lazily after onCreate sets the layout. Tapping close dismisses
 * the dialog and then runs closeCallback.
 */
package com.pellazo.dravilio.meat.dialog.close

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.pellazo.dravilio.meat.R

class DialogClose(
    context: Context,
    val title: String,
    val subtitle: String
) : Dialog(context, R.style.dialog_ok_cancel) {

    /**
     * These lazy lookups must not be read before onCreate calls setContentView, or findViewById
     * finds no view.
     */
    val closeTV : TextView by lazy { findViewById<TextView>(R.id.closeTV) }
    val titleTV : TextView by lazy { findViewById<TextView>(R.id.titleTV) }
    val subtitleTV : TextView by lazy { findViewById<TextView>(R.id.subtitleTV) }

    var closeCallback: () -> Unit = {}

    @JvmName("closeCallback") fun setCloseCallback(callback: () -> Unit) { closeCallback = callback }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_close)
        setCanceledOnTouchOutside(false)
        refreshUI()
        setupListener()
    }

    fun refreshUI() {
        titleTV.text = title
        subtitleTV.text = subtitle
    }

    fun setupListener() {
        closeTV.setOnClickListener {
            dismiss()
            closeCallback()
        }
    }
}
