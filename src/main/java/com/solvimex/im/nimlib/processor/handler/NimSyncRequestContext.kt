/*
 * Immutable record of one sync request, stored by the registry under its request id.
 */
package com.solvimex.im.nimlib.processor.handler

data class NimSyncRequestContext(
    val account: String,
    val requestedSequence: Long,
    val operationId: String?,
    val notifySyncToken: Long? = null,
    val accountGeneration: Long = 0L
)
