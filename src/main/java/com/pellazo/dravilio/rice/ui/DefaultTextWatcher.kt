/*
 * Subclasses can be passed to addTextChangedListener while overriding only one callback; the
 * others do nothing.
 */
package com.pellazo.dravilio.rice.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * 空实现的 TextWatcher，按需重写
 */
open class DefaultTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
