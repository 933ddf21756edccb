/*
 * Turns Beijing-time date and time strings into epoch seconds using one formatter pinned to the
 * Asia/Shanghai zone, so results do not depend on the device's zone.
 */
package cn.calravio.common.localog

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object LogTimeUtils {

    /** 北京时间时区，用于"yyyy-MM-dd HH:mm:ss"解析/格式化。 */
    private val SHANGHAI_TZ: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")

    /** 按北京时间解析 "yyyy-MM-dd HH:mm:ss"。 */
    private val DATE_TIME_FMT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        timeZone = SHANGHAI_TZ
    }

    /** 把 "yyyy-MM-dd HH:mm:ss" 转成 epoch 秒（按北京时间） */
    fun toEpochSeconds(dateTime: String): Long {
        val m = DATE_TIME_FMT.parse(dateTime.trim()) ?: throw IllegalArgumentException("Invalid datetime: $dateTime")
        // Integer division drops the milliseconds, e.g. 1700000000999 ms becomes 1700000000 s.
        return m.time / 1000L
    }

    fun toEpochSeconds(date: String, time: String): Long {
        val s = date.trim() + " " + time.trim() // "yyyy-MM-dd HH:mm:ss"
        val d = DATE_TIME_FMT.parse(s) ?: throw IllegalArgumentException("Invalid datetime: $s")
        return d.time / 1000L
    }

    /** 返回起始/结束（均是北京时间）的 epoch 秒对 (Start, End) */
    fun dayRangeToEpochSeconds(date: String, startTime: String, endTime: String): Pair<Long, Long> {
        // Both times use the same date, so an endTime earlier than startTime gives an end before
        // the start rather than crossing midnight.
        val start = toEpochSeconds(date, startTime)
        val end   = toEpochSeconds(date, endTime)
        return start to end
    }
}
