/*
 * Buffers trace events in memory, skips repeated state reports, and hands the rest to the sink in
 * batches on a background executor. record() filters and enqueues under one lock, then asks for a
 * flush once a full batch is waiting. A fixed-delay timer and explicit flush calls also ask for a
 * flush. scheduleFlush() allows one delivery task queued or running at a time; it drains batches
 * through takeBatch() and puts a failed batch back with restore(). pending, bufferedBytes,
 * droppedTotal, sequence and lastStates are only touched while holding lock.
 */
package cn.calravio.chatroom.config

import java.util.ArrayDeque
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class RtcTraceBatcher(
    private val sink: (RtcTraceBatch, String) -> Unit,
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "rtc-trace-reporter").apply { isDaemon = true }
    },
    intervalMs: Long = 30_000L,
    private val batchSize: Int = 50,
    private val maxEvents: Int = 500,
    private val maxBufferBytes: Int = 512 * 1024,
    private val maxBatchBytes: Int = 48 * 1024
) {
    private val lock = Any()
    private val pending = ArrayDeque<RtcTraceEvent>()
    private var bufferedBytes = 0
    // Cumulative count of events dropped for lack of space; never reset, and every batch carries
    // the current total.
    private var droppedTotal = 0L
    // Incremented for each event that survives deduplication, including ones then dropped, so gaps
    // in delivered sequence numbers mark drops.
    private var sequence = 0L
    // True while a delivery task is queued or running.
    private val flushScheduled = AtomicBoolean(false)
    // Reason for the next delivery; null means none has been requested since the last one was
    // consumed.
    private val requestedReason = AtomicReference<String?>(null)
    // Last reported state per (uid, roomId) scope and operation, in access order.
    private val lastStates = LinkedHashMap<Pair<String, String>, MutableMap<String, List<Any?>>>(8, 0.75f, true)

    init {
        // Checked before the timer is scheduled, so a rejected configuration throws
        // IllegalArgumentException without leaving a periodic task behind.
        require(batchSize in 1..50 && maxEvents > 0 && intervalMs > 0L)
        // With the default 30_000 ms, the first timed flush runs 30 s after construction and each
        // later one 30 s after the previous flush call returns.
        executor.scheduleWithFixedDelay({ flush("interval") }, intervalMs, intervalMs, TimeUnit.MILLISECONDS)
    }

    fun record(event: RtcTraceEvent) {
        // Snapshots the fields map so later changes to the caller's map cannot alter the buffered
        // event.
        val safeEvent = event.copy(fields = event.fields.toMap())
        val shouldFlush = synchronized(lock) {
            val scope = safeEvent.context.uid to safeEvent.context.roomId
            val severe = hasFailure(safeEvent)
            // A failure or a channel leave forgets the scope's remembered states, so the next
            // report of each state is sent even if it repeats an earlier one.
            if (severe || safeEvent.operation == "leaveChannel" ||
                safeEvent.operation == "leaveChannelForSwitch" ||
                safeEvent.operation == "leaveChannelOnDestroy"
            ) lastStates.remove(scope)
            // Engine creation or destruction forgets remembered states for every scope.
            if (safeEvent.operation == "engine_created" || safeEvent.operation == "engine_destroyed") lastStates.clear()
            val state = stateOf(safeEvent)
            // Severe events are never skipped; this return leaves record() through the inline
            // synchronized block, releasing the lock and skipping the flush check.
            if (!severe && isUnchanged(safeEvent, scope, state)) return
            sequence += 1
            val stored = safeEvent.copy(sequence = sequence)
            // With the defaults an event is dropped when 500 are pending, when it would push the
            // buffer past 524288 bytes, or when it alone exceeds 49152 bytes and so could never
            // fit in a batch.
            if (pending.size >= maxEvents ||
                bufferedBytes + stored.estimatedBytes > maxBufferBytes ||
                stored.estimatedBytes > maxBatchBytes
            ) {
                droppedTotal += 1
            } else {
                pending.addLast(stored)
                bufferedBytes += stored.estimatedBytes
                // Only buffered, non-severe events with a tracked state become the baseline for
                // later deduplication.
                if (!severe && state != null) {
                    lastStates.getOrPut(scope) { LinkedHashMap() }[safeEvent.operation] = state
                    // lastStates is in access order, so the first key is the least recently used
                    // scope; at most eight scopes are kept.
                    if (lastStates.size > 8) lastStates.remove(lastStates.keys.first())
                }
            }
            // Decided under the lock, but the flush itself runs after the lock is released.
            pending.size >= batchSize
        }
        if (shouldFlush) flush("count")
    }

    fun flush(reason: String) {
        if (pendingCount() == 0) return
        // Timer and count triggers don't overwrite a reason already requested, while any other
        // reason replaces it.
        if (reason == "count" || reason == "interval") requestedReason.compareAndSet(null, reason)
        else requestedReason.set(reason)
        scheduleFlush()
    }

    internal fun pendingBytes(): Int = synchronized(lock) { bufferedBytes }
    internal fun pendingCount(): Int = synchronized(lock) { pending.size }
    internal fun trackedScopeCount(): Int = synchronized(lock) { lastStates.size }

    private fun scheduleFlush() {
        // Later calls return here while a task is queued or running; their reason stays in
        // requestedReason for that task or its follow-up.
        if (!flushScheduled.compareAndSet(false, true)) return
        executor.execute {
            var sinkFailed = false
            try {
                // If an earlier task already consumed the reason, batches are reported as "count".
                val reason = requestedReason.getAndSet(null) ?: "count"
                // Caps the loop at the events pending when the task started, so events recorded
                // meanwhile cannot keep it draining; the last batch may overshoot the budget.
                val eventBudget = pendingCount()
                var dispatched = 0
                while (dispatched < eventBudget) {
                    // Null only when pending is empty; record() stores only events within
                    // maxBatchBytes, so each batch holds at least one event.
                    val batch = takeBatch() ?: break
                    try {
                        sink(batch, reason)
                        dispatched += batch.events.size
                    } catch (_: Exception) {
                        // The failed batch goes back to the head and the loop stops, so later
                        // batches aren't sent ahead of it.
                        restore(batch)
                        sinkFailed = true
                        break
                    }
                }
            } finally {
                // Cleared before reading remaining, so a flush arriving now can schedule its own
                // task.
                flushScheduled.set(false)
                val remaining = synchronized(lock) {
                    // With nothing left, a reason requested during this run is discarded.
                    if (pending.isEmpty()) requestedReason.set(null)
                    pending.size
                }
                // A failed delivery waits for the next trigger instead of retrying immediately.
                if (!sinkFailed && remaining > 0 && (requestedReason.get() != null || remaining >= batchSize)) scheduleFlush()
            }
        }
    }

    // Takes the head run of events sharing the first event's uid and roomId, up to batchSize
    // events and maxBatchBytes; pending A, A, B, A yields a batch of the first two A events.
    private fun takeBatch(): RtcTraceBatch? = synchronized(lock) {
        val first = pending.peekFirst() ?: return null
        val events = ArrayList<RtcTraceEvent>(batchSize)
        var bytes = 0
        while (events.size < batchSize) {
            val next = pending.peekFirst() ?: break
            if (next.context.uid != first.context.uid || next.context.roomId != first.context.roomId) break
            if (bytes + next.estimatedBytes > maxBatchBytes) break
            events.add(pending.removeFirst())
            bytes += next.estimatedBytes
            // Keeps bufferedBytes equal to the estimated size of everything still pending.
            bufferedBytes -= next.estimatedBytes
        }
        // droppedTotal is the running total, not a count since the previous batch.
        RtcTraceBatch(events, droppedTotal)
    }

    // Puts an undelivered batch back at the head, evicting the newest events if the buffer is full.
    private fun restore(batch: RtcTraceBatch) {
        synchronized(lock) {
            // Reversed so addFirst keeps the original order: batch [a, b] onto pending [c] gives
            // [b, c], then [a, b, c].
            batch.events.asReversed().forEach { event ->
                while (pending.isNotEmpty() &&
                    (pending.size >= maxEvents || bufferedBytes + event.estimatedBytes > maxBufferBytes)
                ) {
                    val discarded = pending.removeLast()
                    bufferedBytes -= discarded.estimatedBytes
                    // Forgets the evicted event's remembered state so a repeat of it is not
                    // skipped as unchanged.
                    lastStates[discarded.context.uid to discarded.context.roomId]?.remove(discarded.operation)
                    droppedTotal += 1
                }
                // Added even if still over the limits once pending has been emptied.
                pending.addFirst(event)
                bufferedBytes += event.estimatedBytes
            }
        }
    }

    // Any one clause makes an event severe; the last clause groups the operation and state checks
    // together, since && binds tighter than ||. Non-numeric sdk_code or error values are ignored.
    private fun hasFailure(event: RtcTraceEvent): Boolean =
        event.fields.containsKey("exception") ||
            event.fields["engine_ready"] == false ||
            event.fields["stale_channel"] == true ||
            (event.fields["sdk_code"] as? Number)?.toInt()?.let { it != 0 } == true ||
            (event.fields["error"] as? Number)?.toInt()?.let { it != 0 } == true ||
            event.operation == "onError" || event.operation == "onClientRoleChangeFailed" ||
            event.operation.endsWith("_error") || event.operation.endsWith("_failed") ||
            event.operation.endsWith("_timeout") ||
            event.operation == "audio_safety_leave" ||
            event.operation == "onConnectionStateChanged" && event.fields["state"] == 5

    // Returns the values that define an operation's reported state, compared by list equality;
    // null means the operation has no tracked state. For mic_decision, position counts only while
    // on_mic is true, and a missing target_publish becomes on_mic && checked_after, so on_mic true
    // with checked_after false gives false.
    private fun stateOf(event: RtcTraceEvent): List<Any?>? {
        val f = event.fields
        return when (event.operation) {
            "onClientRoleChanged" -> listOf(f["new_role"])
            "onAudioRouteChanged" -> listOf(f["routing"])
            "onLocalAudioStateChanged" -> listOf(f["state"], f["error"])
            "mic_decision" -> listOf(
                f["on_mic"],
                if (f["on_mic"] == true) f["position"]?.toString().orEmpty() else "",
                f["checked_after"],
                f["target_publish"] ?: (f["on_mic"] == true && f["checked_after"] == true)
            )
            "game_publish_decision" -> listOf(f["target_publish"])
            "onConnectionStateChanged" -> listOf(f["state"], f["reason"])
            else -> null
        }
    }

    // True when the event repeats the last recorded state of its scope and can be skipped.
    private fun isUnchanged(event: RtcTraceEvent, scope: Pair<String, String>, state: List<Any?>?): Boolean {
        // record() checks severity first, so command and lifecycle events are kept only when
        // severe.
        if (event.operation == "command" || event.operation == "lifecycle") return true
        if (event.context.source == "unmatched_rtc_callback") return false
        if (event.operation == "onClientRoleChanged" &&
            event.fields["old_role"] == event.fields["new_role"]
        ) return true
        if (state == null) return false
        val previous = lastStates[scope]?.get(event.operation)
        // A first game_publish_decision of false is skipped unless the scope's last mic_decision
        // had a true fourth element, its target publish.
        if (event.operation == "game_publish_decision" && previous == null &&
            state == listOf(false) &&
            lastStates[scope]?.get("mic_decision")?.let { it[3] == true } != true
        ) return true
        if (event.operation == "mic_decision") {
            val checkedBefore = event.fields["checked_before"]
            val checkedAfter = event.fields["checked_after"]
            val oldPosition = event.fields["old_position"] as? String
            // A change in checked state, or a non-blank old_position that differs from the new
            // one, forces the event through even when the summary matches the previous one.
            if ((checkedBefore as? Boolean).let { before -> before != null && checkedAfter is Boolean && before != checkedAfter } ||
                oldPosition?.isNotBlank() == true && oldPosition != state[1]
            ) return false
            // A first mic_decision that is fully off is skipped.
            if (previous == null && state == listOf(false, "", false, false)) return true
        }
        return previous == state
    }
}
