/*
 * Passes each of the hot-fix loader's five log levels straight to the matching android.util.Log
 * call, with tag and message unchanged.
 */
package com.galnoto.guoguo.shiply

import android.util.Log
import com.tencent.rfix.loader.log.IRFixLog

/**
 * 热修复 SDK 的日志输出到系统日志
 */
class CustomRFixLog : IRFixLog {
    override fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
