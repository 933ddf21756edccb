package cn.calravio.chatroom.event

/**
 * 后台配置礼物隐藏植
 * @param hid 被隐藏的id
 */
data class GiftTypeHideEvent(
    var hid: String?= null
)
