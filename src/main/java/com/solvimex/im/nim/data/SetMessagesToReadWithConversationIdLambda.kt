/*
 * Marks buffered messages as read: for each conversation with ids it loads those messages, marks
 * each one and queues them to be stored. It runs as the read task of
 * setMessagesToReadWithConversationId, so lookups happen on the read thread and the writes go
 * through putMessages to the write thread.
 */
package com.solvimex.im.nim.data

import androidx.collection.ArrayMap

internal class SetMessagesToReadWithConversationIdLambda(
    private val messagesForReadBuffer: ArrayMap<String, MutableList<String>>,
    private val manager: IMDataManager,
) : () -> Unit {
    override fun invoke() {
        messagesForReadBuffer.entries.forEach { entry ->
            if (entry.value.size > 0) {
                val list = manager.getMessagesBlock(entry.key, entry.value)
                list.forEach { message ->
                    message.markReadMeState()
                }
                manager.putMessages(list)
            }
        }
    }
}
