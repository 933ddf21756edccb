/*
 * Keeps an in-memory, size-capped set of messages, kept apart from one another by IMKitMessage
 * equality, and returns them ordered newest first. Every ordering and trim uses sendTs descending,
 * then messageId descending. putMessage and putMessages add and then trim to maxCapacity.
 * putFirstPageHistoryMessages replaces the whole set.
 */
package com.solvimex.im.nim.data.cache

import androidx.collection.ArraySet
import com.solvimex.im.nim.message.IMKitMessage

class IMMessagePool(initialCapacity: Int, private val maxCapacity: Int) {

    /**
     * maxCapacity must be at least 1, because coerceIn throws on an empty range.
     */
    private val cacheList = ArraySet<IMKitMessage>(initialCapacity.coerceIn(1, maxCapacity))

    private fun trimToSize() {
        // Only the newest maxCapacity messages survive; for example, 25 cached with a cap of 20
        // drops the 5 oldest.
        if (cacheList.size <= maxCapacity) return
        val trimmed = cacheList.sortedWith(
            compareByDescending<IMKitMessage> { it.sendTs }
                .thenByDescending { it.messageId }
        ).take(maxCapacity)
        cacheList.clear()
        cacheList.addAll(trimmed)
    }

    fun deleteMessage(msgId: String) {
        // Only the first match is removed, whereas deleteMessages removes every match.
        val index = cacheList.indexOfFirst { it.messageId == msgId }
        if (index > -1) {
            cacheList.removeAt(index)
        }
    }

    fun deleteMessages(msgIds: List<String>) {
        val idSet = msgIds.toSet()
        cacheList.removeAll { it.messageId in idSet }
    }

    fun forEachCache(block: (IMKitMessage) -> Unit) {
        cacheList.forEach(block)
    }

    fun getFirstPageHistoryMessages(limit: Int): List<IMKitMessage>? {
        // A limit of 50 with a cap of 20 yields at most 20 messages.
        if (limit <= 0 || maxCapacity <= 0) return emptyList()
        return cacheList.sortedWith(
            compareByDescending<IMKitMessage> { it.sendTs }
                .thenByDescending { it.messageId }
        ).take(limit.coerceAtMost(maxCapacity))
    }

    fun getMessage(msgId: String): IMKitMessage? {
        return cacheList.find { it.messageId == msgId }
    }

    fun getMessages(msgIds: List<String>): List<IMKitMessage> {
        val idSet = msgIds.toSet()
        return cacheList.filter { it.messageId in idSet }
    }

    fun putFirstPageHistoryMessages(messages: List<IMKitMessage>) {
        val trimmed = messages
            .sortedWith(
                compareByDescending<IMKitMessage> { it.sendTs }
                    .thenByDescending { it.messageId }
            )
            .take(maxCapacity.coerceAtLeast(0))
        // The previous contents are dropped rather than merged.
        cacheList.clear()
        cacheList.addAll(trimmed)
    }

    fun putMessage(message: IMKitMessage) {
        // When an equal message already exists, removing and re-adding stores the new instance in
        // its place.
        if (!cacheList.add(message)) {
            cacheList.remove(message)
            cacheList.add(message)
        }
        trimToSize()
    }

    fun putMessages(messages: List<IMKitMessage>) {
        messages.forEach { message ->
            if (!cacheList.add(message)) {
                cacheList.remove(message)
                cacheList.add(message)
            }
        }
        trimToSize()
    }
}
