/*
 * Bundles an optional auction, bid, buyer and owner for one update.
 */
package cn.calravio.chatroom.entity

data class AuctionDataUpdateEntity (
    val auction: Auction? = null,
    val bid: AuctionBidDataEntity? = null,
    val buyerUserInfo: AuctionUSUser? = null,
    val ownerUserInfo: AuctionUSUser? = null
)
