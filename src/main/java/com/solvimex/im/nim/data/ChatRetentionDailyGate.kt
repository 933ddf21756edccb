/*
 * Builds and checks "day:days" completion markers so a daily retention run is recognised as done
 * for the current day and setting.
 */
package com.solvimex.im.nim.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ChatRetentionDailyGate {
    private const val DAY_MS = 86_400_000L
    private val zone = TimeZone.getTimeZone("Asia/Shanghai")

    fun completionKey(now: Long, days: Int): String {
        // A fresh formatter is created per call because SimpleDateFormat instances are not safe to
        // share between threads.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = zone
        }
        return "${dayFormat.format(Date(now))}:$days"
    }

    fun isCompleted(stored: String, now: Long, days: Int): Boolean =
        stored == completionKey(now, days) || stored == "${now / DAY_MS}:$days"
}
