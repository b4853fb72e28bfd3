/*
 * Shows a modal confirm dialog with a message and OK and Cancel buttons, and touching outside does
 * not close it. Callers set okCallback and cancelCallback before the user taps. Each button
 * dismisses the dialog first and then runs its own callback, and both callbacks do nothing by
 * default.
 */
package com.pellazo.dravilio.meat.dialog.ok_cancel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.pellazo.dravilio.meat.R

class DialogOkCancel(
    context: Context,
    val message: String,
) : Dialog(context, R.style.dialog_ok_cancel) {

    var okCallback: () -> Unit = {}
    var cancelCallback: () -> Unit = {}

    val okTV : TextView by lazy { findViewById<TextView>(R.id.okCancelDialogOkTV) }
    val cancelTV : TextView by lazy { findViewById<TextView>(R.id.okCancelDialogCancelTV) }

    @JvmName("okCallback") fun setOkCallback(callback: () -> Unit) { okCallback = callback }
    @JvmName("cancelCallback") fun setCancelCallback(callback: () -> Unit) { cancelCallback = callback }
    /**
     * Java callers reach okTV and cancelTV through these accessors, and reading them before
     * onCreate sets the layout fails the lookup.
     */
    @JvmName("okTV") fun getOkTV(): TextView = okTV
    @JvmName("cancelTV") fun getCancelTV(): TextView = cancelTV

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ok_cancel)
        setCanceledOnTouchOutside(false)
        refreshUI()
        setupListener()
    }

    fun refreshUI() {
        findViewById<TextView>(R.id.okCancelDialogMessageTV)
            .text = message
    }

    fun setupListener() {
        // The listeners go on views found again by id rather than through the lazy fields, but
        // these are the same views that okTV and cancelTV return.
        findViewById<TextView>(R.id.okCancelDialogCancelTV)
            .setOnClickListener {
                dismiss()
                cancelCallback()
            }
        findViewById<TextView>(R.id.okCancelDialogOkTV)
            .setOnClickListener {
                dismiss()
                okCallback()
            }
    }
}
