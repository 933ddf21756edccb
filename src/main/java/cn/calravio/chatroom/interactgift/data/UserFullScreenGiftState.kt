/*
 * Models one full-screen gift playback entry and derives the next session of a multi-session send.
 * nextSession rebuilds the keys from the source keys, sendAt and the next ordinal. It returns null
 * when no session remains or a source key is missing.
 */
package cn.calravio.chatroom.interactgift.data

data class UserFullScreenGiftState(
    val giftMsgId: String,
    val bizKey: String,
    val stableKey: String,
    val senderUid: String,
    val targetUid: String,
    val giftId: String?,
    val assetUrl: String,
    val sendAt: Long,
    val loopCount: Int,
    val expireAtMs: Long,
    val sessionDurationMs: Long? = null,
    val hasStarted: Boolean = false,
    val remainingSessions: Int = 1,
    val sessionOrdinal: Int = 0,
    val targetIndex: Int = 0,
    val sourceBizKey: String? = null,
    val sourceStableKey: String? = null,
    val retentionExpireAtMs: Long? = null,
    val persistQueuedPlayback: Boolean = false,
    val suppressWholeSendSnapshot: Boolean = false,
) {
    fun nextSession(): UserFullScreenGiftState? {
        // remainingSessions includes the current session, so a value of 1 or less means this is
        // the last one.
        if (remainingSessions <= 1) return null
        val sourceBiz = sourceBizKey ?: return null
        val sourceStable = sourceStableKey ?: return null
        val nextOrdinal = sessionOrdinal + 1
        // With sendAt 500 and sessionOrdinal 0, the stem is "_event_500_1", so source key "k"
        // becomes "k_event_500_1".
        val stem = "_event_${sendAt}_$nextOrdinal"
        val nextBiz = "$sourceBiz$stem"
        // The copy resets hasStarted and sets expireAtMs to Long.MAX_VALUE, so the next session is
        // unstarted and never expires.
        return copy(
            giftMsgId = "${nextBiz}_im_$targetIndex",
            bizKey = nextBiz,
            stableKey = "$sourceStable$stem",
            hasStarted = false,
            remainingSessions = remainingSessions - 1,
            sessionOrdinal = nextOrdinal,
            expireAtMs = Long.MAX_VALUE,
        )
    }
}
