/*
 * Sends caught throwables to Bugly crash reporting or to the Android error log.
 */
package cn.ixtelix.uki.nimlib.utils

import android.util.Log

import com.tencent.bugly.crashreport.CrashReport

fun postCatchedException(t: Throwable?) {
    CrashReport.postCatchedException(t)
}

// Intentionally a no-op.
@JvmOverloads
fun Throwable.printStackTraceIfDebug(tag: String? = null, msg: String? = null) {
}

@JvmOverloads
fun Throwable.thorwIfDebugOrPrintStrackTrance(tag: String? = null, msg: String? = null) {
    // This only logs the throwable with its stack trace at error level; it never rethrows,
    // whatever the build.
    Log.e(tag, msg, this)
}

// Intentionally a no-op.
fun Throwable.throwIfDebug() {
}
