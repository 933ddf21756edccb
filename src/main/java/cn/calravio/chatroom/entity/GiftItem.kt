/*
 * Pairs an optional Record with an optional gift; either may be null.
 */
package cn.calravio.chatroom.entity

data class GiftItem(
    val record: Record?,
    val gift: GiftBean?
)
