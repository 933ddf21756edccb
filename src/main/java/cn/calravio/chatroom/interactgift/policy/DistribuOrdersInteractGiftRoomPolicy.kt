/*
 * Policy that blocks room-level MP4 gifts and limits seat and track gifts to seat indices 10 and
 * 8.
 */
package cn.calravio.chatroom.interactgift.policy

/**
 * 分销房关闭房间级 MP4 礼物，seat 级互动礼物仅限主持位与嘉宾位。
 */
class DistribuOrdersInteractGiftRoomPolicy : InteractGiftRoomPolicy {
    override fun shouldPlayMp4Gift(): Boolean = false

    override fun shouldPlaySeatGift(targetUid: String, uidSeatMap: Map<String, Int>): Boolean {
        // A UID with no seat returns false before any index is compared.
        val seatIndex = uidSeatMap[targetUid] ?: return false
        return seatIndex == HOST_SEAT || seatIndex == GUEST_SEAT
    }

    override fun shouldPlayTrackGift(targetUid: String, seatIndex: Int, uidSeatMap: Map<String, Int>): Boolean {
        // Unlike shouldPlaySeatGift, this ignores targetUid and the map, so only seatIndex decides
        // the result.
        return seatIndex == HOST_SEAT || seatIndex == GUEST_SEAT
    }

    companion object {
        private const val HOST_SEAT = 10
        private const val GUEST_SEAT = 8
    }
}
