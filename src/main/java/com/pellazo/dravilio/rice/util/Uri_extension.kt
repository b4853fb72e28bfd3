/*
 * Finds the file path behind a content Uri by reading the MediaStore DATA column of the query's
 * first row, closing the cursor whether or not reading succeeds.
 */
package com.pellazo.dravilio.rice.util

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

@SuppressLint("Range")
fun Uri.getRealPath(context: Context): String {
    var cursor: Cursor? = null
    try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(this, proj, null, null, null)

        // A null cursor throws here through !!, and an empty result makes getString throw; the
        // finally block still closes any cursor before the error propagates.
        val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(columnIndex)
    } finally {
        if (cursor != null) {
            cursor.close()
        }
    }
}
