/*
 * Gift confirmation naming receiver, boss and amount; each field has a default.
 */
package cn.calravio.chatroom.entity

data class GiftConfirm (
	// receiver
	val giftReceiverUid: String? = "",
	val bossUid: String? = "",
	val amount: Int? = 0
)
