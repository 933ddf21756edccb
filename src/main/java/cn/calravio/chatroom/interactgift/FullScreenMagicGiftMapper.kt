/*
 * Turns one gift message into per-recipient full-screen gift states. It returns null when the
 * animation URL, the recipients, sendAt, a valid duration, the sender uid or giftId is missing, or
 * when 3 s or less remain. Expiry is min(sendAt, now) + duration seconds, and the loop count is
 * playable time divided by 5 s, at least 1. Treasure-box messages give one state per recipient
 * with plain keys and the real expiry. Other messages produce states only when the policy's repeat
 * count is positive; these get event-suffixed keys, an unbounded expireAtMs and the real expiry in
 * retentionExpireAtMs.
 */
package cn.calravio.chatroom.interactgift

import cn.calravio.chatroom.entity.GiftAnimationPlayPolicy
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.interactgift.data.UserFullScreenGiftState
import cn.calravio.chatroom.interactgift.factory.FullScreenGiftBizKeyFactory
import cn.calravio.chatroom.interactgift.factory.FullScreenGiftStableKeyFactory

/**
 * 把原始 [GiftsMessageV2] 映射成按收件人拆分的全屏礼物调度单元。
 *
 * - 金宝箱：每个收件人一条，不做事件切分
 * - 普通礼物：每个收件人一条，key 拼上事件后缀
 */
internal object FullScreenMagicGiftMapper {
    /**
     * For example, bizKey "K" with index 2 gives "K_im_2". The index is the position in the
     * recipient list, counting skipped recipients, so indexes can have gaps.
     */
    private fun buildGiftMsgId(bizKey: String, targetIndex: Int): String {
        return "${bizKey}_im_$targetIndex"
    }

    fun map(message: GiftsMessageV2): List<UserFullScreenGiftState>? {
        val gift = message.gift ?: return null
        val animationUrl = gift.animationUrl ?: return null
        if (animationUrl.isBlank()) {
            return null
        }

        // 收件人逻辑收敛到单点入口，mapper 只消费已经决议好的播放目标。
        val recipients = GiftAnimationPlayPolicy.recipientsForPlayback(message)

        // If the policy resolves to no playback targets, the message produces nothing.
        if (recipients.isEmpty()) {
            return null
        }

        // min(sendAt, now) + duration 决定本次礼物的自动过期时间。
        val sendAt = message.sendAt ?: return null
        val duration = gift.duration ?: return null
        // The upper bound keeps duration * 1000 from overflowing Long below.
        if (duration <= 0 || duration > Long.MAX_VALUE / 1000L) {
            return null
        }
        val sender = message.from ?: return null
        val senderUid = sender.uid ?: return null
        // giftId 缺失直接丢弃
        val giftId = gift.giftId ?: return null

        // now is read once, so the expiry checks and the treasure-box remaining time all use the
        // same instant.
        val nowMs = System.currentTimeMillis()
        val durationMs = duration * 1000L
        // 已过期或剩余不足 3 秒直接丢弃。
        val expireAtMs =
            (sendAt.coerceAtMost(nowMs).let { base ->
                if (base > Long.MAX_VALUE - durationMs) Long.MAX_VALUE else base + durationMs
            })
        // A future sendAt is clamped to now, and the addition saturates at Long.MAX_VALUE.
        // Example: sendAt = now − 2000 and duration 10 give now + 8000, which is kept; duration 5
        // gives now + 3000, which is dropped below.
        if (expireAtMs <= nowMs) {
            return null
        }
        if (expireAtMs - nowMs <= 3000L) {
            return null
        }

        // 期望轮数（每轮 5 秒）：金宝箱按剩余时长，普通礼物按 duration 反推。
        val isTreasureBox = message.chest != null
        // Example: a normal gift of 12 s gives 12000 / 5000 = 2 loops. A treasure box with 7000 ms
        // left gives 1 loop, and so does anything under 5000 ms.
        val playableDurationMs = if (isTreasureBox) {
            expireAtMs - nowMs
        } else {
            durationMs
        }
        val expectLoopCount = (playableDurationMs / 5000L)
            .coerceIn(1L, Int.MAX_VALUE.toLong())
            .toInt()
        // For a normal gift, zero or a negative value means no state is added for any recipient.
        val repeatsPerRecipient = GiftAnimationPlayPolicy.repeatsPerRecipient(message)

        // 事件后缀使用 sendAt。
        val sendAtString = sendAt.toString()
        val states = ArrayList<UserFullScreenGiftState>(recipients.size)
        recipients.forEachIndexed { index, recipient ->
            val receiverUid = recipient.uid
            // Blank or missing uids are skipped, but they still use up their index.
            if (receiverUid.isNullOrBlank()) {
                return@forEachIndexed
            }

            // Both keys are built from the same six inputs. The treasure box uses them as they
            // are, while the normal path appends an event tag.
            val bizKey = FullScreenGiftBizKeyFactory.build(
                giftId,
                senderUid,
                receiverUid,
                sendAt,
                animationUrl,
                duration
            )
            val stableBizKey = FullScreenGiftStableKeyFactory.build(
                giftId,
                senderUid,
                receiverUid,
                sendAt,
                animationUrl,
                duration
            )

            // 金宝箱：单人只播 1 条，source/stable 直接复用现有 build，不加事件后缀。
            if (isTreasureBox) {
                // giftMsgId, bizKey and stableKey are unsuffixed here, and expireAtMs is the real
                // expiry.
                states += UserFullScreenGiftState(
                    giftMsgId = buildGiftMsgId(bizKey, index),
                    bizKey = bizKey,
                    stableKey = stableBizKey,
                    senderUid = senderUid,
                    targetUid = receiverUid,
                    giftId = gift.giftId,
                    assetUrl = animationUrl,
                    sendAt = sendAt,
                    loopCount = expectLoopCount,
                    expireAtMs = expireAtMs,
                )
                return@forEachIndexed
            }

            // 普通礼物：每个收件人一条，stable 身份仍保持每个收件人单独一条。
            if (repeatsPerRecipient > 0) {
                // 把事件序号拼进 key，避免与首个事件的 bizKey 重复。
                val eventTag = "event_${sendAtString}_0"

                // With sendAt 1700, the tag is "event_1700_0", bizKey becomes "K_event_1700_0" and
                // giftMsgId becomes "K_event_1700_0_im_0". The unsuffixed keys travel in
                // sourceBizKey and sourceStableKey. The tag's counter is always 0 on this path.
                states += UserFullScreenGiftState(
                    giftMsgId = buildGiftMsgId("${bizKey}_$eventTag", index),
                    bizKey = "${bizKey}_$eventTag",
                    stableKey = "${stableBizKey}_$eventTag",
                    senderUid = senderUid,
                    targetUid = receiverUid,
                    giftId = gift.giftId,
                    assetUrl = animationUrl,
                    sendAt = sendAt,
                    loopCount = expectLoopCount,
                    // expireAtMs 置为 Long.MAX_VALUE，真实过期时间由 retentionExpireAtMs 携带。
                    expireAtMs = Long.MAX_VALUE,
                    sessionDurationMs = durationMs,
                    remainingSessions = repeatsPerRecipient,
                    targetIndex = index,
                    sourceBizKey = bizKey,
                    sourceStableKey = stableBizKey,
                    retentionExpireAtMs = expireAtMs,
                )
            }
        }

        // Callers get null rather than an empty list when every recipient was skipped.
        if (states.isEmpty()) {
            return null
        }
        return states
    }
}
