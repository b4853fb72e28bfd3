/*
 * Shows a modal tip dialog that fills its title and subtitle views once onCreate has set the
 * layout. It cannot be closed by touching outside, and it calls closeCallback whenever it is
 * dismissed.
 */
package com.pellazo.dravilio.meat.dialog.tip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.pellazo.dravilio.meat.R

class DialogTip(context: Context, val title: String, val subtitle: String) : Dialog(context, R.style.dialog_ok_cancel) {

    /**
     * Each view is looked up on first use, which refreshUI makes only after setContentView.
     */
    val titleTV : TextView by lazy { findViewById<TextView>(R.id.titleTV) }
    val subtitleTV : TextView by lazy { findViewById<TextView>(R.id.subtitleTV) }

    var closeCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip)
        setCanceledOnTouchOutside(false)
        setOnDismissListener { closeCallback() }
        refreshUI()
    }

    fun refreshUI() {
        titleTV.text = title
        subtitleTV.text = subtitle
    }
}
