/*
 * Wraps a blocking lookup of one conversation in a no-argument function that can be queued. When
 * it runs, it passes the result, which may be null, to the callback.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMConversation

private class GetConversationTask(
    private val callback: SchedulerCallback<IMConversation?>,
    private val manager: IMDataManager,
    private val conversationId: String,
    private val autoSync: Boolean
) : () -> Unit {
    override fun invoke() {
        callback.invoke(manager.getConversationBlock(conversationId, autoSync))
    }
}
