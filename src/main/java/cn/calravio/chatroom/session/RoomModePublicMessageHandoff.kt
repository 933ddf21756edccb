/*
 * Holds at most one pending handoff that buffers public room messages for one generation, room,
 * uid and target route. start seeds dedup keys from the current snapshot. offer queues new
 * messages. drain or mergeIntoSnapshot then hands them over and empties the queue. Any of these
 * calls that finds the handoff past its time-to-live discards it.
 */
package cn.calravio.chatroom.session

import cn.calravio.chatroom.entity.MessageMultipleEntity

class RoomModePublicMessageHandoff(
    private val ttlMs: Long,
    private val maxMessages: Int
) {
    data class Active(
        val generation: Long,
        val roomId: String,
        val uid: String,
        val targetRoute: String,
        val createdAtElapsed: Long,
        val queuedMessages: MutableList<MessageMultipleEntity> = mutableListOf(),
        val knownMessageKeys: MutableSet<String> = mutableSetOf()
    )

    /**
     * Null when no handoff is running or the last one expired; start replaces any earlier one,
     * dropping its queue.
     */
    private var active: Active? = null

    fun start(
        generation: Long,
        roomId: String,
        uid: String,
        targetRoute: String,
        createdAtElapsed: Long,
        snapshotMessages: List<MessageMultipleEntity>
    ) {
        // Snapshot messages are not queued; only their keys are kept, so offer rejects messages
        // already shown.
        active = Active(
            generation = generation,
            roomId = roomId,
            uid = uid,
            targetRoute = targetRoute,
            createdAtElapsed = createdAtElapsed,
            knownMessageKeys = snapshotMessages
                .mapNotNull(RoomModePublicMessageMerger::key)
                .toMutableSet()
        )
    }

    fun offer(
        generation: Long,
        roomId: String,
        uid: String,
        targetRoute: String,
        message: MessageMultipleEntity,
        nowElapsed: Long
    ): Boolean {
        val current = active ?: return false
        // A mismatch alone leaves the handoff in place for its own caller; only expiry clears it.
        if (!matches(current, generation, roomId, uid, targetRoute) || isExpired(current, nowElapsed)) {
            if (isExpired(current, nowElapsed)) {
                active = null
            }
            return false
        }
        val key = RoomModePublicMessageMerger.key(message)
        // Set.add returns false for a key already seen, so duplicates are rejected, while keyless
        // messages are always queued.
        if (key != null && !current.knownMessageKeys.add(key)) {
            return false
        }
        current.queuedMessages += message
        return true
    }

    fun drain(
        generation: Long,
        roomId: String,
        uid: String,
        targetRoute: String,
        nowElapsed: Long
    ): List<MessageMultipleEntity> {
        val current = active ?: return emptyList()
        if (!matches(current, generation, roomId, uid, targetRoute) || isExpired(current, nowElapsed)) {
            if (isExpired(current, nowElapsed)) {
                active = null
            }
            return emptyList()
        }
        // The copy is taken before clearing; the handoff and its keys stay active for further
        // offers.
        return current.queuedMessages.toList().also {
            current.queuedMessages.clear()
        }
    }

    fun mergeIntoSnapshot(
        generation: Long,
        snapshotMessages: List<MessageMultipleEntity>,
        nowElapsed: Long
    ): List<MessageMultipleEntity> {
        val current = active ?: return snapshotMessages
        // Only the generation is compared here, whereas offer and drain also check room, uid and
        // route.
        if (current.generation != generation || isExpired(current, nowElapsed)) {
            if (isExpired(current, nowElapsed)) {
                active = null
            }
            return snapshotMessages
        }
        return RoomModePublicMessageMerger.merge(
            first = snapshotMessages,
            second = current.queuedMessages,
            maxCount = maxMessages
        ).also { current.queuedMessages.clear() }
    }

    private fun isExpired(active: Active, nowElapsed: Long): Boolean {
        val ageMs = nowElapsed - active.createdAtElapsed
        // Negative ages also count as expired: created at 1000 with ttl 500, now 1500 stays
        // active, while 1501 or 999 expires.
        return ageMs !in 0..ttlMs
    }

    private fun matches(
        active: Active,
        generation: Long,
        roomId: String,
        uid: String,
        targetRoute: String
    ): Boolean {
        return active.generation == generation &&
            active.roomId == roomId &&
            active.uid == uid &&
            active.targetRoute == targetRoute
    }
}
