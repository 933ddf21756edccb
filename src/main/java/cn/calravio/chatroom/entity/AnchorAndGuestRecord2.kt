/*
 * One boss order plus a buddy list, both using the second order type.
 */
package cn.calravio.chatroom.entity

class AnchorAndGuestRecord2(
    val boss : AnchorAndGuestOrderInfo2? = null,
    val buddyList : MutableList<AnchorAndGuestOrderInfo2>? = null
)
