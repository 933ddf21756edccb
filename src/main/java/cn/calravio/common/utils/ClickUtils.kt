/*
 * Debounces taps with one timestamp shared across the whole app, so any accepted click delays all
 * others.
 */
package cn.calravio.common.utils

import android.os.SystemClock

/**
 * 防重复点击：距上次有效点击超过间隔才算有效
 */
object ClickUtils {

    private const val DEFAULT_INTERVAL = 500L

    private var lastClickTime = 0L

    @JvmStatic
    @JvmOverloads
    fun isClickAvalible(interval: Long = DEFAULT_INTERVAL): Boolean {
        val now = SystemClock.elapsedRealtime()
        // With 500 ms, clicks at 1000 and 1300 give true then false; a rejected click leaves
        // lastClickTime unchanged.
        if (now - lastClickTime < interval) {
            return false
        }
        lastClickTime = now
        return true
    }
}
