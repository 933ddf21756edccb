/*
 * Default policy: MP4 gifts are allowed, and the seat and track checks match the auction policy.
 */
package cn.calravio.chatroom.interactgift.policy

/**
 * 普通房的默认策略：允许全屏 MP4，且不额外收缩 seat 礼物复用范围。
 */
class DefaultInteractGiftRoomPolicy : InteractGiftRoomPolicy {
    override fun shouldPlayMp4Gift(): Boolean = true

    override fun shouldPlaySeatGift(targetUid: String, uidSeatMap: Map<String, Int>): Boolean {
        return uidSeatMap.containsKey(targetUid)
    }

    override fun shouldPlayTrackGift(targetUid: String, seatIndex: Int, uidSeatMap: Map<String, Int>): Boolean {
        // A missing UID gives null, which never equals seatIndex, so the result is false.
        return uidSeatMap[targetUid] == seatIndex
    }
}
