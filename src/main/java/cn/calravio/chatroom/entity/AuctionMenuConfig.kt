/*
 * Holds the AuctionItem options of a menu; the list stays null until set.
 */
package cn.calravio.chatroom.entity

data class AuctionMenuConfig (
    var list: List<AuctionItem>? = null
)
