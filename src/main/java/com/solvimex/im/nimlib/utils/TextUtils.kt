/*
 * Extension helpers for display text: cent amounts with thousands commas, masked phone numbers,
 * times, URLs given a timestamp query parameter, hex color checks and gradient-filled TextViews.
 * fmtMoney and fmtMoney2 group their whole part through addMoneyDelimiters, and
 * fmtUrlAppendTimestamp parses through toUri.
 */
package com.solvimex.im.nimlib.utils

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.widget.TextView
import androidx.annotation.StringRes
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.imbase.autotime.AutoTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 15，000
 */
fun Int.addMoneyDelimiters(): String {
    val sign = if (this >= 0) "" else "-"
    val valueString = abs(this).toString()
    val length = valueString.length
    val grouped =  StringBuilder(length)
    // Walks the digits from the right, prepending each one and adding a comma after every third
    // digit unless it is the leftmost: 1234567 becomes 1,234,567.
    for (i in length - 1 downTo 0) {
        grouped.insert(0, valueString[i])
        if ((length - 1 - i) % 3 == 2 && i != 0) {
            grouped.insert(0, ',')
        }
    }
    return sign + grouped
}


/**
 * +111
 */
fun String.addPlusTag(): String {
    return "+$this"
}


/**
 * ¥ 111
 */
fun String.addRmbTag(): String {
    return "¥ $this"
}

/**
 * ¥111
 */
fun String.addRmbTag2(): String {
    return "¥$this"
}


/**
 * 12345 -> 123.45
 */
fun Int.fmtMoney(): String{
    // The whole part is abs/100 grouped by addMoneyDelimiters, and the last two digits become the
    // fraction, padded to two: -12345 gives -123.45 and 5 gives 0.05. Widening to Long keeps abs
    // valid for Int.MIN_VALUE.
    return StringBuilder()
        .append(if (this < 0) "-" else "")
        .append((abs(this.toLong()) / 100).toInt().addMoneyDelimiters())
        .append('.')
        .append(
            abs(this.toLong()).toString().takeLast(2).run {
                when(length){
                    1 -> "0$this"
                    0 -> "00"
                    else -> this
                }
            }
        )
        .toString()
}


fun Int.fmtMoney2(): String{
    // Integer division drops the cents and truncates toward zero, so 12399 gives 123 and -150
    // gives -1.
    return (this/100).addMoneyDelimiters()
}

/**
 * 手机号隐藏 前三位后四位
 */
fun String.fmtPhoneNoHidden(): String{
    // Strings shorter than 11 are returned unchanged; otherwise the four characters before the
    // last four become ****, then any +86 is removed: +8613812345678 gives 138****5678.
    return takeIf { it.length >= 11 }?.run{
        this.substring(0, length - 8) + "****" +this.substring(length - 4)
    }?.replace("+86","")
        ?: this
}

/**
 * 1234 ms = 1.234 s
 */
fun Long.fmtTimeFloat(): String{
    // The millisecond part is zero-padded to three digits and left out when zero: 1050 gives 1.050
    // and 2000 gives 2.
    var secondsStr = (this/1000).toString()
    var msStr = (this%1000).takeUnless { it == 0L }
    msStr?.run {
        secondsStr += ".${toString().padStart(3, '0')}"
    }
    return secondsStr
}

fun Double.fmtToDate(formatter: String): String{
    val sdf = SimpleDateFormat(formatter, Locale.getDefault())
    // The receiver is in seconds; scaling to milliseconds keeps any fraction as milliseconds.
    val date = Date((this * 1000).toLong())
    return sdf.format(date)
}

/**
 * url中没有时间戳时 追加当前时间戳
 */
fun String.fmtUrlAppendTimestamp(): String{
    var uri = this.toUri()
    uri?.run {
        println(this)
        // A missing or empty timestamp triggers a rebuild with timestamp first. Every other
        // parameter name is then re-added once with its first value.
        if (uri.getQueryParameter(configTimestamp).isNullOrEmpty()) {
            val builder = Uri.Builder()
            builder.scheme(uri.scheme)
                .encodedAuthority(uri.authority)
                .path(uri.path)
                .appendQueryParameter(configTimestamp, AutoTime.currentTimeMillis().toString())
                .encodedFragment(uri.fragment)

            uri.queryParameterNames.filterNot {
                it == configTimestamp
            }.forEach {
                builder.appendQueryParameter(it,this.getQueryParameter(it))
            }
            uri = builder.build()
        }
    }
    return uri?.toString() ?: this
}

private const val configTimestamp = "timestamp"


fun getString(context: Context = AppContext.getContext(), @StringRes resId: Int, vararg formatArgs: Any): String{
    return context.getString(resId, *formatArgs)
}

fun getString(@StringRes resId: Int, vararg formatArgs: Any): String{
    return getString(AppContext.getContext(), resId, *formatArgs)
}

fun String.toUri(): Uri? {
    return Uri.parse(this)
}


const val TEXT_COLOR_PATTERN: String = """#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})"""
private val TEXT_COLOR_REGEX = """#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})""".toRegex()

fun CharSequence?.isColorText(): Boolean{
    // Null or empty gives false; otherwise the whole text must be # plus 6 or 8 hex digits, such
    // as #FF8800 or #80FF8800.
    return this?.takeIf { it.isNotEmpty()}?.let {
        TEXT_COLOR_REGEX.matches(it)
    } == true
}


fun Long.timeMinuteSec(): String {
    // Minutes are not capped at 59: 3725000 ms gives 62:05.
    val minutePart = String.format("%02d", (this / 1000) / 60)
    val secondPart = String.format("%02d",(this / 1000) % 60)
    return "$minutePart:$secondPart"
}

fun Long.timeMinuteSec(block: (String) -> Unit): String {
    val minutePart = String.format("%02d", (this / 1000) / 60)
    val secondPart = String.format("%02d",(this / 1000) % 60)
    val formattedTime = "$minutePart:$secondPart"
    block(formattedTime)
    return formattedTime
}


fun TextView.toCuteMode() {
    val paint = paint
    // The gradient width is estimated as text size times character count; past that width, CLAMP
    // keeps the end color.
    val width = paint.textSize * text.length
    val shader :Shader = LinearGradient(
        0f, 0f,
        width, 0f,
        Color.parseColor("#FFC183"),
        Color.parseColor("#35EFFF"),
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
    invalidate()
}

fun TextView.toCuteModeColor(startColor: String? = null, endColor: String? = null) {
    // A missing color clears the shader, so the text falls back to the paint's plain color. A
    // non-empty string that is not a valid color makes Color.parseColor throw.
    if (startColor.isNullOrEmpty() || endColor.isNullOrEmpty()){
        paint.shader = null
    }else{
        val paint = paint
        val width = paint.textSize * text.length
        val shader :Shader = LinearGradient(
            0f, 0f,
            width, 0f,
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
    }
    invalidate()
}
