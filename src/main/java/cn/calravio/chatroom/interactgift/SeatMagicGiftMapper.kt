/*
 * Turns a GiftsMessageV2 into one SeatMagicGiftItem per target that has a uid. It returns null as
 * soon as any of these is missing: the gift, a non-blank mike animation URL, targets, send time, a
 * positive duration, the gift id or a remain-time result. map checks them in that order and gets
 * one expiry from GiftRemainTimeHelper.calcRemain, shared by all items. It builds each item's id
 * with buildGiftMsgId and drops ids already seen in the same call. Every item gets seatIndex -1.
 */
package cn.calravio.chatroom.interactgift

import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.interactgift.data.SeatMagicGiftItem

/**
 * 独立魔法礼物专用映射器。
 */
object SeatMagicGiftMapper {

    private fun buildGiftMsgId(
        giftId: String,
        senderId: String,
        receiverId: String,
        sendAt: Long,
        targetIndex: Int,
        durationSeconds: Long,
        assetUrl: String
    ): String {
        // Shortens the URL to its hash as unsigned hex, e.g. a hashCode of -1 becomes ffffffff.
        val assetDigest = assetUrl.hashCode().toUInt().toString(16)
        return "${giftId}_${senderId}_${receiverId}_${sendAt}_${targetIndex}_${durationSeconds}_" + assetDigest
    }

    fun map(message: GiftsMessageV2): List<SeatMagicGiftItem>? {
        val gift = message.gift ?: return null
        val mikeAnimationUrl = gift.mikeAnimationUrl
        if (mikeAnimationUrl.isNullOrBlank()) return null

        val targets = message.tos.orEmpty()
        if (targets.isEmpty()) return null

        val sendAt = message.sendAt ?: return null
        val durationSeconds = gift.duration ?: return null
        if (durationSeconds <= 0L) return null

        val giftId = gift.giftId ?: return null
        // A missing sender gives an empty segment in the id rather than rejecting the message.
        val senderId = message.from?.uid.orEmpty()
        val remain = GiftRemainTimeHelper.calcRemain(sendAt, durationSeconds) ?: return null
        val items = mutableListOf<SeatMagicGiftItem>()
        val dedup = linkedSetOf<String>()

        targets.forEachIndexed { index, target ->
            val receiverId = target.uid ?: return@forEachIndexed
            val giftMsgId = buildGiftMsgId(
                giftId = giftId,
                senderId = senderId,
                receiverId = receiverId,
                sendAt = sendAt,
                targetIndex = index,
                durationSeconds = durationSeconds,
                assetUrl = mikeAnimationUrl
            )
            if (!dedup.add(giftMsgId)) return@forEachIndexed
            items.add(
                SeatMagicGiftItem(
                    giftMsgId = giftMsgId,
                    targetUid = receiverId,
                    seatIndex = -1,
                    giftTypeKey = giftId,
                    assetUrl = mikeAnimationUrl,
                    expireAtMs = remain.expireAtMs,
                    durationMs = durationSeconds * 1000L
                )
            )
        }

        return items.takeIf { it.isNotEmpty() }
    }
}
