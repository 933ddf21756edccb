/*
 * Wraps an optional current Auction for a settings update, defaulting to null.
 */
package cn.calravio.chatroom.entity

data class AuctionDataSettingUpdateEntity (
    val currentFlow: Auction? = null
)
