/*
 * Reports where, and at what size, an image view draws its picture, and sets the view's size in
 * dp. Display sizes multiply the drawable's intrinsic size by the scale in imageMatrix,
 * bitmapBound adds the matrix translation to those sizes, and every property ignores assignments.
 */
package com.pellazo.dravilio.rice.ui.extent

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.pellazo.dravilio.rice.util.PixelUtil
import com.pellazo.dravilio.rice.util.base64ToBitmap
import kotlin.math.roundToInt

var ImageView.imageDisplayWidth: Int
    get() {
        if (drawable == null) {
            return 0
        }
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        // Example: intrinsic width 200 at scale 1.5 gives 300, and a drawable without an intrinsic
        // size reports -1, which makes the result negative.
        return (drawable.intrinsicWidth * values[Matrix.MSCALE_X]).roundToInt()
    }
    // 只读，赋值被忽略
    set(value) {}

var ImageView.imageDisplayHeight: Int
    get() {
        if (drawable == null) {
            return 0
        }
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        return (drawable.intrinsicHeight * values[Matrix.MSCALE_Y]).roundToInt()
    }
    // 只读，赋值被忽略
    set(value) {}

/**
 * The drawable is turned into a bitmap on every read, so this is the bitmap's pixel width and not
 * the displayed width.
 */
var ImageView.bitmapWidth: Int
    get() = drawable.toBitmap().width
    // 只读，赋值被忽略
    set(value) {}

var ImageView.bitmapHeight: Int
    get() = drawable.toBitmap().height
    // 只读，赋值被忽略
    set(value) {}

var ImageView.bitmapBound: RectF
    get() {
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        // Example: a translation of 10 with a display width of 300 gives left 10 and right 310.
        val left = values[Matrix.MTRANS_X]
        val top = values[Matrix.MTRANS_Y]
        val right = left + imageDisplayWidth
        val bottom = top + imageDisplayHeight
        return RectF(left, top, right, bottom)
    }
    // 只读，赋值被忽略
    set(value) {}

fun ImageView.setWidthByDp(width: Int) {
    // layoutParams must already be set, for example after inflation, and reassigning it requests a
    // new layout.
    layoutParams = layoutParams.apply {
        this.width = PixelUtil.dpToPx(width)
    }
}

fun ImageView.setHeightByDp(height: Int) {
    layoutParams = layoutParams.apply {
        this.height = PixelUtil.dpToPx(height)
    }
}

fun ImageView.loadFromBase64(base64: String) =
    setImageBitmap(base64.base64ToBitmap())
