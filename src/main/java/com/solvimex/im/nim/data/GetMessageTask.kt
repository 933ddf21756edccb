/*
 * Wraps a blocking lookup of one message in a conversation in a no-argument function that can be
 * queued. It passes the result, which may be null, to the callback.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMKitMessage

private class GetMessageTask(
    private val callback: SchedulerCallback<IMKitMessage?>,
    private val manager: IMDataManager,
    private val conversationId: String,
    private val msgId: String
) : () -> Unit {
    override fun invoke() {
        callback.invoke(manager.getMessageBlock(conversationId, msgId))
    }
}
