/*
 * Ties a button's enabled state to an edit text, so each text change sets isEnabled from the
 * callback's result, and nothing is set before the first change.
 */
package com.pellazo.dravilio.rice.ui.extent

import android.widget.Button
import android.widget.EditText
import com.pellazo.dravilio.rice.ui.DefaultTextWatcher

fun Button.enable(et: EditText, callback: () -> Boolean) {
    et.addTextChangedListener(object : DefaultTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            this@enable.isEnabled = callback()
        }
    })
}
