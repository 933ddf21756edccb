/*
 * Keeps an in-memory cache of conversations and messages in three LRU caches, all guarded by one
 * read-write lock so that updates touching several caches appear atomic to readers. Each message
 * is held twice: in a flat cache keyed by message id, and in a per-conversation IMMessagePool.
 * Lookups try the flat cache first and fall back to the conversation's pool. Deletes clear both
 * places.
 */
package com.solvimex.im.nim.data.cache

import androidx.collection.LruCache
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IMCacheSource {
    companion object {
        private const val CONVERSATION_CACHE_MAX_COUNT = 300
        private const val CONVERSATION_MESSAGES_CACHE_MAX_COUNT = 30
        private const val MESSAGES_CACHE_MAX_COUNT = 300
        private const val MESSAGES_PAGE_MAX_COUNT = 100
    }

    /**
     * Keyed by conversationId and holds at most 300 conversations.
     */
    private val cacheConversations = LruCache<String, IMConversation>(CONVERSATION_CACHE_MAX_COUNT)
    /**
     * Flat cache of messages from every conversation, keyed by messageId and capped at 300 entries
     * in total.
     */
    private val cacheMessages = LruCache<String, IMKitMessage>(MESSAGES_CACHE_MAX_COUNT)
    /**
     * Holds per-conversation pools for at most 30 conversations. Evicting a pool here does not
     * remove its messages from cacheMessages.
     */
    private val historyMessages =
        LruCache<String, IMMessagePool>(CONVERSATION_MESSAGES_CACHE_MAX_COUNT)
    /**
     * The get methods take the read lock and all mutations take the write lock.
     */
    private val cacheLock = ReentrantReadWriteLock()

    /**
     * Deletion runs in two passes. The first removes the ids listed in the conversation's pool.
     * The second scans the flat cache for leftovers, because a message can remain there after its
     * pool has been evicted. The scan runs over snapshot(), a copy, so that entries can be removed
     * while iterating.
     */
    fun deleteAllMessages(conversationId: String) {
        cacheLock.write {
            historyMessages.remove(conversationId)?.forEachCache {
                cacheMessages.remove(it.messageId)
            }
            cacheMessages.snapshot().filter {
                it.value.conversationId == conversationId
            }.keys.forEach {
                cacheMessages.remove(it)
            }
        }
    }

    /**
     * When withMessage is false, the conversation's messages stay cached in both the flat cache
     * and its pool.
     */
    fun deleteConversation(conversationId: String, withMessage: Boolean) {
        cacheLock.write {
            cacheConversations.remove(conversationId)
            if (withMessage) {
                historyMessages.remove(conversationId)?.forEachCache {
                    cacheMessages.remove(it.messageId)
                }
                cacheMessages.snapshot().filter {
                    it.value.conversationId == conversationId
                }.keys.forEach {
                    cacheMessages.remove(it)
                }
            }
        }
    }

    /**
     * 批量删除一部分conversation
     */
    fun deleteConversations(conversationIds: List<String>, withMessage: Boolean) {
        cacheLock.write {
            // All ids are handled under a single write lock. A new snapshot is taken for each id,
            // so the cost grows with the number of ids times the number of cached messages.
            conversationIds.forEach { conversationId ->
                cacheConversations.remove(conversationId)
                if (withMessage) {
                    historyMessages.remove(conversationId)?.forEachCache {
                        cacheMessages.remove(it.messageId)
                    }
                    cacheMessages.snapshot().filter {
                        it.value.conversationId == conversationId
                    }.keys.forEach {
                        cacheMessages.remove(it)
                    }
                }
            }
        }

    }

    fun deleteMessage(conversationId: String, msgId: String) {
        cacheLock.write {
            cacheMessages.remove(msgId)
            // The pool may be absent. In that case only the flat cache entry is removed.
            historyMessages[conversationId]?.deleteMessage(msgId)
        }
    }

    fun deleteMessages(conversationId: String, msgIds: List<String>) {
        cacheLock.write {
            for (id in msgIds) {
                cacheMessages.remove(id)
            }
            historyMessages[conversationId]?.deleteMessages(msgIds)
        }
    }

    fun getConversation(conversationId: String): IMConversation? {
        cacheLock.read {
            return cacheConversations[conversationId]
        }
    }

    /**
     * Ids that are not cached are skipped silently, so the result can be shorter than the input.
     * Found conversations keep the input order.
     */
    fun getConversations(conversationIds: List<String>): List<IMConversation> {
        cacheLock.read {
            val conversations = mutableListOf<IMConversation>()
            conversationIds.forEach {
                cacheConversations[it]?.let { conversation -> conversations.add(conversation) }
            }
            return conversations
        }
    }

    /**
     * Returns null when the conversation has no pool, which callers can tell apart from an empty
     * page.
     */
    fun getFirstPageHistoryMessages(conversationId: String, limit: Int): List<IMKitMessage>? {
        cacheLock.read {
            return historyMessages[conversationId]?.getFirstPageHistoryMessages(limit)
        }
    }

    fun getMessage(conversationId: String, msgId: String): IMKitMessage? {
        cacheLock.read {
            // A message found in the flat cache wins over the pool's copy.
            return cacheMessages[msgId] ?: historyMessages[conversationId]?.getMessage(msgId)
        }
    }

    fun getMessages(conversationId: String, msgIds: List<String>): List<IMKitMessage> {
        cacheLock.read {
            val messages = mutableListOf<IMKitMessage>()
            // The filter works as a partition: hits are appended to messages and misses are kept.
            // For ids [a, b, c] with only b in the flat cache, the result is b followed by
            // whatever the pool returns for a and c.
            val missedMessageIds = msgIds.filter {
                val msg = cacheMessages[it]
                if (msg == null) {
                    true
                } else {
                    messages.add(msg)
                    false
                }
            }
            if (missedMessageIds.isNotEmpty()) {
                historyMessages[conversationId]?.getMessages(missedMessageIds)?.let {
                    messages.addAll(it)
                }
            }
            return messages
        }
    }

    fun putConversation(conversation: IMConversation) {
        cacheLock.write {
            cacheConversations.put(conversation.conversationId, conversation)
        }
    }

    fun putConversations(conversations: List<IMConversation>) {
        // An empty list returns without taking the lock.
        if (conversations.isEmpty()) {
            return
        }
        cacheLock.write {
            for (conversation in conversations) {
                cacheConversations.put(conversation.conversationId, conversation)
            }
        }
    }

    fun putFirstPageHistoryMessages(messages: List<IMKitMessage>) {
        if (messages.isEmpty()) {
            return
        }
        cacheLock.write {
            // Every message is filed under the first message's conversation, so the list is
            // expected to come from a single conversation.
            val conversationId = messages.first().conversationId
            var pool = historyMessages[conversationId]
            if (pool == null) {
                // A newly created pool receives the size of this page as its first argument.
                pool = IMMessagePool(messages.size, MESSAGES_PAGE_MAX_COUNT)
                historyMessages.put(conversationId, pool)
            }
            pool.putFirstPageHistoryMessages(messages)
        }
    }

    fun putMessage(message: IMKitMessage) {
        cacheLock.write {
            // The message goes into the flat cache and also into its conversation's pool, which is
            // created if missing.
            cacheMessages.put(message.messageId, message)
            val conversationId = message.conversationId
            var pool = historyMessages[conversationId]
            if (pool == null) {
                pool = IMMessagePool(1, MESSAGES_PAGE_MAX_COUNT)
                historyMessages.put(conversationId, pool)
            }
            pool.putMessage(message)
        }
    }

    fun putMessages(messages: List<IMKitMessage>) {
        if (messages.isEmpty()) {
            return
        }
        cacheLock.write {
            for (message in messages) {
                cacheMessages.put(message.messageId, message)
            }
            // Grouping by conversation lets each pool receive one batch. The map keeps the order
            // in which conversations first appear.
            val messageGroup = mutableMapOf<String, MutableList<IMKitMessage>>()
            messages.forEach {
                messageGroup.getOrPut(it.conversationId) { mutableListOf() }.add(it)
            }
            messageGroup.forEach { (conversationId, messages) ->
                var pool = historyMessages[conversationId]
                if (pool == null) {
                    pool = IMMessagePool(messages.size, MESSAGES_PAGE_MAX_COUNT)
                    historyMessages.put(conversationId, pool)
                }
                pool.putMessages(messages)
            }
        }
    }

    /**
     * Empties all three caches, and the instance can still be used afterwards.
     */
    fun release() {
        cacheLock.write {
            cacheConversations.evictAll()
            cacheMessages.evictAll()
            historyMessages.evictAll()
        }
    }
}
