/*
 * Holds a GiftBean list and the flags enabled and winnerChatEnabled, each nullable and defaulting
 * to false.
 */
package cn.calravio.chatroom.entity

data class PasswodGiftBean(
    val giftL: List<GiftBean>? = null,
    val enabled: Boolean? = false,
    val winnerChatEnabled: Boolean? = false
)
