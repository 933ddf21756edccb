/*
 * Aggregates failed, exception-throwing and slow HTTP calls into per-key counters and reports them
 * as JSON batches. record classifies each call, builds an ApiKey, and merges it into a shared
 * LinkedHashMap guarded by lock. A daemon single-thread scheduler runs flush every 3 seconds.
 * record also asks for an early flush once 20 keys are held, and flushRequested keeps at most one
 * such extra task pending. Each flush removes up to 20 aggregates in insertion order and reports
 * them with a count of keys dropped while the map held 100.
 */
package cn.calravio.common.log

import android.util.Log

import cn.calravio.common.utils.AppUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import okhttp3.HttpUrl
import okhttp3.Request

import org.json.JSONArray
import org.json.JSONObject

object ApiDiagnosticsReporter {
    private const val RESULT_EXCEPTION = "exception"
    private const val RESULT_HTTP_ERROR = "http_error"
    private const val RESULT_SLOW = "slow"
    /**
     * Once 100 distinct keys are held, new keys are only counted in droppedCount, while existing
     * keys still aggregate.
     */
    private const val MAX_AGGREGATES = 100
    private const val MAX_BATCH_ITEMS = 20
    private const val BATCH_INTERVAL_SECONDS = 3L
    private const val MAX_ENDPOINT_LENGTH = 128
    private const val MAX_EXCEPTION_DETAIL_LENGTH = 240

    /** Only successful but unusually slow calls are aggregated; failed calls always are. */
    const val SLOW_THRESHOLD_MS = 500L

