/*
 * Captures room state before a route change so that the target screen can restore it, and keeps
 * one pending snapshot at a time. prepare stamps the snapshot with a new generation from an atomic
 * counter, stores it, and starts the public-message handoff under the same keys. Between prepare
 * and consume, offerPublicMessage and drainPublicMessages pass messages through that handoff.
 * consume takes the snapshot once, checks its generation, age, room, user, route and chat, and
 * then merges in the messages the handoff collected. Every entry point is synchronized on the
 * object, so these calls never interleave.
 */
package cn.calravio.chatroom.session

import android.os.SystemClock
import cn.calravio.chatroom.entity.MessageMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import java.util.concurrent.atomic.AtomicLong

object RoomModeSwitchCoordinator {
    /**
     * Caps both the snapshot's message list and the handoff's buffer.
     */
    private const val MAX_PUBLIC_MESSAGES = 100
    /**
     * Snapshots older than this, in elapsed-realtime milliseconds, are rejected by consume.
     */
    private const val SNAPSHOT_TTL_MS = 10_000L

    data class Snapshot(
        val generation: Long,
        val roomId: String,
        val chatId: String,
        val uid: String,
        val targetRoute: String,
        val createdAtElapsed: Long,
        val isOnMic: Boolean,
        val micPos: String,
        val localMicEnabled: Boolean,
        val remoteAudioEnabled: Boolean,
        val wasPublishing: Boolean,
        val micList: List<MikePosDetail?>,
        val publicMessages: List<MessageMultipleEntity>,
        val screen: String?,
        val screenPic: String?
    )

    /**
     * Starts at 0, so the first generation is 1. Each prepare raises it.
     */
    private val generationGenerator = AtomicLong(0)
    private val publicMessageHandoff = RoomModePublicMessageHandoff(
        ttlMs = SNAPSHOT_TTL_MS,
        maxMessages = MAX_PUBLIC_MESSAGES
    )

    @Volatile
    private var pendingSnapshot: Snapshot? = null

    @Synchronized
    fun prepare(
        roomId: String,
        chatId: String,
        uid: String,
        targetRoute: String,
        isOnMic: Boolean,
        micPos: String,
        localMicEnabled: Boolean,
        remoteAudioEnabled: Boolean,
        wasPublishing: Boolean,
        micList: List<MikePosDetail?>,
        publicMessages: List<MessageMultipleEntity>,
        screen: String?,
        screenPic: String?
    ): Snapshot {
        // takeLast keeps the newest messages: 150 in gives messages 51 to 150.
        val snapshot = Snapshot(
            generation = generationGenerator.incrementAndGet(),
            roomId = roomId,
            chatId = chatId,
            uid = uid,
            targetRoute = targetRoute,
            createdAtElapsed = SystemClock.elapsedRealtime(),
            isOnMic = isOnMic,
            micPos = micPos,
            localMicEnabled = localMicEnabled,
            remoteAudioEnabled = remoteAudioEnabled,
            wasPublishing = wasPublishing,
            // Shallow copy of each mic entry so the snapshot does not share instances with the caller.
            micList = micList.map { it?.copy() },
            publicMessages = publicMessages.takeLast(MAX_PUBLIC_MESSAGES).toList(),
            screen = screen,
            screenPic = screenPic
        )
        // A later prepare replaces this, so consuming an older generation returns null.
        pendingSnapshot = snapshot
        publicMessageHandoff.start(
            generation = snapshot.generation,
            roomId = snapshot.roomId,
            uid = snapshot.uid,
            targetRoute = snapshot.targetRoute,
            createdAtElapsed = snapshot.createdAtElapsed,
            snapshotMessages = snapshot.publicMessages
        )
        return snapshot
    }

    @Synchronized
    fun consume(
        generation: Long,
        roomId: String?,
        chatId: String?,
        uid: String,
        targetRoute: String
    ): Snapshot? {
        // The generation check runs before the snapshot is cleared, so a mismatched call leaves
        // the pending snapshot in place.
        val snapshot = pendingSnapshot ?: return null
        if (snapshot.generation != generation) return null

        // The snapshot is cleared before the remaining checks, so a matching generation that fails
        // any later check still discards it.
        pendingSnapshot = null

        val age = SystemClock.elapsedRealtime() - snapshot.createdAtElapsed
        // A negative age is rejected too. For example, created at 5000 and consumed at 16000 gives
        // an age of 11000, which is past the limit and returns null.
        if (age !in 0..SNAPSHOT_TTL_MS) return null
        if (roomId.isNullOrBlank() || snapshot.roomId != roomId) return null
        if (uid.isBlank() || snapshot.uid != uid) return null
        if (snapshot.targetRoute != targetRoute) return null
        // Chat IDs are compared only when both are non-blank, so a blank on either side skips this
        // check.
        if (chatId != null && chatId.isNotBlank() && snapshot.chatId.isNotBlank() &&
            snapshot.chatId != chatId
        ) {
            return null
        }
        // Merge messages collected by the handoff since the snapshot was prepared.
        val mergedMessages = publicMessageHandoff.mergeIntoSnapshot(
            generation = generation,
            snapshotMessages = snapshot.publicMessages,
            nowElapsed = SystemClock.elapsedRealtime()
        )
        // Returns a copy with the merged messages and leaves the stored field null.
        return snapshot.copy(publicMessages = mergedMessages)
    }

    /**
     * Time is taken here so that the handoff judges the message against the same clock prepare
     * used.
     */
    @Synchronized
    fun offerPublicMessage(
        generation: Long,
        roomId: String,
        uid: String,
        targetRoute: String,
        message: MessageMultipleEntity
    ): Boolean =
        publicMessageHandoff.offer(
            generation = generation,
            roomId = roomId,
            uid = uid,
            targetRoute = targetRoute,
            message = message,
            nowElapsed = SystemClock.elapsedRealtime()
        )

    @Synchronized
    fun drainPublicMessages(
        generation: Long,
        roomId: String,
        uid: String,
        targetRoute: String
    ): List<MessageMultipleEntity> =
        publicMessageHandoff.drain(
            generation = generation,
            roomId = roomId,
            uid = uid,
            targetRoute = targetRoute,
            nowElapsed = SystemClock.elapsedRealtime()
        )
}
