/*
 * Provides reporting helpers. Caught exceptions go to Bugly's CrashReport. Diagnostic events go
 * only to an external reporter that the host installs into a volatile field. The exception path
 * sends to Bugly first and then to the external exception reporter. Each call there is wrapped in
 * runCatching, so one failing does not stop the other or reach the caller. Of the debug helpers,
 * only the last one does anything, and it logs.
 */
package com.solvimex.im.nimlib.utils

import android.util.Log

import com.tencent.bugly.crashreport.CrashReport

/**
 * 统一的安全上报入口点
 */

/**
 * 通过 Bugly SDK 上报已捕获的异常
 */
fun postCatchedException(t: Throwable?) {
    CrashReport.postCatchedException(t)
}

/**
 * 无上报上下文时使用的诊断事件入口。
 *
 * 默认实现不会主动初始化 Bugly。宿主可以通过
 * [installExternalDiagnosticEventReporter] 接入外部上报通道。
 */
fun postDiagnosticEvent(event: String, attributes: Map<String, String> = emptyMap()) {
    // The Boolean result of the attempt is dropped, so callers cannot tell whether the event was
    // sent.
    tryPostDiagnosticEvent(event, attributes)
}

/**
 * 无上报上下文时使用的异常入口。
 *
 * 先通过 Bugly 上报异常，若宿主安装了外部 reporter，再同时转发过去。
 */
fun postDiagnosticException(event: String, throwable: Throwable, attributes: Map<String, String> = emptyMap()) {
    runCatching { CrashReport.postCatchedException(throwable) }
        .onFailure { Log.e("ExceptionReporter", "Bugly reporter failed", it) }
    runCatching { externalExceptionReporter?.invoke(event, throwable, attributes) }
        .onFailure { Log.e("ExceptionReporter", "external reporter failed", it) }
}

/**
 * Returns false when no reporter is installed or when the reporter throws. It returns true only
 * after the reporter completes normally.
 */
fun tryPostDiagnosticEvent(event: String, attributes: Map<String, String> = emptyMap()): Boolean {
    val reporter = externalDiagnosticEventReporter ?: return false
    return runCatching {
        reporter(event, attributes)
    }.onFailure {
        Log.e("ExceptionReporter", "external diagnostic reporter failed", it)
    }.isSuccess
}

/**
 * 宿主可安装 reporter 把诊断事件转发给外部通道。
 */
fun installExternalDiagnosticEventReporter(reporter: ((String, Map<String, String>) -> Unit)?) {
    // Passing null uninstalls the reporter.
    externalDiagnosticEventReporter = reporter
}

/**
 * 宿主可安装 reporter 把异常转发给外部通道。
 */
fun installExternalExceptionReporter(reporter: ((String, Throwable, Map<String, String>) -> Unit)?) {
    externalExceptionReporter = reporter
}

/**
 * Volatile, so a reporter installed on one thread is seen by threads that report later.
 */
@Volatile
private var externalDiagnosticEventReporter: ((String, Map<String, String>) -> Unit)? = null

@Volatile
private var externalExceptionReporter: ((String, Throwable, Map<String, String>) -> Unit)? = null

/**
 * Both of these debug helpers are no-ops that return Unit.
 */
@JvmOverloads
fun Throwable.printStackTraceIfDebug(tag: String? = null, msg: String? = null) = Unit

fun Throwable.throwIfDebug() = Unit

@JvmOverloads
fun Throwable.thorwIfDebugOrPrintStrackTrance(tag: String? = null, msg: String? = null) {
    // Logs at error level whatever the build type, with the given tag and message.
    Log.e(tag, msg, this)
}
