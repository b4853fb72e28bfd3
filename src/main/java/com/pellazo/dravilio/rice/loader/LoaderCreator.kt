/*
 * Maps a loader style name to a view, returning a new ProgressBar each call.
 */
package com.pellazo.dravilio.rice.loader

import android.content.Context
import android.view.View
import android.widget.ProgressBar

object LoaderCreator {

    /**
     * 按样式名创建加载视图；各样式都用系统的圆形进度条
     */
    fun create(type: String, context: Context): View = ProgressBar(context)
}
