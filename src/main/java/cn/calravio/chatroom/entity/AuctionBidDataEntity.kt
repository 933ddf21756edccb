/*
 * Pairs a single bid with a list of bid-rank entries; either may be null.
 */
package cn.calravio.chatroom.entity

data class AuctionBidDataEntity(
    val bid: AuctionBid? = null,
    val bidRank: List<AuctionBidRank>? = null
)
