package cn.calravio.chatroom.interactgift.data

/**
 * 独立魔法礼物条目模型。
 */
data class SeatMagicGiftItem(
    val giftMsgId: String,
    val targetUid: String,
    val seatIndex: Int,
    val giftTypeKey: String,
    val assetUrl: String,
    val expireAtMs: Long,
    val durationMs: Long
)
