/*
 * Auction-room policy: never plays room-level MP4 gifts. A seat gift needs the UID to be in the
 * seat map, and a track gift needs its mapped index to equal seatIndex.
 */
package cn.calravio.chatroom.interactgift.policy

/**
 * 拍卖房禁用房间级 MP4 礼物。
 */
class AuctionInteractGiftRoomPolicy : InteractGiftRoomPolicy {
    override fun shouldPlayMp4Gift(): Boolean = false

    override fun shouldPlaySeatGift(targetUid: String, uidSeatMap: Map<String, Int>): Boolean {
        return uidSeatMap.containsKey(targetUid)
    }

    override fun shouldPlayTrackGift(targetUid: String, seatIndex: Int, uidSeatMap: Map<String, Int>): Boolean {
        return uidSeatMap[targetUid] == seatIndex
    }
}