    private val lock = Any()
    private val aggregates = LinkedHashMap<ApiKey, ApiAggregate>()
    private var droppedCount = 0
    private val flushRequested = AtomicBoolean(false)
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "ApiDiagnostics").apply { isDaemon = true }
    }.also {
        // The first run comes 3 s after the object initialises, and each later run starts 3 s
        // after the previous one finishes.
        it.scheduleWithFixedDelay({ flush() }, BATCH_INTERVAL_SECONDS, BATCH_INTERVAL_SECONDS, TimeUnit.SECONDS)
    }

    /**
     * If AppUtils throws, runCatching yields "unknown" instead of failing the record call.
     */
    private fun currentAppState(): String = runCatching {
        if (AppUtils.isAppOnForeground()) "foreground" else "background"
    }.getOrDefault("unknown")

    private fun exceptionDetail(exception: Throwable): String {
        // Follows at most three links of the cause chain. For example, an IOException caused by a
        // SocketTimeoutException gives "IOException: msg <- SocketTimeoutException: msg", with
        // whitespace collapsed and each message cut to 120 chars.
        val detail = generateSequence(exception) { it.cause }.take(3).map { item ->
            val name = item.javaClass.simpleName.ifBlank { "UnknownException" }
            val message = item.message?.replace(Regex("\\s+"), " ")?.trim()?.take(120).orEmpty()
            if (message.isBlank()) name else "$name: $message"
        }
        return detail.distinct().joinToString(" <- ").take(MAX_EXCEPTION_DETAIL_LENGTH)
    }

    /**
     * Data-class equality over all six fields decides which calls merge, so a different app state
     * or exception message starts a separate aggregate.
     */
    data class ApiKey(
        val method: String,
        val endpoint: String,
        val result: String,
        val httpCode: Int,
        val exceptionDetail: String,
        val appState: String
    )

    class ApiAggregate(
        val key: ApiKey,
        elapsedMs: Long
    ) {
        val firstTimeMs: Long = System.currentTimeMillis()
        var lastTimeMs: Long = firstTimeMs
            private set
        var count = 1
            private set
        var totalElapsedMs = elapsedMs
            private set
        var maxElapsedMs = elapsedMs
            private set

        fun add(elapsedMs: Long) {
            count++
            totalElapsedMs += elapsedMs
            maxElapsedMs = max(maxElapsedMs, elapsedMs)
            lastTimeMs = System.currentTimeMillis()
        }
    }

    fun record(
        request: Request,
        elapsedMs: Long,
        httpCode: Int,
        exception: Exception? = null
    ) {
        // An exception outranks the status code, and a non-2xx code outranks slowness. A 404 in 50
        // ms is http_error, a 200 in 650 ms is slow, and a 200 in 100 ms returns without touching
        // any state.
        val result = when {
            exception != null -> RESULT_EXCEPTION
            httpCode !in 200..299 -> RESULT_HTTP_ERROR
            elapsedMs >= SLOW_THRESHOLD_MS -> RESULT_SLOW
            else -> return
        }

        val key = ApiKey(
            method = request.method,
            endpoint = endpointName(request.url),
            result = result,
            httpCode = if (exception == null) httpCode else 0,
            exceptionDetail = exception?.let(::exceptionDetail).orEmpty(),
            appState = currentAppState()
        )
        val shouldFlush = synchronized(lock) {
            val aggregate = aggregates[key]
            if (aggregate != null) {
                aggregate.add(elapsedMs)
            } else if (aggregates.size < MAX_AGGREGATES) {
                aggregates[key] = ApiAggregate(key, elapsedMs)
            } else {
                droppedCount++
            }
            // This check runs even when the call was dropped, so a full map keeps requesting
            // flushes.
            aggregates.size >= MAX_BATCH_ITEMS
        }
        if (shouldFlush) requestFlush()
    }

    private fun requestFlush() {
        // Only the caller that flips false to true queues a task. The finally block resets the
        // flag even if flush throws.
        if (!flushRequested.compareAndSet(false, true)) return
        executor.execute {
            try {
                flush()
            } finally {
                flushRequested.set(false)
            }
        }
    }

    private fun flush() {
        val summaries: List<ApiAggregate>
        val dropped: Int
        synchronized(lock) {
            // A batch with no items is still reported when only drops occurred, so the dropped
            // count is not lost.
            if (aggregates.isEmpty() && droppedCount == 0) return
            // Insertion order sends the oldest keys first. Anything past 20 stays for the next
            // run.
            summaries = aggregates.values.take(MAX_BATCH_ITEMS)
            summaries.forEach { aggregates.remove(it.key) }
            dropped = droppedCount
            droppedCount = 0
        }

        // JSON building and reporting happen outside the lock so record is not blocked. On failure
        // the removed aggregates are only logged and are gone.
        try {
            val items = JSONArray()
            summaries.forEach { item ->
                items.put(
                    JSONObject()
                        .put("time", formatTime(item.firstTimeMs))
                        .put("last_time", formatTime(item.lastTimeMs))
                        .put("method", item.key.method)
                        .put("api", item.key.endpoint)
                        .put("result", item.key.result)
                        .put("http_code", item.key.httpCode)
                        .put("count", item.count)
                        .put("avg_ms", item.totalElapsedMs / item.count)
                        .put("max_ms", item.maxElapsedMs)
                        .put("app_state", item.key.appState)
                        .apply {
                            if (item.key.exceptionDetail.isNotEmpty()) {
                                put("exception", item.key.exceptionDetail)
                            }
                        }
                )
            }
            AliLogService2.reportDiagnosticEvent(
                logCode = LogCodes.API_DIAGNOSTICS_BATCH,
                params = linkedMapOf<String, String>().apply {
                    put("batch_size", summaries.size.toString())
                    put("items", items.toString())
                    if (dropped > 0) put("dropped", dropped.toString())
                },
                reportToCloud = false
            )
        } catch (throwable: Throwable) {
            Log.w("ApiDiagnostics", "flush failed", throwable)
        }
    }

    /**
     * A new formatter per call avoids sharing a SimpleDateFormat across threads. It prints time of
     * day only, in the default time zone.
     */
    private fun formatTime(timestampMs: Long): String =
        SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(Date(timestampMs))

    /**
     * Blank segments are removed, so /v1/user/profile/ gives "/use/profile" (the parent segment is
     * cut to 3 chars), /login gives "/login", and an empty path gives "/".
     */
    internal fun endpointName(url: HttpUrl): String {
        val segments = url.pathSegments.filter { it.isNotBlank() }
        val last = segments.lastOrNull().orEmpty()
        if (last.isBlank()) return "/"
        val value = if (segments.size >= 2) {
            val group = segments[segments.lastIndex - 1].take(3)
            "/$group/${last.take(MAX_ENDPOINT_LENGTH)}"
        } else {
            "/${last.take(MAX_ENDPOINT_LENGTH - 1)}"
        }
        // The two-segment form can reach 133 chars (1+3+1+128), so it is cut back to 128.
        return value.take(MAX_ENDPOINT_LENGTH)
    }
}
