/*
 * Lists why a seat magic gift is removed, each with a Chinese description.
 */
package cn.calravio.chatroom.interactgift.data

/**
 * 独立魔法礼物移除原因。
 */
enum class SeatGiftRemoveReason(
    val desc: String
) {
    EXPIRE("正常到期"),
    SEAT_CHANGED("麦位迁移"),
    USER_LEFT("用户离开"),
    MANUAL_CLEAR("手动清理"),
    REPLACED("同类礼物覆盖")
}
