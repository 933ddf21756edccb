/*
 * Collects step events from the distribution-order popup chain, caps their sizes, and feeds them
 * to a DistributionOrderTraceAggregator under one lock. Both report and onTimeout follow the same
 * order: change the aggregator, recompute the timeout timer while still locked, then emit the
 * returned summaries after the lock is released. emit flattens each summary into a metadata map
 * and passes it to IMAccountDataDiagnostics.reportTraceSummary. Exceptions and OutOfMemoryError
 * are swallowed, so diagnostics never propagate failures to callers.
 */
package com.solvimex.im.nim

import android.os.SystemClock
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object DistributionOrderPopupDiagnostics {

    private const val STAGE = "派单弹窗链路"
    /**
     * Guards aggregator and timeoutTask; both are only read or changed inside synchronized(lock).
     */
    private val lock = Any()
    private val aggregator = DistributionOrderTraceAggregator()
    /**
     * Holds at most one pending timeout; null means nothing is scheduled.
     */
    private var timeoutTask: ScheduledFuture<*>? = null

    /**
     * Uses a single daemon thread, created on first use, so it does not keep the process alive;
     * removeOnCancelPolicy drops cancelled tasks from the queue immediately.
     */
    private val scheduler by lazy {
        ScheduledThreadPoolExecutor(1) { runnable ->
            Thread(runnable, "distribution-order-trace").apply { isDaemon = true }
        }.apply {
            removeOnCancelPolicy = true
        }
    }

    fun report(
        step: String,
        result: String,
        orderId: String? = null,
        messageId: String? = null,
        account: String? = null,
        abnormal: Boolean = false,
        attributes: Map<String, String> = emptyMap()
    ) {
        try {
            val boundedAttributes = linkedMapOf<String, String>()
            // Keeps at most 12 attributes in iteration order, with keys cut to 64 chars and values
            // to 128; if truncated keys collide, the later value overwrites the earlier one.
            attributes.entries.take(12).forEach { (key, value) ->
                boundedAttributes[key.take(64)] = value.take(128)
            }
            // Null ids become empty strings, so later blank checks such as the order_id check in
            // emit see "" rather than null.
            val event = DistributionOrderTraceAggregator.Event(
                step = step,
                result = result,
                orderId = orderId.orEmpty().take(128),
                messageId = messageId.orEmpty().take(128),
                account = account.orEmpty().take(64),
                abnormal = abnormal,
                attributes = boundedAttributes
            )
            // Recording and the timer update share one critical section, so the timer matches the
            // aggregator's latest state; emitting happens outside the lock.
            val summaries = synchronized(lock) {
                val summaries = aggregator.record(event, SystemClock.elapsedRealtime())
                updateTimerLocked()
                summaries
            }
            summaries.forEach(::emit)
        } catch (e: Exception) {
            // 诊断链路绝不影响主流程
        } catch (oom: OutOfMemoryError) {
        }
    }

    private fun onTimeout() {
        try {
            val summaries = synchronized(lock) {
                // Cleared first so updateTimerLocked sees no pending task and can schedule the
                // next one.
                timeoutTask = null
                val summaries = aggregator.expire(SystemClock.elapsedRealtime())
                updateTimerLocked()
                summaries
            }
            summaries.forEach(::emit)
        } catch (e: Exception) {
            // 诊断链路绝不影响主流程
        } catch (oom: OutOfMemoryError) {
        }
    }

    private fun updateTimerLocked() {
        val delayMs = aggregator.nextTimeoutDelayMs(SystemClock.elapsedRealtime())
        // A null delay means nothing is waiting for a timeout, so any pending task is cancelled.
        // Otherwise a task is scheduled only if none is pending. An existing task is kept even
        // when the new delay is shorter; when it fires, onTimeout recomputes the next delay.
        when {
            delayMs == null -> {
                timeoutTask?.cancel(false)
                timeoutTask = null
            }

            timeoutTask == null -> {
                timeoutTask = scheduler.schedule(
                    { onTimeout() },
                    delayMs,
                    TimeUnit.MILLISECONDS
                )
            }
        }
    }

    private fun emit(summary: DistributionOrderTraceAggregator.Summary) {
        try {
            val shown = summary.status == "shown"
            val metadata = linkedMapOf(
                "trace_id" to summary.traceId,
                "message_id" to summary.messageId,
                "account" to summary.account,
                "status" to summary.status,
                "duration_ms" to summary.durationMs.toString(),
                "trace" to summary.steps.joinToString("→") { step -> step.label() }
            )
            if (summary.orderId.isNotBlank()) {
                metadata["order_id"] = summary.orderId
            }
            // Only non-shown summaries carry the final step and reason. A "timeout" summary also
            // adds the last recorded step's result, plus its state when that state is not blank.
            if (!shown) {
                metadata["last_step"] = summary.finalStep
                metadata["reason"] = summary.finalResult
                if (summary.status == "timeout") {
                    val lastStep = summary.steps.lastOrNull()
                    if (lastStep != null) {
                        // 超时摘要必须指向最后一个已知等待点，避免只能显示笼统的“未确认”。
                        metadata["last_step_result"] = lastStep.result
                        if (lastStep.state.isNotBlank()) {
                            metadata["last_step_state"] = lastStep.state
                        }
                    }
                }
            }
            // Evidence comes only from the first validity_checked step; any of the listed keys it
            // lacks are left out.
            val validityEvidence = summary.steps
                .firstOrNull { step -> step.step == "validity_checked" }
                ?.attributes
            if (validityEvidence != null) {
                // 只提取时效判断相关的时间字段，避免把无关调试字段带入摘要。
                listOf("send_ts", "age_ms", "clock_source", "history_sync")
                    .forEach { key ->
                        validityEvidence[key]?.let { value ->
                            metadata[key] = value
                        }
                    }
            }
            // Every status other than "shown" and "timeout" maps to the same not-shown label.
            val status = when (summary.status) {
                "shown" -> "已显示"
                "timeout" -> "展示结果未确认"
                else -> "未显示"
            }
            IMAccountDataDiagnostics.reportTraceSummary(STAGE, status, metadata)
        } catch (e: Exception) {
        } catch (oom: OutOfMemoryError) {
        }
    }

    /**
     * Builds the display label for each step in the joined trace. floating_manager and
     * floating_view labels also depend on state, and unknown steps fall back to their raw name.
     */
    private fun DistributionOrderTraceAggregator.Step.label(): String =
        when (step) {
            "im_received" -> "IM收到"
            "handling_parsed" -> "内容解析"
            "event_published" -> "事件投递"
            "activity_received" -> "页面接收"
            "floating_manager" -> when (state) {
                "forwarded" -> "转交浮层"
                "waiting_view_init" -> "等待浮层"
                "waiting_activity" -> "等待浮层"
                "dequeued" -> "转交浮层"
                else -> "浮层过滤"
            }
            "floating_view" -> when (state) {
                "received" -> "浮层接收"
                "enqueued" -> "浮层入队"
                "visible" -> "弹窗显示"
                else -> "浮层过滤"
            }
            "validity_checked" -> "时效判断"
            "handling_failed" -> "处理失败"
            else -> step
        }
}
