/*
 * Boss and buddy order lists plus stored totals; a plain class, so equality is by reference.
 */
package cn.calravio.chatroom.entity

class AnchorAndGuestRecord(
    val bossAmountTotal : Int? = 0,
    val buddyAmountTotal : Int? = 0,
    val boss : MutableList<AnchorAndGuestOrderInfo>? = null,
    val buddy : MutableList<AnchorAndGuestOrderInfo>? = null,
)
