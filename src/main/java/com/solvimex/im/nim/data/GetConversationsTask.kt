/*
 * Wraps a blocking lookup of several conversations by id in a no-argument function that can be
 * queued. When it runs, it passes the returned list to the callback.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMConversation

private class GetConversationsTask(
    private val callback: SchedulerCallback<List<IMConversation>>,
    private val manager: IMDataManager,
    private val conversationIds: List<String>,
    private val autoSync: Boolean
) : () -> Unit {
    override fun invoke() {
        callback.invoke(manager.getConversationsBlock(conversationIds, autoSync))
    }
}
