/*
 * Collects IM diagnostic events, limits and merges them on one daemon executor thread, and posts
 * everything under one event name. Stage reports are truncated and posted one by one. Transport
 * reports are filtered and compacted, then go either to a critical batch flushed every 5 s or into
 * signature-keyed buckets that are summed over a window of up to 5 min. Every report first passes
 * through a bounded pending queue that is drained on the executor. pendingDiagnosticLock guards
 * that queue, and transportBatchLock guards the batch, buckets, window and flush flags. A
 * background flush saves the closing window to MMKV, and it is replayed on foreground or when the
 * reporter is ready.
 */
package com.solvimex.im.nim

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.solvimex.im.nimlib.utils.postDiagnosticEvent
import com.solvimex.im.nimlib.utils.tryPostDiagnosticEvent
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

object IMAccountDataDiagnostics {
    /**
     * Single event name used by every post: stage reports, transport batches and replayed batches.
     */
    const val EVENT = "im_account_data_anomaly"

    /**
     * Cap for most transport values when they are queued, and for compacted mic_data later on;
     * message_trace and mic_data get the 6000 cap when queued.
     */
    private const val TRANSPORT_ATTRIBUTE_VALUE_LIMIT = 2048
    /**
     * Cap for stage report values; it applies to every critical report and to all maintenance
     * values except one special case.
     */
    private const val DIRECT_DIAGNOSTIC_VALUE_LIMIT = 8192
    /**
     * Larger cap used only for the "details" value of non-critical reports whose stage equals the
     * literal checked in enqueueDirectDiagnostic.
     */
    private const val RETENTION_DETAIL_VALUE_LIMIT = 64_000
    /**
     * Most critical events taken from transportBatch in one flush; any that remain wait for the
     * rescheduled critical flush.
     */
    private const val TRANSPORT_BATCH_SIZE = 40
    /**
     * When transportBatch is full, the oldest event is evicted and counted in
     * transportBatchDroppedCount.
     */
    private const val TRANSPORT_BATCH_QUEUE_CAPACITY = 128
    /**
     * Character budget for the encoded message_trace array. The count starts at 2 for the
     * brackets, and entries that would exceed it are dropped whole.
     */
    private const val TRANSPORT_BATCH_VALUE_LIMIT = 6_000
    /**
     * Delay between a critical event arriving while idle and the flush that sends it; the flush
     * repeats at this interval while events remain.
     */
    private const val TRANSPORT_BATCH_INTERVAL_MS = 5_000L
    /**
     * Length of a normal aggregation window; a window closed sooner is marked partial.
     */
    private const val NORMAL_TRANSPORT_AGGREGATE_INTERVAL_MS = 300_000L
    /**
     * Most distinct signatures per window; an event with a new signature beyond this is dropped
     * and counted.
     */
    private const val NORMAL_TRANSPORT_BUCKET_CAPACITY = 128
    /**
     * Pending queue capacity, which is also the per-run limit when drainAll is set.
     */
    private const val PENDING_DIAGNOSTIC_CAPACITY = 256
    /**
     * Events handled per ordinary drain run; the run then reposts itself, so other executor tasks
     * can interleave.
     */
    private const val PENDING_DIAGNOSTIC_DRAIN_SIZE = 64
    /**
     * Any latencyAlertFields value of at least 1000 ms makes a transport event critical.
     */
    private const val LATENCY_ALERT_MS = 1_000L
    /**
     * server_to_client_ms of at least 3000 ms makes an event critical; isSlowServerDelay uses the
     * same threshold.
     */
    private const val SERVER_TO_CLIENT_ALERT_MS = 3_000L
    /**
     * MMKV key that holds one JSON-encoded background batch; each save overwrites the previous
     * one.
     */
    private const val PENDING_BACKGROUND_BATCH_KEY = "im_diagnostic_pending_background_batch_v1"

    /**
     * Unit held in the pending queue. A non-null stage marks a stage report that is posted as it
     * is, and null marks a transport event routed by processTransportDiagnostic; critical decides
     * which entry is evicted when the queue is full.
     */
    data class PendingDiagnostic(
        val timestampMs: Long,
        val result: String,
        val attributes: Map<String, String>,
        val stage: String? = null,
        val critical: Boolean
    )

    /**
     * Compacted transport event with its capture time, held in transportBatch or as the first
     * event of an aggregate.
     */
    data class TransportEvent(
        val timestampMs: Long,
        val result: String,
        val attributes: Map<String, String>
    )

    /**
     * Aggregate for events sharing a signature. event is the first occurrence, and its attributes
     * are the ones emitted; the mutable fields track count, latest ids, maxima of three latencies,
     * summed message_count and mic/type statistics. Example: three merged events with
     * server_to_client_ms 120, 900 and 300 give count 3 and maxServerToClientMs 900.
     */
    data class TransportTraceEntry(
        val event: TransportEvent,
        var count: Int = 1,
        var lastTimestampMs: Long = event.timestampMs,
        var lastMessageId: String = event.attributes["message_id"].orEmpty(),
        var lastSendTs: String = event.attributes["send_ts"].orEmpty(),
        var maxServerToClientMs: Long? = event.attributes["server_to_client_ms"]?.toLongOrNull(),
        var maxParseElapsedMs: Long? = event.attributes["parse_elapsed_ms"]?.toLongOrNull(),
        var maxProbeRttMs: Long? = event.attributes["probe_rtt_ms"]?.toLongOrNull(),
        var totalMessageCount: Long =
            if (event.result.startsWith("p2p_") && event.result.endsWith("_summary")) {
                /**
                 * Only results shaped p2p_..._summary start the sum from their own message_count;
                 * a missing or non-numeric count starts it at 0.
                 */
                event.attributes["message_count"]?.toLongOrNull() ?: 0L
            } else {
                0L
            },
        var firstMicData: String = "",
        var lastMicData: String = "",
        var micDataChangeCount: Int = 0,
        val messageTypeCounts: MutableMap<String, Int> = mutableMapOf()
    ) {
        // A first event with mic_data counts as change 1, so one later differing snapshot brings
        // the count to 2; output shows state_change_count only above 1. firstMicData is set only
        // here, so it stays empty if the first event had no mic_data.
        init {
            event.attributes["mic_data"].takeIf { !it.isNullOrBlank() }?.let {
                firstMicData = it
                lastMicData = it
                micDataChangeCount = 1
            }
            // Types are counted only for room_observer_received, because message_type is volatile
            // for that result and several types share one aggregate.
            if (event.result == "room_observer_received") {
                event.attributes["message_type"].takeIf { !it.isNullOrBlank() }?.let {
                    messageTypeCounts[it] = 1
                }
            }
        }
    }

