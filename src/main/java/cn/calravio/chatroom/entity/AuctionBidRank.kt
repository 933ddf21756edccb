/*
 * One bid-ranking entry, joining a bid to the details of the user who placed it.
 */
package cn.calravio.chatroom.entity

data class AuctionBidRank(
    val bid: AuctionBid? = null,
    val user: AuctionUSUser? = null
)
