package com.solvimex.im.framework.umonitor

import android.util.Log

/**
 * Logcat output of the monitor module.
 */
object UMonitorLog {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
