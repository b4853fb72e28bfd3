/*
 * Copies content-URI data into a file and creates empty, timestamp-named JPEG files for the
 * camera, preferring the app's external pictures directory.
 */
package com.pellazo.dravilio.rice.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.pellazo.dravilio.rice.config.AppConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {

    /**
     * 把 uri 指向的内容复制到 file
     */
    @Throws(IOException::class)
    fun copy(context: Context, uri: Uri, file: File) {
        // A null stream from the resolver becomes an IOException, so callers handle one failure
        // type.
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("无法读取：$uri")
        input.use { inStream ->
            FileOutputStream(file).use { outStream -> inStream.copyTo(outStream) }
        }
    }

    /**
     * 在应用的图片目录下新建一个以 name 开头的 jpg 文件，失败返回 null
     */
    fun createCameraFile(name: String): File? {
        val context = AppConfig.applicationContext
        // Falls back to internal files when external storage is unavailable; any error creating
        // the file is logged and gives null.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return try {
            dir.mkdirs()
            File(dir, "${name}_${System.currentTimeMillis()}.jpg").apply { createNewFile() }
        } catch (e: Exception) {
            LogUtil.e(e.message)
            null
        }
    }
}
