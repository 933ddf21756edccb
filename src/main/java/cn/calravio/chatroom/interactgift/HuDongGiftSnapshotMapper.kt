/*
 * Turns a HuDongGift snapshot into two outputs: seat animation items and full-screen mp4 play
 * states. `map` first uses `buildGiftInfoMap` to resolve each record's gift info. It then builds
 * IDs with `buildSeatGiftMsgId` and the two key factories. Seat items are deduplicated by message
 * ID and mp4 states by stable key. Records that are incomplete, have no matching info, have a
 * non-positive duration or have too little time left are skipped.
 */
package cn.calravio.chatroom.interactgift

import cn.calravio.chatroom.entity.HuDongGift
import cn.calravio.chatroom.entity.HuDongGiftInfo
import cn.calravio.chatroom.interactgift.data.SeatMagicGiftItem
import cn.calravio.chatroom.interactgift.data.UserFullScreenGiftState
import cn.calravio.chatroom.interactgift.factory.FullScreenGiftBizKeyFactory
import cn.calravio.chatroom.interactgift.factory.FullScreenGiftStableKeyFactory
import kotlin.math.max

object HuDongGiftSnapshotMapper {

    fun map(data: HuDongGift?): SnapshotResult {
        if (data == null) return SnapshotResult(
            valid = false,
            seatItems = emptyList(),
            mp4Items = emptyList()
        )

        // A null record or gift list gives an invalid result. Empty lists instead give a valid,
        // empty result.
        val records = data.record ?: return SnapshotResult(
            valid = false,
            seatItems = emptyList(),
            mp4Items = emptyList()
        )
        val infoList = data.gift ?: return SnapshotResult(
            valid = false,
            seatItems = emptyList(),
            mp4Items = emptyList()
        )

        val infoMap = buildGiftInfoMap(data)
        if (records.isEmpty() || infoMap.isEmpty()) {
            return SnapshotResult(valid = true, seatItems = emptyList(), mp4Items = emptyList())
        }

        // `now` is read once, so every record is measured against the same instant.
        val now = System.currentTimeMillis()
        val seatItems = ArrayList<SeatMagicGiftItem>()
        val snapshotMp4States = ArrayList<UserFullScreenGiftState>()
        val seenSeatMsgIds = LinkedHashSet<String>()
        val seenSnapshotMp4StableKeys = LinkedHashSet<String>()

        // The record index goes into both the seat ID and the mp4 message ID. Records with
        // identical fields therefore still get distinct IDs.
        records.forEachIndexed { index, record ->
            val giftId = record.giftId ?: return@forEachIndexed
            val receiverId = record.receiverId ?: return@forEachIndexed
            val sendAt = record.sendAt ?: return@forEachIndexed
            // A missing sender does not drop the record. It becomes an empty segment in the IDs
            // and keys.
            val senderId = record.senderId.orEmpty()

            val info = infoMap[giftId] ?: return@forEachIndexed
            val durationSec = info.duration ?: return@forEachIndexed
            // A zero or negative duration skips the record for both outputs.
            if (durationSec <= 0L) return@forEachIndexed

            val seatMsgId = buildSeatGiftMsgId(
                giftId = giftId,
                senderId = senderId,
                receiverId = receiverId,
                sendAt = sendAt,
                recordIndex = index
            )

            val seatAnimUrl = info.mikeAnimationUrl?.takeIf { it.isNotBlank() }
            if (seatAnimUrl != null) {
                // A seat item is added only when `calcRemain` returns a value. That value's
                // `expireAtMs` becomes the item's expiry, while `durationMs` is the full duration
                // in milliseconds.
                val remain = GiftRemainTimeHelper.calcRemain(
                    sendAt = sendAt,
                    durationSeconds = durationSec
                )
                if (remain != null && seenSeatMsgIds.add(seatMsgId)) {
                    seatItems.add(
                        SeatMagicGiftItem(
                            giftMsgId = seatMsgId,
                            targetUid = receiverId,
                            seatIndex = -1,
                            giftTypeKey = giftId,
                            assetUrl = seatAnimUrl,
                            expireAtMs = remain.expireAtMs,
                            durationMs = durationSec * 1000L
                        )
                    )
                }
            }

            val mp4Url = info.animationUrl?.takeIf { it.isNotBlank() }
            if (mp4Url != null) {
                // Clamping `sendAt` to `now` keeps a `sendAt` in the future from pushing the end
                // past `now` plus the duration. For a 30 s gift sent 10 s ago, the end is `sendAt`
                // + 30000 and 20000 ms remain. For one stamped 5 s ahead, the end is `now` +
                // 30000.
                val miniSafeEnd = minOf(sendAt, now) + durationSec * 1000L
                val miniRemainMs = miniSafeEnd - now
                // The loop count is the remaining time divided by 5000 ms, rounded down and at
                // least 1. So 20000 ms gives 4, and 4500 ms gives 1.
                val miniPlayCount = max(1, (miniRemainMs / 5000L).toInt())
                // States with 4000 ms or less remaining are dropped, so very short leftovers never
                // play.
                if (miniRemainMs > 4000L) {
                    val bizKey = FullScreenGiftBizKeyFactory.build(
                        giftId = giftId,
                        senderId = senderId,
                        receiverId = receiverId,
                        sendAt = sendAt,
                        assetUrl = mp4Url,
                        durationSeconds = durationSec
                    )
                    val stableKey = FullScreenGiftStableKeyFactory.build(
                        giftId = giftId,
                        senderId = senderId,
                        receiverId = receiverId,
                        sendAt = sendAt,
                        assetUrl = mp4Url,
                        durationSeconds = durationSec
                    )
                    val miniMsgId = "${bizKey}_snapshot_$index"
                    // Deduplication uses the stable key, not the message ID. A later record with
                    // the same stable key is dropped, even though its index gives it a different
                    // message ID.
                    if (seenSnapshotMp4StableKeys.add(stableKey)) {
                        snapshotMp4States.add(
                            UserFullScreenGiftState(
                                giftMsgId = miniMsgId,
                                bizKey = bizKey,
                                stableKey = stableKey,
                                senderUid = senderId,
                                targetUid = receiverId,
                                giftId = giftId,
                                assetUrl = mp4Url,
                                sendAt = sendAt,
                                loopCount = miniPlayCount,
                                expireAtMs = miniSafeEnd
                            )
                        )
                    }
                }
            }
        }

        return SnapshotResult(
            valid = true,
            seatItems = seatItems,
            mp4Items = snapshotMp4States
        )
    }

