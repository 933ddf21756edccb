/*
 * Gift entry with a jump type and link, plus an optional gift and its id.
 */
package cn.calravio.chatroom.entity

data class PrivilegeGift(
    val jumpType: String?,
    val jumpUrl: String?,
    val gift: GiftBean?,
    val giftId: String? = null
)
