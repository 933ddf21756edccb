/*
 * Null-tolerant helpers for text, collections, dates, colors and number parsing; each method
 * stands alone and none keeps state. Null is accepted everywhere, and the parse helpers return the
 * caller's fallback instead of throwing.
 */
package cn.calravio.common.utils

import android.graphics.Color
import android.text.TextUtils
import java.util.Calendar

/**
 * 字符串、集合、数字转换等常用判断
 */
object AppStringUtils {

    @JvmStatic
    fun equals(a: CharSequence?, b: CharSequence?): Boolean = TextUtils.equals(a, b)

    @JvmStatic
    fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /**
     * 超过 maxLength 个字符时截断并以 "..." 结尾
     */
    @JvmStatic
    fun truncateName(name: String?, maxLength: Int): String {
        if (name == null) return ""
        // The ellipsis is added on top of maxLength, so truncateName("abcdef", 4) gives "abcd..."
        // (7 characters), while a name of exactly maxLength is returned unchanged.
        return if (name.length > maxLength) name.substring(0, maxLength) + "..." else name
    }

    /**
     * 时间戳（毫秒）是否在今天
     */
    @JvmStatic
    fun isToday(time: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        // Year and day-of-year are compared in the default time zone, so 23:59 yesterday and 00:01
        // today are different days even though they are two minutes apart.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 解析颜色字符串，无法解析时为透明
     */
    @JvmStatic
    fun parseColor(color: String?): Int {
        if (color.isNullOrEmpty()) return Color.TRANSPARENT
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }

    /**
     * Surrounding whitespace is trimmed first, so " 42 " gives 42, while "4.2" or a number outside
     * the Int range gives fail.
     */
    @JvmStatic
    fun toInt(s: String?, fail: Int): Int = s?.trim()?.toIntOrNull() ?: fail

    @JvmStatic
    fun toLong(s: String?, fail: Int): Long = s?.trim()?.toLongOrNull() ?: fail.toLong()

    @JvmStatic
    fun toFloat(s: String?, fail: Float): Float = s?.trim()?.toFloatOrNull() ?: fail

    @JvmStatic
    fun toDuble(s: String?, fail: Int): Double = s?.trim()?.toDoubleOrNull() ?: fail.toDouble()
}
