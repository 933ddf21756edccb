/*
 * Wraps a blocking lookup of several messages in one conversation by id in a no-argument function
 * that can be queued. When it runs, it passes the list to the callback.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMKitMessage

private class GetMessagesTask(
    private val callback: SchedulerCallback<List<IMKitMessage>>,
    private val manager: IMDataManager,
    private val conversationId: String,
    private val msgIds: List<String>
) : () -> Unit {
    override fun invoke() {
        callback.invoke(manager.getMessagesBlock(conversationId, msgIds))
    }
}
