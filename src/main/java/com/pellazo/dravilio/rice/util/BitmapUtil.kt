/*
 * Loads, shrinks and saves bitmaps: decoding from a path, re-encoding as JPEG until small enough,
 * and writing a JPEG into the app's files directory.
 */
package com.pellazo.dravilio.rice.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    fun loadFromFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * JPEG 质量每次降 10，直到不超过 100KB（最低 10）
     */
    fun compressImage(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Sizes compare in whole KB, so anything under 103424 bytes stops the loop; e.g. 180 KB at
        // quality 100 steps to 90, 80 and so on, and quality 10 ends it even if still larger.
        while (out.size() / 1024 > 100 && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        // If decoding fails the input bitmap is returned unchanged.
        return BitmapFactory.decodeStream(ByteArrayInputStream(out.toByteArray())) ?: bitmap
    }

    /**
     * 以 JPEG 保存到应用的 files 目录，返回该文件
     */
    fun saveBitmapFile(bitmap: Bitmap, context: Context): File {
        val file = File(context.filesDir, "${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }
}
