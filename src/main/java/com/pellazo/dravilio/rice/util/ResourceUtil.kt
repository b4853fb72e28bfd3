/*
 * Renders a drawable resource as a bitmap and writes it as a PNG into the app's internal files
 * directory, returning that file's path.
 */
package com.pellazo.dravilio.rice.util

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

import java.io.File
import java.io.FileOutputStream

object ResourceUtil {
    fun res2filePath(resId: Int, context: Context): String {
        val resources = context.resources
        val bitmap = resources.getDrawable(resId).toBitmap()
        // The name depends only on resId, so later calls for the same resource overwrite one file.
        val fileName = "image_${resId}.png"
        val filePath = context.filesDir.toString() + File.separator + fileName
        try {
            val outputStream = FileOutputStream(filePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
        } catch (e: Exception) {
            LogUtil.e(e.message)
        }
        return filePath
    }
}
