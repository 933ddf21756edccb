package com.solvimex.im.nim

// Matches ACK or send-failure events whose sequence is among the UI-failed message ids.
internal class TransportBatchFilter(
    private val uiFailedMessageIds: HashSet<String>
) : (IMAccountDataDiagnostics.TransportEvent) -> Boolean {

    override fun invoke(event: IMAccountDataDiagnostics.TransportEvent): Boolean {
        // Only ACK and app send-failure results qualify. An event without a sequence attribute
        // never matches.
        if (event.result != "server_ack" && event.result != "app_send_failed") {
            return false
        }
        val sequence = event.attributes["sequence"]
        return uiFailedMessageIds.contains(sequence)
    }
}
