/*
 * One numbered page of gifts; the gift list itself may be null.
 */
package cn.calravio.chatroom.entity

data class GiftGroup(
    val page: Int,
    val list: List<GiftBean>?
)
