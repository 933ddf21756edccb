/*
 * Wraps an optional room gift receiver, null when none is given.
 */
package cn.calravio.chatroom.entity

data class CashierInfo(
    val roomGiftReceiver: RoomGiftReceiver? = null
)
