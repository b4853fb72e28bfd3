/*
 * Sets a click listener that runs the given block, and returns the view so that calls can be
 * chained.
 */
package com.pellazo.dravilio.rice.ui.extent

import android.view.View

fun View.onClick(method: () -> Unit) = this.apply {
    setOnClickListener { method() }
}
