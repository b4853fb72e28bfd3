/*
 * Sets text color from a string; unparsable colors become opaque white.
 */
package com.pellazo.dravilio.rice.util

import android.widget.TextView

fun TextView.setTextColorByString(colorStr: String) {
    this.setTextColor(colorStr.toColor())
}
