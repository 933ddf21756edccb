/*
 * Writes debug and error logs under one fixed tag. It also formats milliseconds as seconds or as a
 * local date-time followed by the raw value.
 */
package cn.calravio.chatroom.interactgift

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object GiftLog {
    private const val TAG = "GiftSnapshot_07"
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun printStackTrace(t: Throwable?) {
        t?.printStackTrace()
        Log.e(TAG, "error=${t?.message}", t)
    }

    /**
     * Uses the default locale; 1234 gives "1.23".
     */
    fun sec(ms: Long): String = String.format("%.2f", ms / 1000.0)

    fun time(ms: Long): String = try {
        "${sdf.format(Date(ms))}($ms)"
    } catch (_: Exception) {
        ms.toString()
    }
}
