/*
 * Keeps an in-memory, size-bounded set of IMKitMessage objects in an ArraySet and returns them
 * newest first by sendTs. Single and batch puts only accept messages newer than the oldest one
 * cached. When an insert grows the set, trimToSize cuts it back to the newest maxCapacity
 * messages. putFirstPageHistoryMessages replaces the whole content at once, and lookups and
 * deletes scan the set by messageId.
 */
package cn.ixtelix.uki.nim.data.cache

import androidx.collection.ArraySet
import cn.ixtelix.uki.nim.message.IMKitMessage

class IMMessagePool(initialCapacity: Int, private val maxCapacity: Int) {
    private val cacheList = ArraySet<IMKitMessage>(initialCapacity)

    fun deleteMessage(msgId: String) {
        // Only the first entry with this messageId is removed.
        val cacheMsgIndex = cacheList.indexOfFirst {
            it.messageId == msgId
        }
        if (cacheMsgIndex > -1) {
            cacheList.removeAt(cacheMsgIndex)
        }
    }

    fun deleteMessages(msgIds: List<String>) {
        val setIds = msgIds.toSet()
        cacheList.removeAll {
            setIds.contains(it.messageId)
        }
    }

    fun forEachCache(block: (IMKitMessage) -> Unit) = cacheList.forEach(block)

    fun getFirstPageHistoryMessages(limit: Int): List<IMKitMessage>? {
        // Asking for more than maxCapacity gives null instead of a partial list. Otherwise the
        // result holds at most limit messages, newest sendTs first.
        if (limit > maxCapacity) return null
        return cacheList.sortedByDescending {
            it.sendTs
        }.take(limit)
    }

    fun getMessage(msgId: String): IMKitMessage? {
        return cacheList.firstOrNull {
            it.messageId == msgId
        }
    }

    fun getMessages(msgIds: List<String>): List<IMKitMessage> {
        val setIds = msgIds.toSet()
        return cacheList.filter {
            setIds.contains(it.messageId)
        }
    }

    fun putFirstPageHistoryMessages(messages: List<IMKitMessage>) {
        // An oversize list is ignored and the old contents stay. Otherwise the list replaces
        // everything, with no sendTs filtering.
        if (messages.size > maxCapacity) return
        cacheList.clear()
        cacheList.addAll(messages)
    }

    fun putMessage(message: IMKitMessage) {
        if (cacheList.isEmpty()) {
            cacheList.add(message)
            return
        }
        // Only messages newer than the oldest cached one are taken in
        val minTsMessage = cacheList.minByOrNull { it.sendTs } ?: return
        // A message whose sendTs equals the oldest cached one is rejected as well.
        if (message.sendTs <= minTsMessage.sendTs) return
        // add returns false when an equal element is already held. Removing it and adding again
        // swaps in the passed instance, and since the size is unchanged no trim is needed.
        if (cacheList.add(message)) {
            trimToSize()
        } else {
            cacheList.remove(message)
            cacheList.add(message)
        }
    }

    fun putMessages(messages: List<IMKitMessage>) {
        if (cacheList.isEmpty()) {
            cacheList.addAll(messages)
            return
        }
        val minTsMessage = cacheList.minByOrNull { it.sendTs } ?: return
        var needCheckLimit = false
        messages.forEach {
            if (it.sendTs > minTsMessage.sendTs) {
                if (cacheList.add(it)) {
                    needCheckLimit = true
                } else {
                    cacheList.remove(it)
                    cacheList.add(it)
                }
            }
        }
        // Trimming runs only if at least one new element grew the set.
        if (needCheckLimit) trimToSize()
    }

    // Drops the messages older than the newest maxCapacity ones
    private fun trimToSize() {
        // For example, with maxCapacity 3 and 5 cached messages, sortedList.drop(3) removes the
        // two with the smallest sendTs.
        if (cacheList.size - maxCapacity <= 0) return
        val sortedList = cacheList.sortedByDescending { it.sendTs }
        val cacheMinTsMessage = sortedList.getOrNull(maxCapacity - 1)
        if (cacheMinTsMessage != null) {
            cacheList.removeAll(sortedList.drop(maxCapacity))
        }
    }

}
