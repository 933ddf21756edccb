/*
 * One auction entry in a room, with reserve, markup and hammer prices, a sold flag, an index and
 * the item; every field is nullable.
 */
package cn.calravio.chatroom.entity

data class Auction(
    val flowId: String? = "",
    val ownerId: String? = "",
    val roomId: String? = "",
    val reservePrice: Int? = 0,
    val isSold: Boolean? = false,
    val index: Int? = 0,
    val markup: Int? = 0,
    val hammerPrice: Int? = 0,
    val auctionItem: AuctionItem? = null
)
