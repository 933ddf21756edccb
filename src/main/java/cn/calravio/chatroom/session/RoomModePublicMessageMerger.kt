/*
 * Combines two message lists in order, keeping the first copy of each keyed message and only the
 * newest maxCount entries.
 */
package cn.calravio.chatroom.session

import cn.calravio.chatroom.entity.MessageMultipleEntity

object RoomModePublicMessageMerger {
    fun merge(
        first: Iterable<MessageMultipleEntity>,
        second: Iterable<MessageMultipleEntity>,
        maxCount: Int
    ): List<MessageMultipleEntity> {
        val result = mutableListOf<MessageMultipleEntity>()
        val seenKeys = mutableSetOf<String>()

        fun appendIfNeeded(entity: MessageMultipleEntity) {
            val key = key(entity)
            // Keyless messages are never treated as duplicates.
            if (key == null || seenKeys.add(key)) {
                result += entity
            }
        }

        first.forEach(::appendIfNeeded)
        second.forEach(::appendIfNeeded)
        // Three snapshot plus two queued messages with maxCount 4 drops the oldest snapshot entry.
        return if (result.size > maxCount) result.takeLast(maxCount) else result
    }

    fun key(message: MessageMultipleEntity): String? {
        // A non-blank message id wins; otherwise only system notices get a key.
        message.messageId?.takeIf { it.isNotBlank() }?.let { return it }
        // System notices without a message id are identified by their content fields
        val notice = message.roomSystemNotice ?: return null
        return "230:${notice.roomId.orEmpty()}:${notice.sendTs}:${notice.source.orEmpty()}:${notice.title.orEmpty()}:${notice.content.orEmpty()}"
    }
}
