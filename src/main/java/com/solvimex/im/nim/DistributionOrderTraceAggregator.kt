/*
 * Collects dispatch-order trace events into one trace per key, built from the message id or from
 * the account plus order id, and closes each trace into a Summary. A trace closes on a terminal
 * step, on timeout, or when it is evicted by overflow. Callers pass a monotonic elapsed time to
 * record. Each call first runs expire, so the returned list holds every summary closed during that
 * call. Closed keys stay in completed so that late events for them are ignored until retention or
 * the maxCompleted cap drops them. nextTimeoutDelayMs tells a caller when to call expire next.
 */
package com.solvimex.im.nim

internal class DistributionOrderTraceAggregator(
    private val timeoutMs: Long = 90_000L,
    private val maxPending: Int = 128,
    private val maxSteps: Int = 16,
    private val maxCompleted: Int = 256,
    private val completedRetentionMs: Long = 120_000L
) {

    data class Event(
        val step: String,
        val result: String,
        val orderId: String,
        val messageId: String,
        val account: String,
        val abnormal: Boolean,
        val attributes: Map<String, String>
    )

    data class Step(
        val step: String,
        val state: String,
        val result: String,
        val attributes: Map<String, String>
    )

    data class Summary(
        val orderId: String,
        val messageId: String,
        val account: String,
        val status: String,
        val finalStep: String,
        val finalResult: String,
        val durationMs: Long,
        val steps: List<Step>
    ) {
        /**
         * Falls back to messageId when orderId is blank.
         */
        val traceId: String
            get() = orderId.ifBlank { messageId }
    }

    /**
     * The id fields are mutable so later events can fill in values the first event lacked.
     * startedElapsedMs is fixed at creation, so the timeout counts from the first event.
     */
    data class Pending(
        var orderId: String,
        var messageId: String,
        var account: String,
        val startedElapsedMs: Long,
        val steps: LinkedHashMap<String, Step> = LinkedHashMap()
    )

    /**
     * Insertion order is creation order, so the first entry is the oldest trace. Overflow eviction
     * and nextTimeoutDelayMs both rely on this.
     */
    private val pending = LinkedHashMap<String, Pending>()
    /**
     * Maps each closed trace key to the elapsed time at which it closed.
     */
    private val completed = LinkedHashMap<String, Long>()

    fun record(event: Event, elapsedMs: Long): List<Summary> {
        val summaries = expire(elapsedMs).toMutableList()
        /**
         * An event with neither messageId nor orderId cannot be joined to a trace. It is returned
         * at once as a one-step "unlinked" summary with zero duration and is neither stored nor
         * marked completed.
         */
        val key = traceKey(event) ?: return summaries.apply {
            add(
                Summary(
                    orderId = event.orderId,
                    messageId = event.messageId,
                    account = event.account,
                    status = "unlinked",
                    finalStep = event.step,
                    finalResult = event.result,
                    durationMs = 0L,
                    steps = listOf(Step(event.step, event.attributes["state"].orEmpty(), event.result, event.attributes))
                )
            )
        }
        /**
         * A late event for a closed key is dropped here instead of opening a new trace.
         */
        if (completed.containsKey(key)) return summaries
        val trace = pending[key] ?: run {
            // At the cap, the oldest pending trace is closed as "overflow" before the new one is
            // added, so pending never exceeds maxPending.
            if (pending.size >= maxPending) {
                val oldest = pending.entries.first()
                pending.remove(oldest.key)
                summaries.add(finish(oldest.key, oldest.value, "overflow", "collector", "派单链路缓存已满", elapsedMs))
            }
            Pending(event.orderId, event.messageId, event.account, elapsedMs).also { pending[key] = it }
        }
        if (event.orderId.isNotBlank()) trace.orderId = event.orderId
        if (event.messageId.isNotBlank()) trace.messageId = event.messageId
        if (event.account.isNotBlank()) trace.account = event.account
        val state = event.attributes["state"].orEmpty()
        /**
         * Steps are deduplicated by name plus state. For example, "floating_view:received" and
         * "floating_view:enqueued" are both kept, but a repeat keeps its first result and
         * attributes.
         */
        val stepKey = "${event.step}:$state"
        if (!trace.steps.containsKey(stepKey)) {
            // If every stored key starts with "im_received:", nothing is removed and the new step
            // is still added.
            if (trace.steps.size >= maxSteps) {
                // Evict the oldest step, but keep the initial IM receipt steps
                trace.steps.keys.firstOrNull { !it.startsWith("im_received:") }?.let(trace.steps::remove)
            }
            trace.steps[stepKey] = Step(event.step, state, event.result, event.attributes)
        }
        /**
         * The terminal check runs even when the step was a duplicate and was not stored.
         */
        terminalStatus(event)?.let { status ->
            pending.remove(key)
            summaries.add(finish(key, trace, status, event.step, event.result, elapsedMs))
        }
        return summaries
    }

    /**
     * Timeout is measured from the first event. With timeoutMs 90000, a trace started at 10000
     * expires at elapsed 100000, and its reason is built from the last stored step.
     */
    fun expire(elapsedMs: Long): List<Summary> {
        pruneCompleted(elapsedMs)
        val summaries = ArrayList<Summary>()
        val iterator = pending.entries.iterator()
        while (iterator.hasNext()) {
            val (key, trace) = iterator.next()
            if (elapsedMs - trace.startedElapsedMs >= timeoutMs) {
                iterator.remove()
                val last = trace.steps.values.lastOrNull()
                summaries.add(finish(key, trace, "timeout", last?.step.orEmpty(), timeoutReason(last), elapsedMs))
            }
        }
        return summaries
    }

    /**
     * Only the first trace is checked because it has the smallest start time. Started at 10000 and
     * asked at 40000, this gives 90000 - 30000 = 60000. An overdue trace yields 1, and no pending
     * traces yields null.
     */
    fun nextTimeoutDelayMs(elapsedMs: Long): Long? {
        val trace = pending.values.firstOrNull() ?: return null
        return (timeoutMs - (elapsedMs - trace.startedElapsedMs)).coerceAtLeast(1L)
    }

    /**
     * messageId wins. An event carrying only the orderId of the same order therefore lands in a
     * different trace.
     */
    private fun traceKey(event: Event): String? = when {
        event.messageId.isNotBlank() -> "message:${event.messageId}"
        event.orderId.isNotBlank() -> "order:${event.account}:${event.orderId}"
        else -> null
    }

    /**
     * Order matters. validity_checked with state startup_filtered returns "startup_filtered" even
     * when abnormal is set.
     */
    private fun terminalStatus(event: Event): String? = when {
        event.step == "floating_view" && event.attributes["state"] == "visible" -> "shown"
        event.step == "validity_checked" && event.attributes["state"] == "startup_filtered" -> "startup_filtered"
        event.step == "validity_checked" && event.abnormal -> "expired_or_invalid"
        event.step == "event_published" && event.abnormal -> "no_subscriber"
        event.step == "activity_received" && event.abnormal -> "page_filtered"
        event.step == "handling_failed" && event.abnormal -> "handling_failed"
        event.step == "floating_manager" && event.attributes["state"] in setOf("expired_before_init", "pending_queue_full") -> "dropped"
        event.step == "floating_view" && event.attributes["state"] in setOf("view_disposed", "expired_before_enqueue", "duplicate", "queue_full") -> "dropped"
        else -> null
    }

    private fun timeoutReason(lastStep: Step?): String {
        // Whole seconds when timeoutMs divides by 1000 (90000 gives 90 with a seconds unit),
        // otherwise milliseconds.
        val period = if (timeoutMs % 1_000L == 0L) "${timeoutMs / 1_000L}秒" else "${timeoutMs}毫秒"
        return buildString {
            append("${period}观察期结束：")
            // The text is chosen by the last step's name and, for floating_manager and
            // floating_view, also by its state. A null step gets the generic text.
            when (lastStep?.step) {
                "im_received" -> append("IM已收到派单，未收到时效校验回报；后续处理结果未确认")
                "validity_checked" -> append("时效已校验，未收到事件投递回报；后续处理结果未确认")
                "event_published" -> append("事件已投递，未收到主页接收回报；后续处理结果未确认")
                "activity_received" -> append("主页已接收派单，未收到业务解析或处理失败回报；是否进入浮层未确认")
                "handling_parsed" -> append("派单内容已解析，未收到浮层转交或等待回报；弹窗是否显示未确认")
                "floating_manager" -> append(
                    when (lastStep.state) {
                        "waiting_activity" -> "派单仍等待可展示页面，未收到展示或丢弃回报"
                        "waiting_view_init" -> "派单仍等待浮层初始化，未收到展示或丢弃回报"
                        else -> "派单已转交浮层，未收到入队、展示或丢弃回报"
                    }
                )
                "floating_view" -> append(
                    when (lastStep.state) {
                        "received" -> "浮层已收到派单，未收到入队、展示或丢弃回报"
                        "enqueued" -> "浮层队列已入队，未收到弹窗可见或丢弃回报"
                        else -> "浮层已处理派单，未收到弹窗可见回报；弹窗是否显示未确认"
                    }
                )
                else -> append("未收到派单弹窗最终回报；弹窗是否显示未确认")
            }
        }
    }

    private fun finish(key: String, trace: Pending, status: String, finalStep: String, finalResult: String, elapsedMs: Long): Summary {
        // Marks the key closed. The cap then evicts the oldest-inserted entries.
        completed[key] = elapsedMs
        while (completed.size > maxCompleted) completed.remove(completed.keys.first())
        return Summary(
            orderId = trace.orderId,
            messageId = trace.messageId,
            account = trace.account,
            status = status,
            finalStep = finalStep,
            finalResult = finalResult,
            durationMs = (elapsedMs - trace.startedElapsedMs).coerceAtLeast(0L),
            steps = trace.steps.values.toList()
        )
    }

    private fun pruneCompleted(elapsedMs: Long) {
        val iterator = completed.entries.iterator()
        while (iterator.hasNext()) {
            // Once retention passes, the key is forgotten and a later event can start a fresh
            // trace for it.
            if (elapsedMs - iterator.next().value >= completedRetentionMs) {
                iterator.remove()
            }
        }
    }
}
