package com.solvimex.im.nim.core.conversation

/**
 * Seconds left of a popup that lasts [totalSeconds] from a message's send time; 0 once it has run
 * out, the whole duration when the send time is unknown or in the future.
 */
internal object TransientPopupTiming {
    fun remainingSeconds(sendTs: Long, totalSeconds: Int, currentMillis: Long): Int {
        if (sendTs <= 0L || currentMillis <= sendTs) return totalSeconds
        val elapsedSeconds = ((currentMillis - sendTs) / 1000L).toInt()
        return (totalSeconds - elapsedSeconds).coerceIn(0, totalSeconds)
    }
}
