/*
 * Collects one room's game events into a bounded timeline and hands snapshot maps to the report
 * callback, which defaults to a diagnostic log call. record sorts each event in one of three ways.
 * Routine audio lines only bump counters, and repeated routine lines are dropped. All other lines
 * are redacted or sanitized and appended, and a critical line or a full segment produces a
 * snapshot. flush and close also produce snapshots, and each snapshot clears both buffers. State
 * changes happen under the instance lock, while reporting runs outside it.
 */
package cn.calravio.chatroom.game

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * A compact per-room Quleban timeline. It records app actions, received callbacks and
 * Agora execution results, and reports them as bounded snapshots.
 */
internal class QulebanSessionChain(
    private val roomId: String,
    private val gameId: Int,
    private val report: (Map<String, String>, Boolean) -> Unit = { attributes, immediate ->
        AliLogService2.reportDiagnosticEvent(
            LogCodes.QULEBAN_GAME_CHAIN, attributes, immediate
        )
    }
) {
    val traceId: String = UUID.randomUUID().toString()

    private val startedAt = System.nanoTime()
    private val events = ArrayList<QulebanTraceStep>()
    private val audioCounts = LinkedHashMap<String, Int>()
    // Incremented once per snapshot, so the segments of one trace are numbered 1, 2, 3 and so on.
    private var sequence = 0
    private var closed = false
    // Used by isRoutineEvent to drop consecutive repeats of the same captain line or matched mic
    // status.
    private var lastCaptainEvent: String? = null
    private var lastMicStatus: String? = null

    // Time since construction in milliseconds, clamped so it is never negative.
    private fun elapsedMs(): Long =
        TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedAt).coerceAtLeast(0L)

    // Audio events are only counted by category; IGNORED ones are neither counted nor recorded.
    private fun routineAudioCategory(event: String): String? =
        when {
            // Returns a counter key, IGNORED, or null when the line is not routine audio, and the
            // first matching branch wins.
            event.startsWith("RX gameAudio command=Play ") -> "play_requests"
            event.startsWith("RX gameAudio command=Stop ") ||
                event.startsWith("RX gameAudio command=StopAll ") -> "stops"
            event.startsWith("RX gameAudio command=SetVolume ") -> "volume_changes"
            event.startsWith("RX gameAudio play ") -> IGNORED
            // Only a successful play counts. A failed one falls through to null, so it is recorded
            // and judged critical.
            event.startsWith("APP Agora gameAudio play ") && event.endsWith("result=0") -> "play_ok"
            event.startsWith("APP Agora gameAudio volume ") && event.endsWith("result=0") -> IGNORED
            event == "APP Agora gameAudio stop" || event == "APP Agora gameAudio stopAll" -> IGNORED
            event.startsWith("RX type3003 resource=") ||
                event.startsWith("APP resolve audio resource=") -> IGNORED
            event.startsWith("APP Agora play resource=") && event.endsWith("result=0") -> "play_ok"
            event.startsWith("APP Agora stop resource=") -> IGNORED
            event.startsWith("DROP type3003 resource=") &&
                (event.endsWith("reason=newAudioProtocol") ||
                    event.endsWith("reason=staleOrStopped") ||
                    event.endsWith("reason=released")) -> IGNORED
            else -> null
        }

    private fun isCriticalEvent(event: String): Boolean = when {
        event.startsWith("RX onError") -> true
        event.startsWith("DROP ") -> true
        event.startsWith("APP showGameError") -> true
        event.startsWith("APP gameLoadTimeout") -> true
        event.startsWith("APP micGameStatus ") && event.endsWith("micMatched=false") -> true
        // For example, an Agora line ending in result=-1 is critical.
        event.startsWith("APP Agora ") && event.contains(" result=") && !event.endsWith("result=0") -> true
        else -> false
    }

    private fun isRoutineEvent(event: String): Boolean {
        when (event) {
            "RX onGetConfig active=true",
            "RX onSeatSync active=true",
            "RX onGameAction type=13 active=true",
            "RX onGameAction type=14 active=true",
            "RX onGameAction type=16 active=true" -> return true
        }
        // Only back-to-back identical captain lines are suppressed, and a different line replaces
        // the remembered one.
        if (event.startsWith("APP setCaptain ")) {
            if (lastCaptainEvent == event) return true
            lastCaptainEvent = event
        }
        if (event.startsWith("APP micGameStatus ") && event.endsWith("micMatched=false")) {
            // A mismatch resets the memory, so the next matched status is always recorded.
            lastMicStatus = null
        } else if (event.startsWith("APP micGameStatus ") && event.endsWith("micMatched=true")) {
            // For "APP micGameStatus status=ready micMatched=true" this yields "ready". Only that
            // token is compared.
            val status = event.substringAfter("status=").substringBefore(' ')
            if (lastMicStatus == status) return true
            lastMicStatus = status
        }
        return false
    }

    // Must be called under the lock. Clearing the buffers ensures each event and count appears in
    // exactly one segment.
    private fun snapshot(reason: String): Map<String, String> =
        mutableMapOf(
            "kind" to "session",
            "trace_id" to traceId,
            "segment" to (++sequence).toString(),
            "room_id" to roomId,
            "game_id" to gameId.toString(),
            "result" to reason,
            "duration_ms" to elapsedMs().toString(),
            "chain" to QulebanChainJson.encode(events, audioCounts)
        ).also {
            events.clear()
            audioCounts.clear()
        }

    private fun isUrgentReason(reason: String): Boolean =
        reason == "config_error"

    fun record(event: String) {
        var payload: Map<String, String>? = null
        var immediate = false
        synchronized(this) {
            // The synchronized block is inline, so this return exits record entirely.
            if (closed) return
            val audioCategory = routineAudioCategory(event)
            if (audioCategory != null) {
                if (audioCategory != IGNORED) {
                    audioCounts[audioCategory] = (audioCounts[audioCategory] ?: 0) + 1
                }
                return
            }
            // Leaves payload null, so nothing is sent.
            if (isRoutineEvent(event)) return@synchronized
            val retained = when {
                // A line with a sensitive marker is replaced whole. Any other line is cut to 120
                // characters, and disallowed characters become underscores.
                SENSITIVE.any { event.contains(it, ignoreCase = true) } -> "redacted_event"
                else -> UNSAFE.replace(event.take(120), "_")
            }
            events.add(QulebanTraceStep(elapsedMs(), retained))
            // Judged on the retained text, so a redacted line is never critical.
            immediate = isCriticalEvent(retained)
            payload = when {
                immediate -> snapshot("critical")
                // With MAX_EVENTS at 50, the 50th retained line triggers a segment_full snapshot.
                events.size >= MAX_EVENTS -> snapshot("segment_full")
                else -> null
            }
        }
        // Sent outside the lock, so a slow reporter does not block other callers.
        payload?.let { send(it, immediate) }
    }

    fun flush(reason: String) {
        val payload = synchronized(this) {
            // No empty snapshot is sent, and the segment counter advances only when something is
            // reported.
            if (closed || (events.isEmpty() && audioCounts.isEmpty())) return
            snapshot(reason)
        }
        // Only config_error is sent as immediate.
        send(payload, immediate = isUrgentReason(reason))
    }

    fun close() {
        val payload = synchronized(this) {
            if (closed) return
            // The marker goes into the final segment before closing blocks any further recording.
            events.add(QulebanTraceStep(elapsedMs(), "session_close"))
            closed = true
            snapshot("closed")
        }
        send(payload, false)
    }

    private fun send(payload: Map<String, String>, immediate: Boolean) {
        // An Exception thrown by the reporter is swallowed, so it does not reach the caller.
        try {
            report(payload, immediate)
        } catch (e: Exception) {
        }
    }

    private companion object {
        const val MAX_EVENTS = 50
        const val IGNORED = "ignored"
        val UNSAFE = Regex("[^A-Za-z0-9_ =:,./-]")
        val SENSITIVE = listOf("token", "secret", "authorization", "http://", "https://")
    }
}
