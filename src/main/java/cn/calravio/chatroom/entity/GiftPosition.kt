package cn.calravio.chatroom.entity

/**
 * 麦位礼物落点在屏幕上的位置与大小（像素）
 */
data class GiftPosition(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
