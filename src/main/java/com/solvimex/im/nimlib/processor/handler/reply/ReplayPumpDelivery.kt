/*
 * Deferred callback for one replay-pump batch. When invoked, it hands the messages to the event
 * observer only if the handler's generation and account still match those captured when the batch
 * was read.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage

internal class ReplayPumpDelivery(
    private val expectedGeneration: Long,
    private val handler: NimChatMsgHandler,
    private val account: String,
    private val batch: List<NimMessage>,
) : () -> Unit {
    override fun invoke() {
        if (expectedGeneration == handler.accountGeneration.get() &&
            account == handler.currentAccount
        ) {
            NimConfig.eventObserver().onEventReceiveSingleMessage(batch)
        }
    }
}
