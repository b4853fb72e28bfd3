/*
 * String helpers for hashing, input validation, yyyy-MM-dd date parsing and Chinese date labels,
 * color parsing, API URL building, base64 images, quoted lists and escape decoding. Most of them
 * catch their own errors and return a fallback (0, null, white, the input itself or the current
 * date) instead of throwing. The Chinese date labels go through toDate, and year, month and day
 * parse only the first ten characters.
 */
package com.pellazo.dravilio.rice.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64

import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.config.ConfigKeys

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

fun String.md5(): String {
    try {
        val messageDigest = MessageDigest.getInstance("MD5")
        val byteArray = messageDigest.digest(this.toByteArray())
        val md5StrBuff = StringBuffer()
        for (byte in byteArray) {
            // Masking with 0xFF turns negative bytes into 0–255, and a single hex digit gets a
            // leading zero, so every byte becomes two characters, e.g. 10 gives "0a".
            var str = Integer.toHexString(byte.toInt() and 0xFF)
            if (str.length < 2) {
                str = "0$str"
            }
            md5StrBuff.append(str)
        }
        return md5StrBuff.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    // Reached only when MD5 is unavailable.
    return ""
}



val String.isPhone: Boolean
    get() {
        // Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        return Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$").matcher(this).matches()
    }

val String.isLetterDigit: Boolean
    get() {
        return Pattern.compile("^[a-z0-9A-Z]+$").matcher(this).matches()
    }

val String.isLetterDigitSpace: Boolean
    get() {
        return Pattern.compile("^[a-z0-9A-Z\\s]+$").matcher(this).matches()
    }

val String.isLetterDigitChineseSpace: Boolean
    get() {
        return Pattern.compile("^[a-z0-9A-Z\u4e00-\u9fa5\\s]+$").matcher(this).matches()
    }

fun String.year(): Int {
    // Blank or unparsable input gives 0 instead of throwing.
    if (this.isBlank()) {
        return 0
    }
    // At most the first 10 characters; a shorter string is taken whole.
    val str = this.take(10)
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return try {
        val date = sdf.parse(str)
        date.year()
    } catch (e: Exception) {
        0
    }
}

/**
 * Parses the same way as year(), with 0 for blank or unparsable input.
 */
fun String.month(): Int {
    if (this.isBlank()) {
        return 0
    }
    val str = this.take(10)
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return try {
        val date = sdf.parse(str)
        date.month()
    } catch (e: Exception) {
        0
    }
}

fun String.day(): Int {
    if (this.isBlank()) {
        return 0
    }
    val str = this.take(10)
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return try {
        val date = sdf.parse(str)
        date.day()
    } catch (e: Exception) {
        0
    }
}

fun String.toColor(defaultColor: String = "#FFFFFFFF"): Int {
    return try {
        // An unparsable string falls back to the default, opaque white unless a caller passes one;
        // an invalid default throws from the catch.
        Color.parseColor(this)
    } catch (e: Exception) {
        Color.parseColor(defaultColor)
    }
}

// 给路径补上api域名
fun String.padDomain(): String = "${AppConfig.getConfiguration<String>(ConfigKeys.API_HOST)}/${this}"

// yyyy-MM-dd → Date
fun String.toDate(): Date {
    val format = SimpleDateFormat("yyyy-MM-dd")
    // Starts as the current time, so unparsable input gives the current date rather than an
    // exception.
    var date: Date = Date()
    try {
        date = format.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date
}

// yyyy-MM-dd → 日期中文
fun String.toChineseDay(): String {
    val date = this.toDate()
    // MM pads the month but d does not, so "2024-05-07" gives "05月7日".
    val format = SimpleDateFormat("MM月d日")
    return format.format(date)
}

fun String.toOralChineseDay(): String {
    val date = this.toDate()
    // Re-formatting normalizes the parsed date for comparison with DateUtil.recentDay for offsets
    // 1 and 0; other dates return the original string unchanged.
    val format = SimpleDateFormat("yyyy-MM-dd")
    val dateStr = format.format(date)
    if (dateStr == DateUtil.recentDay(1)) {
        return "明天"
    } else if (dateStr == DateUtil.recentDay(0)) {
        return "今天"
    }
    return this
}

/**
 * Unknown types pass through unchanged, and both drawing types share one label.
 */
fun String.exerciseTypeToChinese(): String = when (this) {
    "mental-arithmetic" -> "填空题"
    "word_problem" -> "应用题"
    "four_arithmetic_operation" -> "计算题"
    "vertical" -> "竖式题"
    "equation" -> "解方程题"
    "drawing_multiple_choice" -> "其他"
    "drawing" -> "其他"
    else -> this
}

fun String.base64ToBitmap(): Bitmap? {
    return try {
        // Decodes the text after the first "base64" marker, as in a data URI; a missing marker
        // makes get(1) throw, and undecodable data returns null.
        val bytes = Base64.decode(this.split("base64").get(1), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        null
    }
}

/**
 * 取出引号包围的部分并按逗号分割
 */
fun String.split2list(separator: String = ","): List<String> {
    // Each quoted part is taken without its quote marks.
    val compile = Pattern.compile("\"(.*?)\"")
    val matcher = compile.matcher(this);
    val res = mutableListOf<String>()
    // Each quoted match is split again, so "\"a,b\" x \"c\"" gives [a, b, c]; no quotes gives an
    // empty list, and "\"\"" gives one empty string.
    while (matcher.find()) {
        val quoted = matcher.group(1)
        res.addAll(quoted.split(separator))
    }
    return res
}

fun String.unicode2str(): String {
    val buf = StringBuffer()
    var length = this.length
    var i = 0
    while (i < length) {
        var j = 1
        if ((this[i] == '\\') && (i < length - 5)) {
            val tmp = this[i + 1]
            if (tmp == 'u' || tmp == 'U') {
                try {
                    buf.append(Integer.parseInt(this.substring(i + 2, i + 6), 16).toChar())
                    j = 6
                } catch (nfe: NumberFormatException) {
                    buf.append(this[i])
                }
            } else {
                buf.append(this[i])
            }

        } else {
            buf.append(this[i])
        }

        i += j
    }
    return buf.toString()
}
