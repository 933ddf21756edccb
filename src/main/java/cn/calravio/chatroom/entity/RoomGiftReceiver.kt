package cn.calravio.chatroom.entity

/**
 * 房间礼物接收者
 * @param uid 接收者UID
 */
data class RoomGiftReceiver(
    val uid: String? = ""
)
