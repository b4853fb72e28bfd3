/*
 * Checks the String extensions in the util package: hashing, pattern checks, date parsing and
 * formatting, colour parsing, exercise type names, base64 images, quoted list splitting and
 * unicode escapes. Several of them fall back to a default on text they cannot read, such as 0,
 * white, today, null or the input itself, and these tests pin those fallbacks.
 */
package com.pellazo.dravilio.rice

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.util.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat

class StringExtensionTest : AppTest() {

    @Test
    fun md5IsLowercaseHexWithTwoDigitsPerByte() {
        // These are standard MD5 vectors. Every byte must give two hex digits, keeping the leading
        // zero of a byte such as 0x01.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".md5())
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", "".md5())
    }

    @Test
    fun patternChecks() {
        // A phone number is 11 digits starting with 13; a 12 prefix, 10 digits or 12 digits all
        // fail.
        assertEquals(listOf(true, false, false, false),
            listOf("13912345678", "12912345678", "1391234567", "139123456789").map { it.isPhone })
        assertEquals(listOf(true, false), listOf("abC12", "ab c").map { it.isLetterDigit })
        // The space variant accepts spaces but still rejects an underscore. The Chinese variant
        // also accepts Chinese characters but not punctuation.
        assertEquals(listOf(true, false), listOf("ab C1", "ab_c").map { it.isLetterDigitSpace })
        assertEquals(listOf(true, false), listOf("张三 abc1", "张三!").map { it.isLetterDigitChineseSpace })
    }

    @Test
    fun datePartsComeFromTheFirstTenCharacters() {
        val at = "2021-03-09 10:20:30"
        assertEquals(listOf(2021, 3, 9), listOf(at.year(), at.month(), at.day()))
        // Text that is empty, blank or not a date gives 0 for every part, and a year alone gives
        // month 0.
        assertEquals(listOf(0, 0, 0), listOf("".year(), " ".month(), "not a date".day()))
        // The parts need not be zero-padded.
        assertEquals(listOf(2021, 3, 9), listOf("2021-3-9".year(), "2021-3-9".month(), "2021-3-9".day()))
        assertEquals(0, "2021".month())
    }

    @Test
    fun toColorFallsBackToTheDefault() {
        // Text that cannot be parsed falls back to white, and an empty string takes the given
        // default instead.
        assertEquals(Color.RED, "#FF0000".toColor())
        assertEquals(Color.WHITE, "red-ish".toColor())
        assertEquals(Color.BLACK, "".toColor("#000000"))
    }

    @Test
    fun daysInChineseAndOralForm() {
        assertEquals("2021-03-09", SimpleDateFormat("yyyy-MM-dd").format("2021-03-09".toDate()))
        // Text that cannot be parsed gives today's date, the same date as recentDay(0).
        assertEquals(DateUtil.recentDay(0), SimpleDateFormat("yyyy-MM-dd").format("bad".toDate()))
        // The month keeps its leading zero but the day does not.
        assertEquals("03月9日", "2021-03-09".toChineseDay())
        assertEquals("明天", DateUtil.recentDay(1).toOralChineseDay())
        assertEquals("今天", DateUtil.recentDay(0).toOralChineseDay())
        // Only today and tomorrow get a spoken form; any other date comes back unchanged.
        assertEquals("2000-01-01", "2000-01-01".toOralChineseDay())
    }

    @Test
    fun exerciseTypesInChinese() {
        // Both drawing keys map to the same catch-all name, and a value with no mapping, like the
        // last one, is returned as is.
        assertEquals(listOf("填空题", "应用题", "计算题", "竖式题", "解方程题", "其他", "其他", "口算"),
            listOf("mental-arithmetic", "word_problem", "four_arithmetic_operation", "vertical", "equation",
                "drawing_multiple_choice", "drawing", "口算").map { it.exerciseTypeToChinese() })
    }

    @Test
    fun base64DataUrlBecomesABitmap() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val data = Base64.encodeToString(png, Base64.NO_WRAP)
        // Only a full data URL decodes. Bare base64 without the data: prefix gives null, and so do
        // bytes that are not an image.
        val bitmap = "data:image/png;base64,$data".base64ToBitmap()!!
        assertEquals(listOf(2, 3), listOf(bitmap.width, bitmap.height))
        assertNull(data.base64ToBitmap())
        assertNull("data:image/png;base64,AAAA".base64ToBitmap())
    }

    @Test
    fun split2listSplitsTheQuotedPart() {
        // The text between the double quotes is split on the separator, which is a comma by
        // default.
        assertEquals(listOf("a", "b", "c"), "tags=\"a,b,c\";".split2list())
        assertEquals(listOf("a", "b"), "tags=\"a;b\"".split2list(";"))
        assertEquals(listOf("a", "b"), "[\"a\",\"b\"]".split2list())
    }

    @Test
    fun unicodeEscapesBecomeCharacters() {
        // Each escape of a backslash, u and four hex digits becomes its character; an escape with
        // non-hex or too few digits is left as written.
        assertEquals("你好a", "\\u4f60\\u597da".unicode2str())
        assertEquals("x\\uZZZZ!", "x\\uZZZZ!".unicode2str())
        assertEquals("\\u4f6", "\\u4f6".unicode2str())
    }
}
