/*
 * Checks the scale, rotate and mirror Bitmap extensions by tracing where the two coloured halves
 * of a small test image end up.
 */
package com.pellazo.dravilio.rice

import android.graphics.Bitmap
import android.graphics.Color
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.ui.extent.mirror
import com.pellazo.dravilio.rice.ui.extent.rotate
import com.pellazo.dravilio.rice.ui.extent.scale
import org.junit.Assert.assertEquals
import org.junit.Test

class BitmapExtensionTest : AppTest() {

    /** 4 x 2, red on the left half, blue on the right. */
    private fun halves() = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 4) for (y in 0 until 2) setPixel(x, y, if (x < 2) Color.RED else Color.BLUE)
    }

    @Test
    fun scaleRotateAndMirrorMoveThePixels() {
        // Scaling 4 by 2 up to 8 by 6 keeps red on the left and blue on the right: (0, 5) lies in
        // the left half and (7, 0) in the right.
        val scaled = halves().scale(8, 6)
        assertEquals(listOf(8, 6), listOf(scaled.width, scaled.height))
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(scaled.getPixel(0, 5), scaled.getPixel(7, 0)))
        // A 90 degree clockwise turn swaps the sides to 2 by 4 and moves the left half to the top,
        // so (0, 0) is red and (0, 3) is blue.
        val turned = halves().rotate(90f)
        assertEquals(listOf(2, 4), listOf(turned.width, turned.height))
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(turned.getPixel(0, 0), turned.getPixel(0, 3)))
        // Mirroring swaps left and right at the same size, so (0, 1) becomes blue and (3, 1) red.
        val flipped = halves().mirror()
        assertEquals(listOf(4, 2), listOf(flipped.width, flipped.height))
        assertEquals(listOf(Color.BLUE, Color.RED), listOf(flipped.getPixel(0, 1), flipped.getPixel(3, 1)))
    }
}
