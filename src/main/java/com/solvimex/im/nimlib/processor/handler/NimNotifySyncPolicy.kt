package com.solvimex.im.nimlib.processor.handler

import java.util.LinkedHashMap

/**
 * Stateless decision rules for notify sync. Callers hold the tokens, ids and maps.
 */
internal object NimNotifySyncPolicy {
    private const val SEND_QUEUE_TIMEOUT_MS = 5_000L

    /**
     * Accepts a late completion only for the query that timed out, while no
     * other query is active, and only when it succeeded with no further pages.
     */
    fun acceptsLateCompletion(
        timedOutToken: Long?,
        activeToken: Long?,
        incomingToken: Long,
        success: Boolean,
        more: Boolean
    ): Boolean = timedOutToken == incomingToken &&
        activeToken == null &&
        success &&
        !more

    /** Accepts a send result only for the active token and the same non-empty request id. */
    fun acceptsSendResult(
        activeToken: Long?,
        incomingToken: Long,
        activeRequestId: String,
        incomingRequestId: String
    ): Boolean = activeToken == incomingToken &&
        activeRequestId.isNotEmpty() &&
        activeRequestId == incomingRequestId

    /** Reply timeout grows with the retry count. */
    fun replyTimeoutMs(retryCount: Int): Long = when {
        // Retry 0 or negative gives 8 s, retry 1 gives 12 s, and retry 2 or more gives 20 s.
        retryCount <= 0 -> 8_000L
        retryCount == 1 -> 12_000L
        else -> 20_000L
    }

    fun sendQueueTimeoutMs(): Long = SEND_QUEUE_TIMEOUT_MS

    /**
     * All four must hold. An empty notify account never passes, even when the passport account is
     * also empty.
     */
    fun canSend(
        notifyAccount: String,
        passportAccount: String,
        passportLoggedIn: Boolean,
        socketReady: Boolean
    ): Boolean = notifyAccount.isNotEmpty() &&
        notifyAccount == passportAccount &&
        passportLoggedIn &&
        socketReady

    /**
     * Backoff is 0.5 s for attempts up to 1, then 2, 4, 8 and 16 s, and stays at 30 s from attempt
     * 6 on.
     */
    fun retryDelayMs(attempt: Int): Long = when {
        attempt <= 1 -> 500L
        attempt == 2 -> 2_000L
        attempt == 3 -> 4_000L
        attempt == 4 -> 8_000L
        attempt == 5 -> 16_000L
        else -> 30_000L
    }

    /**
     * Bounds the map to capacity by evicting the first key in iteration order. Re-putting an
     * existing id never evicts anything.
     */
    fun <T> retainRecent(
        pending: LinkedHashMap<String, T>,
        messageId: String,
        message: T,
        capacity: Int
    ) {
        // A non-positive capacity stores nothing.
        if (capacity <= 0) return
        if (!pending.containsKey(messageId) && pending.size >= capacity) {
            pending.remove(pending.keys.first())
        }
        pending[messageId] = message
    }
}
