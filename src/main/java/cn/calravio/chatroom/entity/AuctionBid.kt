/*
 * A bid within an auction flow; its diamond amounts are held as strings, not numbers.
 */
package cn.calravio.chatroom.entity

data class AuctionBid(
    val flowId: String? = "",
    val uid: String? = "",
    val roomId: String? = "",
    val diamonds: String? = "",
    val totalDiamonds: String? = ""
)
