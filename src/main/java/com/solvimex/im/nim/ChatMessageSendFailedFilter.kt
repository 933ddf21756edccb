package com.solvimex.im.nim

// Matches events reporting a failed chat message send.
internal object ChatMessageSendFailedFilter : (IMAccountDataDiagnostics.TransportEvent) -> Boolean {

    /**
     * Exact, case-sensitive match on result; attributes are not examined.
     */
    override fun invoke(event: IMAccountDataDiagnostics.TransportEvent): Boolean =
        event.result == "chat_message_send_failed"
}
