/*
 * Keeps crash diagnostics across process lifetimes. installFatalHandler chains an
 * uncaught-exception handler that reports fatal errors. For one specific webview crash it also
 * sets a preference flag, which shouldForceSystemWebView reads on a later start. On Android R and
 * later, reportPreviousProcessExit reads the exits the system has recorded since a stored
 * timestamp and reports each one with an optional trace. It moves that timestamp forward only for
 * exits whose report succeeded.
 */
package cn.calravio.common.log

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import kotlin.math.max

object AppCrashReporter {
    private const val PREF_NAME = "app_crash_diagnostics"
    private const val KEY_LAST_EXIT_TIMESTAMP = "last_exit_timestamp"
    /**
     * Set by the fatal handler and read by shouldForceSystemWebView; nothing here clears it.
     */
    private const val KEY_FORCE_SYSTEM_WEBVIEW = "force_system_webview_after_tbs_functor_crash"

    private const val MAX_TRACE_BYTES = 24 * 1024
    /**
     * The number of exit records asked of the system on each call.
     */
    private const val MAX_EXIT_RECORDS = 5
    fun shouldForceSystemWebView(context: Context): Boolean {
        return try {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_FORCE_SYSTEM_WEBVIEW, false)
        } catch (_: Throwable) {
            false
        }
    }
    @Volatile
    private var installedHandler: Thread.UncaughtExceptionHandler? = null
    private val installLock = Any()
    fun installFatalHandler(application: Application) {
        synchronized(installLock) {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            // Returns early when the current default handler is already this object's handler, so
            // repeated calls do not wrap the handler around itself.
            if (previous == installedHandler) return
            val handler = Thread.UncaughtExceptionHandler { thread, throwable ->
                if (isTbsInvokeFunctorCrash(throwable)) {
                    // commit writes synchronously, so the flag is stored before the crashing
                    // process goes away.
                    runCatching {
                        application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean(KEY_FORCE_SYSTEM_WEBVIEW, true)
                            .commit()
                    }
                }
                // Reporting errors are swallowed, and in both branches the earlier handler still
                // receives the throwable, so the normal crash handling goes on.
                runCatching {
                    AliLogService2.reportException(
                        LogCodes.APP_FATAL,
                        throwable,
                        mapOf(
                            "fatal_thread" to thread.name,
                            "process_name" to application.applicationInfo.processName
                        ),
                        true
                    )
                }.onFailure {
                    previous?.uncaughtException(thread, throwable)
                    return@UncaughtExceptionHandler
                }
                previous?.uncaughtException(thread, throwable)
            }
            installedHandler = handler
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /**
     * Matches only a NoSuchMethodError whose message names both invokeFunctor(JZ)V and
     * ViewRootImpl and whose stack has a frame in the listed webkit core package.
     */
    internal fun isTbsInvokeFunctorCrash(throwable: Throwable): Boolean {
        if (throwable !is NoSuchMethodError) return false
        if (!(throwable.message ?: "").contains("invokeFunctor(JZ)V")) return false
        if (!(throwable.message ?: "").contains("ViewRootImpl")) return false
        return throwable.stackTrace.any {
            it.className.startsWith("com.tencent.tbs.core.webkit.")
        }
    }

    fun reportPreviousProcessExit(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        runCatching {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    ?: return
            val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val lastTimestamp = preferences.getLong(KEY_LAST_EXIT_TIMESTAMP, 0L)
            // Asks for up to 5 records, keeps only diagnostic reasons newer than the last reported
            // timestamp, and orders them oldest first.
            val exits = activityManager.getHistoricalProcessExitReasons(
                context.packageName,
                0,
                MAX_EXIT_RECORDS
            ).filter { it.timestamp > lastTimestamp && isDiagnosticExit(it.reason) }
                .sortedBy { it.timestamp }

            // Holds the newest successfully reported timestamp; with last 100 and exits at 150 and
            // 200, if only 150 sends it becomes 150 and 200 is retried next time, but if only 200
            // sends, 150 is never retried.
            var reported = lastTimestamp
            exits.forEach { exit ->
                val attributes = linkedMapOf(
                    "exit_reason" to exitReasonName(exit.reason),
                    "exit_reason_code" to exit.reason.toString(),
                    "exit_status" to exit.status.toString(),
                    "exit_timestamp" to exit.timestamp.toString(),
                    "exit_process" to exit.processName.orEmpty(),
                    "exit_description" to exit.description.orEmpty().take(2048),
                    "exit_importance" to exit.importance.toString(),
                    "exit_pss_kb" to exit.pss.toString(),
                    "exit_rss_kb" to exit.rss.toString()
                )
                readTrace(exit)?.let { trace ->
                    attributes["exit_trace"] = trace.first
                    attributes["exit_trace_encoding"] = trace.second
                }
                if (
                    AliLogService2.reportDiagnosticEvent(
                        LogCodes.PREVIOUS_PROCESS_EXIT,
                        attributes,
                        true
                    )
                ) {
                    reported = max(reported, exit.timestamp)
                }
            }
            // Writes to preferences only when a newer exit was reported.
            if (reported > lastTimestamp) {
                preferences.edit().putLong(KEY_LAST_EXIT_TIMESTAMP, reported).apply()
            }
        }.onFailure {
            Log.w("AppCrashReporter", "report previous exit failed", it)
        }
    }

    private fun isDiagnosticExit(reason: Int): Boolean {
        return reason == ApplicationExitInfo.REASON_ANR ||
            reason == ApplicationExitInfo.REASON_CRASH ||
            reason == ApplicationExitInfo.REASON_CRASH_NATIVE ||
            reason == ApplicationExitInfo.REASON_LOW_MEMORY ||
            reason == ApplicationExitInfo.REASON_SIGNALED
    }

    /**
     * Codes outside the five diagnostic reasons map to "other", though the isDiagnosticExit filter
     * keeps them from reaching this call.
     */
    private fun exitReasonName(reason: Int): String {
        return when (reason) {
            ApplicationExitInfo.REASON_ANR -> "anr"
            ApplicationExitInfo.REASON_CRASH -> "crash_java"
            ApplicationExitInfo.REASON_CRASH_NATIVE -> "crash_native"
            ApplicationExitInfo.REASON_LOW_MEMORY -> "low_memory"
            ApplicationExitInfo.REASON_SIGNALED -> "signaled"
            else -> "other"
        }
    }

    private fun readTrace(exit: ApplicationExitInfo): Pair<String, String>? {
        // Records with no trace, or whose trace stream cannot be opened, yield null.
        val stream = runCatching { exit.traceInputStream }.getOrNull() ?: return null
        stream.use { input ->
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            var remaining = MAX_TRACE_BYTES
            // Reads at most 24 KiB in chunks of up to 4 KiB, so a longer trace is cut at that
            // limit.
            while (remaining > 0) {
                val read = input.read(buffer, 0, minOf(buffer.size, remaining))
                if (read <= 0) break
                output.write(buffer, 0, read)
                remaining -= read
            }
            val bytes = output.toByteArray()
            if (bytes.isEmpty()) return null
            // Native-crash trace bytes are sent Base64-encoded with the tag base64_proto, and all
            // other traces are decoded as UTF-8 text.
            return if (exit.reason == ApplicationExitInfo.REASON_CRASH_NATIVE) {
                Base64.encodeToString(bytes, Base64.NO_WRAP) to "base64_proto"
            } else {
                String(bytes, Charsets.UTF_8) to "utf8"
            }
        }
    }
}
