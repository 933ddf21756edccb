package com.solvimex.im.framework.passport.log

import android.util.Log

/**
 * Logcat output of the passport module.
 */
object PsLog {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
