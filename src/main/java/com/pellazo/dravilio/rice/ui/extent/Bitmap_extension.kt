/*
 * Bitmap transforms and saving: each transform passes a Matrix to createBitmap and does not change
 * the receiver, while saveToFile encodes through toByteArray and hands the written file's path to
 * the caller.
 */
package com.pellazo.dravilio.rice.ui.extent

import android.graphics.Bitmap
import android.graphics.Matrix
import com.pellazo.dravilio.rice.util.FileUtil
import java.io.ByteArrayOutputStream
import okio.buffer
import okio.sink

fun Bitmap.toByteArray(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream().apply {
        // Encodes as JPEG at quality 100, so any transparency is lost.
        compress(Bitmap.CompressFormat.JPEG, 100, this)
    }
    return byteArrayOutputStream.toByteArray()
}

fun Bitmap.mirror(): Bitmap {
    val matrix = Matrix()
    matrix.postScale(-1f, 1f) // 镜像水平翻转
    // Filtering is on only for the mirror, which smooths the resampled pixels.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}


fun Bitmap.rotate(degree: Float): Bitmap {
    val matrix = Matrix().apply {
        setRotate(degree)
    }
    // The result is sized to the rotated bounds, so rotating a 400x300 bitmap by 90 gives 300x400.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

fun Bitmap.scale(reqWidth: Int, reqHeight: Int): Bitmap {
    // 获取一开始的宽高
    val cropWidth = width
    val cropHeight = height
    // 使用Matrix进行缩放变换
    val matrix = Matrix()
    // Example: resizing 200x100 to 50x50 uses factors 0.25 and 0.5.
    matrix.preScale((reqWidth.toFloat() / cropWidth), (reqHeight.toFloat() / cropHeight))
    // 生成缩放后的新图像
    return Bitmap.createBitmap(this, 0, 0, cropWidth, cropHeight, matrix, false)
}

fun Bitmap.saveToFile(callback: (String) -> Unit) {
    try {
        val file =
            FileUtil.createCameraFile("camera2")
        // A null file skips both the write and the callback; any thrown exception is printed and
        // the callback is not invoked.
        file?.sink()?.buffer()?.use { it.write(toByteArray()) }
        file?.let { callback(it.absolutePath) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