    /**
     * Guards transportBatch, the normal buckets, the window start and id, forceNormalFlushReason
     * and the critical and normal flush flags.
     */
    private val transportBatchLock = Any()
    /**
     * Guards pendingDiagnostics and pendingDrainScheduled; it is held only for queue changes,
     * never while posting or aggregating.
     */
    private val pendingDiagnosticLock = Any()
    /**
     * Bounded FIFO filled from any thread and drained only on the executor.
     */
    private val pendingDiagnostics = ArrayDeque<PendingDiagnostic>(PENDING_DIAGNOSTIC_CAPACITY)
    private val transportBatch = ArrayDeque<TransportEvent>(TRANSPORT_BATCH_QUEUE_CAPACITY)
    /**
     * Counts lost critical events: those evicted from transportBatch, and the oldest pending entry
     * evicted when the pending queue holds only critical ones. Each flush reads it and resets it
     * to 0.
     */
    private val transportBatchDroppedCount = AtomicInteger(0)
    /**
     * Insertion-ordered, so a closed window emits its aggregates in first-seen order; the key
     * comes from transportEventSignature.
     */
    private val normalTransportBuckets = linkedMapOf<String, TransportTraceEntry>()
    /**
     * 0 means no window is open; the first normal event sets it and schedules the window flush.
     */
    private var normalTransportWindowStartedAtMs = 0L
    private var normalTransportWindowId = ""
    /**
     * Suffix that keeps window ids distinct when two windows open in the same millisecond.
     */
    private val normalTransportWindowSequence = AtomicInteger(0)
    /**
     * Counts normal events lost to pending-queue overflow or bucket capacity; it is reported and
     * reset only when a window closes.
     */
    private val normalTransportDroppedCount = AtomicInteger(0)
    /**
     * Drains, flushes and replays all run on this single thread, so flushTransportBatch never runs
     * concurrently with itself. The daemon flag keeps the thread from holding the process alive.
     */
    private val transportBatchExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "im-diagnostic-batcher").apply {
                isDaemon = true
            }
        }
    /**
     * True while a drain task is queued or running, so enqueueing posts at most one drain at a
     * time.
     */
    private var pendingDrainScheduled = false
    /**
     * Keeps at most one critical flush scheduled; the task clears it before flushing.
     */
    private var criticalFlushScheduled = false
    /**
     * Keeps at most one window flush scheduled.
     */
    private var normalFlushScheduled = false
    /**
     * Set by a critical abnormal event while buckets exist; the next flush then closes the window
     * early and reports this reason.
     */
    private var forceNormalFlushReason: String? = null
    /**
     * The Queued flags allow only one background flush or replay task at a time. The Requested
     * flags record calls that arrive while a task runs, so the loop repeats instead of losing
     * them.
     */
    private val backgroundFlushQueued = AtomicBoolean(false)
    private val backgroundFlushRequested = AtomicBoolean(false)
    private val backgroundReplayQueued = AtomicBoolean(false)
    private val backgroundReplayRequested = AtomicBoolean(false)
    /**
     * Ignored when mic_change events are merged (callers also add mic_data), and hidden in the
     * output of automatic mic changes.
     */
    private val micChangeVolatileFields = setOf(
        "send_ts",
        "last_mic_change_send_ts",
        "message_id"
    )
    /**
     * Per-message ids, timestamps and latencies left out of signatures, so repeated events of one
     * kind merge into one aggregate.
     */
    private val transportMergeVolatileFields = setOf(
        "channel_id",
        "current_channel_id",
        "reply_channel_id",
        "request_id",
        "auth_request_id",
        "message_id",
        "sequence",
        "send_ts",
        "last_mic_change_send_ts",
        "message_trace",
        "message_batch_size",
        "trace_id",
        "local_display_ms",
        "sdk_ms",
        "parse_elapsed_ms",
        "write_to_ack_ms",
        "server_time_delta_ms",
        "server_to_client_ms",
        "write_to_sync_reply_ms",
        "write_to_timeout_ms",
        "write_elapsed_ms",
        "probe_rtt_ms"
    )
    /**
     * Room observer events also merge across message types and conversations; types are counted
     * separately instead.
     */
    private val roomObserverMergeVolatileFields =
        transportMergeVolatileFields +
            setOf(
                "message_type",
                "conversation_id"
            )
    private val roomObserverHiddenFields = setOf(
        "message_type",
        "message_id",
        "send_ts",
        "server_to_client_ms",
        "conversation_id"
    )
    /**
     * Successful probes merge regardless of account, state, generation or signal.
     */
    private val livenessSuccessMergeVolatileFields =
        transportMergeVolatileFields +
            setOf(
                "account",
                "connection_state",
                "generation",
                "signal"
            )
    /**
     * Hidden only for non-critical probe successes; max_probe_rtt_ms is emitted in their place.
     */
    private val livenessSuccessHiddenFields = setOf(
        "request_id",
        "channel_id",
        "account",
        "connection_state",
        "generation",
        "signal",
        "probe_rtt_ms"
    )
    /**
     * Whitelist applied in reportTransport; any other key is discarded before the event is queued.
     */
    private val compactTransportFields = setOf(
        "account",
        "callback_account",
        "current_account",
        "generation",
        "connection_state",
        "previous_state",
        "state",
        "forced",
        "reason",
        "is_retry",
        "reconnect_enabled",
        "source",
        "phase",
        "ready",
        "is_current_channel",
        "previous_generation",
        "reply_generation",
        "reply_channel_id",
        "auth_request_id",
        "code",
        "status",
        "exception",
        "write_success",
        "network_type",
        "network_connected",
        "im_socket_connected",
        "net_quality",
        "app_state",
        "channel_id",
        "current_channel_id",
        "signal",
        "room_id",
        "business_room_id",
        "conversation_id",
        "room_state",
        "room_service_id",
        "peer_uid",
        "profile_uid",
        "profile_match",
        "route_match",
        "local_found",
        "cache_present",
        "db_ready",
        "lookup_elapsed_ms",
        "previous_seq",
        "next_seq",
        "body_count",
        "new_count",
        "dedup_count",
        "p2p_count",
        "pending_count",
        "capacity_limit",
        "sync_token",
        "retry_count",
        "oldest_message_age_ms",
        "reply_frame_seen",
        "reply_frame_age_ms",
        "reply_accepted",
        "timed_out_request_id",
        "same_request",
        "parsed_count",
        "message_ids",
        "queue_elapsed_ms",
        "join_elapsed_ms",
        "message_batch_size",
        "business_depth",
        "display_depth",
        "snapshot_depth",
        "queued_bytes",
        "display_trimmed",
        "snapshots_merged",
        "active_batch",
        "queue_send_success",
        "parse_elapsed_ms",
        "message_trace",
        "trace_dropped_count",
        "room_match",
        "queue_state",
        "message_room_id",
        "elapsed_ms",
        "trace_id",
        "local_display_ms",
        "sdk_ms",
        "current_room_id",
        "send_ts",
        "last_mic_change_send_ts",
        "mic_data",
        "mic_count",
        "sequence",
        "request_id",
        "message_id",
        "message_type",
        "chat_type",
        "conversation_type",
        "message_count",
        "count",
        "more",
        "speed",
        "net_speed",
        "write_to_ack_ms",
        "server_time_delta_ms",
        "server_to_client_ms",
        "write_to_sync_reply_ms",
        "write_to_timeout_ms",
        "write_elapsed_ms",
        "probe_rtt_ms"
    )
    /**
     * Dropped by reportTransport unless the event is critical.
     */
    private val ignoredNormalTransportResults = setOf(
        "send_enter",
        "socket_write_issued",
        "socket_write_complete",
        "sync_reply_received",
        "notify_received",
        "channel_active",
        "pong_received",
        "auth_reply_frame",
        "server_ack_frame",
        "notify_frame",
        "sync_reply_frame",
        "socket_read_complete"
    )
    /**
     * Dropped unless critical; most of them are already removed by the earlier
     * ignoredBeforeCompactionResults check.
     */
    private val redundantNormalTransportResults = setOf(
        "connect_requested",
        "connect_already_ready",
        "connect_coalesced",
        "connect_attempt",
        "connection_callback",
        "app_send_success",
        "network_speed_test",
        "network_quality_callback",
        "liveness_probe_issued",
        "server_ack",
        "room_register",
        "room_join_start",
        "room_message_received",
        "room_parse_complete",
        "room_message_batch"
    )
    /**
     * Checked first, before criticality is computed, so these results are dropped even with a
     * failing status. The three removed results go on and are kept only when critical.
     */
    private val ignoredBeforeCompactionResults = redundantNormalTransportResults - setOf(
        "room_parse_complete",
        "network_quality_callback",
        "server_ack"
    )
    /**
     * Results that are critical whatever their attributes, and so always go to the critical batch.
     */
    private val abnormalTransportResults = setOf(
        "im_frame_parse_slow",
        "im_dispatch_queue_slow",
        "im_dispatch_process_slow",
        "sync_reply_unmatched",
        "sync_reply_frame_dropped_not_login",
        "sync_reply_frame_after_timeout",
        "im_send_queue_slow",
        "p2p_conversation_lookup_slow",
        "p2p_conversation_write_failed",
        "p2p_conversation_write_slow",
        "p2p_send_without_ui_callback",
        "p2p_route_persist_failed",
        "p2p_route_ready_slow",
        "p2p_route_confirm_slow",
        "p2p_sync_callback_dropped",
        "p2p_sync_no_progress",
        "p2p_sync_inbox_commit_failed",
        "p2p_sync_inbox_ack_failed",
        "p2p_parse_dropped",
        "p2p_db_write_failed",
        "p2p_ui_queue_slow",
        "p2p_receive_queue_slow",
        "p2p_sync_callback_queue_slow",
        "p2p_sync_reply_ignored",
        "notify_sync_retry",
        "notify_sync_complete",
        "notify_sync_send_slow",
        "room_sync_page_delayed",
        "room_sync_callback_queue_slow",
        "room_sync_callback_process_slow",
        "room_sync_callback_dropped",
        "room_consumer_restarted",
        "p2p_receive_context_dropped",
        "p2p_receive_no_conversation",
        "p2p_db_unavailable_dispatch",
        "connect_stage",
        "connect_failed",
        "connect_success",
        "reconnect_success",
        "connect_recover_stuck",
        "force_reconnect",
        "stale_network_reply_dropped",
        "channel_exception",
        "channel_inactive",
        "socket_write_failed",
        "send_exception",
        "send_deferred_no_channel",
        "send_deferred_not_login",
        "login_failed",
        "terminal_auth_reconnect_suspended",
        "login_success",
        "login_timeout",
        "auth_timeout",
        "secret_key_timeout",
        "chat_timeout",
        "sync_timeout",
        "app_send_exception",
        "app_send_failed",
        "chat_message_send_failed",
        "chat_message_send_exception",
        "liveness_probe_failed",
        "room_join_success",
        "room_join_failed",
        "room_join_exception",
        "room_message_queue_failed",
        "room_parse_exception",
        "room_priority_queue_failed",
        "chat_activity_im_wait_timeout",
        "room_send_failed",
        "room_send_exception",
        "room_receive_stage_slow"
    )
    /**
     * Critical but not abnormal: they go to the critical batch without forcing the open normal
     * window closed.
     */
    private val successfulLifecycleResults = setOf(
        "connect_stage",
        "connect_success",
        "reconnect_success",
        "login_success",
        "room_join_success"
    )
    /**
     * A value of at least 1000 ms in any of these fields makes an event critical;
     * server_to_client_ms is checked separately against 3000.
     */
    private val latencyAlertFields = arrayOf(
        "write_to_ack_ms",
        "server_time_delta_ms",
        "write_to_sync_reply_ms",
        "write_to_timeout_ms",
        "write_elapsed_ms",
        "probe_rtt_ms"
    )

    /**
     * Critical stage report: when the pending queue is full, non-critical entries are evicted
     * before it.
     */
    fun report(
        stage: String,
        result: String,
        attributes: Map<String, String> = emptyMap()
    ) {
        enqueueDirectDiagnostic(
            stage = stage,
            result = result,
            attributes = attributes,
            critical = true
        )
    }

    /**
     * Non-critical stage report: it is dropped when the pending queue is full, and only this path
     * can use the larger details cap.
     */
    fun reportMaintenance(
        stage: String,
        result: String,
        attributes: Map<String, String> = emptyMap()
    ) {
        enqueueDirectDiagnostic(
            stage = stage,
            result = result,
            attributes = attributes,
            critical = false
        )
    }

    /**
     * Takes the same path as report.
     */
    fun reportTraceSummary(
        stage: String,
        result: String,
        attributes: Map<String, String> = emptyMap()
    ) {
        enqueueDirectDiagnostic(
            stage = stage,
            result = result,
            attributes = attributes,
            critical = true
        )
    }

    /**
     * Filters run in order: the pre-compaction list, criticality on the raw attributes, then the
     * ignored and redundant lists. Survivors keep only whitelisted non-blank keys, truncated.
     * Example: send_enter with code "0" returns early, while code "5" makes it critical and it is
     * queued.
     */
    fun reportTransport(
        result: String,
        attributes: Map<String, String> = emptyMap()
    ) {
        // OutOfMemoryError is swallowed silently and other exceptions are logged, so a caller
        // never sees a diagnostics failure.
        try {
            if (result in ignoredBeforeCompactionResults) return
            // This flag only sets pending-queue eviction priority. processTransportDiagnostic
            // recomputes it after blank values are removed, so a blank status or code counts here
            // but not there.
            val isCriticalEvent = isCriticalTransportEvent(result, attributes)
            if (result in ignoredNormalTransportResults && !isCriticalEvent) return
            if (!shouldReportTransport(result, attributes, isCriticalEvent)) return
            val compactedAttributes = attributes
                .filterKeys { key -> key in compactTransportFields }
                .filterValues { value -> value.isNotBlank() }
                .mapValues { (key, value) ->
                    value.take(
                        when (key) {
                            "message_trace", "mic_data" -> TRANSPORT_BATCH_VALUE_LIMIT
                            else -> TRANSPORT_ATTRIBUTE_VALUE_LIMIT
                        }
                    )
                }
            enqueuePendingDiagnostic(
                PendingDiagnostic(
                    timestampMs = System.currentTimeMillis(),
                    result = result,
                    attributes = compactedAttributes,
                    stage = null,
                    critical = isCriticalEvent
                )
            )
        } catch (_: OutOfMemoryError) {
        } catch (throwable: Exception) {
            Log.w("IMDiagnostics", "enqueue transport diagnostic failed", throwable)
        }
    }

    /**
     * Drains every pending event, then flushes with forceNormal, which closes the open window and
     * saves it for replay. The loop repeats if another call arrives during a pass.
     */
    fun onAppBackground() {
        backgroundFlushRequested.set(true)
        if (!backgroundFlushQueued.compareAndSet(false, true)) return
        try {
            transportBatchExecutor.execute {
                try {
                    do {
                        // Cleared before the work starts, so a call made during this pass is seen
                        // by the while check.
                        backgroundFlushRequested.set(false)
                        // drainAll handles up to 256 events here; if more remain, the drain
                        // reposts itself as an ordinary run.
                        drainPendingDiagnostics(drainAll = true)
                        // Takes at most 40 critical events; any that remain are sent by the
                        // scheduled critical flush.
                        flushTransportBatch(
                            forceNormal = true,
                            flushReason = "app_background",
                            persistForRetry = true
                        )
                    } while (backgroundFlushRequested.get())
                } finally {
                    // A call that set the flag after the loop's last check but before this reset
                    // would otherwise find Queued true and be lost, so the method re-enters here.
                    backgroundFlushQueued.set(false)
                    if (backgroundFlushRequested.get()) {
                        onAppBackground()
                    }
                }
            }
        } catch (_: OutOfMemoryError) {
            // If the executor cannot take the task, both flags are reset so a later call can try
            // again.
            backgroundFlushQueued.set(false)
            backgroundFlushRequested.set(false)
        } catch (_: RejectedExecutionException) {
            backgroundFlushQueued.set(false)
            backgroundFlushRequested.set(false)
        }
    }

    fun onAppForeground() {
        // Only replays a saved batch; nothing pending is flushed here.
        scheduleBackgroundReplay()
    }

    fun onReporterReady() {
        // Same replay as onAppForeground, so a batch left from an earlier session can be sent once
        // the reporter is ready.
        scheduleBackgroundReplay()
    }

    /**
     * Maps known send failure codes to fixed user-facing texts; any other code returns null.
     */
    fun sendFailureReason(code: Int): String? = when (code) {
        -10001 -> "客户端等待发送结果超时，服务端是否收到未知"
        2009 -> "发送被拒绝：已拉黑对方"
        2010 -> "发送被拒绝：已被对方拉黑"
        2013 -> "发送被拒绝：当前账号已被禁言"
        2015 -> "服务端拒绝发送：文本内容违规"
        else -> null
    }

    /**
     * Non-numeric input returns null.
     */
    fun estimateServerDelayMs(serverTime: String): Long? = serverTime.toLongOrNull()?.let(::estimateServerDelayMs)

    /**
     * Values of at least 100_000_000_000 are taken as milliseconds, values from 1_000_000_000 as
     * seconds multiplied by 1000, and smaller values are rejected. Example: 1_000_000_000 becomes
     * 1_000_000_000_000 ms.
     */
    fun estimateServerDelayMs(raw: Long): Long? {
        val unixMs = when {
            raw >= 100_000_000_000L -> raw
            raw >= 1_000_000_000L -> raw * 1000L
            else -> return null
        }
        val delay = System.currentTimeMillis() - unixMs
        // A delay larger than 24 h in either direction returns null; a small negative delay clamps
        // to 0. Example: a server time 5 s ahead gives -5000, which becomes 0.
        return delay.takeIf { kotlin.math.abs(it) <= 24 * 60 * 60 * 1000L }?.coerceAtLeast(0L)
    }

    /**
     * A null delay counts as not slow.
     */
    fun isSlowServerDelay(delayMs: Long?): Boolean = delayMs != null && delayMs >= SERVER_TO_CLIENT_ALERT_MS

    /**
     * Truncates keys to 128 characters and values to their cap, then queues the report with its
     * stage. Keys that share their first 128 characters collapse into one entry.
     */
    private fun enqueueDirectDiagnostic(
        stage: String,
        result: String,
        attributes: Map<String, String>,
        critical: Boolean
    ) {
        try {
            val sanitizedAttributes = attributes.mapKeys { (key, _) ->
                key.take(128)
            }.mapValues { (key, value) ->
                value.take(
                    when {
                        // critical is checked first, so critical reports never get the larger
                        // details cap.
                        critical -> DIRECT_DIAGNOSTIC_VALUE_LIMIT
                        stage == "本地私聊记录清理" && key == "details" -> RETENTION_DETAIL_VALUE_LIMIT
                        else -> DIRECT_DIAGNOSTIC_VALUE_LIMIT
                    }
                )
            }
            enqueuePendingDiagnostic(
                PendingDiagnostic(
                    timestampMs = System.currentTimeMillis(),
                    result = result,
                    attributes = sanitizedAttributes,
                    stage = stage,
                    critical = critical
                )
            )
        } catch (_: OutOfMemoryError) {
        } catch (throwable: Exception) {
            Log.w("IMDiagnostics", "enqueue diagnostic failed", throwable)
        }
    }

    /**
     * When the queue is full, a non-critical arrival is dropped. A critical one evicts the oldest
     * non-critical entry, or else the head. Example: 256 critical entries plus one more critical
     * arrival removes the head and adds 1 to transportBatchDroppedCount.
     */
    private fun enqueuePendingDiagnostic(event: PendingDiagnostic) {
        synchronized(pendingDiagnosticLock) {
            if (pendingDiagnostics.size >= PENDING_DIAGNOSTIC_CAPACITY) {
                if (!event.critical) {
                    normalTransportDroppedCount.incrementAndGet()
                    return
                }
                val normalIndex = pendingDiagnostics.indexOfFirst { pending -> !pending.critical }
                if (normalIndex >= 0) {
                    // ArrayDeque has no index removal, so the element is removed by value. No
                    // earlier entry is non-critical, so the first equal element is the one at
                    // normalIndex.
                    pendingDiagnostics.remove(pendingDiagnostics.elementAt(normalIndex))
                    normalTransportDroppedCount.incrementAndGet()
                } else {
                    pendingDiagnostics.removeFirst()
                    transportBatchDroppedCount.incrementAndGet()
                }
            }
            pendingDiagnostics.addLast(event)
            // The drain clears the flag once it finds the queue empty; until then later arrivals
            // rely on the running drain.
            if (!pendingDrainScheduled) {
                pendingDrainScheduled = true
                transportBatchExecutor.execute {
                    drainPendingDiagnostics()
                }
            }
        }
    }

    /**
     * Pops one event at a time under the lock and processes it outside the lock, so enqueueing
     * threads never wait on posting or aggregation. It returns early once the queue is empty.
     */
    private fun drainPendingDiagnostics(drainAll: Boolean = false) {
        val maxBatchSize = if (drainAll) PENDING_DIAGNOSTIC_CAPACITY else PENDING_DIAGNOSTIC_DRAIN_SIZE
        repeat(maxBatchSize) {
            val event = synchronized(pendingDiagnosticLock) {
                if (pendingDiagnostics.isEmpty()) {
                    pendingDrainScheduled = false
                    null
                } else {
                    pendingDiagnostics.removeFirst()
                }
            } ?: return

            // runCatching catches every Throwable, so one failing event is skipped and the drain
            // continues; OutOfMemoryError is not logged.
            runCatching {
                val stage = event.stage
                if (stage != null) {
                    postDiagnosticEvent(
                        EVENT,
                        buildReportData(stage, event.result, event.attributes, event.timestampMs)
                    )
                } else {
                    processTransportDiagnostic(event)
                }
            }.onFailure { throwable ->
                if (throwable !is OutOfMemoryError) {
                    Log.w("IMDiagnostics", "diagnostic processing failed", throwable)
                }
            }
        }

        // Reached only after the full batch count was used. If events remain, the run reposts
        // itself and pendingDrainScheduled stays true.
        synchronized(pendingDiagnosticLock) {
            if (pendingDiagnostics.isEmpty()) {
                pendingDrainScheduled = false
            } else {
                transportBatchExecutor.execute {
                    drainPendingDiagnostics()
                }
            }
        }
    }

    /**
     * Renames room ids, compacts mic_data and drops blank values, then routes the event. Critical
     * events go to transportBatch, and abnormal ones also close the open window; all others are
     * merged into window buckets.
     */
    private fun processTransportDiagnostic(event: PendingDiagnostic) {
        val result = event.result
        val normalizedAttributes = normalizeTransportAttributes(result, event.attributes)
        val compactedAttributes = normalizedAttributes
            .mapValues { (key, value) ->
                when (key) {
                    "mic_data" -> compactMicData(value)
                        .take(TRANSPORT_ATTRIBUTE_VALUE_LIMIT)
                    else -> value
                }
            }
            .filterValues { value -> value.isNotBlank() }
        val isCriticalEvent = isCriticalTransportEvent(result, compactedAttributes)
        if (
            isCriticalEvent
        ) {
            enqueueTransportEvent(
                result = result,
                attributes = compactedAttributes,
                closeNormalWindow = isAbnormalTransportEvent(result, compactedAttributes),
                timestampMs = event.timestampMs
            )
        } else {
            enqueueNormalTransportEvent(result, compactedAttributes, event.timestampMs)
        }
    }

    // 只保留有用户的麦位 pos 与 uid；无法解析时原样返回。
    private fun compactMicData(value: String): String = runCatching {
        // Any parse failure, including mic_data already cut to 6000 characters, falls through
        // getOrDefault and returns the input unchanged. Entries that are not objects are skipped.
        val source = JSONArray(value)
        val compact = JSONArray()
        for (index in 0 until source.length()) {
            val item = source.optJSONObject(index) ?: continue
            val uid = item.optString("uid").trim()
            if (uid.isNotEmpty()) {
                compact.put(JSONObject().put("pos", item.optString("pos")).put("uid", uid))
            }
        }
        // Example: [{"pos":"1","uid":"42","x":1},{"pos":"2","uid":""}] becomes
        // [{"pos":"1","uid":"42"}]. A result with no occupied slot is empty and later removed by
        // the blank filter.
        if (compact.length() == 0) "" else compact.toString()
    }.getOrDefault(value)

    /**
     * Critical events other than successful lifecycle results; only these force the normal window
     * to close.
     */
    private fun isAbnormalTransportEvent(result: String, attributes: Map<String, String>): Boolean =
        result !in successfulLifecycleResults && isCriticalTransportEvent(result, attributes)

    /**
     * Any status or code other than "0" counts, even a non-numeric one. Example: probe_rtt_ms
     * "1500" is critical, while server_to_client_ms "2500" alone is not.
     */
    private fun isCriticalTransportEvent(result: String, attributes: Map<String, String>): Boolean {
        if (result in abnormalTransportResults) return true
        if (attributes["write_success"] == "false") return true
        val status = attributes["status"]
        if (status != null && status != "0") return true
        val code = attributes["code"]
        if (code != null && code != "0") return true
        if (
            attributes["network_connected"] == "false" ||
            attributes["im_socket_connected"] == "false" ||
            attributes["net_quality"] == "NET_BAD"
        ) return true
        if (latencyAlertFields.any { field -> attributes[field]?.toLongOrNull()?.let { it >= LATENCY_ALERT_MS } == true }) {
            return true
        }
        return attributes["server_to_client_ms"]?.toLongOrNull()?.let { it >= SERVER_TO_CLIENT_ALERT_MS } == true
    }

    /**
     * The default recomputes criticality; reportTransport passes its own value to avoid a second
     * check.
     */
    private fun shouldReportTransport(
        result: String,
        attributes: Map<String, String>,
        isCritical: Boolean = isCriticalTransportEvent(result, attributes)
    ): Boolean = isCritical || result !in redundantNormalTransportResults

    /**
     * Appends the event, evicting the oldest when full, and schedules a critical flush. Each
     * abnormal event overwrites forceNormalFlushReason, so the reported reason names the latest
     * one before the flush.
     */
    private fun enqueueTransportEvent(
        result: String,
        attributes: Map<String, String>,
        closeNormalWindow: Boolean,
        timestampMs: Long
    ) {
        synchronized(transportBatchLock) {
            if (transportBatch.size >= TRANSPORT_BATCH_QUEUE_CAPACITY) {
                transportBatch.removeFirst()
                transportBatchDroppedCount.incrementAndGet()
            }
            transportBatch.addLast(
                TransportEvent(
                    timestampMs = timestampMs,
                    result = result,
                    attributes = attributes
                )
            )
            if (closeNormalWindow && normalTransportBuckets.isNotEmpty()) {
                forceNormalFlushReason = "critical_event:$result"
            }
            scheduleCriticalFlushLocked()
        }
    }

    // 去掉易变字段后按键排序拼接，作为普通事件的聚合键。
    private fun transportEventSignature(result: String, attributes: Map<String, String>): String {
        val volatileFields = when (result) {
            "liveness_probe_success" -> livenessSuccessMergeVolatileFields
            "room_observer_received" -> roomObserverMergeVolatileFields
            "mic_change" -> micChangeVolatileFields + "mic_data"
            else -> if (result.startsWith("p2p_") && result.endsWith("_summary")) {
                transportMergeVolatileFields + "message_count"
            } else {
                transportMergeVolatileFields
            }
        }
        // Sorted keys make the signature independent of map iteration order.
        return listOf("result=$result")
            .plus(
                attributes
                    .filterKeys { key -> key !in volatileFields }
                    .toSortedMap()
                    .map { (key, value) -> "$key=$value" }
            )
            .joinToString("|")
    }

    /**
     * The signature is built outside the lock. The first event opens a window and schedules its
     * flush for whatever is left of 5 min, measured from the event's capture time. Example:
     * captured at T and handled at T+2000 gives a delay of 298000 ms.
     */
    private fun enqueueNormalTransportEvent(
        result: String,
        attributes: Map<String, String>,
        timestampMs: Long
    ) {
        val signature = transportEventSignature(result, attributes)
        synchronized(transportBatchLock) {
            if (normalTransportWindowStartedAtMs == 0L) {
                normalTransportWindowStartedAtMs = timestampMs
                normalTransportWindowId = newNormalTransportWindowId(timestampMs)
                scheduleNormalFlushLocked(
                    (
                        NORMAL_TRANSPORT_AGGREGATE_INTERVAL_MS -
                            (System.currentTimeMillis() - timestampMs)
                        ).coerceAtLeast(1L)
                )
            }
            // Merge into an existing bucket. maxOf(current ?: value, value) makes the first value
            // seen the starting maximum.
            val bucket = normalTransportBuckets[signature]
            if (bucket != null) {
                bucket.count += 1
                bucket.lastTimestampMs = timestampMs
                if (result.startsWith("p2p_") && result.endsWith("_summary")) {
                    bucket.totalMessageCount +=
                        attributes["message_count"]?.toLongOrNull() ?: 0L
                }
                attributes["message_id"]?.takeIf(String::isNotBlank)?.let { bucket.lastMessageId = it }
                attributes["send_ts"]?.takeIf(String::isNotBlank)?.let { bucket.lastSendTs = it }
                attributes["server_to_client_ms"]?.toLongOrNull()?.let { value ->
                    bucket.maxServerToClientMs = maxOf(bucket.maxServerToClientMs ?: value, value)
                }
                attributes["parse_elapsed_ms"]?.toLongOrNull()?.let { value ->
                    bucket.maxParseElapsedMs = maxOf(bucket.maxParseElapsedMs ?: value, value)
                }
                attributes["probe_rtt_ms"]?.toLongOrNull()?.let { value ->
                    bucket.maxProbeRttMs = maxOf(bucket.maxProbeRttMs ?: value, value)
                }
                // Counted only when the content differs from the previous snapshot. Example: A, B,
                // A after an initial A-free event... gives three changes; A, A, B gives 2.
                attributes["mic_data"].takeIf { !it.isNullOrBlank() }?.let { value ->
                    if (bucket.lastMicData != value) {
                        bucket.micDataChangeCount += 1
                    }
                    bucket.lastMicData = value
                }
                attributes["message_type"].takeIf { !it.isNullOrBlank() }?.let { type ->
                    bucket.messageTypeCounts[type] = (bucket.messageTypeCounts[type] ?: 0) + 1
                }
            } else if (normalTransportBuckets.size < NORMAL_TRANSPORT_BUCKET_CAPACITY) {
                normalTransportBuckets[signature] = TransportTraceEntry(
                    TransportEvent(
                        timestampMs = timestampMs,
                        result = result,
                        attributes = attributes
                    )
                )
            } else {
                // A new signature past capacity is only counted; merges into existing buckets
                // still happen.
                normalTransportDroppedCount.incrementAndGet()
            }
        }
    }

    /**
     * Only for room_observer_received: room_id becomes business_room_id, and message_room_id is
     * kept as conversation_id only when it differs. Example: room_id=9 and message_room_id=9 leave
     * just business_room_id=9.
     */
    private fun normalizeTransportAttributes(
        result: String,
        attributes: Map<String, String>
    ): Map<String, String> {
        if (result != "room_observer_received") return attributes
        val normalized = attributes.toMutableMap()
        val rawBusinessRoomId = normalized.remove("room_id").orEmpty()
        val rawConversationId = normalized.remove("message_room_id").orEmpty()
        if (rawBusinessRoomId.isNotBlank()) normalized["business_room_id"] = rawBusinessRoomId
        if (rawConversationId.isNotBlank() && rawConversationId != rawBusinessRoomId) {
            normalized["conversation_id"] = rawConversationId
        }
        return normalized
    }

    private fun newNormalTransportWindowId(nowMs: Long): String =
        "$nowMs-${normalTransportWindowSequence.incrementAndGet()}"

    /**
     * Callers hold transportBatchLock. The task clears its flag, flushes, then schedules again for
     * the remainder of any window that is still or newly open, with at least 1 ms. Example: a
     * window opened 60 s ago gives a delay of 240000 ms.
     */
    private fun scheduleNormalFlushLocked(
        delayMs: Long = NORMAL_TRANSPORT_AGGREGATE_INTERVAL_MS
    ) {
        if (normalFlushScheduled) return
        normalFlushScheduled = true
        transportBatchExecutor.schedule(
            {
                synchronized(transportBatchLock) {
                    normalFlushScheduled = false
                }
                flushTransportBatchSafely()
                synchronized(transportBatchLock) {
                    if (normalTransportWindowStartedAtMs > 0L) {
                        scheduleNormalFlushLocked(
                            delayMs = (
                                NORMAL_TRANSPORT_AGGREGATE_INTERVAL_MS -
                                    (System.currentTimeMillis() - normalTransportWindowStartedAtMs)
                                        .coerceAtLeast(0L)
                                ).coerceAtLeast(1L)
                        )
                    }
                }
            },
            delayMs,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Repeats every 5 s while transportBatch is not empty, taking up to 40 events per pass.
     * Example: 100 queued events leave in passes of 40, 40 and 20.
     */
    private fun scheduleCriticalFlushLocked() {
        if (criticalFlushScheduled) return
        criticalFlushScheduled = true
        transportBatchExecutor.schedule(
            {
                synchronized(transportBatchLock) {
                    criticalFlushScheduled = false
                }
                flushTransportBatchSafely()
                synchronized(transportBatchLock) {
                    if (transportBatch.isNotEmpty()) {
                        scheduleCriticalFlushLocked()
                    }
                }
            },
            TRANSPORT_BATCH_INTERVAL_MS,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Only Exception is caught and logged here.
     */
    private fun flushTransportBatchSafely() {
        try {
            flushTransportBatch()
        } catch (throwable: Exception) {
            Log.w("IMDiagnostics", "flush diagnostic batch failed", throwable)
        }
    }

    /**
     * Takes a snapshot under the lock: up to 40 critical events, the dropped count, and the window
     * if it is forced, flagged or 5 min old. Dedup, merging and JSON encoding then run outside the
     * lock.
     */
    private fun flushTransportBatch(
        forceNormal: Boolean = false,
        flushReason: String? = null,
        persistForRetry: Boolean = false
    ) {
        val batch: List<TransportEvent>
        val completedWindows: List<TransportTraceEntry>
        val droppedCount: Int
        val completedDroppedCount: Int
        val resolvedFlushReason: String?
        val closingWindowId: String
        val closingWindowStartedAtMs: Long
        synchronized(transportBatchLock) {
            val flushedBatch = mutableListOf<TransportEvent>()
            repeat(TRANSPORT_BATCH_SIZE) {
                if (transportBatch.isNotEmpty()) {
                    flushedBatch += transportBatch.removeFirst()
                }
            }
            batch = flushedBatch
            droppedCount = transportBatchDroppedCount.getAndSet(0)
            val nowMs = System.currentTimeMillis()
            val pendingFlushReason = forceNormalFlushReason
            // A flagged or forced close applies only when a window is open; otherwise the pending
            // reason stays for a later flush.
            val shouldCloseNormalWindow = normalTransportWindowStartedAtMs > 0L &&
                (
                    forceNormal ||
                        pendingFlushReason != null ||
                        nowMs - normalTransportWindowStartedAtMs >= NORMAL_TRANSPORT_AGGREGATE_INTERVAL_MS
                    )
            if (shouldCloseNormalWindow) {
                closingWindowId = normalTransportWindowId
                closingWindowStartedAtMs = normalTransportWindowStartedAtMs
                completedWindows = normalTransportBuckets.values.toMutableList()
                normalTransportBuckets.clear()
                normalTransportWindowStartedAtMs = 0L
                normalTransportWindowId = ""
                completedDroppedCount = normalTransportDroppedCount.getAndSet(0)
                forceNormalFlushReason = null
                // Reason precedence: explicit argument, then the critical-event reason, then the
                // interval label.
                resolvedFlushReason = flushReason ?: pendingFlushReason ?: "interval_5m"
            } else {
                closingWindowId = ""
                closingWindowStartedAtMs = 0L
                completedWindows = emptyList()
                completedDroppedCount = 0
                resolvedFlushReason = flushReason
            }
        }

        // 已进入重发入口的失败消息不再重复记录。
        val immediateRetryMessageIds = batch.asSequence()
            .filter { event ->
                event.result == "chat_message_send_failed" &&
                    event.attributes["queue_state"] == "重发入口"
            }
            .mapNotNull { event -> event.attributes["message_id"]?.takeIf { it.isNotBlank() } }
            .toHashSet()
        // Removes every batch event whose message_id matches, not only the failure marker.
        // Example: a send failure at the retry entry for id 5 also removes other events carrying
        // id 5.
        val persistedBatch = if (immediateRetryMessageIds.isEmpty()) {
            batch
        } else {
            batch.filterNot { event ->
                event.attributes["message_id"] in immediateRetryMessageIds
            }
        }
        // Nothing to report, so nothing is posted; drop counts alone still produce a post.
        if (
            persistedBatch.isEmpty() &&
            completedWindows.isEmpty() &&
            droppedCount == 0 &&
            completedDroppedCount == 0
        ) return

        // 同一批次内去掉易变字段后相同的事件合并为一条。
        val completedNormalTraces = ArrayList<TransportTraceEntry>(persistedBatch.size)
        // Merges within this batch by per-result signature. For the three send-failure results
        // message_id stays in the signature, so different messages stay separate while repeats of
        // one message merge.
        val normalTraceBySignature = linkedMapOf<String, TransportTraceEntry>()
        persistedBatch.forEach { event ->
            val volatileFields = when (event.result) {
                "room_observer_received" -> roomObserverMergeVolatileFields
                "mic_change" -> micChangeVolatileFields + "mic_data"
                "chat_message_send_failed" -> transportMergeVolatileFields - "message_id"
                "chat_message_send_exception" -> transportMergeVolatileFields - "message_id"
                "p2p_send_without_ui_callback" -> transportMergeVolatileFields - "message_id"
                else -> transportMergeVolatileFields
            }
            val signature = listOf("result=${event.result}")
                .plus(
                    event.attributes
                        .filterKeys { key -> key !in volatileFields }
                        .toSortedMap()
                        .map { (key, value) -> "$key=$value" }
                )
                .joinToString("|")
            val existingEntry = normalTraceBySignature[signature]
            if (existingEntry == null) {
                val entry = TransportTraceEntry(event)
                normalTraceBySignature[signature] = entry
                completedNormalTraces += entry
            } else {
                existingEntry.count += 1
                existingEntry.lastTimestampMs = event.timestampMs
                if (event.result.startsWith("p2p_") && event.result.endsWith("_summary")) {
                    existingEntry.totalMessageCount +=
                        event.attributes["message_count"]?.toLongOrNull() ?: 0L
                }
                event.attributes["message_id"].takeIf { !it.isNullOrBlank() }?.let { messageId ->
                    existingEntry.lastMessageId = messageId
                }
                event.attributes["send_ts"].takeIf { !it.isNullOrBlank() }?.let { sendTs ->
                    existingEntry.lastSendTs = sendTs
                }
                event.attributes["server_to_client_ms"]?.toLongOrNull()?.let { value ->
                    existingEntry.maxServerToClientMs = maxOf(existingEntry.maxServerToClientMs ?: value, value)
                }
                event.attributes["parse_elapsed_ms"]?.toLongOrNull()?.let { value ->
                    existingEntry.maxParseElapsedMs = maxOf(existingEntry.maxParseElapsedMs ?: value, value)
                }
                event.attributes["probe_rtt_ms"]?.toLongOrNull()?.let { value ->
                    existingEntry.maxProbeRttMs = maxOf(existingEntry.maxProbeRttMs ?: value, value)
                }
                event.attributes["mic_data"].takeIf { !it.isNullOrBlank() }?.let { value ->
                    if (existingEntry.lastMicData != value) {
                        existingEntry.micDataChangeCount += 1
                    }
                    existingEntry.lastMicData = value
                }
                event.attributes["message_type"].takeIf { !it.isNullOrBlank() }?.let { type ->
                    existingEntry.messageTypeCounts[type] =
                        (existingEntry.messageTypeCounts[type] ?: 0) + 1
                }
            }
        }
        // Window aggregates come after batch entries, so when the size budget runs out it drops
        // normal entries first.
        completedNormalTraces += completedWindows
        val traceEvents = ArrayList<String>(completedNormalTraces.size)
        // 2 accounts for the enclosing brackets.
        var currentValueLength = 2
        var droppedTraceEventCount = 0
        completedNormalTraces.forEach { entry ->
            val event = entry.event
            // Automatic mic changes also leave out last_message_id and last_send_ts below.
            val isAutoMicChange = event.result == "mic_change" &&
                event.attributes["reason"] == "正常处理"
            // A probe that is still critical, for example with rtt of 1000 ms or more, shows all
            // its fields.
            val isSuccessfulProbe = event.result == "liveness_probe_success" &&
                !isCriticalTransportEvent(event.result, event.attributes)
            // Each aggregate becomes one JSON object: first time, readable result, count and
            // last_time when merged, then per-result extras and the visible attributes.
            val item = JSONObject().apply {
                put("time", formatTriggerTime(event.timestampMs))
                put("result", readableTransportResult(event.result))
                if (entry.count > 1) {
                    put("count", entry.count)
                    put("last_time", formatTriggerTime(entry.lastTimestampMs))
                }
                if (event.result == "mic_change") {
                    if (entry.firstMicData.isNotBlank()) {
                        // Stored as a nested array when it parses, otherwise as the raw string.
                        runCatching { put("mic_data", JSONArray(entry.firstMicData)) }
                            .onFailure { put("mic_data", entry.firstMicData) }
                    }
                    if (entry.lastMicData.isNotBlank() && entry.lastMicData != entry.firstMicData) {
                        runCatching { put("last_mic_data", JSONArray(entry.lastMicData)) }
                            .onFailure { put("last_mic_data", entry.lastMicData) }
                    }
                    if (entry.micDataChangeCount > 1) {
                        // 只有 mic_data 字段内容发生变化时才累加，本地字段时间抖动不会推高该次数。
                        put("state_change_count", entry.micDataChangeCount)
                    }
                }
                if (event.result == "room_observer_received" && entry.messageTypeCounts.isNotEmpty()) {
                    put(
                        "types",
                        JSONObject().apply {
                            entry.messageTypeCounts.forEach { (type, count) -> put(type, count) }
                        }
                    )
                }
                event.attributes.entries.forEach { (key, value) ->
                    // 正常处理的麦位变动还会隐藏易变字段、房间和原因。
                    val hideMicChangeField = event.result == "mic_change" && (
                        key == "mic_data" ||
                            key == "message_type" ||
                            (isAutoMicChange && (key in micChangeVolatileFields || key == "current_room_id" || key == "reason"))
                        )
                    val hideRoomObserverField =
                        event.result == "room_observer_received" && key in roomObserverHiddenFields
                    val hideLivenessSuccessField =
                        isSuccessfulProbe && key in livenessSuccessHiddenFields
                    if (!hideMicChangeField && !hideRoomObserverField && !hideLivenessSuccessField) {
                        put(key, value)
                    }
                }
                // Put after the attribute loop, so the summed total replaces the first event's own
                // message_count.
                if (event.result.startsWith("p2p_") && event.result.endsWith("_summary")) {
                    put("message_count", entry.totalMessageCount)
                }
                // 房间消息汇总只输出首尾消息 ID 与发送时间。
                val messageId = event.attributes["message_id"].orEmpty()
                if (event.result == "room_observer_received") {
                    if (messageId.isNotBlank()) put("first_message_id", messageId)
                    if (entry.lastMessageId.isNotBlank()) put("last_message_id", entry.lastMessageId)
                } else if (!isAutoMicChange && entry.lastMessageId.isNotBlank() && entry.lastMessageId != messageId) {
                    put("last_message_id", entry.lastMessageId)
                }
                val sendTs = event.attributes["send_ts"].orEmpty()
                if (event.result == "room_observer_received") {
                    if (sendTs.isNotBlank()) put("first_send_ts", sendTs)
                    if (entry.lastSendTs.isNotBlank()) put("last_send_ts", entry.lastSendTs)
                } else if (!isAutoMicChange && entry.lastSendTs.isNotBlank() && entry.lastSendTs != sendTs) {
                    put("last_send_ts", entry.lastSendTs)
                }
                val serverToClientMs = event.attributes["server_to_client_ms"]?.toLongOrNull()
                // Room summaries always show the maximum. Other results show it only when it
                // differs from the first value. Example: 200 then 800 shows 800, while 800 then
                // 200 shows nothing.
                if (event.result == "room_observer_received" && entry.maxServerToClientMs != null) {
                    put("max_server_to_client_ms", entry.maxServerToClientMs)
                } else if (entry.maxServerToClientMs != null && entry.maxServerToClientMs != serverToClientMs) {
                    put("max_server_to_client_ms", entry.maxServerToClientMs)
                }
                val dispatchElapsedMs = event.attributes["parse_elapsed_ms"]?.toLongOrNull()
                if (entry.maxParseElapsedMs != null && entry.maxParseElapsedMs != dispatchElapsedMs) {
                    put("max_parse_elapsed_ms", entry.maxParseElapsedMs)
                }
                if (event.result == "liveness_probe_success" && entry.maxProbeRttMs != null) {
                    put("max_probe_rtt_ms", entry.maxProbeRttMs)
                }
            }
            val encoded = item.toString()
            // The first entry is always kept, even if it alone is over budget. A later oversized
            // entry is skipped, but smaller ones after it can still fit.
            val separatorLength = if (traceEvents.isNotEmpty()) 1 else 0
            // 超出批量长度上限的条目整条丢弃并计入丢弃数。
            if (
                traceEvents.isNotEmpty() &&
                currentValueLength + encoded.length + separatorLength > TRANSPORT_BATCH_VALUE_LIMIT
            ) {
                droppedTraceEventCount += 1
                return@forEach
            }
            traceEvents += encoded
            currentValueLength += encoded.length + separatorLength
        }
        val traceValue = "[${traceEvents.joinToString(",")}]"
        val baseAttributes = mutableMapOf(
            "message_trace" to traceValue
        )
        // Sums pending and batch evictions, window overflow, and entries cut by the size budget.
        val totalDroppedCount = droppedCount + completedDroppedCount + droppedTraceEventCount
        // Window events count every merged occurrence, while the batch part counts events after
        // retry filtering but before merging.
        val normalBatchCount = completedWindows.sumOf { entry -> entry.count }
        if (totalDroppedCount > 0) {
            baseAttributes["trace_dropped_count"] = totalDroppedCount.toString()
        }
        baseAttributes["batch_count"] = (persistedBatch.size + normalBatchCount).toString()
        // Window metadata is added only when a window closed; part_index is always "1".
        if (completedWindows.isNotEmpty()) {
            val windowDurationMs = (System.currentTimeMillis() - closingWindowStartedAtMs)
                .coerceAtLeast(0L)
            baseAttributes["window_id"] = closingWindowId
            baseAttributes["part_index"] = "1"
            baseAttributes["window_duration_ms"] = windowDurationMs.toString()
            // Example: a window closed after 90 s by a background flush gives window_duration_ms
            // 90000 and partial true.
            baseAttributes["partial"] = (windowDurationMs < NORMAL_TRANSPORT_AGGREGATE_INTERVAL_MS).toString()
            baseAttributes["flush_reason"] = resolvedFlushReason ?: "interval_5m"
        }
        emitTransportBatch(
            attributes = baseAttributes.toMap(),
            persistForRetry = persistForRetry && completedWindows.isNotEmpty()
        )
    }

    /**
     * Saves the batch before posting, so a post that never starts is kept. It is cleared only when
     * tryPostDiagnosticEvent reports true.
     */
    private fun emitTransportBatch(
        attributes: Map<String, String>,
        persistForRetry: Boolean
    ) {
        val reportData = buildReportData("IM传输链路", "transport_batch", attributes)
        // 上报未确认前保留持久化的批次，供下次回到前台时补发。
        if (persistForRetry) {
            persistPendingBackgroundBatch(reportData)
        }
        val reportStarted = tryPostDiagnosticEvent(EVENT, reportData)
        if (persistForRetry && reportStarted) {
            clearPendingBackgroundBatch()
        }
    }

    /**
     * Writes a flat JSON object of strings to the single slot, overwriting any earlier batch.
     */
    private fun persistPendingBackgroundBatch(attributes: Map<String, String>) {
        runCatching {
            MMKV.defaultMMKV()?.encode(PENDING_BACKGROUND_BATCH_KEY, JSONObject(attributes).toString())
        }.onFailure { throwable ->
            Log.w("IMDiagnostics", "persist background batch failed", throwable)
        }
    }

    private fun clearPendingBackgroundBatch() {
        runCatching {
            MMKV.defaultMMKV()?.removeValueForKey(PENDING_BACKGROUND_BATCH_KEY)
        }.onFailure { throwable ->
            Log.w("IMDiagnostics", "clear background batch failed", throwable)
        }
    }

    /**
     * Posts the stored map as it is, since it already holds stage, result and trigger_time from
     * its first build, and adds replayed=true. A batch whose post does not start stays stored for
     * the next foreground or ready call.
     */
    private fun replayPendingBackgroundBatch() {
        // A read failure counts as an empty slot.
        val stored = runCatching {
            MMKV.defaultMMKV()?.decodeString(PENDING_BACKGROUND_BATCH_KEY, "")
        }.getOrNull().orEmpty()
        if (stored.isBlank()) return
        runCatching {
            val json = JSONObject(stored)
            val attributes = LinkedHashMap<String, String>(json.length() + 1)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                attributes[key] = json.optString(key)
            }
            attributes["replayed"] = "true"
            attributes
        }.onSuccess { attributes ->
            if (tryPostDiagnosticEvent(EVENT, attributes)) {
                clearPendingBackgroundBatch()
            }
        }.onFailure {
            // 无法解析的持久化批次直接清除。
            clearPendingBackgroundBatch()
        }
    }

    /**
     * Same single-flight pattern as onAppBackground, run with the replay flags.
     */
    private fun scheduleBackgroundReplay() {
        backgroundReplayRequested.set(true)
        if (!backgroundReplayQueued.compareAndSet(false, true)) return
        try {
            transportBatchExecutor.execute {
                try {
                    do {
                        backgroundReplayRequested.set(false)
                        replayPendingBackgroundBatch()
                    } while (backgroundReplayRequested.get())
                } finally {
                    backgroundReplayQueued.set(false)
                    if (backgroundReplayRequested.get()) {
                        scheduleBackgroundReplay()
                    }
                }
            }
        } catch (_: OutOfMemoryError) {
            backgroundReplayQueued.set(false)
            backgroundReplayRequested.set(false)
        } catch (_: RejectedExecutionException) {
            backgroundReplayQueued.set(false)
            backgroundReplayRequested.set(false)
        }
    }

    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe. Output is time of
     * day only, such as 14:03:07.250, in the default time zone.
     */
    private fun formatTriggerTime(timestampMs: Long): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)
        .format(Date(timestampMs))

    /**
     * Attributes go in first, so the fixed keys overwrite any attribute with the same name.
     * app_state is read when the map is built, which for queued reports is drain time, while
     * trigger_time uses the event's own timestamp.
     */
    private fun buildReportData(
        stage: String,
        result: String,
        attributes: Map<String, String>,
        timestampMs: Long = System.currentTimeMillis()
    ): Map<String, String> {
        return buildMap(attributes.size + 2) {
            putAll(attributes)
            put("stage", stage)
            put("result", result)
            put("result_name", readableTransportResult(result))
            put("trigger_time", formatTriggerTime(timestampMs))
            put("app_state", if (AppUtils.isAppForeground()) "前台" else "后台")
        }
    }

    /**
     * Gives readable names for known results; any unknown result is returned unchanged.
     */
    private fun readableTransportResult(result: String): String = when (result) {
        "send_deferred_no_channel" -> "发送延迟：无连接通道"
        "send_deferred_not_login" -> "发送延迟：未登录"
        "im_dispatch_ready" -> "IM消息已解析待分发"
        "login_request_coalesced" -> "重复登录请求已合并"
        "channel_active" -> "通道已激活"
        "room_join_start" -> "开始进入房间"
        "room_join_success" -> "进入房间成功"
        "room_message_received" -> "收到房间消息"
        "room_message_batch" -> "房间消息批量"
        "sync_reply_frame_dropped_not_login" -> "同步回包因登录状态被丢弃"
        "liveness_probe_failed" -> "连接探活失败"
        "p2p_sync_callback_queue_slow" -> "私聊同步回调排队过久"
        "login_failed" -> "登录失败"
        "terminal_auth_reconnect_suspended" -> "认证失效，停止自动重连"
        "room_priority_queue_failed" -> "房间关键消息入队失败"
        "im_frame_parse_slow" -> "消息帧解析耗时过长"
        "im_dispatch_queue_slow" -> "IM接收分发排队过久"
        "im_dispatch_process_slow" -> "IM接收处理耗时过长"
        "sync_reply_unmatched" -> "同步回包无对应请求"
        "sync_reply_frame_after_timeout" -> "同步超时后收到回包帧"
        "im_send_queue_slow" -> "IM关键发送排队过久"
        "p2p_route_ready_slow" -> "私聊会话准备耗时过长"
        "p2p_sync_no_progress" -> "私聊同步序号未推进"
        "p2p_parse_dropped" -> "私聊文本未产生有效解析结果"
        "p2p_db_write_failed" -> "私聊消息入库失败"
        "p2p_ui_queue_slow" -> "私聊页面消费排队过久"
        "p2p_receive_queue_slow" -> "私聊接收线程排队过久"
        "p2p_receive_context_dropped" -> "私聊接收账号已变化"
        "p2p_receive_no_conversation" -> "私聊消息缺少会话ID"
        "p2p_db_unavailable_dispatch" -> "私聊数据库不可用，仅实时分发"
        "p2p_sync_callback_dropped" -> "私聊同步回调被丢弃"
        "p2p_sync_reply_ignored" -> "私聊同步回复被忽略"
        "notify_sync_retry" -> "通知同步超时或失败重试"
        "notify_sync_complete" -> "通知同步恢复完成"
        "notify_sync_send_slow" -> "通知补拉请求发送排队过久"
        "room_sync_page_delayed" -> "房间同步页含延迟消息"
        "room_sync_callback_queue_slow" -> "房间同步回调排队过久"
        "room_sync_callback_process_slow" -> "房间同步回调处理过久"
        "room_sync_callback_dropped" -> "房间同步回调被丢弃"
        "room_consumer_restarted" -> "房间消息消费者自动恢复"
        "p2p_conversation_lookup_slow" -> "私聊会话查询过久"
        "p2p_conversation_create" -> "创建本地私聊会话"
        "p2p_route_open" -> "打开私聊会话"
        "connect_stage" -> "连接阶段"
        "connect_requested" -> "请求连接"
        "connect_coalesced" -> "连接请求合并"
        "connect_already_ready" -> "连接已就绪"
        "connection_state" -> "连接状态变化"
        "connect_success" -> "连接成功"
        "reconnect_success" -> "重连成功"
        "connect_failed" -> "连接失败"
        "connect_recover_stuck" -> "重连卡住"
        "force_reconnect" -> "强制重连"
        "stale_network_reply_dropped" -> "旧连接消息已丢弃"
        "network_quality" -> "网络质量"
        "channel_exception" -> "通道异常"
        "channel_inactive" -> "连接断开"
        "auth_timeout" -> "鉴权超时"
        "secret_key_timeout" -> "密钥获取超时"
        "login_timeout" -> "登录超时"
        "login_success" -> "登录成功"
        "chat_timeout" -> "聊天请求超时"
        "sync_timeout" -> "同步请求超时"
        "app_send_failed" -> "IM发送失败回调"
        "app_send_exception" -> "IM发送异常回调"
        "send_exception" -> "发送异常"
        "socket_write_failed" -> "Socket发送失败"
        "socket_write_complete" -> "发送完成"
        "server_ack" -> "服务端发送回执"
        "chat_message_send_started" -> "开始发送私聊消息"
        "chat_message_send_success" -> "私聊消息发送成功"
        "chat_message_send_failed" -> "私聊消息发送失败"
        "chat_message_send_exception" -> "私聊消息发送异常"
        "room_message_queue_failed" -> "房间消息入队失败"
        "room_parse_exception" -> "房间消息解析异常"
        "room_receive_stage_slow" -> "房间IM接收阶段耗时过长"
        "room_send_failed" -> "房间消息发送失败"
        "room_send_exception" -> "房间消息发送异常"
        "chat_activity_user_info_loaded" -> "私聊用户资料已加载"
        "chat_activity_im_wait_timeout" -> "私聊页等待IM超时"
        "chat_activity_opened" -> "打开私聊页面"
        "room_join_failed" -> "进入房间失败"
        "room_join_exception" -> "进入房间异常"
        "room_observer_received" -> "房间消息接收汇总"
        "liveness_probe_success" -> "连接探活成功"
        "frame_parse_exception" -> "消息帧解析异常"
        "mic_change" -> "麦位变动"
        "socket_read_complete" -> "接收完成"
        "p2p_dispatch_summary" -> "私聊分发消息汇总"
        "p2p_ui_append_summary" -> "私聊页面展示汇总"
        "room_parse_complete" -> "房间消息解析完成"
        "transport_batch" -> "IM传输日志批量"
        else -> result
    }

}
