/*
 * Logs under one tag, joining all arguments with spaces; null prints as "null".
 */
package com.pellazo.dravilio.rice.util

import android.util.Log

object LogUtil {
    private const val TAG = "dravilio"

    fun d(vararg msg: Any?) {
        Log.d(TAG, msg.joinToString(" "))
    }

    fun e(vararg msg: Any?) {
        Log.e(TAG, msg.joinToString(" "))
    }
}