    /**
     * Returns gift info keyed by gift ID, or an empty map when records or infos are empty.
     */
    private fun buildGiftInfoMap(data: HuDongGift): Map<String, HuDongGiftInfo> {
        val records = data.record.orEmpty()
        val infos = data.gift.orEmpty()
        if (records.isEmpty() || infos.isEmpty()) return emptyMap()

        // If any gift info carries its own id, key the infos by id; otherwise map every record's id to the first info.
        val anyHasGiftId = infos.any { !it.giftId.isNullOrBlank() }
        if (anyHasGiftId) {
            // Infos with a null ID are dropped. If two infos share an ID, `toMap` keeps the last
            // one.
            return infos.mapNotNull { info ->
                info.giftId?.let { gid -> gid to info }
            }.toMap()
        }

        // Fallback path for when no info carries an ID: every record's gift ID is mapped to the
        // first info.
        val recordGiftIds = records.mapNotNull { it.giftId }

        val firstInfo = infos.firstOrNull() ?: return emptyMap()
        return recordGiftIds.mapNotNull { gid -> gid to firstInfo }.toMap()
    }

    private fun buildSeatGiftMsgId(
        giftId: String,
        senderId: String,
        receiverId: String,
        sendAt: Long,
        recordIndex: Int
    ): String {
        // For example, gift "g1", empty sender, receiver "r", `sendAt` 1000 and index 2 give
        // "g1__r_1000_seat_2".
        return "${giftId}_${senderId}_${receiverId}_${sendAt}_seat_${recordIndex}"
    }

    /**
     * `valid` tells a malformed snapshot apart from one that simply yields no items.
     */
    data class SnapshotResult(
        val valid: Boolean,
        val seatItems: List<SeatMagicGiftItem>,
        val mp4Items: List<UserFullScreenGiftState>
    )
}
