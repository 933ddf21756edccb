package cn.calravio.chatroom.interactgift.policy

/**
 * 房型差异决策。
 *
 * 由 [InteractGiftRoomPolicyFactory] 按房型创建不同的策略实例。
 */
interface InteractGiftRoomPolicy {
    /** 是否允许播放房间级全屏 MP4 礼物。 */
    fun shouldPlayMp4Gift(): Boolean

    /** 某个 UID 是否允许在麦位 UI 上响应 seat 级互动礼物。 */
    fun shouldPlaySeatGift(targetUid: String, uidSeatMap: Map<String, Int>): Boolean

    /** 礼物是否允许落到某个具体 seatIndex 上。 */
    fun shouldPlayTrackGift(targetUid: String, seatIndex: Int, uidSeatMap: Map<String, Int>): Boolean
}
