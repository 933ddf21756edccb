package com.solvimex.im.nim.data

import androidx.collection.ArrayMap

import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage

internal fun mergeRecentMessages(
    persistedMessages: List<IMKitMessage>,
    cachedMessages: List<IMKitMessage>,
    limit: Int,
): List<IMKitMessage> {
    if (limit <= 0) {
        return emptyList()
    }
    // Messages with an id merge by it; those without one merge by conversation, time, parties,
    // type and content. Cached messages come after persisted ones, so they win on equal keys.
    val mergedByKey = LinkedHashMap<Any, IMKitMessage>(persistedMessages.size + cachedMessages.size)
    (persistedMessages + cachedMessages).forEach { message ->
        val key = message.messageId.takeIf { it.isNotEmpty() }
            ?: "${message.conversationId}:${message.sendTs}:${message.sender}:${message.receiver}:${message.type}:${message.content.length}:${message.content.hashCode()}"
        mergedByKey[key] = message
    }
    // Newest sendTs first; equal times fall back to descending messageId.
    return mergedByKey.values
        .sortedWith(
            compareByDescending<IMKitMessage> { it.sendTs }
                .thenByDescending { it.messageId },
        )
        .take(limit)
}

internal fun snapshotOutgoingConversation(
    source: IMConversation,
    message: IMKitMessage,
    advancePreview: Boolean = true,
): IMConversation {
    // With advancePreview false, the snapshot keeps the source's last and preview messages.
    return IMConversation(source.conversationId, source.sessionId, source.type).also { target ->
        target.isTransient = source.isTransient
        target.states = source.states
        target.readMsgId = source.readMsgId
        target.setLastMessage(if (advancePreview) message else source.lastMessage)
        target.setComputedPreview(
            if (advancePreview) message else source.previewMessage,
            source.previewContent,
        )
        target.pinned = source.pinned
        target.draftUnsent = source.draftUnsent
        target.receiverId = source.receiverId
        target.createTime = source.createTime
        target.updateTime = source.updateTime
        target.unReadCount = source.unReadCount
        target.sceneFrom = source.sceneFrom
        // extrasMap is put into a new ArrayMap; a null map stays null.
        target.extrasMap = source.extrasMap
            ?.let { map -> ArrayMap<String, Any>(map.size).also { copied -> copied.putAll(map) } }
    }
}
