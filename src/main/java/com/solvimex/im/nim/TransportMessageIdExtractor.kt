package com.solvimex.im.nim

// Missing or blank message ids map to null.
internal object TransportMessageIdExtractor :
    (IMAccountDataDiagnostics.TransportEvent) -> String? {

    override fun invoke(event: IMAccountDataDiagnostics.TransportEvent): String? {
        val messageId = event.attributes["message_id"]
        // Whitespace-only ids also yield null; other ids are returned untrimmed.
        return messageId.takeUnless { it.isNullOrBlank() }
    }
}
